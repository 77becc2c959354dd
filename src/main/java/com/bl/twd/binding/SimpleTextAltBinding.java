/*
 * Binds a layout whose only required child is a TextView under R.id.tv_text_aoyskj, with a
 * LinearLayout root. inflate creates the view hierarchy and passes it to bind, which checks that
 * single child and fails fast when it is absent. Callers then use text and getRoot.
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

public final class SimpleTextAltBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView text;

    private SimpleTextAltBinding(@NonNull LinearLayout root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SimpleTextAltBinding bind(@NonNull View rootView) {
        // With just one child there is no labeled block: the null check throws directly with the
        // resource name of this id.
        int id = R.id.tv_text_aoyskj;
        TextView text = rootView.findViewById(id);
        if (text == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout, or this cast throws ClassCastException after the child
        // check has passed.
        return new SimpleTextAltBinding((LinearLayout) rootView, text);
    }

    @NonNull
    public static SimpleTextAltBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleTextAltBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only shapes layout parameters. addView then
        // attaches when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.twd_com_bl_twd_qlkgiz25_activity_okvptb1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
