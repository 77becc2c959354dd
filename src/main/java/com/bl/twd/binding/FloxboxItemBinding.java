/*
 * Binds a row layout whose LinearLayout root holds one required TextView, which is exposed as
 * nameText after a single lookup by ID.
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

/** Bindings for {@code adapter_floxbox.xml}. */
public final class FloxboxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /** TextView {@code m_name_tv}. */
  @NonNull
  public final TextView nameText;

  private FloxboxItemBinding(@NonNull LinearLayout rootView, @NonNull TextView mNameTv) {
    this.rootLayout = rootView;
    this.nameText = mNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FloxboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloxboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done separately below, so the
    // returned root is the inflated view itself; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.adapter_floxbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloxboxItemBinding bind(@NonNull View rootView) {
    int id;
    // If the TextView is absent, control leaves the labeled block and the resource name of id goes
    // into a NullPointerException.
    missingId: {
      id = R.id.m_name_tv;
      TextView mNameTv = rootView.findViewById(id);
      if (mNameTv == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a root that is not a LinearLayout throws
      // ClassCastException here rather than earlier.
      return new FloxboxItemBinding((LinearLayout) rootView, mNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
