/*
 * Wraps a layout whose LinearLayout root contains one required TextView, exposed as text. Either
 * inflate overload inflates without attaching and returns bind's result, so a binding always
 * carries the text view.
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

public final class TextOnlyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView text;

    private TextOnlyBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
        this.root = rootView;
        this.text = text;
    }

    @NonNull
    public static TextOnlyBinding bind(@NonNull View rootView) {

        // The lookup searches the root's view tree for the ID. A null result is reported through
        // the resource name of that same ID rather than returning a binding with a null field.
        TextView text = rootView.findViewById(R.id.tv_text_izllvj);
        if (text == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_text_izllvj);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new TextOnlyBinding((LinearLayout) rootView, text);
    }

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view gets no parent layout params and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.twd_com_bl_twd_puzweab26_activity_viafpa0, parent, false);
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
