/*
 * Binds a layout whose root is a ConstraintLayout to a MagicIndicator tab strip and a ViewPager.
 * The inflate overloads build the tree and hand it to bind. bind looks the two children up in
 * order and throws a NullPointerException naming the first one that is absent. The binding only
 * holds the views and does not link the indicator to the pager.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bl.twd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class SquareDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MagicIndicator squareTab;

  @NonNull
  public final ViewPager squareVp;

  private SquareDrawBinding(@NonNull ConstraintLayout root,
      @NonNull MagicIndicator squareTab, @NonNull ViewPager squareVp) {
    this.root = root;
    this.squareTab = squareTab;
    this.squareVp = squareVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SquareDrawBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the view that could not be
    // found. Example: if squareTab is present but squareVp is not, id ends as squareVp and the
    // message names it.
    missingId: {
      id = R.id.squareTab;
      MagicIndicator squareTab = (MagicIndicator) rootView.findViewById(id);
      if (squareTab == null) {
        break missingId;
      }

      id = R.id.squareVp;
      ViewPager squareVp = (ViewPager) rootView.findViewById(id);
      if (squareVp == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout and fails with
      // ClassCastException otherwise.
      return new SquareDrawBinding((ConstraintLayout) rootView, squareTab, squareVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SquareDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, so the returned view is the layout root, which
    // bind expects to cast.
    View root = inflater.inflate(R.layout.fragment_square_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
