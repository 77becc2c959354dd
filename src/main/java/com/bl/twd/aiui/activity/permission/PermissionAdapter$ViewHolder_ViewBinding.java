/*
 * Fills a PermissionAdapter.ViewHolder's two text views from a row view and nulls them on unbind.
 * Unlike the activity bindings it only has the constructor taking an explicit source view.
 */
package com.bl.twd.aiui.activity.permission;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class PermissionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PermissionAdapter.ViewHolder target;

  @UiThread
  public PermissionAdapter$ViewHolder_ViewBinding(PermissionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups search only under source, the row view handed in, so each holder binds to its
    // own row's text views.
    target.mPermissionTv = Utils.findRequiredViewAsType(source, R.id.m_permission_tv, "field 'mPermissionTv'", TextView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionAdapter.ViewHolder target = this.target;
    // unbind may run once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPermissionTv = null;
    target.mTipTv = null;
  }
}
