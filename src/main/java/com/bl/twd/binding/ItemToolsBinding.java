/*
 * Binds the item_tools layout: the LinearLayout root and two required TextViews. inflate builds
 * the tree and passes it to bind, which looks up text_tv and then title_tv and throws a
 * NullPointerException naming whichever is missing first.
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

public final class ItemToolsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textTv;

    @NonNull
    public final TextView titleTv;

    private ItemToolsBinding(@NonNull LinearLayout rootView, @NonNull TextView textTv,
                             @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.textTv = textTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutParams for the root come from parent when one is given. The root is never attached
        // here, so the inflated item is returned rather than the parent.
        View root = inflater.inflate(R.layout.item_tools, parent, false);
        // Requires a non-null parent when attachToParent is true, and adds the root before bind
        // checks its children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemToolsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id always holds the id being searched at the moment of a break. If text_tv exists but
        // title_tv is missing, the error names title_tv.
        missingId: {
            id = R.id.text_tv;
            TextView textTv = rootView.findViewById(id);
            if (textTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // Cast to LinearLayout, so the root view of item_tools must be a LinearLayout or a
            // ClassCastException follows.
            return new ItemToolsBinding((LinearLayout) rootView, textTv, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
