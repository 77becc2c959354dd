/*
 * Sets the fragment's tip text, list and refresh layout from the views with the matching ids, and
 * nulls those fields again on unbind. Each lookup passes a field description that is used in the
 * error raised when a required view is missing or has the wrong type.
 */
package com.bl.twd.aiui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bl.twd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WorkVideoRemoveSubtitlesFragment_ViewBinding implements Unbinder {
  private WorkVideoRemoveSubtitlesFragment target;

  @UiThread
  public WorkVideoRemoveSubtitlesFragment_ViewBinding(WorkVideoRemoveSubtitlesFragment target,
      View source) {
    this.target = target;

    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTipTv'", TextView.class);
    target.mWorkRv = Utils.findRequiredViewAsType(source, R.id.work_rv, "field 'mWorkRv'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkVideoRemoveSubtitlesFragment target = this.target;
    // unbind works only once. The first call nulls target, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipTv = null;
    target.mWorkRv = null;
    target.mSmartRefreshLayout = null;
  }
}
