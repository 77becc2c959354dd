/*
 * Holds typed references to the views of an inflated layout: a Lottie animation, a StreamEditText,
 * a scroll area, a refresh row and four TextViews, plus a nested TitleBarBinding for an included
 * title bar. Callers go through inflate or bind, and inflate only inflates the layout before
 * deferring to bind. bind looks up nine ids in a fixed order and constructs the binding only when
 * every one is found. Otherwise it throws a NullPointerException whose message carries the
 * resource name of the first id not found.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bl.twd.R;
import com.bl.twd.widget.StreamEditText;

public final class ActivityGalleryFilmConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final StreamEditText et;

  /**
   * Wraps the included title bar as its own binding, so the title bar's child views are reached
   * through this field, not directly on this class.
   */
  @NonNull
  public final TitleBarBinding includeTitle;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final LinearLayout refreshLl;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvTextNum;

  private ActivityGalleryFilmConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull StreamEditText et,
      @NonNull TitleBarBinding includeTitle, @NonNull NestedScrollView nestedScrollview,
      @NonNull LinearLayout refreshLl, @NonNull TextView tipTv, @NonNull TextView tvApply,
      @NonNull TextView tvCopy, @NonNull TextView tvTextNum) {
    this.root = rootView;
    this.animationView = animationView;
    this.et = et;
    this.includeTitle = includeTitle;
    this.nestedScrollview = nestedScrollview;
    this.refreshLl = refreshLl;
    this.tipTv = tipTv;
    this.tvApply = tvApply;
    this.tvCopy = tvCopy;
    this.tvTextNum = tvTextNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGalleryFilmConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryFilmConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true the root is added
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gallery_film_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryFilmConfirmationBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so a break leaves id on the view that failed. With
    // animation_view present and et absent, the error names et.
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = (LottieAnimationView) rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.et;
      StreamEditText et = (StreamEditText) rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The include is looked up as a plain View because only its presence is checked here. It is
      // then handed to TitleBarBinding.bind on the next line, which runs before the remaining
      // lookups.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_includeTitle = TitleBarBinding.bind(includeTitle);

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.refresh_ll;
      LinearLayout refreshLl = (LinearLayout) rootView.findViewById(id);
      if (refreshLl == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = (TextView) rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = (TextView) rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = (TextView) rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TextView tvTextNum = (TextView) rootView.findViewById(id);
      if (tvTextNum == null) {
        break missingId;
      }

      // Arguments are positional and several are TextViews, so swapping two of them would still
      // compile. The root cast fails with ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ActivityGalleryFilmConfirmationBinding((ConstraintLayout) rootView, animationView,
          et, binding_includeTitle, nestedScrollview, refreshLl, tipTv, tvApply, tvCopy, tvTextNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
