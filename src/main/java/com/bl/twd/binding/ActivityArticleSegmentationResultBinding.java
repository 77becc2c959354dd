/*
 * Holds typed references to the views of the article segmentation result layout: the root
 * ConstraintLayout, an included title wrapped in its own binding, and a RecyclerView. Both inflate
 * overloads end in bind, which finds each required child by ID in a fixed order and either builds
 * the binding from all of them or throws, naming the first child it could not find.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

        public final class ActivityArticleSegmentationResultBinding implements ViewBinding {
@androidx.annotation.NonNull      
    private final ConstraintLayout rootLayout;

    @androidx.annotation.NonNull      
        public final IncludeTitleBinding includeTitle;

        
    @androidx.annotation.NonNull      
        public final RecyclerView recyclerView;

    private ActivityArticleSegmentationResultBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout, 
        @androidx.annotation.NonNull IncludeTitleBinding includeTitle,
        @androidx.annotation.NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.includeTitle = includeTitle;
        this.recyclerView = recyclerView;
    }

    @Override
    @androidx.annotation.NonNull      
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

        @androidx.annotation.NonNull      
        public static ActivityArticleSegmentationResultBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull      
        public static ActivityArticleSegmentationResultBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false means the inflater uses parent only for layout params; attaching is done
        // separately below, so the result is always the inflated root rather than the parent. With
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_article_segmentation_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

        @androidx.annotation.NonNull      
        public static ActivityArticleSegmentationResultBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id always holds the lookup in progress, and control reaches the end of this block only
        // when a lookup fails, so the message below names that view; e.g. with include_title
        // present but recycler_view absent, the message names recycler_view.
        missingId: {
            id = R.id.include_title;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle != null) {
                IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);
                id = R.id.recycler_view;
                RecyclerView recyclerView = rootView.findViewById(id);
                if (recyclerView != null) {
                    // The root must be a ConstraintLayout, matching getRoot's return type, or this
                    // cast throws ClassCastException.
                    return new ActivityArticleSegmentationResultBinding((ConstraintLayout) rootView, binding_includeTitle, recyclerView);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(rootView.getResources()
            .getResourceName(id));
        throw new NullPointerException(message);
    }
}
