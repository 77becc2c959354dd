/*
 * Holds the views of a small dialog layout with a LinearLayout root and four TextViews found under
 * cancel, delete, rename and retry ids. inflate creates the tree from the layout and passes it to
 * bind. bind finds each text view by id and either returns the filled holder or throws a
 * NullPointerException naming the first id that is absent. bind may also be used on a view
 * inflated elsewhere.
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

/**
 * Binding for the dialog_more layout.
 */
public final class MoreActionsDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView deleteText;

    @NonNull
    public final TextView renameText;

    @NonNull
    public final TextView retryText;

    private MoreActionsDialogBinding(@NonNull LinearLayout root, @NonNull TextView cancelText,
            @NonNull TextView deleteText, @NonNull TextView renameText,
            @NonNull TextView retryText) {
        this.root = root;
        this.cancelText = cancelText;
        this.deleteText = deleteText;
        this.renameText = renameText;
        this.retryText = retryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MoreActionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreActionsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater size the root from the parent's
        // layout params without adding it. The addView below attaches it on request, so a null
        // parent is only allowed when attachToParent is false.
        View root = inflater.inflate(R.layout.dialog_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreActionsDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Checks stop at the first failure, so with both del_tv and retry_tv missing only
            // del_tv appears in the message.
            id = R.id.cancel_tv;
            TextView cancelText = (TextView) rootView.findViewById(id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.del_tv;
            TextView deleteText = (TextView) rootView.findViewById(id);
            if (deleteText == null) {
                break missingId;
            }

            id = R.id.rename_tv;
            TextView renameText = (TextView) rootView.findViewById(id);
            if (renameText == null) {
                break missingId;
            }

            id = R.id.retry_tv;
            TextView retryText = (TextView) rootView.findViewById(id);
            if (retryText == null) {
                break missingId;
            }

            return new MoreActionsDialogBinding((LinearLayout) rootView, cancelText, deleteText,
                renameText, retryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
