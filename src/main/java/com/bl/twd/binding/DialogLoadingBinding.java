/*
 * Binds the dialog_loading2 layout, exposing its ProgressBar and two TextViews beneath a
 * RelativeLayout root. inflate reads that layout and passes the resulting tree to bind, which
 * resolves progress_bar, progress_tv and txt_info in that order and throws on the first one it
 * does not find.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

        public final class DialogLoadingBinding implements ViewBinding {
@androidx.annotation.NonNull      
    private final RelativeLayout rootLayout;

    @androidx.annotation.NonNull      
        public final ProgressBar progressBar;

        
    @androidx.annotation.NonNull      
        public final TextView progressTv;

        
    @androidx.annotation.NonNull      
        public final TextView txtInfo;

    private DialogLoadingBinding(@androidx.annotation.NonNull RelativeLayout rootLayout, 
        @androidx.annotation.NonNull ProgressBar progressBar,
        @androidx.annotation.NonNull TextView progressTv,
        @androidx.annotation.NonNull TextView txtInfo) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.progressTv = progressTv;
        this.txtInfo = txtInfo;
    }

    @Override
    @androidx.annotation.NonNull      
    public RelativeLayout getRoot() {
        return rootLayout;
    }

        @androidx.annotation.NonNull      
        public static DialogLoadingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull      
        public static DialogLoadingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // The resource inflated here is dialog_loading2, so changes to these views belong in that
        // layout. attachToRoot stays false, so parent only supplies layout params until the
        // explicit addView.
        View root = inflater.inflate(R.layout.dialog_loading2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

        @androidx.annotation.NonNull      
        public static DialogLoadingBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // On a failed lookup control falls out of this block, and since id was set just before
        // that lookup, the message names it; e.g. a tree holding progress_bar and progress_tv but
        // lacking txt_info reports txt_info.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar != null) {
                id = R.id.progress_tv;
                TextView progressTv = rootView.findViewById(id);
                if (progressTv != null) {
                    id = R.id.txt_info;
                    TextView txtInfo = rootView.findViewById(id);
                    if (txtInfo != null) {
                        // The root must be a RelativeLayout or this cast throws
                        // ClassCastException.
                        return new DialogLoadingBinding((RelativeLayout) rootView, progressBar, progressTv, txtInfo);
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(rootView.getResources()
            .getResourceName(id));
        throw new NullPointerException(message);
    }
}
