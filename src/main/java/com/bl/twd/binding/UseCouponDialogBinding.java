/*
 * Binds the use-coupon dialog: description, buy control, close text, a countdown view and four
 * price texts, under a LinearLayout root. The inflate overloads build the tree and hand it to
 * bind, which can also wrap an existing tree. bind looks up the eight children in a fixed order.
 * It constructs the immutable binding only when every one is present. Otherwise it reports the
 * first missing ID in a NullPointerException.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;

public final class UseCouponDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView desc;

  @NonNull
  public final GradientView buy;

  @NonNull
  public final TextView close;

  @NonNull
  public final CountdownView couponTime;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView oldPrice2;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  private UseCouponDialogBinding(@NonNull LinearLayout root, @NonNull TextView desc,
      @NonNull GradientView buy, @NonNull TextView close, @NonNull CountdownView couponTime,
      @NonNull TextView discountPrice, @NonNull TextView oldPrice2, @NonNull TextView oldPrice,
      @NonNull TextView price) {
    this.root = root;
    this.desc = desc;
    this.buy = buy;
    this.close = close;
    this.couponTime = couponTime;
    this.discountPrice = discountPrice;
    this.oldPrice2 = oldPrice2;
    this.oldPrice = oldPrice;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UseCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only borrows layout params from a non-null parent. The
    // manual add below runs just when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_use_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseCouponDialogBinding bind(@NonNull View rootView) {
    // Report the first required view that is missing.
    int id;
    // Before each lookup, id is set to the ID being searched, so a break carries out the first
    // failure. For example, if m_coupon_time_tv is missing, the four price lookups after it never
    // run and that ID is reported.
    missingId: {
      id = R.id.desc_tv;
      TextView desc = rootView.findViewById(R.id.desc_tv);
      if (desc == null) {
        break missingId;
      }

      id = R.id.m_buy_tv;
      GradientView buy = rootView.findViewById(R.id.m_buy_tv);
      if (buy == null) {
        break missingId;
      }

      id = R.id.m_close_tv;
      TextView close = rootView.findViewById(R.id.m_close_tv);
      if (close == null) {
        break missingId;
      }

      id = R.id.m_coupon_time_tv;
      // The found view is cast to CountdownView from the countdown library; a different widget
      // class under this ID throws ClassCastException.
      CountdownView couponTime = rootView.findViewById(R.id.m_coupon_time_tv);
      if (couponTime == null) {
        break missingId;
      }

      id = R.id.m_discount_price_tv;
      TextView discountPrice = rootView.findViewById(R.id.m_discount_price_tv);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.m_old_price2_tv;
      // oldPrice2 and oldPrice are separate views with different IDs, each required on its own.
      TextView oldPrice2 = rootView.findViewById(R.id.m_old_price2_tv);
      if (oldPrice2 == null) {
        break missingId;
      }

      id = R.id.m_old_price_tv;
      TextView oldPrice = rootView.findViewById(R.id.m_old_price_tv);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.m_price_tv;
      TextView price = rootView.findViewById(R.id.m_price_tv);
      if (price == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several are TextViews, so a
      // swap would still compile but bind the wrong views.
      return new UseCouponDialogBinding((LinearLayout) rootView, desc, buy, close, couponTime,
          discountPrice, oldPrice2, oldPrice, price);
    }
    // This runs only after a break; getResourceName turns the int ID into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
