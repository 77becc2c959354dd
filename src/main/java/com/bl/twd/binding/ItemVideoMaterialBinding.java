/*
 * Gives typed access to four views of the item_video_material2 layout under its ConstraintLayout
 * root, two of them RoundImageView. inflate produces the tree, and bind looks up add_tv,
 * bg_select_iv, iv and tv in that order. The holder is built only when all four are present.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.RoundImageView;
import com.bl.twd.R;

public final class ItemVideoMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView addText;

  @NonNull
  public final RoundImageView bgSelectImage;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView text;

  private ItemVideoMaterialBinding(@NonNull ConstraintLayout root,
      @NonNull TextView addText, @NonNull RoundImageView bgSelectImage,
      @NonNull RoundImageView image, @NonNull TextView text) {
    this.root = root;
    this.addText = addText;
    this.bgSelectImage = bgSelectImage;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVideoMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, which the one-argument overload passes, the returned root is
   * detached and the caller must add it to a parent itself.
   */
  @NonNull
  public static ItemVideoMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_material2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoMaterialBinding bind(@NonNull View rootView) {
    // The first lookup that returns null stops the chain, so only that id is reported even if
    // later ones are also absent. A view found under iv or bg_select_iv that is not a
    // RoundImageView throws ClassCastException on assignment.
    int id;
    missingId: {
      id = R.id.add_tv;
      TextView addText = rootView.findViewById(id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.bg_select_iv;
      RoundImageView bgSelectImage = rootView.findViewById(id);
      if (bgSelectImage == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ItemVideoMaterialBinding((ConstraintLayout) rootView, addText, bgSelectImage,
          image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
