/*
 * Binds AIDrawResultActivity's six view fields and routes clicks on the download button to
 * onViewClicked. The download view is looked up once, cast for the downloadGv field and kept so
 * its listener can be removed later. unbind clears the fields, detaches that listener and works
 * only once; a second call throws IllegalStateException.
 */
package com.bl.twd.aiui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;

public class AIDrawResultActivity_ViewBinding implements Unbinder {
  private AIDrawResultActivity target;

  /**
   * Kept only so unbind can remove the click listener it set on this view.
   */
  private View downloadView;

  @UiThread
  public AIDrawResultActivity_ViewBinding(AIDrawResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIDrawResultActivity_ViewBinding(final AIDrawResultActivity target, View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.showPictureViewPager = Utils.findRequiredViewAsType(source, R.id.show_picture_view_pager, "field 'showPictureViewPager'", ViewPager2.class);
    target.showPictureNum = Utils.findRequiredViewAsType(source, R.id.show_picture_num, "field 'showPictureNum'", TextView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    // The quoted text names both the field and the method, because a missing view breaks both
    // bindings.
    downloadView = Utils.findRequiredView(source, R.id.download_gv, "field 'downloadGv' and method 'onViewClicked'");
    target.downloadGv = Utils.castView(downloadView, R.id.download_gv, "field 'downloadGv'", GradientView.class);
    // DebouncingOnClickListener swallows rapid repeat taps, so one burst of taps starts one save.
    downloadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AIDrawResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.showPictureViewPager = null;
    target.showPictureNum = null;
    target.mTipTv = null;
    target.downloadGv = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
