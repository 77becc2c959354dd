/*
 * Connects AIScriptDetailActivity's view fields to its layout and routes four clicks to its
 * onViewClicked. The one-argument constructor binds against the window's decor view. The
 * two-argument one looks up each id, checks its type and stores it on the target, and keeps the
 * clickable views so their listeners can be removed later. unbind clears the target's fields and
 * those listeners and may run only once.
 */
package com.bl.twd.aiui.activity.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;
import com.bl.twd.widget.ChineseNumberEditText;

public class AIScriptDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, so a second unbind throws.
   */
  private AIScriptDetailActivity target;

  /**
   * These clickable views are kept only so unbind can detach their listeners.
   */
  private View viewRightTv;

  private View viewBackIv;

  private View viewDeleteLl;

  private View viewCreateTv;

  @UiThread
  public AIScriptDetailActivity_ViewBinding(AIScriptDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIScriptDetailActivity_ViewBinding(final AIScriptDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the id is absent or has another
    // type, so the layout must contain every id used here.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    viewRightTv = view;
    // The debouncing listener ignores further clicks until it re-enables itself after the current
    // one, so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.mInputEt1 = Utils.findRequiredViewAsType(source, R.id.m_input_et1, "field 'mInputEt1'", ChineseNumberEditText.class);
    target.mTitleTv1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTitleTv1'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mEt1Ll = Utils.findRequiredViewAsType(source, R.id.ll_et1, "field 'mEt1Ll'", LinearLayout.class);
    // The back, delete and create views have no fields on the activity; they are stored here only
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_delete_ll, "method 'onViewClicked'");
    viewDeleteLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
    viewCreateTv = view;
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
    AIScriptDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated call hit the exception above instead
    // of touching already-nulled views.
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mRightTv = null;
    target.mSizeTv = null;
    target.mInputEt = null;
    target.mInputEt1 = null;
    target.mTitleTv1 = null;
    target.tvTitle = null;
    target.mEt1Ll = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listeners.
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewDeleteLl.setOnClickListener(null);
    viewDeleteLl = null;
    viewCreateTv.setOnClickListener(null);
    viewCreateTv = null;
  }
}
