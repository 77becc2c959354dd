/*
 * Binds a LinearLayout-rooted layout whose single required child is the TextView with id
 * R.id.tv_text_uxbifx. The inflate overloads produce the hierarchy and hand it to bind, which
 * verifies the child and wraps both views. Callers then read text and getRoot.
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

public final class SimpleTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView text;

    private SimpleTextBinding(@NonNull LinearLayout root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SimpleTextBinding bind(@NonNull View rootView) {
        // When findViewById returns null, the resource name of this id goes into the
        // NullPointerException message, so a layout missing the view fails here rather than at
        // first use of text.
        int id = R.id.tv_text_uxbifx;
        TextView text = rootView.findViewById(id);
        if (text == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Casting assumes the top element of the layout is a LinearLayout; any other root type
        // throws ClassCastException.
        return new SimpleTextBinding((LinearLayout) rootView, text);
    }

    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the inflated root itself. Attaching
        // happens only through addView when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.twd_com_bl_twd_rnsedx23_activity_jlpmwa0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
