/*
 * Binds ShareDialog's annotated fields and its click method to the views in its window for
 * ButterKnife. The constructor finds each id, stores the three layouts in the dialog's fields and
 * gives all four views a debouncing click listener that forwards to onViewClicked. unbind detaches
 * those listeners and clears the references, and it may be called only once.
 */
package com.bl.twd.aiui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class ShareDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses it to detect a second call.
   */
  private ShareDialog target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  private View wxView;
  private View posterView;
  private View linkView;
  private View closeView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog dialog) {
    // With no source view given, lookups run against the decor view of the dialog's window, so the
    // content view must already be set.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog dialog, View source) {
    this.target = dialog;

    View view;
    // findRequiredView fails with the given description if the id is missing, and castView checks
    // that the view is a LinearLayout before it is assigned.
    view = Utils.findRequiredView(source, R.id.m_wx_ll, "field 'mWxLl' and method 'onViewClicked'");
    dialog.mWxLl = Utils.castView(view, R.id.m_wx_ll, "field 'mWxLl'", LinearLayout.class);
    wxView = view;
    // DebouncingOnClickListener guards against rapid repeated taps; each accepted click goes to
    // onViewClicked with the tapped view, which selects the branch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_poster_ll, "field 'mPosterLl' and method 'onViewClicked'");
    dialog.mPosterLl = Utils.castView(view, R.id.m_poster_ll, "field 'mPosterLl'", LinearLayout.class);
    posterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_link_ll, "field 'mLinkLl' and method 'onViewClicked'");
    dialog.mLinkLl = Utils.castView(view, R.id.m_link_ll, "field 'mLinkLl'", LinearLayout.class);
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onViewClicked(p0);
      }
    });
    // The close view has no field; it gets only the click handler.
    view = Utils.findRequiredView(source, R.id.m_close_iv, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // A second unbind throws IllegalStateException because target was already cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxLl = null;
    target.mPosterLl = null;
    target.mLinkLl = null;

    // Removing the listeners and dropping the references stops these views from holding on to the
    // dialog.
    wxView.setOnClickListener(null);
    wxView = null;
    posterView.setOnClickListener(null);
    posterView = null;
    linkView.setOnClickListener(null);
    linkView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
