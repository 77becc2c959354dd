/*
 * Binds item_video_editor_image, a ConstraintLayout holding a RoundImageView, a selection image
 * and a text view. Either inflate overload reads the layout and delegates to bind. bind finds the
 * three views by ID in order and returns a binding over them, or it throws naming the first ID it
 * could not find.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.RoundImageView;
import com.bl.twd.R;

public final class VideoEditorImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final ImageView selectedIv;

  @NonNull
  public final TextView tv;

  private VideoEditorImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView iv, @NonNull ImageView selectedIv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.selectedIv = selectedIv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoEditorImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoEditorImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true and is added afterwards with
    // addView, so the parent supplies layout parameters in both cases.
    View root = inflater.inflate(R.layout.item_video_editor_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoEditorImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv and tv are both missing, the error names iv, because the block exits at the first
      // null.
      id = R.id.iv;
      RoundImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.selected_iv;
      ImageView selectedIv = rootView.findViewById(id);
      if (selectedIv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a ConstraintLayout, and getRoot returns
      // this same object.
      return new VideoEditorImageItemBinding((ConstraintLayout) rootView, iv, selectedIv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
