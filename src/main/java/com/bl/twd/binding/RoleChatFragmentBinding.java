/*
 * Holds the views of a role chat fragment: a LinearLayout root, an ImageView, a content layout and
 * two RecyclerViews. inflate builds the tree and hands it to bind, which looks up four children by
 * id. bind reports the first missing one through a NullPointerException with its resource name,
 * and otherwise builds the holder. One field, containerLayout, needs no lookup because it is the
 * root itself.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

/**
 * Binding for the fragment_role_chat layout.
 */
public final class RoleChatFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView addRoleImage;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Always the same object as root, so changes made through it, such as visibility or padding,
     * affect the whole fragment view.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final RecyclerView rightRecycler;

    @NonNull
    public final RecyclerView searchSortRecycler;

    private RoleChatFragmentBinding(@NonNull LinearLayout root,
            @NonNull ImageView addRoleImage, @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout containerLayout,
            @NonNull RecyclerView rightRecycler,
            @NonNull RecyclerView searchSortRecycler) {
        this.root = root;
        this.addRoleImage = addRoleImage;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.rightRecycler = rightRecycler;
        this.searchSortRecycler = searchSortRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoleChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoleChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can derive layout params. The root is attached
        // by the addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_role_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoleChatFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookup order decides the message: with add_role_iv and search_sort_rv both absent,
            // add_role_iv is named.
            id = R.id.add_role_iv;
            ImageView addRoleImage = (ImageView) rootView.findViewById(id);
            if (addRoleImage == null) {
                break missingId;
            }

            id = R.id.content_ll;
            LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root layout is also exposed as the container.
            LinearLayout containerLayout = (LinearLayout) rootView;

            // The container took no lookup, so it has no missing-id case. The next check reports
            // right_rv if that view is absent.
            id = R.id.right_rv;
            RecyclerView rightRecycler = (RecyclerView) rootView.findViewById(id);
            if (rightRecycler == null) {
                break missingId;
            }

            id = R.id.search_sort_rv;
            RecyclerView searchSortRecycler = (RecyclerView) rootView.findViewById(id);
            if (searchSortRecycler == null) {
                break missingId;
            }

            return new RoleChatFragmentBinding((LinearLayout) rootView, addRoleImage, contentLayout,
                containerLayout, rightRecycler, searchSortRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
