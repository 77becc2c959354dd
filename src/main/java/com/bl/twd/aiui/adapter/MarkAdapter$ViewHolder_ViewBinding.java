/*
 * ButterKnife binding for MarkAdapter.ViewHolder, assigning the required m_name_tv TextView from
 * the row view to mNameTv and clearing it again on unbind.
 */
package com.bl.twd.aiui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class MarkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarkAdapter.ViewHolder target;

  @UiThread
  public MarkAdapter$ViewHolder_ViewBinding(MarkAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkAdapter.ViewHolder target = this.target;
    // Unbinding twice throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
  }
}
