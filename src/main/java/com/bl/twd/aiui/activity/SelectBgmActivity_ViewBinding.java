/*
 * Binds SelectBgmActivity's six view fields by id and routes debounced clicks on the switch icon
 * and the back button to its onViewClicked. unbind nulls the fields, removes both listeners, and
 * may be called only once.
 */
package com.bl.twd.aiui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class SelectBgmActivity_ViewBinding implements Unbinder {
  /**
   * Its null value after unbind marks the binding as released.
   */
  private SelectBgmActivity target;

  /**
   * Same view as target.mBgmIv, kept here so unbind can remove its listener after the activity's
   * field is nulled.
   */
  private View bgmIvView;

  /**
   * The back button has no activity field, so this is the only reference kept for removing its
   * listener.
   */
  private View backView;

  @UiThread
  public SelectBgmActivity_ViewBinding(SelectBgmActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBgmActivity_ViewBinding(final SelectBgmActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field \'mRootLl\'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field \'mTitleTv\'", TextView.class);
    target.mSpeedSb = Utils.findRequiredViewAsType(source, R.id.sb_speed, "field \'mSpeedSb\'", SeekBar.class);
    target.mSpeedTv = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field \'mSpeedTv\'", TextView.class);
    target.mBgmRl = Utils.findRequiredViewAsType(source, R.id.m_bgm_rl, "field \'mBgmRl\'", RelativeLayout.class);
    // Looked up as a plain View because it is both a field and a click source; castView throws if
    // it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.m_bgm_iv, "field \'mBgmIv\' and method \'onViewClicked\'");
    target.mBgmIv = Utils.castView(view, R.id.m_bgm_iv, "field \'mBgmIv\'", ImageView.class);
    bgmIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method \'onViewClicked\'");
    backView = view;
    // Both listeners call the same onViewClicked, which tells them apart by view id.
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
    SelectBgmActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mSpeedSb = null;
    target.mSpeedTv = null;
    target.mBgmRl = null;
    target.mBgmIv = null;

    // Removing both listeners drops their references to the activity.
    bgmIvView.setOnClickListener(null);
    bgmIvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
