/*
 * Gives typed access to the seven child views of the adapter_vip layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * child by id in a fixed order and then either returns a binding holding all of them or throws,
 * naming the first id it could not find. The fields are final, so callers read the views directly
 * and use getRoot to place the whole tree.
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
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class AdapterVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView discountsIv;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView oldPriceTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView unitTv;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each stored field is
   * non-null.
   */
  private AdapterVipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView discountsIv, @NonNull LinearLayout layout,
      @NonNull TextView oldPriceTv, @NonNull TextView priceTv,
      @NonNull TextView timeTv, @NonNull TextView tipTv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.discountsIv = discountsIv;
    this.layout = layout;
    this.oldPriceTv = oldPriceTv;
    this.priceTv = priceTv;
    this.timeTv = timeTv;
    this.tipTv = tipTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // keeps none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params. Attaching happens separately
    // below, and only when attachToParent is true, so the root is never added twice.
    View root = inflater.inflate(R.layout.adapter_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVipBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. Breaking out of this labelled block therefore
    // leaves id set to the first absent view; for example, if discounts_iv is missing, no later id
    // is searched.
    missingId: {
      id = R.id.discounts_iv;
      ImageView discountsIv = rootView.findViewById(id);
      if (discountsIv == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.m_old_price_tv;
      TextView oldPriceTv = rootView.findViewById(id);
      if (oldPriceTv == null) {
        break missingId;
      }

      id = R.id.m_price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.m_unit_tv;
      TextView unitTv = rootView.findViewById(id);
      if (unitTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new AdapterVipBinding((LinearLayout) rootView, discountsIv, layout, oldPriceTv,
          priceTv, timeTv, tipTv, unitTv);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
