/*
 * Binds the three views that LocalMaterialActivity injects. Each one is looked up by id under a
 * root view and stored in the activity's field; unbind sets those fields back to null.
 */
package com.bl.twd.aiui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bl.twd.R;
import com.flyco.tablayout.SlidingTabLayout;

public class LocalMaterialActivity_ViewBinding implements Unbinder {
  private LocalMaterialActivity target;

  @UiThread
  public LocalMaterialActivity_ViewBinding(LocalMaterialActivity target) {
    // When only the activity is given, the window's decor view is used as the root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalMaterialActivity_ViewBinding(LocalMaterialActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another class, and it
    // names the field in the error message.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mRootLl'", LinearLayout.class);
    target.mSlideTab = Utils.findRequiredViewAsType(source, R.id.m_slide_tab, "field 'mSlideTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalMaterialActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mSlideTab = null;
    target.mViewPager = null;
  }
}
