/*
 * Holds the LinearLayout root and a single required TextView for the layout named below. bind
 * looks up that one id and either builds the binding or throws a NullPointerException naming the
 * absent id, and both inflate overloads end in bind.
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

public final class PlainTextActivityBinding3 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    private PlainTextActivityBinding3(@NonNull LinearLayout rootView,
                                     @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlainTextActivityBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlainTextActivityBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only provides LayoutParams for the root. The root is added to it
        // separately so this call returns the layout root itself.
        View root = inflater.inflate(R.layout.twd_com_bl_twd_yxjnmu20_activity_uglfpb1, parent, false);
        // Needs a non-null parent when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlainTextActivityBinding3 bind(@NonNull View rootView) {
        int id;
        // The labeled block exits early when the lookup fails, skipping the return and leaving id
        // set for the error message below.
        missingId: {
            id = R.id.tv_text_qrejng;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // Reached only when tv_text_qrejng was found. The cast requires the root to be a
            // LinearLayout.
            return new PlainTextActivityBinding3((LinearLayout) rootView, textView);
        }
        // Resolves the id to its package:type/entry name so the exception states which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
