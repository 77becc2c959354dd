/*
 * Generated view binding that ButterKnife.bind creates for LuxuryCarFragment. The constructor
 * finds the list and refresh layout by id and stores them in the fragment's fields, failing if
 * either is missing or has the wrong type. unbind clears those fields and the target, and a second
 * call throws.
 */
package com.bl.twd.aiui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bl.twd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LuxuryCarFragment_ViewBinding implements Unbinder {
  private LuxuryCarFragment target;

  @UiThread
  public LuxuryCarFragment_ViewBinding(LuxuryCarFragment target, View source) {
    this.target = target;

    target.luxuryCarList = Utils.findRequiredViewAsType(source, R.id.luxury_car_list, "field 'luxuryCarList'", RecyclerView.class);
    target.luxuryCarRefresh = Utils.findRequiredViewAsType(source, R.id.luxury_car_refresh, "field 'luxuryCarRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuxuryCarFragment target = this.target;
    // The target is nulled on the first call, so this check turns a repeated unbind into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.luxuryCarList = null;
    target.luxuryCarRefresh = null;
  }
}
