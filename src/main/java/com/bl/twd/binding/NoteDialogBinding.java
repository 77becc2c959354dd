/*
 * Binds the note dialog layout, exposing two ClearEditText inputs, an ImageView and two TextViews
 * alongside the LinearLayout root. bind resolves the five views in turn and gives up at the first
 * one missing. The inflate overloads build the layout and hand its root to bind, so a binding
 * exists only when all five were found.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.ClearEditText;
import com.bl.twd.R;

public final class NoteDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ClearEditText desc;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView sureText;

    @NonNull
    public final TextView title;

    @NonNull
    public final ClearEditText titleInput;

    private NoteDialogBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText desc, @NonNull ImageView closeIcon, @NonNull TextView sureText, @NonNull TextView title, @NonNull ClearEditText titleInput) {
        this.root = rootView;
        this.desc = desc;
        this.closeIcon = closeIcon;
        this.sureText = sureText;
        this.title = title;
        this.titleInput = titleInput;
    }

    @NonNull
    public static NoteDialogBinding bind(@NonNull View rootView) {

        // Each later lookup overwrites id before searching, so after a break id identifies the
        // view that failed. With descId and m_close_iv present but m_sure_tv absent, the exception
        // names m_sure_tv, and the title and titleId lookups never run.
        int id = R.id.descId;
        missingView: {
        ClearEditText desc = rootView.findViewById(id);
        if (desc == null) {
            break missingView;
        }
        id = R.id.m_close_iv;
        ImageView closeIcon = rootView.findViewById(id);
        if (closeIcon == null) {
            break missingView;
        }
        id = R.id.m_sure_tv;
        TextView sureText = rootView.findViewById(id);
        if (sureText == null) {
            break missingView;
        }
        id = R.id.title;
        TextView title = rootView.findViewById(id);
        if (title == null) {
            break missingView;
        }
        id = R.id.titleId;
        ClearEditText titleInput = rootView.findViewById(id);
        if (titleInput == null) {
            break missingView;
        }

        return new NoteDialogBinding((LinearLayout) rootView, desc, closeIcon, sureText, title,
                titleInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so the inflater only uses parent to
        // build the root's layout params. The explicit addView then attaches it, which requires a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_note_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
