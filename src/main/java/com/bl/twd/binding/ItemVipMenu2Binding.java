/*
 * Binds an inflated item_vip_menu2 layout to five typed child views under a ConstraintLayout root.
 * bind looks the IDs up in a fixed order and returns a fully set instance when all are present;
 * otherwise it throws with the name of the first one missing. Several field names do not match
 * their IDs, so the mapping in bind, not the field name, decides which view each field holds.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

/**
 * A view binding for the layout file {@code item_vip_menu2.xml}.
 * <p>
 * It contains references to all {@code View}s in the layout that have an ID.
 * Use {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * to obtain an instance.
 */
public final class ItemVipMenu2Binding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView bgIv;

    @NonNull
    public final TextView contentTv;

    /**
     * Filled from R.id.iv, not from an ID named after the field.
     */
    @NonNull
    public final ImageView iconIv;

    /**
     * Filled from R.id.tv; renaming the field leaves the lookup in bind unchanged.
     */
    @NonNull
    public final TextView shortTv;

    /**
     * Filled from R.id.tv_tip.
     */
    @NonNull
    public final TextView tipTv;

    private ItemVipMenu2Binding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView bgIv,
            @NonNull TextView contentTv,
            @NonNull ImageView iconIv,
            @NonNull TextView shortTv,
            @NonNull TextView tipTv
    ) {
        this.rootLayout = rootLayout;
        this.bgIv = bgIv;
        this.contentTv = contentTv;
        this.iconIv = iconIv;
        this.shortTv = shortTv;
        this.tipTv = tipTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same view bind received, cast to ConstraintLayout.
        return rootLayout;
    }

    @NonNull
    public static ItemVipMenu2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipMenu2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not parent; parent only
        // supplies LayoutParams.
        View root = inflater.inflate(R.layout.item_vip_menu2, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipMenu2Binding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its ID.
        int id;
        missingId: {
            id = R.id.bg_iv;
            ImageView bgIv = rootView.findViewById(id);
            if (bgIv == null) {
                break missingId;
            }

            id = R.id.content_tv;
            TextView contentTv = rootView.findViewById(id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iconIv = rootView.findViewById(id);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView shortTv = rootView.findViewById(id);
            if (shortTv == null) {
                // Example: with bg_iv, content_tv and iv found but tv missing, id is R.id.tv here,
                // the message names tv, and tv_tip is never checked.
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tipTv = rootView.findViewById(id);
            if (tipTv == null) {
                break missingId;
            }

            return new ItemVipMenu2Binding((ConstraintLayout) rootView, bgIv, contentTv, iconIv, shortTv,
                    tipTv);
        }
        // getResourceName converts the numeric id from the break into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
