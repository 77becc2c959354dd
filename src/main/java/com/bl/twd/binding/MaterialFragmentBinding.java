/*
 * Gives typed access to a layout whose root is a LinearLayout holding a SlidingTabLayout and a
 * ViewPager, both required. Inflating goes through bind, and a view inflated elsewhere can be
 * passed to bind directly. bind looks up m_slide_tab and then viewpager. It returns a binding
 * holding both, or throws a NullPointerException naming the first ID that is absent.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.bl.twd.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class MaterialFragmentBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final SlidingTabLayout slidingTabLayout;

  @androidx.annotation.NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private MaterialFragmentBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull SlidingTabLayout slidingTabLayout,
      @androidx.annotation.NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static MaterialFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MaterialFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here. Attaching is done separately below, so parent is only
    // used for layout params.
    View root = inflater.inflate(R.layout.fragment_material, parent, false);
    // This branch calls addView on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MaterialFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // The tab layout is looked up first. If both views are missing, the exception names
      // m_slide_tab only.
      id = R.id.m_slide_tab;
      SlidingTabLayout slidingTabLayout = (SlidingTabLayout) rootView.findViewById(id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A view found under an ID but of another
      // type throws ClassCastException in the lookups above.
      return new MaterialFragmentBinding((LinearLayout) rootView, slidingTabLayout, viewPager);
    }
    // getResourceName gives the full name of the ID that failed, and that name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
