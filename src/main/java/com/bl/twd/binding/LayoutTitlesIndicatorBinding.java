/*
 * Binds the layout_titles_indicator layout: a LinearLayout root with an indicator view and a
 * TextView label. bind finds both children in order, stopping at the first missing ID, and both
 * inflate overloads pass through it.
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

public final class LayoutTitlesIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Declared as plain View, so any view type under home_indicator_ima satisfies the lookup.
   */
  @NonNull
  public final View homeIndicatorIma;

  @NonNull
  public final TextView homeIndicatorText;

  private LayoutTitlesIndicatorBinding(@NonNull LinearLayout rootLayout,
      @NonNull View homeIndicatorIma, @NonNull TextView homeIndicatorText) {
    this.rootLayout = rootLayout;
    this.homeIndicatorIma = homeIndicatorIma;
    this.homeIndicatorText = homeIndicatorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutTitlesIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no parent-derived layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlesIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_titles_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlesIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_indicator_ima;
      // If home_indicator_ima is missing, home_indicator_text is never looked up and the message
      // names home_indicator_ima.
      View homeIndicatorIma = rootView.findViewById(id);
      if (homeIndicatorIma == null) {
        break missingId;
      }

      id = R.id.home_indicator_text;
      TextView homeIndicatorText = rootView.findViewById(id);
      if (homeIndicatorText == null) {
        break missingId;
      }

      return new LayoutTitlesIndicatorBinding((LinearLayout) rootView, homeIndicatorIma,
          homeIndicatorText);
    }
    // Resolves the ID to its package:type/entry name so the exception identifies which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
