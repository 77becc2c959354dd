/*
 * Wires the market tweet detail screen's views to its activity. The constructor looks up the title
 * text, the right-hand text and the background image into the activity's fields. It also routes
 * clicks from that text and from four more views to the activity's single onViewClicked handler.
 * Each clickable view is kept in a field here so unbind can detach its listener later; unbind must
 * come after construction and run only once.
 */
package com.bl.twd.aiui.activity.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class MarketTweetDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and unbind uses that null value to detect a second call.
   */
  private MarketTweetDetailActivity target;

  /**
   * Kept only so unbind can remove the listener attached to this view.
   */
  private View viewRightTv2;

  private View viewDraw;

  private View viewBg;

  private View viewTts;

  private View viewText;

  @UiThread
  public MarketTweetDetailActivity_ViewBinding(MarketTweetDetailActivity target) {
    // Binds against the window's decor view, so every looked-up id must be somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketTweetDetailActivity_ViewBinding(final MarketTweetDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    // The quoted description is used only in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.m_right_tv2, "field 'mRightTv2' and method 'onViewClicked'");
    target.mRightTv2 = Utils.castView(view, R.id.m_right_tv2, "field 'mRightTv2'", TextView.class);
    viewRightTv2 = view;
    // All five click listeners forward to the same handler, which must tell the views apart by
    // their id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_draw, "method 'onViewClicked'");
    viewDraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bg, "method 'onViewClicked'");
    viewBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tts, "method 'onViewClicked'");
    viewTts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_text, "method 'onViewClicked'");
    viewText = view;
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
    MarketTweetDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call fails at the check above instead of touching fields
    // that are already null.
    this.target = null;

    target.mTitleTv = null;
    target.mRightTv2 = null;
    target.ivBg = null;

    viewRightTv2.setOnClickListener(null);
    viewRightTv2 = null;
    viewDraw.setOnClickListener(null);
    viewDraw = null;
    viewBg.setOnClickListener(null);
    viewBg = null;
    viewTts.setOnClickListener(null);
    viewTts = null;
    viewText.setOnClickListener(null);
    viewText = null;
  }
}
