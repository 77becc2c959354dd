/*
 * Binds three views of an ExtractResultActivity and routes its clicks. The constructor stores
 * three views straight into the activity's fields. It also attaches click listeners to three more
 * views, and each listener forwards to the activity's single onClick. unbind reverses this and may
 * run only once per binding.
 */
package com.bl.twd.aiui.extract;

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

public class ExtractResultActivity_ViewBinding implements Unbinder {
  private ExtractResultActivity target;

  /**
   * Kept only so unbind can detach the listener later; the activity holds no reference to this
   * view.
   */
  private View backIvView;

  private View copyTvView;

  private View extractTvView;

  @UiThread
  public ExtractResultActivity_ViewBinding(ExtractResultActivity target) {
    // With no explicit source, lookups search the activity's whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractResultActivity_ViewBinding(final ExtractResultActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time if an id is absent from the source or the view has
    // another type, rather than leaving a null field.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mResultEt = Utils.findRequiredViewAsType(source, R.id.m_result_et, "field 'mResultEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onClick'");
    backIvView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled. This stops a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_copy_tv, "method 'onClick'");
    copyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_extract_tv, "method 'onClick'");
    extractTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractResultActivity target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mRootLl = null;
    target.mTitleTv = null;
    target.mResultEt = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    copyTvView.setOnClickListener(null);
    copyTvView = null;
    extractTvView.setOnClickListener(null);
    extractTvView = null;
  }
}
