/*
 * Assigns DubbingListFragment's recycler view from the layout, throwing if it is missing or not a
 * RecyclerView, and nulls it on unbind. A second unbind throws IllegalStateException.
 */
package com.bl.twd.aiui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class DubbingListFragment_ViewBinding implements Unbinder {
    private DubbingListFragment target;

    @UiThread
    public DubbingListFragment_ViewBinding(DubbingListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view , "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DubbingListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field, so this binding counts as used from this point on.
        this.target = null;

        target.mRecyclerView = null;
    }
}
