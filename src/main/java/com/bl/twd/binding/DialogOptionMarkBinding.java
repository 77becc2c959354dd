/*
 * Binds the seven ID'd views of an inflated dialog_option_mark layout, whose IDs all carry an m_
 * prefix, to public final fields named without that prefix. inflate creates the view tree and
 * hands it to bind. bind looks the IDs up in the order close, custom, default layout, default
 * text, grid, sure, title, and builds the instance only when all seven resolve.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

/**
 * A view binding for the layout file {@code dialog_option_mark.xml}.
 * <p>
 * It contains references to all {@code View}s in the layout that have an ID.
 * Use {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * to obtain an instance.
 */
public final class DialogOptionMarkBinding implements ViewBinding {

    /**
     * Typed as RelativeLayout because bind casts the root view to it; a different root type throws
     * ClassCastException after the child lookups succeed.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final EditText customEt;

    @NonNull
    public final LinearLayout defaultLl;

    @NonNull
    public final TextView defaultTv;

    /**
     * findViewById's generic result is cast to each field's type on assignment, so m_mark_gv
     * resolving to a non-GridView throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final GridView markGv;

    @NonNull
    public final TextView sureTv;

    @NonNull
    public final TextView titleTv;

    /**
     * Private, so the only path to an instance is bind, which passes each reference only after
     * checking it is non-null.
     */
    private DialogOptionMarkBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull ImageView closeIv,
            @NonNull EditText customEt,
            @NonNull LinearLayout defaultLl,
            @NonNull TextView defaultTv,
            @NonNull GridView markGv,
            @NonNull TextView sureTv,
            @NonNull TextView titleTv
    ) {
        this.rootLayout = rootLayout;
        this.closeIv = closeIv;
        this.customEt = customEt;
        this.defaultLl = defaultLl;
        this.defaultTv = defaultTv;
        this.markGv = markGv;
        this.sureTv = sureTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogOptionMarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root gets no LayoutParams from its layout_ attributes until
        // it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOptionMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_option_mark, parent, false);
        if (attachToParent) {
            // Calling addView here instead of inflating with attachToRoot true keeps root as the
            // inflated view; this line needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOptionMarkBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its ID.
        int id;
        missingId: {
            id = R.id.m_close_iv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.m_custom_et;
            EditText customEt = rootView.findViewById(id);
            if (customEt == null) {
                break missingId;
            }

            id = R.id.m_default_ll;
            LinearLayout defaultLl = rootView.findViewById(id);
            if (defaultLl == null) {
                break missingId;
            }

            id = R.id.m_default_tv;
            TextView defaultTv = rootView.findViewById(id);
            if (defaultTv == null) {
                break missingId;
            }

            id = R.id.m_mark_gv;
            GridView markGv = rootView.findViewById(id);
            if (markGv == null) {
                break missingId;
            }

            id = R.id.m_sure_tv;
            TextView sureTv = rootView.findViewById(id);
            if (sureTv == null) {
                // Example: if every view up to m_mark_gv exists but m_sure_tv does not, id equals
                // R.id.m_sure_tv at this break and m_title_tv is never checked.
                break missingId;
            }

            id = R.id.m_title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            return new DialogOptionMarkBinding((RelativeLayout) rootView, closeIv, customEt, defaultLl,
                    defaultTv, markGv, sureTv, titleTv);
        }
        // getResourceName turns the numeric id left by the break into its full resource name, so
        // the message identifies the view by name rather than number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
