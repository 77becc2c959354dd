/*
 * Holds the views of a style selection dialog whose root is a ConstraintLayout containing two
 * ImageViews and a RecyclerView. inflate creates the tree and passes it to bind, which finds the
 * three children by id in turn. bind either returns the filled holder or throws with the resource
 * name of the first missing id.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

/**
 * Binding for the dialog_select_ai_style layout.
 */
public final class SelectAiStyleDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final ImageView closeImage;

    /**
     * This class sets no adapter or layout manager on it, so callers must configure it before it
     * shows items.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private SelectAiStyleDialogBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView bgImage, @NonNull ImageView closeImage,
            @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.bgImage = bgImage;
        this.closeImage = closeImage;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SelectAiStyleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectAiStyleDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens through addView below, which
        // throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.dialog_select_ai_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectAiStyleDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.bg_iv;
            ImageView bgImage = (ImageView) rootView.findViewById(id);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView closeImage = (ImageView) rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. A layout with another root type fails
            // here with ClassCastException even though every child was found.
            return new SelectAiStyleDialogBinding((ConstraintLayout) rootView, bgImage, closeImage,
                recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
