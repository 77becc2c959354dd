/*
 * Binds the create-video dialog layout: its close icon, list and title are found once and kept as
 * typed fields beside the ConstraintLayout root. Both inflate overloads inflate the layout
 * detached and finish in bind, so every route checks that all three views exist.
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

public final class CreateVideoDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvTitle;

    private CreateVideoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.btnClose = btnClose;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static CreateVideoDialogBinding bind(@NonNull View rootView) {

        // The three lookups run in field order. A null from any of them jumps past the return to
        // the throw, with id still holding that lookup's ID: R.id.rvList, for example, if the
        // close icon is found but the list is not.
        int id = R.id.btnClose;
        missingView: {
        ImageView btnClose = rootView.findViewById(id);
        if (btnClose == null) {
            break missingView;
        }
        id = R.id.rvList;
        RecyclerView rvList = rootView.findViewById(id);
        if (rvList == null) {
            break missingView;
        }
        id = R.id.tvTitle;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            break missingView;
        }

        // The root handed to bind must be a ConstraintLayout; any other root type fails here with
        // a ClassCastException.
        return new CreateVideoDialogBinding((ConstraintLayout) rootView, btnClose, rvList,
                tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CreateVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateVideoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_create_video, parent, false);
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
