/*
 * Butter Knife binding: finds the grid's RecyclerView by id, stores it in the fragment's field,
 * and nulls that field on unbind.
 */
package com.bl.twd.aiui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class PortraitAndIDCardsListFragment_ViewBinding implements Unbinder {
  private PortraitAndIDCardsListFragment target;

  @UiThread
  public PortraitAndIDCardsListFragment_ViewBinding(PortraitAndIDCardsListFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PortraitAndIDCardsListFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target before nulling the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
