/*
 * Binds an item layout whose root is a LinearLayoutCompat to its required TextView. The inflate
 * overloads create the tree and pass it to bind, which resolves the child once and keeps both
 * references in final fields.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class ItemExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final TextView tv;

  private ItemExampleBinding(@NonNull LinearLayoutCompat root, @NonNull TextView tv) {
    this.root = root;
    this.tv = tv;
  }

  /**
   * The return type is narrowed from View to LinearLayoutCompat, so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ItemExampleBinding bind(@NonNull View rootView) {
    TextView tv = (TextView) rootView.findViewById(R.id.tv);
    if (tv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemExampleBinding((LinearLayoutCompat) rootView, tv);
  }

  @NonNull
  public static ItemExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is the item root, not parent, because attachToRoot is false; attaching is
    // optional and happens afterward.
    View root = inflater.inflate(R.layout.item_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
