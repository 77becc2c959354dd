/*
 * Wraps the layout_tools_indicator layout: a LinearLayout root holding an ImageView and a
 * TextView. inflate builds the tree, adds it to a parent when asked, and calls bind. bind checks
 * home_indicator_ima and then home_indicator_text, and either throws a NullPointerException naming
 * the first absent id or returns a binding holding both views and the root.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.twd.R;

/**
 * Bindings for {@code layout_tools_indicator.xml}.
 */
public final class ToolsIndicatorBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * Non-null in any instance, because the private constructor is reached only after bind has found
   * this view.
   */
  @androidx.annotation.NonNull
  public final ImageView homeIndicatorIma;

  @androidx.annotation.NonNull
  public final TextView homeIndicatorText;

  private ToolsIndicatorBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView homeIndicatorIma,
      @androidx.annotation.NonNull TextView homeIndicatorText) {
    this.rootView = rootView;
    this.homeIndicatorIma = homeIndicatorIma;
    this.homeIndicatorText = homeIndicatorText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Bind {@code layout_tools_indicator.xml} to it's corresponding parts.
   */
  @androidx.annotation.NonNull
  public static ToolsIndicatorBinding bind(@androidx.annotation.NonNull View rootView) {
    // A break from the labelled block jumps past the return to the error path, with id still set
    // to the lookup that failed; for example, it is R.id.home_indicator_text when only the image
    // is found.
    int id;
    missingId: {
      id = R.id.home_indicator_ima;
      ImageView homeIndicatorIma = rootView.findViewById(R.id.home_indicator_ima);
      if (homeIndicatorIma == null) {
        break missingId;
      }

      id = R.id.home_indicator_text;
      TextView homeIndicatorText = rootView.findViewById(R.id.home_indicator_text);
      if (homeIndicatorText == null) {
        break missingId;
      }

      return new ToolsIndicatorBinding((LinearLayout) rootView, homeIndicatorIma,
          homeIndicatorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind {@code layout_tools_indicator.xml}.
   */
  @androidx.annotation.NonNull
  public static ToolsIndicatorBinding inflate(@androidx.annotation.NonNull 
      LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate and bind {@code layout_tools_indicator.xml}.
   *
   * @param attachToParent When {@code true}, the inflated XML file will be attached to the parent.
   * Otherwise, the parent is only used to instantiate the layout params.
   */
  @androidx.annotation.NonNull
  public static ToolsIndicatorBinding inflate(@androidx.annotation.NonNull 
      LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tools_indicator, parent, false);
    if (attachToParent) {
      // The view is added as the parent's last child, carrying the layout params that were built
      // from the parent during inflation.
      parent.addView(root);
    }
    return bind(root);
  }
}
