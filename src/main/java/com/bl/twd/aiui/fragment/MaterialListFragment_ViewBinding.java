/*
 * The constructor finds the required views in source, sets the fragment's recycler field, and
 * routes clicks on the apply view to the fragment's onViewClicked. It keeps the fragment and the
 * apply view so that unbind can clear the field and the listener.
 */
package com.bl.twd.aiui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;

/**
 * Binds the material list and the apply button's click. unbind() clears both and throws if it is
 * called a second time.
 */
public class MaterialListFragment_ViewBinding implements Unbinder {
    private MaterialListFragment target;

    private View applyView;

    @UiThread
    public MaterialListFragment_ViewBinding(final MaterialListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // findRequiredView throws when the id is missing, and its message uses the given
        // description.
        View view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
        applyView = view;
        // The debouncing listener filters clicks that come close together before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MaterialListFragment target = this.target;
        // A null target marks a binder that was already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        // Removing the listener stops the view from keeping the fragment reachable after unbind.
        applyView.setOnClickListener(null);
        applyView = null;
    }
}
