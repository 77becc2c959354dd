/*
 * Wraps a layout whose root is a LinearLayout holding one required TextView. inflate creates the
 * layout from its R.layout resource and passes the root to bind, which looks up
 * R.id.tv_text_oodwqr and either builds the binding or throws naming that ID.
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

public final class TextLayoutBinding2 implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView textView;

    private TextLayoutBinding2(@NonNull LinearLayout rootLayout, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static TextLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it
     * directly; otherwise it only supplies LayoutParams.
     */
    @NonNull
    public static TextLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.twd_com_bl_twd_anjmmh7_activity_uqkiec2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single lookup there is no nesting; id is set once, so a failure always reports that
     * one ID. rootView must be a LinearLayout, because it is cast.
     */
    @NonNull
    public static TextLayoutBinding2 bind(@NonNull View rootView) {
        int id = R.id.tv_text_oodwqr;
        TextView textView = rootView.findViewById(id);
        if (textView != null) {
            return new TextLayoutBinding2((LinearLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
