/*
 * Binds the VIP payment fragment layout, whose root is a NestedScrollView rather than a
 * LinearLayout. inflate inflates R.layout.fragment_vip_pay detached with an optional parent,
 * attaches it when asked and calls bind; bind resolves ten children in field order, from the price
 * grid through the coupon bar, countdown, menu and pay button to the agreement texts. The first
 * absent ID stops binding with a NullPointerException naming it; otherwise the root is cast and
 * all views go to the private constructor.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.GradientView;
import com.bl.baseutils.widget.GridViewForScrollView;
import com.bl.twd.R;

import cn.iwgang.countdownview.CountdownView;

/**
 * Binding for R.layout.fragment_vip_pay: the membership prices, the coupon bar with its
 * countdown, the benefits menu, the agreement check and the pay button.
 */
public final class FragmentVipPayBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView to match the layout root; getRoot returns this same type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A widget from com.bl.baseutils rather than the platform; bind casts the view at gv_price to
   * this class, so the layout must declare it.
   */
  @NonNull
  public final GridViewForScrollView gvPrice;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final TextView tvCouponPrice;

  /**
   * From the cn.iwgang.countdownview library; the holder only exposes it, and starting or stopping
   * the countdown is left to the caller.
   */
  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final TextView viewEquity;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final GradientView btnPay;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final TextView tvAgreement;

  private FragmentVipPayBinding(@NonNull NestedScrollView rootView,
      @NonNull GridViewForScrollView gvPrice, @NonNull LinearLayout llCoupon,
      @NonNull TextView tvCouponPrice, @NonNull CountdownView countdownView,
      @NonNull TextView viewEquity, @NonNull RecyclerView rvMenu, @NonNull GradientView btnPay,
      @NonNull ImageView ivAgree, @NonNull TextView tvVipAgreement, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.gvPrice = gvPrice;
    this.llCoupon = llCoupon;
    this.tvCouponPrice = tvCouponPrice;
    this.countdownView = countdownView;
    this.viewEquity = viewEquity;
    this.rvMenu = rvMenu;
    this.btnPay = btnPay;
    this.ivAgree = ivAgree;
    this.tvVipAgreement = tvVipAgreement;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vip_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipPayBinding bind(@NonNull View rootView) {
    int id;
    // No include is looked up here, so no nested binding is built and every field is a direct view
    // of this tree.
    missingId: {
      id = R.id.gv_price;
      GridViewForScrollView gvPrice = rootView.findViewById(id);
      if (gvPrice == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = rootView.findViewById(id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = rootView.findViewById(id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.countdown_view;
      CountdownView countdownView = rootView.findViewById(id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.view_equity;
      TextView viewEquity = rootView.findViewById(id);
      if (viewEquity == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      // btn_pay is read as a GradientView; a layout that declares a different class for this ID
      // fails with ClassCastException at this assignment.
      id = R.id.btn_pay;
      GradientView btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = rootView.findViewById(id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.tv_vip_agreement;
      TextView tvVipAgreement = rootView.findViewById(id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The cast follows all ten null checks, so a missing child is reported before a wrong root
      // type is; a root that is not a NestedScrollView throws ClassCastException here.
      return new FragmentVipPayBinding((NestedScrollView) rootView, gvPrice, llCoupon,
          tvCouponPrice, countdownView, viewEquity, rvMenu, btnPay, ivAgree, tvVipAgreement,
          tvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the resolved name, so for a missing countdown it ends with
    // id/countdown_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
