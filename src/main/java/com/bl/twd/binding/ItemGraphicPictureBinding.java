/*
 * Binds the item_graphic_picture layout: a background image, a ConstraintLayout content area, a
 * text view and a RotateTextView watermark, all under a LinearLayout root. Inflation and binding
 * follow one path, inflate to bind to the private constructor, and bind checks the four IDs in the
 * order bg_iv, content_cl, text_tv, watermark_rtv. Because the first null ends the checks, only
 * one missing view is reported even when several are absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.widget.RotateTextView;

public final class ItemGraphicPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final TextView textTv;

  @NonNull
  public final RotateTextView watermarkRtv;

  private ItemGraphicPictureBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgIv,
      @NonNull ConstraintLayout contentCl, @NonNull TextView textTv,
      @NonNull RotateTextView watermarkRtv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.contentCl = contentCl;
    this.textTv = textTv;
    this.watermarkRtv = watermarkRtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGraphicPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGraphicPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_graphic_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGraphicPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search runs from the root down, so bg_iv can sit inside content_cl or anywhere else in
      // the tree.
      id = R.id.bg_iv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = rootView.findViewById(id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.text_tv;
      TextView textTv = rootView.findViewById(id);
      if (textTv == null) {
        break missingId;
      }

      id = R.id.watermark_rtv;
      // The lookup is typed to RotateTextView, so the view under watermark_rtv must be that class
      // or a subclass; the generic result is cast on assignment and a mismatch throws
      // ClassCastException here.
      RotateTextView watermarkRtv = rootView.findViewById(id);
      if (watermarkRtv == null) {
        break missingId;
      }

      return new ItemGraphicPictureBinding((LinearLayout) rootView, bgIv, contentCl, textTv,
          watermarkRtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
