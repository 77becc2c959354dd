/*
 * Binds the adapter_compare layout, exposing its two text views mRateTv and mTxtTv beside the
 * LinearLayout root. inflate creates the tree, attaching it by hand only when asked, and bind
 * looks both views up by ID; a missing one stops binding with a NullPointerException naming that
 * ID.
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

import com.bl.twd.R;

public final class AdapterCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mRateTv;

  @NonNull
  public final TextView mTxtTv;

  private AdapterCompareBinding(@NonNull LinearLayout rootView, @NonNull TextView mRateTv,
      @NonNull TextView mTxtTv) {
    this.rootView = rootView;
    this.mRateTv = mRateTv;
    this.mTxtTv = mTxtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCompareBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break as soon as a lookup returns null, skipping the constructor; id
    // then still holds the ID that failed.
    missingId: {
      id = R.id.m_rate_tv;
      TextView mRateTv = rootView.findViewById(id);
      if (mRateTv == null) {
        break missingId;
      }

      id = R.id.m_txt_tv;
      TextView mTxtTv = rootView.findViewById(id);
      if (mTxtTv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type makes this cast throw
      // ClassCastException even when both children were found.
      return new AdapterCompareBinding((LinearLayout) rootView, mRateTv, mTxtTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
