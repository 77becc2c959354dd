/*
 * Inflates the fragment_ai_draw_text_to_image layout and holds typed references to its views, so
 * callers reach them without their own lookups. Both inflate overloads lead to bind, which finds
 * each view by its resource ID in a fixed order and passes them all to the private constructor.
 * Every field is final and set once, so an instance cannot change after it is built. If the layout
 * lacks any of the looked-up IDs, bind throws instead of returning a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.widget.ChineseNumberEditText;

public final class AiDrawTextToImageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type matches the cast in bind, so the top-level
   * element of the layout must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aisleTv;

  @NonNull
  public final TextView aisleTv2;

  @NonNull
  public final ImageView bgIv2;

  @NonNull
  public final ImageView bgIv3;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final ImageView describeIv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final RecyclerView exampleRv;

  @NonNull
  public final TextView exampleTv;

  /**
   * Typed as the app's own ChineseNumberEditText, so the cast in bind throws ClassCastException if
   * the layout puts another view class under input_et.
   */
  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final RecyclerView pictureScaleRv;

  @NonNull
  public final TextView pictureScaleTv;

  @NonNull
  public final RecyclerView styleRv;

  @NonNull
  public final TextView styleTv;

  @NonNull
  public final TextView styleTv2;

  @NonNull
  public final TextView submitGv;

  /**
   * Private, so instances come only from bind after every view has been found; most parameters
   * share the types TextView, ImageView or RecyclerView, so a swapped argument in bind would still
   * compile but bind the wrong view.
   */
  private AiDrawTextToImageBinding(@NonNull LinearLayout rootView, @NonNull TextView aisleTv,
      @NonNull TextView aisleTv2, @NonNull ImageView bgIv2, @NonNull ImageView bgIv3,
      @NonNull TextView clearTv, @NonNull ImageView describeIv,
      @NonNull TextView descriptionTv, @NonNull RecyclerView exampleRv,
      @NonNull TextView exampleTv, @NonNull ChineseNumberEditText inputEt,
      @NonNull NestedScrollView nestedScrollview, @NonNull TextView numberTv,
      @NonNull RecyclerView pictureScaleRv, @NonNull TextView pictureScaleTv,
      @NonNull RecyclerView styleRv, @NonNull TextView styleTv, @NonNull TextView styleTv2,
      @NonNull TextView submitGv) {
    this.rootView = rootView;
    this.aisleTv = aisleTv;
    this.aisleTv2 = aisleTv2;
    this.bgIv2 = bgIv2;
    this.bgIv3 = bgIv3;
    this.clearTv = clearTv;
    this.describeIv = describeIv;
    this.descriptionTv = descriptionTv;
    this.exampleRv = exampleRv;
    this.exampleTv = exampleTv;
    this.inputEt = inputEt;
    this.nestedScrollview = nestedScrollview;
    this.numberTv = numberTv;
    this.pictureScaleRv = pictureScaleRv;
    this.pictureScaleTv = pictureScaleTv;
    this.styleRv = styleRv;
    this.styleTv = styleTv;
    this.styleTv2 = styleTv2;
    this.submitGv = submitGv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDrawTextToImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are dropped and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDrawTextToImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true: parent still shapes the
    // root's layout params, and the call returns the layout's own root, which bind needs; with
    // true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_ai_draw_text_to_image, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation; this branch requires a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDrawTextToImageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each null check breaks out with id still holding the ID just tried, and only reaching the
    // end returns a binding; if style_rv is absent, the search stops there with id equal to
    // R.id.style_rv and the later lookups never run.
    missingId: {
      id = R.id.aisle_tv;
      TextView aisleTv = (TextView) rootView.findViewById(id);
      if (aisleTv == null) {
        break missingId;
      }

      id = R.id.aisle_tv2;
      TextView aisleTv2 = (TextView) rootView.findViewById(id);
      if (aisleTv2 == null) {
        break missingId;
      }

      id = R.id.bg_iv2;
      ImageView bgIv2 = (ImageView) rootView.findViewById(id);
      if (bgIv2 == null) {
        break missingId;
      }

      id = R.id.bg_iv3;
      ImageView bgIv3 = (ImageView) rootView.findViewById(id);
      if (bgIv3 == null) {
        break missingId;
      }

      id = R.id.clear_tv;
      TextView clearTv = (TextView) rootView.findViewById(id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.describe_iv;
      ImageView describeIv = (ImageView) rootView.findViewById(id);
      if (describeIv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = (TextView) rootView.findViewById(id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.example_rv;
      RecyclerView exampleRv = (RecyclerView) rootView.findViewById(id);
      if (exampleRv == null) {
        break missingId;
      }

      id = R.id.example_tv;
      TextView exampleTv = (TextView) rootView.findViewById(id);
      if (exampleTv == null) {
        break missingId;
      }

      id = R.id.input_et;
      ChineseNumberEditText inputEt = (ChineseNumberEditText) rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = (TextView) rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.picture_scale_rv;
      RecyclerView pictureScaleRv = (RecyclerView) rootView.findViewById(id);
      if (pictureScaleRv == null) {
        break missingId;
      }

      id = R.id.picture_scale_tv;
      TextView pictureScaleTv = (TextView) rootView.findViewById(id);
      if (pictureScaleTv == null) {
        break missingId;
      }

      id = R.id.style_rv;
      RecyclerView styleRv = (RecyclerView) rootView.findViewById(id);
      if (styleRv == null) {
        break missingId;
      }

      id = R.id.style_tv;
      TextView styleTv = (TextView) rootView.findViewById(id);
      if (styleTv == null) {
        break missingId;
      }

      id = R.id.style_tv2;
      TextView styleTv2 = (TextView) rootView.findViewById(id);
      if (styleTv2 == null) {
        break missingId;
      }

      id = R.id.submit_gv;
      TextView submitGv = (TextView) rootView.findViewById(id);
      if (submitGv == null) {
        break missingId;
      }

      // Casts the root itself, so the view passed to bind must be this layout's top LinearLayout,
      // not a parent or child of it.
      return new AiDrawTextToImageBinding((LinearLayout) rootView, aisleTv, aisleTv2, bgIv2, bgIv3,
          clearTv, describeIv, descriptionTv, exampleRv, exampleTv, inputEt, nestedScrollview,
          numberTv, pictureScaleRv, pictureScaleTv, styleRv, styleTv, styleTv2, submitGv);
    }
    // getResourceName gives the package:type/entry form of the ID, so the message names the
    // missing view by its XML ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
