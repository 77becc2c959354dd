/*
 * Binds the layout twd_com_bl_twd_lxixtq16_activity_hejcya0, a LinearLayout root with one TextView
 * at tv_text_hcansa exposed as tv. The inflate methods handle inflation and attaching, and bind
 * alone checks that the child exists before the holder is built.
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

public final class TextItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView tv;

    private TextItemBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.root = linearLayout;
        this.tv = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false gives the root the parent's layout params
        // while still returning the root itself. A true z with a null viewGroup throws at addView.
        View inflate = layoutInflater.inflate(R.layout.twd_com_bl_twd_lxixtq16_activity_hejcya0, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static TextItemBinding bind(@NonNull View view) {
        TextView textView = (TextView) view.findViewById(R.id.tv_text_hcansa);
        if (textView != null) {
            // Casting the root assumes the layout's outer element is a LinearLayout; otherwise
            // this throws ClassCastException rather than the NullPointerException below.
            return new TextItemBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_text_hcansa)));
    }
}
