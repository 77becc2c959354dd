/*
 * Wraps the cash-coupon dialog layout in typed references to its close image, coupon input and pay
 * text, so callers skip repeated lookups. Either inflate overload builds the view tree and passes
 * it to bind. bind resolves each required child in a fixed order and builds the immutable binding.
 * bind can also wrap a tree that was inflated elsewhere.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class CashCouponDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText coupon;

  @NonNull
  public final TextView pay;

  private CashCouponDialogBinding(@NonNull LinearLayout root, @NonNull ImageView close,
      @NonNull EditText coupon, @NonNull TextView pay) {
    this.root = root;
    this.close = close;
    this.coupon = coupon;
    this.pay = pay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CashCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout params. The add is done by hand just after, so it happens only when attachToParent
    // asks for it.
    View root = inflater.inflate(R.layout.dialog_cash_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashCouponDialogBinding bind(@NonNull View rootView) {
    // Report the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the first child not found. For
    // example, a missing m_coupon_et skips the pay lookup and reports that ID.
    missingId: {
      id = R.id.m_close_iv;
      ImageView close = rootView.findViewById(R.id.m_close_iv);
      if (close == null) {
        break missingId;
      }

      id = R.id.m_coupon_et;
      EditText coupon = rootView.findViewById(R.id.m_coupon_et);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.m_pay_tv;
      TextView pay = rootView.findViewById(R.id.m_pay_tv);
      if (pay == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new CashCouponDialogBinding((LinearLayout) rootView, close, coupon, pay);
    }
    // getResourceName yields the package:type/entry form, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
