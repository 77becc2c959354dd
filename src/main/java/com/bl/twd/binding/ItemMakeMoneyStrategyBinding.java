/*
 * Binds one item_make_money_strategy layout to typed fields for an error text, an action text, a
 * rounded image and name, description and status texts. inflate builds the view tree and hands it
 * to bind. bind looks up six ids in a fixed order under the root and stops at the first absent
 * one, reporting its resource name in a NullPointerException. Each field is final and is set once
 * in the private constructor.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.baseutils.widget.RoundImageView;
import com.bl.twd.R;

public final class ItemMakeMoneyStrategyBinding implements androidx.viewbinding.ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so binding a tree whose root is another view type
   * throws a ClassCastException.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TextView errTv;

  @androidx.annotation.NonNull
  public final TextView goMakeMoneyTv;

  /**
   * Declared as RoundImageView, so the view with id iv must be that type or a subclass. Otherwise
   * the assignment from findViewById in bind throws a ClassCastException.
   */
  @androidx.annotation.NonNull
  public final RoundImageView iv;

  @androidx.annotation.NonNull
  public final TextView tvDesc;

  @androidx.annotation.NonNull
  public final TextView tvName;

  @androidx.annotation.NonNull
  public final TextView tvStatus;

  private ItemMakeMoneyStrategyBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull TextView errTv, @androidx.annotation.NonNull TextView goMakeMoneyTv,
      @androidx.annotation.NonNull RoundImageView iv, @androidx.annotation.NonNull TextView tvDesc,
      @androidx.annotation.NonNull TextView tvName, @androidx.annotation.NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.errTv = errTv;
    this.goMakeMoneyTv = goMakeMoneyTv;
    this.iv = iv;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemMakeMoneyStrategyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added through
   * parent.addView after inflation.
   */
  @androidx.annotation.NonNull
  public static ItemMakeMoneyStrategyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_make_money_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemMakeMoneyStrategyBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in this order: err_tv, go_make_money_tv, iv, tv_desc, tv_name, tv_status. If
    // both err_tv and tv_desc are missing, the error names err_tv because it is checked first.
    missingId: {
      id = R.id.err_tv;
      TextView errTv = rootView.findViewById(id);
      if (errTv == null) {
        break missingId;
      }

      id = R.id.go_make_money_tv;
      TextView goMakeMoneyTv = rootView.findViewById(id);
      if (goMakeMoneyTv == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemMakeMoneyStrategyBinding((ConstraintLayout) rootView, errTv, goMakeMoneyTv, iv,
          tvDesc, tvName, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
