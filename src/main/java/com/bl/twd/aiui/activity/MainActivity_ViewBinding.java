/*
 * Wires MainActivity's bottom tab bar to its layout. The constructor looks up the view pager and
 * the icon and label of each of five tabs, and stores them straight into the activity's fields. It
 * then puts a click listener on each tab's container view, and that listener forwards to
 * target.onViewClicked. The container views are kept in this object's own fields only so that
 * unbind can detach their listeners later. unbind must run at most once, after construction; it
 * nulls the activity's view fields and listeners so neither side keeps the other reachable.
 */
package com.bl.twd.aiui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.baseutils.widget.NoSlideViewPager;
import com.bl.twd.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses it to detect a second call.
   */
  private MainActivity target;

  private View viewAiPaintingLl;
  private View viewHomeLl;
  private View viewWorksLl;
  private View viewMineLl;
  private View viewToolsLl;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field, so a layout change fails here at bind time rather than later as a null.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoSlideViewPager.class);
    target.mHomeIv = Utils.findRequiredViewAsType(source, R.id.m_home_iv, "field 'mHomeIv'", ImageView.class);
    target.mHomeTv = Utils.findRequiredViewAsType(source, R.id.m_home_tv, "field 'mHomeTv'", TextView.class);
    target.mWorkIv = Utils.findRequiredViewAsType(source, R.id.m_work_iv, "field 'mWorkIv'", ImageView.class);
    target.mWorkTv = Utils.findRequiredViewAsType(source, R.id.m_work_tv, "field 'mWorkTv'", TextView.class);
    target.mToolsIv = Utils.findRequiredViewAsType(source, R.id.tools_iv, "field 'mToolsIv'", ImageView.class);
    target.mToolsTv = Utils.findRequiredViewAsType(source, R.id.tools_tv, "field 'mToolsTv'", TextView.class);
    target.mMineIv = Utils.findRequiredViewAsType(source, R.id.m_mine_iv, "field 'mMineIv'", ImageView.class);
    target.mMineTv = Utils.findRequiredViewAsType(source, R.id.m_mine_tv, "field 'mMineTv'", TextView.class);
    target.mAiPaintingIv = Utils.findRequiredViewAsType(source, R.id.ai_painting_iv, "field 'mAiPaintingIv'", ImageView.class);
    target.mAiPaintingTv = Utils.findRequiredViewAsType(source, R.id.ai_painting_tv, "field 'mAiPaintingTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ai_painting_ll, "method 'onViewClicked'");
    viewAiPaintingLl = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap fires onViewClicked once. All five tabs share that one handler,
    // which tells them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_home_ll, "method 'onViewClicked'");
    viewHomeLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.works_ll, "method 'onViewClicked'");
    viewWorksLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_mine_ll, "method 'onViewClicked'");
    viewMineLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tools_ll, "method 'onViewClicked'");
    viewToolsLl = view;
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
    MainActivity target = this.target;
    // A second call fails here instead of hitting a null container field further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mHomeIv = null;
    target.mHomeTv = null;
    target.mWorkIv = null;
    target.mWorkTv = null;
    target.mToolsIv = null;
    target.mToolsTv = null;
    target.mMineIv = null;
    target.mMineTv = null;
    target.mAiPaintingIv = null;
    target.mAiPaintingTv = null;

    // Each listener is an anonymous class holding the activity, so detaching it lets the activity
    // be collected even if a view outlives it.
    viewAiPaintingLl.setOnClickListener(null);
    viewAiPaintingLl = null;
    viewHomeLl.setOnClickListener(null);
    viewHomeLl = null;
    viewWorksLl.setOnClickListener(null);
    viewWorksLl = null;
    viewMineLl.setOnClickListener(null);
    viewMineLl = null;
    viewToolsLl.setOnClickListener(null);
    viewToolsLl = null;
  }
}
