/*
 * Holds a LinearLayout root and its one required TextView, found under R.id.tv_text_zohpsh. Both
 * inflate overloads create the hierarchy and then call bind, which checks the child and wraps the
 * two views. Callers work through text and getRoot.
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

public final class SimpleTextDBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView text;

    private SimpleTextDBinding(@NonNull LinearLayout root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SimpleTextDBinding bind(@NonNull View rootView) {
        // Only this one id is checked. If the view is absent, the resource name lookup below turns
        // the numeric id into a readable message before throwing.
        int id = R.id.tv_text_zohpsh;
        TextView text = rootView.findViewById(id);
        if (text == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The child check has passed by now. The remaining requirement is that the layout's top
        // element is a LinearLayout, or the cast throws.
        return new SimpleTextDBinding((LinearLayout) rootView, text);
    }

    @NonNull
    public static SimpleTextDBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleTextDBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps the inflated root as the returned view. attachToParent true
        // adds it once through addView and requires a non-null parent.
        View root = inflater.inflate(R.layout.twd_com_bl_twd_ggjehl11_activity_puklga0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
