/*
 * Binds a LinearLayout-rooted item layout to one required child of plain View type. inflate builds
 * the tree and calls bind, which finds the child and keeps both references. Because the child is
 * typed as View, bind does no cast on it; only the root is cast.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View view;

  private ItemColorBinding(@NonNull LinearLayout root, @NonNull View view) {
    this.root = root;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // The lookup result is stored uncast, so any widget class carrying this ID is accepted; only a
    // missing ID leads to the exception below.
    View view = rootView.findViewById(R.id.view);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(R.id.view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemColorBinding((LinearLayout) rootView, view);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach the view, so it returns the item's own root for bind.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
