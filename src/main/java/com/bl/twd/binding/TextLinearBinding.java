/*
 * Binds a layout holding a single required TextView under a LinearLayout root. inflate builds the
 * layout and hands it to bind, which throws a NullPointerException naming the ID when the text
 * view is absent.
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

public final class TextLinearBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView text;

    private TextLinearBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
        this.root = rootView;
        this.text = text;
    }

    @NonNull
    public static TextLinearBinding bind(@NonNull View rootView) {

        // With only one view to find there is no labelled block: the ID is checked directly and
        // reused for the message. The root cast below expects a LinearLayout.
        TextView text = rootView.findViewById(R.id.tv_text_sahamr);
        if (text == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_text_sahamr);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new TextLinearBinding((LinearLayout) rootView, text);
    }

    @NonNull
    public static TextLinearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, since attaching calls addView on
        // it.
        View root = inflater.inflate(R.layout.twd_com_bl_twd_ibmxnib34_activity_boclgb1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
