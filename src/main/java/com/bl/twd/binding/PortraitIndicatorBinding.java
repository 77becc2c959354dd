/*
 * Holds typed references to the indicator row and its text view in the layout_portrait_indicator
 * view tree. Callers inflate through either inflate overload or pass an existing root to bind.
 * bind checks indicator_ll first and indicator_text second, and builds the immutable instance only
 * when both are found; otherwise it throws with the missing id's name.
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

/**
 * @description View binding for the layout_portrait_indicator layout
 */
public final class PortraitIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final TextView indicatorText;

  private PortraitIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indicatorLayout, @NonNull TextView indicatorText) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.indicatorText = indicatorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortraitIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching is done with addView afterwards,
    // which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_portrait_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitIndicatorBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.indicator_ll;
      LinearLayout indicatorLayout = rootView.findViewById(R.id.indicator_ll);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.indicator_text;
      TextView indicatorText = rootView.findViewById(R.id.indicator_text);
      if (indicatorText == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose top view is not a LinearLayout makes this throw
      // ClassCastException.
      return new PortraitIndicatorBinding((LinearLayout) rootView, indicatorLayout, indicatorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
