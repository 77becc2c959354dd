/*
 * Provides typed access to the activity_role_manage layout, which has a list view and a text view
 * under a LinearLayout root. The inflate overloads produce the root and pass it to bind. bind
 * requires both children and throws a NullPointerException naming whichever ID was not found
 * first.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class RoleManageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvNew;

    private RoleManageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
            @NonNull TextView tvNew) {
        this.rootView = rootView;
        this.rv = rv;
        this.tvNew = tvNew;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoleManageBinding inflate(@NonNull LayoutInflater inflate) {
        return inflate(inflate, null, false);
    }

    /**
     * With bind true the container must be non-null, since addView is called on it after
     * inflation.
     */
    @NonNull
    public static RoleManageBinding inflate(@NonNull LayoutInflater inflate, @Nullable ViewGroup container,
            boolean bind) {
        View root = inflate.inflate(R.layout.activity_role_manage, container, false);
        if (bind) {
            container.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoleManageBinding bind(@NonNull View rootView) {
        // Tracks the last looked-up ID, so it points at rv if the first lookup fails and at tv_new
        // if only the second fails.
        int id;
        id = R.id.rv;
        RecyclerView rv = rootView.findViewById(id);
        if (rv != null) {
            id = R.id.tv_new;
            TextView tvNew = rootView.findViewById(id);
            if (tvNew != null) {
                // Both children were found. The cast requires the layout root to be a
                // LinearLayout.
                return new RoleManageBinding((LinearLayout) rootView, rv, tvNew);
            }
        }
        // Thrown when either lookup returns null; getResourceName turns the integer ID into its
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
