/*
 * Holds typed references for a layout with a ConstraintLayout root containing a MagicIndicator, a
 * ViewPager, an ImageView, a nested ConstraintLayout and a TextView. Either inflate overload
 * inflates the layout and defers to bind, and bind can also wrap an existing tree. bind checks the
 * five IDs in order and constructs the binding only when every lookup succeeds, so no public field
 * is null.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bl.twd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * @Desc: 豪车页面
 */
public final class LuxuryCarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.luxury_car_classify, not from an ID matching the field name.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager luxuryCarPager;

  @NonNull
  public final ImageView backIv;

  /**
   * A separate field from rootView. Because findViewById also matches the view it is called on,
   * both fields may reference the same object if the root carries m_root_ll.
   */
  @NonNull
  public final ConstraintLayout rootLl;

  @NonNull
  public final TextView titleTv;

  private LuxuryCarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager luxuryCarPager,
      @NonNull ImageView backIv, @NonNull ConstraintLayout rootLl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.luxuryCarPager = luxuryCarPager;
    this.backIv = backIv;
    this.rootLl = rootLl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuxuryCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuxuryCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the return value. Attaching directly would
    // return parent and break the bind call below.
    View root = inflater.inflate(R.layout.activity_luxury_car_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuxuryCarListBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.luxury_car_classify;
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.luxury_car_pager;
      ViewPager luxuryCarPager = (ViewPager) rootView.findViewById(id);
      if (luxuryCarPager == null) {
        break missingId;
      }

      // Example: if the indicator and pager are found but m_back_iv is not, id holds
      // R.id.m_back_iv and the message is built from its resource name.
      id = R.id.m_back_iv;
      ImageView backIv = (ImageView) rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      ConstraintLayout rootLl = (ConstraintLayout) rootView.findViewById(id);
      if (rootLl == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new LuxuryCarListBinding((ConstraintLayout) rootView, magicIndicator, luxuryCarPager,
          backIv, rootLl, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
