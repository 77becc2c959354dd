/*
 * Holds typed references to the twenty views of the activity_result_show layout. These are a
 * Lottie animation, a StreamEditText result area, a NestedScrollView, and text, image and
 * LinearLayout children whose IDs name copy, export, save, size, originality and tip parts. The
 * inflate overloads build the tree and delegate to bind, which walks all twenty IDs in one fixed
 * order and constructs the holder only when none is missing. The private constructor is the only
 * writer of the final fields, so a bound instance stays tied to one view tree.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bl.twd.R;
import com.bl.twd.widget.StreamEditText;

public final class ResultShowBinding implements ViewBinding {
  /**
   * The inflated top-level view itself, cast to LinearLayout and returned by getRoot. It is kept
   * separate from rootLayout, which is looked up by the m_root_ll ID.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final TextView exportTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final LinearLayout originalLayout;

  @NonNull
  public final TextView originalTv;

  @NonNull
  public final LinearLayout originalityLayout;

  @NonNull
  public final TextView originalityTv;

  /**
   * Typed as StreamEditText, so the view at m_result_tv must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final StreamEditText resultTv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Kept as a plain View, so bind accepts any view type at partline.
   */
  @NonNull
  public final View partLine;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView sizeTv;

  private ResultShowBinding(@NonNull LinearLayout root,
      @NonNull LottieAnimationView animationView, @NonNull TextView copyTv,
      @NonNull TextView exportTv, @NonNull ImageView backIv,
      @NonNull LinearLayout copyLayout, @NonNull LinearLayout levelLayout,
      @NonNull LinearLayout originalLayout, @NonNull TextView originalTv,
      @NonNull LinearLayout originalityLayout, @NonNull TextView originalityTv,
      @NonNull StreamEditText resultTv, @NonNull TextView rightTv,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout tipLayout,
      @NonNull TextView titleTv, @NonNull NestedScrollView nestedScrollView,
      @NonNull View partLine, @NonNull LinearLayout resultLayout,
      @NonNull TextView saveTv, @NonNull TextView sizeTv) {
    this.root = root;
    this.animationView = animationView;
    this.copyTv = copyTv;
    this.exportTv = exportTv;
    this.backIv = backIv;
    this.copyLayout = copyLayout;
    this.levelLayout = levelLayout;
    this.originalLayout = originalLayout;
    this.originalTv = originalTv;
    this.originalityLayout = originalityLayout;
    this.originalityTv = originalityTv;
    this.resultTv = resultTv;
    this.rightTv = rightTv;
    this.rootLayout = rootLayout;
    this.tipLayout = tipLayout;
    this.titleTv = titleTv;
    this.nestedScrollView = nestedScrollView;
    this.partLine = partLine;
    this.resultLayout = resultLayout;
    this.saveTv = saveTv;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ResultShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, which lets parent's layout params
    // apply to the root. A true attachToParent then adds it explicitly and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_result_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultShowBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twenty lookups writes id first, so breaking out leaves id at the first missing
    // view in this order. For example, if animation_view exists but copy_tv does not, the error
    // names copy_tv and no later ID is checked.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = (LottieAnimationView) rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.copy_tv;
      TextView copyTv = (TextView) rootView.findViewById(id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.export_tv;
      TextView exportTv = (TextView) rootView.findViewById(id);
      if (exportTv == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      ImageView backIv = (ImageView) rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.m_copy;
      LinearLayout copyLayout = (LinearLayout) rootView.findViewById(id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.m_level_ll;
      LinearLayout levelLayout = (LinearLayout) rootView.findViewById(id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.m_original_ll;
      LinearLayout originalLayout = (LinearLayout) rootView.findViewById(id);
      if (originalLayout == null) {
        break missingId;
      }

      id = R.id.m_original_tv;
      TextView originalTv = (TextView) rootView.findViewById(id);
      if (originalTv == null) {
        break missingId;
      }

      id = R.id.m_originality_ll;
      LinearLayout originalityLayout = (LinearLayout) rootView.findViewById(id);
      if (originalityLayout == null) {
        break missingId;
      }

      id = R.id.m_originality_tv;
      TextView originalityTv = (TextView) rootView.findViewById(id);
      if (originalityTv == null) {
        break missingId;
      }

      id = R.id.m_result_tv;
      StreamEditText resultTv = (StreamEditText) rootView.findViewById(id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.m_right_tv;
      TextView rightTv = (TextView) rootView.findViewById(id);
      if (rightTv == null) {
        break missingId;
      }

      // findViewById also checks rootView itself, so the top-level view may satisfy this lookup if
      // it carries the m_root_ll ID.
      id = R.id.m_root_ll;
      LinearLayout rootLayout = (LinearLayout) rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.m_tip_ll;
      LinearLayout tipLayout = (LinearLayout) rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.partline;
      View partLine = rootView.findViewById(id);
      if (partLine == null) {
        break missingId;
      }

      id = R.id.result_ll;
      LinearLayout resultLayout = (LinearLayout) rootView.findViewById(id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = (TextView) rootView.findViewById(id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.size_tv;
      TextView sizeTv = (TextView) rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Several share a type, such as
      // the TextView and LinearLayout ones, so a swapped pair would still compile but bind the
      // wrong views.
      return new ResultShowBinding((LinearLayout) rootView, animationView, copyTv, exportTv, backIv,
          copyLayout, levelLayout, originalLayout, originalTv, originalityLayout, originalityTv,
          resultTv, rightTv, rootLayout, tipLayout, titleTv, nestedScrollView, partLine,
          resultLayout, saveTv, sizeTv);
    }
    // Reached only by a break. getResourceName formats the numeric ID as its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
