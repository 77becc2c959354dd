/*
 * Resolves the eleven child views of the picture-page screen into typed fields in one pass. The
 * activity can then reach the page and thumbnail lists, the measuring text view and the edit
 * buttons directly. inflate creates the tree and hands it to bind, which checks the views in a
 * fixed order and throws on the first one that is absent.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

/**
 * Binding for R.layout.activity_graphic_picture: the picture pages made from the text, their
 * thumbnails and the edit buttons. tvMeasure is an invisible text view used to measure pages.
 */
public final class ActivityGraphicPictureBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; unlike the other fields it is the bound view itself, not
   * a child.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view with id include_title, so the field name differs from the layout id.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final RecyclerView rvPages;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final RecyclerView rvThumbs;

  @NonNull
  public final TextView tvEditText;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvTextStyle;

  @NonNull
  public final TextView tvBackground;

  /**
   * All twelve references are stored as given with no check here, since bind, the only caller, has
   * already found each one.
   */
  private ActivityGraphicPictureBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding titleBar, @NonNull FrameLayout contentLayout,
      @NonNull TextView tvMeasure, @NonNull LinearLayout previewLayout,
      @NonNull RecyclerView rvPages, @NonNull TextView tvEmptyHint, @NonNull RecyclerView rvThumbs,
      @NonNull TextView tvEditText, @NonNull TextView tvFont, @NonNull TextView tvTextStyle,
      @NonNull TextView tvBackground) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.contentLayout = contentLayout;
    this.tvMeasure = tvMeasure;
    this.previewLayout = previewLayout;
    this.rvPages = rvPages;
    this.tvEmptyHint = tvEmptyHint;
    this.rvThumbs = rvThumbs;
    this.tvEditText = tvEditText;
    this.tvFont = tvFont;
    this.tvTextStyle = tvTextStyle;
    this.tvBackground = tvBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGraphicPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGraphicPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout params. The manual addView then needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_graphic_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGraphicPictureBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id of the missing view
    // for the error message. Only the first missing view is reported.
    missingId: {
      id = R.id.include_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar's own children are resolved by IncludeTitleBinding.bind, which runs before
      // the remaining lookups.
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      // The lookups follow the constructor's argument order; reordering them would only change
      // which absent view is named first.
      id = R.id.content_layout;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_measure;
      TextView tvMeasure = rootView.findViewById(id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      LinearLayout previewLayout = rootView.findViewById(id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.rv_pages;
      RecyclerView rvPages = rootView.findViewById(id);
      if (rvPages == null) {
        break missingId;
      }

      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = rootView.findViewById(id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      id = R.id.rv_thumbs;
      RecyclerView rvThumbs = rootView.findViewById(id);
      if (rvThumbs == null) {
        break missingId;
      }

      id = R.id.tv_edit_text;
      TextView tvEditText = rootView.findViewById(id);
      if (tvEditText == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = rootView.findViewById(id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_text_style;
      TextView tvTextStyle = rootView.findViewById(id);
      if (tvTextStyle == null) {
        break missingId;
      }

      id = R.id.tv_background;
      TextView tvBackground = rootView.findViewById(id);
      if (tvBackground == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, matching the private rootView
      // type.
      return new ActivityGraphicPictureBinding((LinearLayout) rootView, binding_titleBar,
          contentLayout, tvMeasure, previewLayout, rvPages, tvEmptyHint, rvThumbs, tvEditText,
          tvFont, tvTextStyle, tvBackground);
    }
    // getResourceName turns the int id into its package:type/name form for the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
