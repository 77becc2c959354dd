/*
 * Binds a ResultShowActivity's view fields and click handlers from an inflated view tree, and
 * later releases them. The constructor looks up each required view by id and stores it in the
 * activity's fields. It also attaches a debounced click listener to five views, and every one of
 * those listeners forwards to the activity's single onViewClicked, so that method has to tell the
 * clicks apart by view id. Only two of the five clicked views are also activity fields, so all
 * five are kept here for unbind to detach. unbind may run once; a second call throws.
 */
package com.bl.twd.aiui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.bl.twd.R;
import com.bl.twd.widget.StreamEditText;

public class ResultShowActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and its null value is how unbind detects that bindings were already
   * released.
   */
  private ResultShowActivity target;

  /**
   * Holds the same view as target.mRightTv, because unbind nulls the activity's field before
   * removing this view's listener.
   */
  private View rightTvView;

  private View backView;

  private View copyView;

  private View saveView;

  private View exportView;

  @UiThread
  public ResultShowActivity_ViewBinding(ResultShowActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultShowActivity_ViewBinding(final ResultShowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field \'mRootLl\'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field \'mTitleTv\'", TextView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field \'mResultTv\'", StreamEditText.class);
    // m_right_tv is both a field and a click source, so it is found once as a plain View, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field \'mRightTv\' and method \'onViewClicked\'");
    target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field \'mRightTv\'", TextView.class);
    rightTvView = view;
    // The debouncing listener filters rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field \'mSizeTv\'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field \'mNestedScrollView\'", NestedScrollView.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field \'mLottieAnimationView\'", LottieAnimationView.class);
    target.mOriginalLl = Utils.findRequiredViewAsType(source, R.id.m_original_ll, "field \'mOriginalLl\'", LinearLayout.class);
    target.mOriginalTv = Utils.findRequiredViewAsType(source, R.id.m_original_tv, "field \'mOriginalTv\'", TextView.class);
    target.mOriginalityTv = Utils.findRequiredViewAsType(source, R.id.m_originality_tv, "field \'mOriginalityTv\'", TextView.class);
    target.mLevelLl = Utils.findRequiredViewAsType(source, R.id.m_level_ll, "field \'mLevelLl\'", LinearLayout.class);
    target.mOriginalityLl = Utils.findRequiredViewAsType(source, R.id.m_originality_ll, "field \'mOriginalityLl\'", LinearLayout.class);
    target.mTipLl = Utils.findRequiredViewAsType(source, R.id.m_tip_ll, "field \'mTipLl\'", LinearLayout.class);
    target.mCopyTv = Utils.findRequiredViewAsType(source, R.id.copy_tv, "field \'mCopyTv\'", TextView.class);
    // m_back_iv has no activity field; only its listener is bound, so backView is the sole
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method \'onViewClicked\'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_copy, "method \'onViewClicked\'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method \'onViewClicked\'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.export_tv, "method \'onViewClicked\'");
    exportView = view;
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
    ResultShowActivity target = this.target;
    // Fails fast on a second unbind instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so this binding counts as released from here on.
    this.target = null;

    // After these assignments the activity's view fields are null, so any later use of them in the
    // activity throws NullPointerException.
    target.mRootLl = null;
    target.mTitleTv = null;
    target.mResultTv = null;
    target.mRightTv = null;
    target.mSizeTv = null;
    target.mNestedScrollView = null;
    target.mLottieAnimationView = null;
    target.mOriginalLl = null;
    target.mOriginalTv = null;
    target.mOriginalityTv = null;
    target.mLevelLl = null;
    target.mOriginalityLl = null;
    target.mTipLl = null;
    target.mCopyTv = null;

    // Removing each listener drops the anonymous class's reference to the activity held by the
    // view.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    backView.setOnClickListener(null);
    backView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    exportView.setOnClickListener(null);
    exportView = null;
  }
}
