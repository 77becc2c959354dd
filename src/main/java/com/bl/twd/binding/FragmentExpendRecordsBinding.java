/*
 * Binds an inflated fragment_expend_records layout to three typed views: a background image, a
 * RecyclerView and the SmartRefreshLayout from the scwang refresh library. bind resolves them in
 * that order and returns an instance only if all three exist; otherwise it throws with the first
 * missing ID. The two inflate overloads differ only in whether the new root is added to a parent.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding for the layout file {@code fragment_expend_records.xml}.
 * <p>
 * It contains references to all {@code View}s in the layout that have an ID.
 * Use {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * to obtain an instance.
 */
public final class FragmentExpendRecordsBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView bgIv;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Its ID, smartRefreshLayout, is camelCase unlike the others, so the lookup in bind uses
     * R.id.smartRefreshLayout.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    private FragmentExpendRecordsBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull ImageView bgIv,
            @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout smartRefreshLayout
    ) {
        this.rootLayout = rootLayout;
        this.bgIv = bgIv;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentExpendRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExpendRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for LayoutParams but never attaches, so the returned view is
        // the layout's own root and bind can cast it.
        View root = inflater.inflate(R.layout.fragment_expend_records, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; with attachToParent false,
            // parent may be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExpendRecordsBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its ID.
        int id;
        missingId: {
            id = R.id.bg_iv;
            ImageView bgIv = rootView.findViewById(id);
            if (bgIv == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                // Example: if recycler_view is missing, id is R.id.recycler_view here and
                // smartRefreshLayout is not looked up; bg_iv had already been found.
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // The root cast to RelativeLayout runs only after the three children resolved, so a
            // wrong root type throws ClassCastException here.
            return new FragmentExpendRecordsBinding((RelativeLayout) rootView, bgIv, recyclerView,
                    smartRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
