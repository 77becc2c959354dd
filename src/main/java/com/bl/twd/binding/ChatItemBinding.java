/*
 * Holds the views of the layout twd_com_bl_twd_hstmnp15_activity_ihppac2: a LinearLayout root and
 * the TextView tv_text_gaqges, exposed as tv. The inflate overloads only create the view tree, and
 * bind looks up the child once and fails if it is absent.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class ChatItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView tv;

    private ChatItemBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.root = linearLayout;
        this.tv = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ChatItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ChatItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the returned view is the layout's own root. The caller's z flag
        // adds that root afterwards, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.twd_com_bl_twd_hstmnp15_activity_ihppac2, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ChatItemBinding bind(@NonNull View view) {
        // findViewById searches the root and its descendants. The root cast below throws
        // ClassCastException if the passed view is not a LinearLayout.
        TextView textView = (TextView) view.findViewById(R.id.tv_text_gaqges);
        if (textView != null) {
            return new ChatItemBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_text_gaqges)));
    }
}
