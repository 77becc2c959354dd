/*
 * Binds the item_create_example layout: a ConstraintLayout root with a title TextView, a content
 * TextView and a LinearLayout. inflate with a parent lets the root take that parent's layout
 * params without being attached, and bind then fetches content_tv, item_ll and title_tv in that
 * order. The binding is constructed only if all three exist.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

        public final class ItemCreateExampleBinding implements ViewBinding {
@androidx.annotation.NonNull      
    private final ConstraintLayout rootLayout;

    @androidx.annotation.NonNull      
        public final TextView contentTv;

        
    @androidx.annotation.NonNull      
        public final LinearLayout itemLl;

        
    @androidx.annotation.NonNull      
        public final TextView titleTv;

    private ItemCreateExampleBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout, 
        @androidx.annotation.NonNull TextView contentTv,
        @androidx.annotation.NonNull LinearLayout itemLl,
        @androidx.annotation.NonNull TextView titleTv) {
        this.rootLayout = rootLayout;
        this.contentTv = contentTv;
        this.itemLl = itemLl;
        this.titleTv = titleTv;
    }

    @Override
    @androidx.annotation.NonNull      
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

        @androidx.annotation.NonNull      
        public static ItemCreateExampleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false the root keeps parent-derived layout params but stays detached;
     * with true it is added at once via addView, which needs a non-null parent.
     */
    @androidx.annotation.NonNull      
        public static ItemCreateExampleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_create_example, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

        @androidx.annotation.NonNull      
        public static ItemCreateExampleBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // A failed lookup leaves this block with id set to that view; e.g. a tree holding
        // content_tv but not item_ll throws with item_ll's name, and title_tv is never searched.
        missingId: {
            id = R.id.content_tv;
            TextView contentTv = rootView.findViewById(id);
            if (contentTv != null) {
                id = R.id.item_ll;
                LinearLayout itemLl = rootView.findViewById(id);
                if (itemLl != null) {
                    id = R.id.title_tv;
                    TextView titleTv = rootView.findViewById(id);
                    if (titleTv != null) {
                        return new ItemCreateExampleBinding((ConstraintLayout) rootView, contentTv, itemLl, titleTv);
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(rootView.getResources()
            .getResourceName(id));
        // Thrown instead of returning null, so callers never receive a partially filled binding.
        throw new NullPointerException(message);
    }
}
