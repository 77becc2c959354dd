/*
 * Binds LuxuryCarListActivity's root, tab indicator and pager fields from the view tree, and sends
 * debounced back-button clicks to onViewClicked. unbind nulls those fields, detaches the listener
 * and throws if called twice.
 */
package com.bl.twd.aiui.activity.tools;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LuxuryCarListActivity_ViewBinding implements Unbinder {
  private LuxuryCarListActivity target;

  /**
   * Kept only so unbind can remove the back button's listener, since the activity has no field for
   * it.
   */
  private View backView;

  @UiThread
  public LuxuryCarListActivity_ViewBinding(LuxuryCarListActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuxuryCarListActivity_ViewBinding(final LuxuryCarListActivity target, View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", ViewGroup.class);
    target.classifyIndicator = Utils.findRequiredViewAsType(source, R.id.luxury_car_classify, "field 'classifyIndicator'", MagicIndicator.class);
    target.luxuryCarPager = Utils.findRequiredViewAsType(source, R.id.luxury_car_pager, "field 'luxuryCarPager'", ViewPager.class);
    // Throws if the layout has no view with this id.
    View view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LuxuryCarListActivity target = this.target;
    // Second-call guard. Clearing target right after marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.classifyIndicator = null;
    target.luxuryCarPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
