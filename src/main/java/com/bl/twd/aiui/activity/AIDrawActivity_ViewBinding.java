/*
 * Binds AIDrawActivity's views by resource id and routes clicks on the description button to
 * onViewClicked; unbind reverses both steps.
 */
package com.bl.twd.aiui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AIDrawActivity_ViewBinding implements Unbinder {
  private AIDrawActivity target;

  private View decsTvView;

  @UiThread
  public AIDrawActivity_ViewBinding(AIDrawActivity target) {
    // Without an explicit root, lookups run against the activity window's decor view, so the
    // layout must already be set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIDrawActivity_ViewBinding(final AIDrawActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.m_decs_tv, "method 'onViewClicked'");
    decsTvView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run once
    // more after the first one, which keeps a fast double tap from calling onViewClicked twice.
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
    AIDrawActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // running twice. Afterwards the activity's fields are null and the button no longer holds a
    // listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;

    decsTvView.setOnClickListener(null);
    decsTvView = null;
  }
}
