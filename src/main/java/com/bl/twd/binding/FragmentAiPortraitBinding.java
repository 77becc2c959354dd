/*
 * Binds the fragment_ai_portrait layout, pairing a MagicIndicator with a ViewPager under a
 * LinearLayout root. Callers either inflate a fresh tree or bind an existing one; both paths end
 * in bind, which checks exampleMi first and exampleVp second. Nothing here links the indicator to
 * the pager; the binding only hands out the two views.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bl.twd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentAiPortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator exampleMi;

  @NonNull
  public final ViewPager exampleVp;

  private FragmentAiPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator exampleMi, @NonNull ViewPager exampleVp) {
    this.rootView = rootView;
    this.exampleMi = exampleMi;
    this.exampleVp = exampleVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-based layout params and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind casts to LinearLayout; attaching afterwards keeps that.
    View root = inflater.inflate(R.layout.fragment_ai_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiPortraitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.example_mi;
      MagicIndicator exampleMi = rootView.findViewById(id);
      if (exampleMi == null) {
        break missingId;
      }

      id = R.id.example_vp;
      ViewPager exampleVp = rootView.findViewById(id);
      if (exampleVp == null) {
        break missingId;
      }

      return new FragmentAiPortraitBinding((LinearLayout) rootView, exampleMi, exampleVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
