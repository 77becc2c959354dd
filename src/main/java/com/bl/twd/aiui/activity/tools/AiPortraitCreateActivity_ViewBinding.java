/*
 * Connects AiPortraitCreateActivity's annotated view fields to views found by id, and routes
 * create-button clicks to onViewClicked. The constructor looks up every view from the given root
 * and attaches the click listener. unbind later nulls those fields and removes the listener, and
 * may be called once.
 */
package com.bl.twd.aiui.activity.tools;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.baseutils.widget.GradientView;
import com.bl.baseutils.widget.RoundImageView;
import com.bl.twd.R;

public class AiPortraitCreateActivity_ViewBinding implements Unbinder {
  private AiPortraitCreateActivity target;

  /**
   * Kept only so unbind can remove the click listener from the create button.
   */
  private View viewCreateTv;

  @UiThread
  public AiPortraitCreateActivity_ViewBinding(AiPortraitCreateActivity target) {
    // Searches from the window's decor view, so the ids are resolved against the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    AiPortraitCreateActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.m_PortraitRi = null;
    target.mPortraitRv = null;
    target.mCreateTv = null;

    viewCreateTv.setOnClickListener(null);
    viewCreateTv = null;
  }

  @UiThread
  public AiPortraitCreateActivity_ViewBinding(final AiPortraitCreateActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.m_PortraitRi = Utils.findRequiredViewAsType(source, R.id.m_portrait_ri, "field 'm_PortraitRi'", RoundImageView.class);
    target.mPortraitRv = Utils.findRequiredViewAsType(source, R.id.m_portrait_rv, "field 'mPortraitRv'", RecyclerView.class);
    // The create button is looked up once and serves both as the mCreateTv field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.m_create_tv, "field 'mCreateTv' and method 'onViewClicked'");
    target.mCreateTv = Utils.castView(view, R.id.m_create_tv, "field 'mCreateTv'", GradientView.class);
    viewCreateTv = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
