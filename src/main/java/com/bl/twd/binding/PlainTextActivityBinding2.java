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
 * A view binding for the layout file {@code twd_com_bl_twd_ckgsvhb33_activity_dpodob1.xml}.
 * <p>
 * It contains references to all {@code View}s in the layout that have an ID.
 * Use {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * to obtain an instance.
 */
public final class PlainTextActivityBinding2 implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView tvText;

    private PlainTextActivityBinding2(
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
    public static PlainTextActivityBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params; attaching is done by hand, so attachToParent true with a
     * null parent throws NullPointerException at addView.
     */
    @NonNull
    public static PlainTextActivityBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.twd_com_bl_twd_ckgsvhb33_activity_dpodob1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * One required view. rootView must be a LinearLayout; the cast runs only after tvText is
     * found, so a missing view is reported first.
     */
    @NonNull
    public static PlainTextActivityBinding2 bind(@NonNull View rootView) {
        // A missing view breaks out to the error below with its ID.
        int id;
        missingId: {
            id = R.id.tv_text_hdrfsf;
            TextView tvText = rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            return new PlainTextActivityBinding2((LinearLayout) rootView, tvText);
        }
        // id is the ID that was tried and not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
