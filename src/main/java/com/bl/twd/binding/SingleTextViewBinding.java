/*
 * Wraps a LinearLayout-rooted layout containing one TextView, exposed as text. inflate builds the
 * layout and bind looks up the single child, returning the binding when it exists and otherwise
 * throwing with that child's resource name.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

        public final class SingleTextViewBinding implements ViewBinding {
@androidx.annotation.NonNull      
    private final LinearLayout rootLayout;

    @androidx.annotation.NonNull      
        public final TextView text;

    private SingleTextViewBinding(@androidx.annotation.NonNull LinearLayout rootLayout, 
        @androidx.annotation.NonNull TextView text) {
        this.rootLayout = rootLayout;
        this.text = text;
    }

    @Override
    @androidx.annotation.NonNull      
    public LinearLayout getRoot() {
        return rootLayout;
    }

        @androidx.annotation.NonNull      
        public static SingleTextViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull      
        public static SingleTextViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the check below so that the tree passed to bind is always the
        // inflated LinearLayout, not the parent.
        View root = inflater.inflate(R.layout.twd_com_bl_twd_fjdrjcb28_activity_njootb1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

        @androidx.annotation.NonNull      
        public static SingleTextViewBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // With only one lookup, leaving this block always means the tv_text_xsbsro view was
        // absent, and id still holds its ID for the message.
        missingId: {
            id = R.id.tv_text_xsbsro;
            TextView text = rootView.findViewById(id);
            if (text != null) {
                return new SingleTextViewBinding((LinearLayout) rootView, text);
            }
        }
        String message = "Missing required view with ID: ".concat(rootView.getResources()
            .getResourceName(id));
        throw new NullPointerException(message);
    }
}
