/*
 * Connects ArticleExtractionActivity's annotated fields to views found by id, and routes taps on
 * clear, paste and extract to its single onClick. The constructor resolves every view and attaches
 * listeners. unbind nulls the fields, detaches the three listeners, and may run only once.
 */
package com.bl.twd.aiui.activity.tools;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class ArticleExtractionActivity_ViewBinding implements Unbinder {
  private ArticleExtractionActivity target;

  /**
   * These three views have no field on the activity. They are kept here only so unbind can remove
   * their listeners.
   */
  private View viewTvClear;

  private View viewTvPaste;

  private View viewExtractTv;

  @UiThread
  public ArticleExtractionActivity_ViewBinding(ArticleExtractionActivity target) {
    // Uses the window's decor view as the lookup root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleExtractionActivity target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.editText = null;
    target.tvNum = null;

    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
    viewTvPaste.setOnClickListener(null);
    viewTvPaste = null;
    viewExtractTv.setOnClickListener(null);
    viewExtractTv = null;
  }

  @UiThread
  public ArticleExtractionActivity_ViewBinding(final ArticleExtractionActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.m_link_et, "field 'editText'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // All three buttons call the same onClick, which tells them apart with a switch on view id.
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    viewTvClear = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap on extract does not
    // send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paste, "method 'onClick'");
    viewTvPaste = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_extract_tv, "method 'onClick'");
    viewExtractTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }
}
