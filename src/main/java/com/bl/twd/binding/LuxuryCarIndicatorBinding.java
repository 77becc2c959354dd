/*
 * Wraps an indicator layout rooted at a LinearLayout and holds a ConstraintLayout container, an
 * image view and a text view. Callers either inflate through this class or bind an existing tree.
 * In both cases bind resolves indicator_cl, indicator_ima and indicator_text in that order, and it
 * returns only when all three exist.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class LuxuryCarIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout indicatorContainer;

  @NonNull
  public final View indicatorImage;

  @NonNull
  public final TextView indicatorText;

  private LuxuryCarIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout indicatorContainer, @NonNull View indicatorImage,
      @NonNull TextView indicatorText) {
    this.rootView = rootView;
    this.indicatorContainer = indicatorContainer;
    this.indicatorImage = indicatorImage;
    this.indicatorText = indicatorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuxuryCarIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuxuryCarIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding manually keeps the returned root as the inflated view itself
    // rather than the parent, which bind needs in order to cast and search it.
    View root = inflater.inflate(R.layout.layout_luxury_car_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuxuryCarIndicatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.indicator_cl;
      ConstraintLayout indicatorContainer = rootView.findViewById(id);
      if (indicatorContainer == null) {
        break missingId;
      }

      // indicatorImage is typed as a plain View, so a widget of any class with this id satisfies
      // the lookup; only its presence is checked.
      id = R.id.indicator_ima;
      View indicatorImage = rootView.findViewById(id);
      if (indicatorImage == null) {
        break missingId;
      }

      id = R.id.indicator_text;
      // A view with this id that is not a TextView throws ClassCastException at this assignment,
      // before the null check.
      TextView indicatorText = rootView.findViewById(id);
      if (indicatorText == null) {
        break missingId;
      }

      return new LuxuryCarIndicatorBinding((LinearLayout) rootView, indicatorContainer,
          indicatorImage, indicatorText);
    }
    // Example: if indicator_cl and indicator_ima are found but indicator_text is not, id still
    // holds R.id.indicator_text, so that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
