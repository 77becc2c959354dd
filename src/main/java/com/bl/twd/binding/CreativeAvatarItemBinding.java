/*
 * Wraps the item_creative_avatar layout so callers reach its views through typed final fields
 * instead of repeated lookups. Both inflate methods inflate that layout and pass the root to bind,
 * which finds five child views by id in a fixed order and builds the instance only when every one
 * is present. The root must be a LinearLayout, and getRoot returns it for the caller to place.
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
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class CreativeAvatarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addImageIv;

  @NonNull
  public final LinearLayout addImageLl;

  @NonNull
  public final TextView addImageTv;

  @NonNull
  public final ImageView bgSelectIv;

  @NonNull
  public final ImageView imageView;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private CreativeAvatarItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addImageIv, @NonNull LinearLayout addImageLl,
      @NonNull TextView addImageTv, @NonNull ImageView bgSelectIv,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.addImageIv = addImageIv;
    this.addImageLl = addImageLl;
    this.addImageTv = addImageTv;
    this.bgSelectIv = bgSelectIv;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreativeAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreativeAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching it, so attaching happens only below and only when asked; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_creative_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreativeAvatarItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.add_image_iv;
      // Each id is stored before its lookup. If add_image_iv is found but add_image_ll is not, the
      // block exits with id holding add_image_ll, and the three later ids are never looked up.
      ImageView addImageIv = rootView.findViewById(R.id.add_image_iv);
      if (addImageIv == null) {
        break missingId;
      }

      id = R.id.add_image_ll;
      LinearLayout addImageLl = rootView.findViewById(R.id.add_image_ll);
      if (addImageLl == null) {
        break missingId;
      }

      id = R.id.add_image_tv;
      TextView addImageTv = rootView.findViewById(R.id.add_image_tv);
      if (addImageTv == null) {
        break missingId;
      }

      id = R.id.bg_select_iv;
      ImageView bgSelectIv = rootView.findViewById(R.id.bg_select_iv);
      if (bgSelectIv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView imageView = rootView.findViewById(R.id.iv);
      if (imageView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new CreativeAvatarItemBinding((LinearLayout) rootView, addImageIv, addImageLl,
          addImageTv, bgSelectIv, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
