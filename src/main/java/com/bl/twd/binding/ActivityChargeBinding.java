/*
 * Wraps the inflated activity_charge layout in a ViewBinding that holds the RelativeLayout root
 * and a typed reference to each of twelve child views. Both inflate overloads end in bind, which
 * looks up every child by ID under the root and hands the results to the private constructor.
 * Instances come only from these static methods, and every field is final, so the references never
 * change once binding has succeeded.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bl.baseutils.widget.GradientView;
import com.bl.baseutils.widget.GridViewForScrollView;
import com.bl.twd.R;

public final class ActivityChargeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed RelativeLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConvenientBanner bannerView;

  @NonNull
  public final TextView equityTv;

  @NonNull
  public final ImageView mAgreeIv;

  @NonNull
  public final TextView mCouponNameTv;

  @NonNull
  public final TextView mCouponPriceTv;

  @NonNull
  public final CountdownView mCouponTimeTv;

  @NonNull
  public final LinearLayout mGetCouponLl;

  @NonNull
  public final GradientView mPayTv;

  @NonNull
  public final TextView mTipTv;

  @NonNull
  public final GridViewForScrollView mVipGv;

  @NonNull
  public final TextView membershipAgreementTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private so that instances come only from bind, which has already checked that no view argument
   * is null.
   */
  private ActivityChargeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConvenientBanner bannerView, @NonNull TextView equityTv, @NonNull ImageView mAgreeIv,
      @NonNull TextView mCouponNameTv, @NonNull TextView mCouponPriceTv,
      @NonNull CountdownView mCouponTimeTv, @NonNull LinearLayout mGetCouponLl,
      @NonNull GradientView mPayTv, @NonNull TextView mTipTv,
      @NonNull GridViewForScrollView mVipGv, @NonNull TextView membershipAgreementTv,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.equityTv = equityTv;
    this.mAgreeIv = mAgreeIv;
    this.mCouponNameTv = mCouponNameTv;
    this.mCouponPriceTv = mCouponPriceTv;
    this.mCouponTimeTv = mCouponTimeTv;
    this.mGetCouponLl = mGetCouponLl;
    this.mPayTv = mPayTv;
    this.mTipTv = mTipTv;
    this.mVipGv = mVipGv;
    this.membershipAgreementTv = membershipAgreementTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes are not turned into layout
    // parameters until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout parameters for
    // the root. Attaching by hand below keeps the inflated layout's own root as the value passed
    // to bind, because an attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_charge, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the first
    // view that was not found.
    int id;
    // Each step sets id before calling findViewById, which searches the root and its descendants.
    // The first null result breaks out, skipping the remaining lookups and the constructor.
    // Assigning the result to a typed local casts it, so a view of another class under the same ID
    // throws ClassCastException instead of breaking.
    missingId: {
      id = R.id.banner_view;
      ConvenientBanner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.equity_tv;
      TextView equityTv = rootView.findViewById(id);
      if (equityTv == null) {
        break missingId;
      }

      id = R.id.m_agree_iv;
      ImageView mAgreeIv = rootView.findViewById(id);
      if (mAgreeIv == null) {
        break missingId;
      }

      id = R.id.m_coupon_name_tv;
      TextView mCouponNameTv = rootView.findViewById(id);
      if (mCouponNameTv == null) {
        break missingId;
      }

      id = R.id.m_coupon_price_tv;
      TextView mCouponPriceTv = rootView.findViewById(id);
      if (mCouponPriceTv == null) {
        break missingId;
      }

      id = R.id.m_coupon_time_tv;
      CountdownView mCouponTimeTv = rootView.findViewById(id);
      if (mCouponTimeTv == null) {
        break missingId;
      }

      id = R.id.m_get_coupon_ll;
      LinearLayout mGetCouponLl = rootView.findViewById(id);
      if (mGetCouponLl == null) {
        break missingId;
      }

      id = R.id.m_pay_tv;
      GradientView mPayTv = rootView.findViewById(id);
      if (mPayTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView mTipTv = rootView.findViewById(id);
      if (mTipTv == null) {
        break missingId;
      }

      id = R.id.m_vip_gv;
      GridViewForScrollView mVipGv = rootView.findViewById(id);
      if (mVipGv == null) {
        break missingId;
      }

      id = R.id.membership_agreement_tv;
      TextView membershipAgreementTv = rootView.findViewById(id);
      if (membershipAgreementTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityChargeBinding((RelativeLayout) rootView, bannerView, equityTv, mAgreeIv,
          mCouponNameTv, mCouponPriceTv, mCouponTimeTv, mGetCouponLl, mPayTv, mTipTv, mVipGv,
          membershipAgreementTv, recyclerView);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
