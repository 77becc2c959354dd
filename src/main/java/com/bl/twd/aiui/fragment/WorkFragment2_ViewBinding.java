/*
 * Connects WorkFragment2's six view fields to the inflated layout and clears them again. The
 * constructor looks up each id in the source view and throws when a required view is missing or of
 * the wrong type. unbind sets the same fields back to null, and a second call throws.
 */
package com.bl.twd.aiui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bl.twd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WorkFragment2_ViewBinding implements Unbinder {
  private WorkFragment2 target;

  @UiThread
  public WorkFragment2_ViewBinding(WorkFragment2 target, View source) {
    this.target = target;

    // The title is bound as a plain View from flTitle, unlike WorkFragment_ViewBinding, which
    // requires a TextView.
    target.mTitleView = Utils.findRequiredView(source, R.id.flTitle, "field 'mTitleView'");
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTipTv'", TextView.class);
    target.mWorkRv = Utils.findRequiredViewAsType(source, R.id.work_rv, "field 'mWorkRv'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRefreshIv = Utils.findRequiredViewAsType(source, R.id.refresh_iv, "field 'mRefreshIv'", ImageView.class);
    // The back button is bound as a plain View, since the fragment only sets a click listener on
    // it.
    target.m_back_iv = Utils.findRequiredView(source, R.id.m_back_iv, "field 'm_back_iv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFragment2 target = this.target;
    // target is nulled on the first call, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mTipTv = null;
    target.mWorkRv = null;
    target.mSmartRefreshLayout = null;
    target.mRefreshIv = null;
    target.m_back_iv = null;
  }
}
