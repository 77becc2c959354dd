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

/**
 * A view binding for the layout file {@code twd_com_bl_twd_hanqks18_activity_sxiidc2.xml}.
 * <p>
 * It contains references to all {@code View}s in the layout that have an ID.
 * Use {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * to obtain an instance.
 */
public final class SimpleTextActivityBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView tvText;

    private SimpleTextActivityBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView tvText
    ) {
        this.rootLayout = rootLayout;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * No parent, so the root's XML layout params are dropped.
     */
    @NonNull
    public static SimpleTextActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent only to resolve layout params and attaches by hand afterwards; attachToParent
     * true with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static SimpleTextActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.twd_com_bl_twd_hanqks18_activity_sxiidc2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * One required view. rootView must be a LinearLayout, checked by the cast only once tvText has
     * been found.
     */
    @NonNull
    public static SimpleTextActivityBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below with its ID.
        int id;
        missingId: {
            id = R.id.tv_text_npsyml;
            TextView tvText = rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            return new SimpleTextActivityBinding((LinearLayout) rootView, tvText);
        }
        // id is the ID that was tried and not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
