/*
 * Binds the activity_history layout, a LinearLayout root with a ListView found under m_history_lv
 * and exposed as historyList. Callers either inflate through one of the two inflate methods or
 * pass an already inflated tree to bind, which performs the lookup.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class HistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ListView historyList;

    private HistoryBinding(@NonNull LinearLayout linearLayout, @NonNull ListView listView) {
        this.root = linearLayout;
        this.historyList = listView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static HistoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // At this point the parent, when given, only provides layout params. Attaching happens
        // separately so the method returns the binding's root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.activity_history, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static HistoryBinding bind(@NonNull View view) {
        ListView listView = (ListView) view.findViewById(R.id.m_history_lv);
        if (listView != null) {
            return new HistoryBinding((LinearLayout) view, listView);
        }
        // Reached only when the ListView lookup returns null; the message names the missing
        // resource in full.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.m_history_lv)));
    }
}
