/*
 * Gives typed access to a ConstraintLayout-rooted layout holding a RecyclerView and a
 * SmartRefreshLayout pull-to-refresh container. inflate builds the tree from fragment_luxury_car,
 * and bind resolves the list first, then the refresh layout. The binding is built only when both
 * are found; otherwise bind throws, naming the missing one.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

        public final class FragmentLuxuryCarBinding implements ViewBinding {
@androidx.annotation.NonNull      
    private final ConstraintLayout rootLayout;

    @androidx.annotation.NonNull      
        public final RecyclerView luxuryCarList;

        
    @androidx.annotation.NonNull      
        public final SmartRefreshLayout luxuryCarRefresh;

    private FragmentLuxuryCarBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout, 
        @androidx.annotation.NonNull RecyclerView luxuryCarList,
        @androidx.annotation.NonNull SmartRefreshLayout luxuryCarRefresh) {
        this.rootLayout = rootLayout;
        this.luxuryCarList = luxuryCarList;
        this.luxuryCarRefresh = luxuryCarRefresh;
    }

    @Override
    @androidx.annotation.NonNull      
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

        @androidx.annotation.NonNull      
        public static FragmentLuxuryCarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Used when no parent is available; the root is returned detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull      
        public static FragmentLuxuryCarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards keeps the view passed to bind
        // equal to the layout root in both cases, rather than the parent that inflate would return
        // when attaching.
        View root = inflater.inflate(R.layout.fragment_luxury_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

        @androidx.annotation.NonNull      
        public static FragmentLuxuryCarBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id holds whichever lookup is current, so falling out of this block reports it; with
        // luxury_car_list present and luxury_car_refresh absent, the message names
        // luxury_car_refresh.
        missingId: {
            id = R.id.luxury_car_list;
            RecyclerView luxuryCarList = rootView.findViewById(id);
            if (luxuryCarList != null) {
                id = R.id.luxury_car_refresh;
                SmartRefreshLayout luxuryCarRefresh = rootView.findViewById(id);
                if (luxuryCarRefresh != null) {
                    return new FragmentLuxuryCarBinding((ConstraintLayout) rootView, luxuryCarList, luxuryCarRefresh);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(rootView.getResources()
            .getResourceName(id));
        throw new NullPointerException(message);
    }
}
