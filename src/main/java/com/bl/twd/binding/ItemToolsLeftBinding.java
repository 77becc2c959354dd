/*
 * Binds the item_tools_left layout: a ConstraintLayout root with an ImageView, lineIv, and a
 * TextView, titleTv. The inflate overloads create the tree and call bind. bind looks up both
 * children and passes them to the private constructor, or throws a NullPointerException naming the
 * first one that is missing.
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

import com.bl.twd.R;

public final class ItemToolsLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lineIv;

  @NonNull
  public final TextView titleTv;

  private ItemToolsLeftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView lineIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.lineIv = lineIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without being attached, so it gets parent's layout
    // parameters. Attaching happens only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_tools_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsLeftBinding bind(@NonNull View rootView) {
    int id;
    // line_iv is looked up before title_tv. If both are missing, the error names line_iv.
    missingId: {
      id = R.id.line_iv;
      ImageView lineIv = rootView.findViewById(R.id.line_iv);
      if (lineIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. It runs only after both children
      // have been found.
      return new ItemToolsLeftBinding((ConstraintLayout) rootView, lineIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
