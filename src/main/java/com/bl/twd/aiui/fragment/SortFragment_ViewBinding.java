/*
 * Looks up a SortFragment's RecyclerView and empty-state layout by id and stores them in its
 * fields; findRequiredViewAsType throws if either view is missing or of the wrong type. unbind
 * nulls both fields and, because it clears target first, rejects a second call.
 */
package com.bl.twd.aiui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class SortFragment_ViewBinding implements Unbinder {
  private SortFragment target;

  @UiThread
  public SortFragment_ViewBinding(SortFragment target, View source) {
    this.target = target;

    target.mRvCreateSort = Utils.findRequiredViewAsType(source, R.id.rv_create_sort, "field 'mRvCreateSort'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'mEmptyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCreateSort = null;
    target.mEmptyLl = null;
  }
}
