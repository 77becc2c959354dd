/*
 * Wraps a layout with a LinearLayout root and one required TextView, found under
 * R.id.tv_text_fggyqv. inflate builds the hierarchy and passes it to bind, which confirms the
 * child exists before constructing the holder. Callers then use text and getRoot.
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

public final class SimpleTextCBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView text;

    private SimpleTextCBinding(@NonNull LinearLayout root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SimpleTextCBinding bind(@NonNull View rootView) {
        // A single lookup decides the outcome: null leads straight to a NullPointerException that
        // carries the full resource name of this id.
        int id = R.id.tv_text_fggyqv;
        TextView text = rootView.findViewById(id);
        if (text == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only when the child was found. The cast then requires the layout's root element
        // to be a LinearLayout.
        return new SimpleTextCBinding((LinearLayout) rootView, text);
    }

    @NonNull
    public static SimpleTextCBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleTextCBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so parent contributes only layout parameters. Passing
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.twd_com_bl_twd_lqkeye4_activity_vbptoa0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
