/*
 * Binds the tools sort dialog layout, exposing two background images, a close image, a
 * RecyclerView and a title text next to its ConstraintLayout root. bind checks the five IDs in
 * order and throws on the first one absent. Both inflate overloads route through bind, so callers
 * get either a complete binding or an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class ToolsSortDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView background;

    @NonNull
    public final ImageView background2;

    @NonNull
    public final ImageView close;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    private ToolsSortDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background, @NonNull ImageView background2, @NonNull ImageView close, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
        this.root = rootView;
        this.background = background;
        this.background2 = background2;
        this.close = close;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @NonNull
    public static ToolsSortDialogBinding bind(@NonNull View rootView) {

        // id tracks the lookup in progress, which lets the single throw after the block report the
        // right view. For example, with bg_iv and bg_iv2 found but close_iv missing, the exception
        // names close_iv, and recycler_view and title_tv are never searched.
        int id = R.id.bg_iv;
        missingView: {
        ImageView background = rootView.findViewById(id);
        if (background == null) {
            break missingView;
        }
        id = R.id.bg_iv2;
        ImageView background2 = rootView.findViewById(id);
        if (background2 == null) {
            break missingView;
        }
        id = R.id.close_iv;
        ImageView close = rootView.findViewById(id);
        if (close == null) {
            break missingView;
        }
        id = R.id.recycler_view;
        RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView == null) {
            break missingView;
        }
        id = R.id.title_tv;
        TextView title = rootView.findViewById(id);
        if (title == null) {
            break missingView;
        }

        return new ToolsSortDialogBinding((ConstraintLayout) rootView, background, background2,
                close, recyclerView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ToolsSortDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolsSortDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent without attaching, so its layout params come from
        // parent. It is added only when attachToParent is true, which then needs a non-null parent
        // or addView fails.
        View root = inflater.inflate(R.layout.dialog_tools_all_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
