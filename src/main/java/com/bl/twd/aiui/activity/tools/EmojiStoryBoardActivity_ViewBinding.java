/*
 * Connects the activity's layout views to its fields and sends clicks from five views to
 * onViewClicked; unbind undoes both. Views are looked up under the given root, which the
 * one-argument constructor takes from the window's decor view. Each click listener is a
 * DebouncingOnClickListener. A second unbind throws, because the first one clears target.
 */
package com.bl.twd.aiui.activity.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class EmojiStoryBoardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private EmojiStoryBoardActivity target;

  /**
   * Click-source views are kept so unbind can detach their listeners. tv_edit and the three make_*
   * views have no field in the activity, so these references are the only way to reach them.
   */
  private View aiMatchingView;

  private View tvEditView;

  private View makeUpView;

  private View makeDownView;

  private View makeDelView;

  @UiThread
  public EmojiStoryBoardActivity_ViewBinding(EmojiStoryBoardActivity target) {
    // Looks views up from the decor view, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmojiStoryBoardActivity_ViewBinding(final EmojiStoryBoardActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", ViewGroup.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    // ai_matching is both a field and a click source, so it is looked up once, then cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.ai_matching, "field 'aiMatching' and method 'onViewClicked'");
    target.aiMatching = Utils.castView(view, R.id.ai_matching, "field 'aiMatching'", TextView.class);
    aiMatchingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mMenuLl = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mMenuLl'", LinearLayout.class);
    // The remaining buttons only send clicks; findRequiredView fails at bind time if an id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_up_tv, "method 'onViewClicked'");
    makeUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_down_tv, "method 'onViewClicked'");
    makeDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_del_tv, "method 'onViewClicked'");
    makeDelView = view;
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
    EmojiStoryBoardActivity target = this.target;
    // Fails fast on a second call instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.aiMatching = null;
    target.mRv = null;
    target.mMenuLl = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released activity.
    aiMatchingView.setOnClickListener(null);
    aiMatchingView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    makeUpView.setOnClickListener(null);
    makeUpView = null;
    makeDownView.setOnClickListener(null);
    makeDownView = null;
    makeDelView.setOnClickListener(null);
    makeDelView = null;
  }
}
