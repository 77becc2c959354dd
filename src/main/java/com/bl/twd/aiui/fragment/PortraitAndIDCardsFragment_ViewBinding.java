/*
 * Butter Knife binding: looks up the indicator and pager by id in the inflated view, assigns them
 * to the fragment's fields, and clears them on unbind.
 */
package com.bl.twd.aiui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bl.twd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PortraitAndIDCardsFragment_ViewBinding implements Unbinder {
  private PortraitAndIDCardsFragment target;

  @UiThread
  public PortraitAndIDCardsFragment_ViewBinding(PortraitAndIDCardsFragment target, View source) {
    this.target = target;

    target.mExampleMi = Utils.findRequiredViewAsType(source, R.id.example_mi, "field 'mExampleMi'", MagicIndicator.class);
    target.mExampleVp = Utils.findRequiredViewAsType(source, R.id.example_vp, "field 'mExampleVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PortraitAndIDCardsFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExampleMi = null;
    target.mExampleVp = null;
  }
}
