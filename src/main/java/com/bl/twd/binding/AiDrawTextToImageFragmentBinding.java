/*
 * Gives typed access to the views of one fragment layout whose root is a LinearLayout with
 * eighteen required children: text views, image views, three RecyclerViews, a NestedScrollView and
 * a ChineseNumberEditText. Both inflate overloads inflate that layout and pass the root to bind.
 * bind looks each child up by ID in a fixed order and stops at the first one that is absent. If
 * all eighteen are found, it builds the binding in one constructor call. If any is missing, it
 * throws a NullPointerException that names that child's resource.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.R;
import com.bl.twd.widget.ChineseNumberEditText;

/**
 * Holds direct references to the views, so callers do not have to repeat findViewById after
 * binding.
 */
public final class AiDrawTextToImageFragmentBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView aisleTv;

  @androidx.annotation.NonNull
  public final TextView aisleTv2;

  @androidx.annotation.NonNull
  public final ImageView bgIv2;

  @androidx.annotation.NonNull
  public final ImageView bgIv3;

  @androidx.annotation.NonNull
  public final TextView clearTv;

  @androidx.annotation.NonNull
  public final ImageView describeIv;

  @androidx.annotation.NonNull
  public final TextView descriptionTv;

  @androidx.annotation.NonNull
  public final RecyclerView exampleRv;

  @androidx.annotation.NonNull
  public final TextView exampleTv;

  @androidx.annotation.NonNull
  public final ChineseNumberEditText inputEt;

  @androidx.annotation.NonNull
  public final NestedScrollView nestedScrollview;

  @androidx.annotation.NonNull
  public final TextView numberTv;

  @androidx.annotation.NonNull
  public final RecyclerView pictureScaleRv;

  @androidx.annotation.NonNull
  public final TextView pictureScaleTv;

  @androidx.annotation.NonNull
  public final RecyclerView styleRv;

  @androidx.annotation.NonNull
  public final TextView styleTv;

  @androidx.annotation.NonNull
  public final TextView styleTv2;

  @androidx.annotation.NonNull
  public final TextView submitGv;

  /**
   * Private, and it takes every child in the same order the fields are declared. Only bind calls
   * it, after each lookup has succeeded, so no field is ever null.
   */
  private AiDrawTextToImageFragmentBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull TextView aisleTv, @androidx.annotation.NonNull TextView aisleTv2,
      @androidx.annotation.NonNull ImageView bgIv2, @androidx.annotation.NonNull ImageView bgIv3,
      @androidx.annotation.NonNull TextView clearTv, @androidx.annotation.NonNull ImageView describeIv,
      @androidx.annotation.NonNull TextView descriptionTv, @androidx.annotation.NonNull RecyclerView exampleRv,
      @androidx.annotation.NonNull TextView exampleTv,
      @androidx.annotation.NonNull ChineseNumberEditText inputEt,
      @androidx.annotation.NonNull NestedScrollView nestedScrollview,
      @androidx.annotation.NonNull TextView numberTv,
      @androidx.annotation.NonNull RecyclerView pictureScaleRv,
      @androidx.annotation.NonNull TextView pictureScaleTv,
      @androidx.annotation.NonNull RecyclerView styleRv, @androidx.annotation.NonNull TextView styleTv,
      @androidx.annotation.NonNull TextView styleTv2, @androidx.annotation.NonNull TextView submitGv) {
    this.rootLayout = rootLayout;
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

  /**
   * Returns the LinearLayout that bind received. It is the view a fragment or parent should
   * display.
   */
  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. The root then gets no layout params
   * from a parent.
   */
  @androidx.annotation.NonNull
  public static AiDrawTextToImageFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AiDrawTextToImageFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can create layout params for
    // it. Any attaching is done by the step below.
    View root = inflater.inflate(R.layout.fragment_ai_draw_text_to_image_year_end, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AiDrawTextToImageFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this labeled block. id still holds the ID that
    // failed, so the throw after the block can report it.
    missingId: {
      // Lookups run in declaration order, and only the first absent view is reported. For example,
      // if aisle_tv and clear_tv are both missing, the message names aisle_tv, because it is
      // checked first.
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
      // As with the other lookups, a view found under this ID but of another type throws
      // ClassCastException here, not the missing-view exception.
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

      // Reached only when all eighteen lookups succeeded. The cast requires the root passed to
      // bind to be a LinearLayout.
      return new AiDrawTextToImageFragmentBinding((LinearLayout) rootView, aisleTv, aisleTv2, bgIv2,
          bgIv3, clearTv, describeIv, descriptionTv, exampleRv, exampleTv, inputEt, nestedScrollview,
          numberTv, pictureScaleRv, pictureScaleTv, styleRv, styleTv, styleTv2, submitGv);
    }
    // For a missing view, getResourceName gives its full resource name, and that name is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
