/*
 * Binds activity_ai_draw_v2, a ConstraintLayout root that holds a MagicIndicator tab strip and a
 * ViewPager. inflate builds the tree and hands it to bind. bind resolves the two children in order
 * and either returns the binding or throws with the missing id's name.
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

public final class AiDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator drawTab;

  /**
   * The field is named drawPager, but bind finds it under the id vpDraw, so the layout must keep
   * that id.
   */
  @NonNull
  public final ViewPager drawPager;

  private AiDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator drawTab, @NonNull ViewPager drawPager) {
    this.rootView = rootView;
    this.drawTab = drawTab;
    this.drawPager = drawPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is left to the attachToParent check.
    View root = inflater.inflate(R.layout.activity_ai_draw_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDrawBinding bind(@NonNull View rootView) {
    int id;
    // If drawTab is absent, vpDraw is never searched, and id still holds drawTab's id when the
    // block is left.
    missingId: {
      id = R.id.drawTab;
      MagicIndicator drawTab = rootView.findViewById(id);
      if (drawTab == null) {
        break missingId;
      }

      id = R.id.vpDraw;
      ViewPager drawPager = rootView.findViewById(id);
      if (drawPager == null) {
        break missingId;
      }

      // This fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new AiDrawBinding((ConstraintLayout) rootView, drawTab, drawPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
