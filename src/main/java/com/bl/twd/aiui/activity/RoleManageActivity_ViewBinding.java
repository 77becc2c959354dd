/*
 * Binds RoleManageActivity's four view fields by id and routes debounced clicks on tv_new to its
 * onViewClicked. unbind nulls those fields and removes the listener, and may be called only once.
 */
package com.bl.twd.aiui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class RoleManageActivity_ViewBinding implements Unbinder {
  /**
   * Its null value after unbind marks the binding as released.
   */
  private RoleManageActivity target;

  /**
   * Same view as target.mNewTv, kept so unbind can still remove the listener after nulling the
   * activity's field.
   */
  private View newTvView;

  @UiThread
  public RoleManageActivity_ViewBinding(RoleManageActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoleManageActivity_ViewBinding(final RoleManageActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field \'mRootLl\'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field \'mTitleTv\'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field \'mRv\'", RecyclerView.class);
    // Found once as a plain View because it serves as both field and click source; castView throws
    // if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_new, "field \'mNewTv\' and method \'onViewClicked\'");
    target.mNewTv = Utils.castView(view, R.id.tv_new, "field \'mNewTv\'", TextView.class);
    newTvView = view;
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
    RoleManageActivity target = this.target;
    // A second unbind throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mRv = null;
    target.mNewTv = null;

    // Detaching the listener drops its reference to the activity.
    newTvView.setOnClickListener(null);
    newTvView = null;
  }
}
