/*
 * Binds the item_video_material layout: a ConstraintLayout root with two TextViews and two
 * RoundImageViews. inflate builds the tree and forwards it to bind. bind finds each child by id,
 * throws on the first missing one, and otherwise passes all four to the private constructor.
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

public final class ItemVideoMaterialBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView addTv;

  /**
   * bgSelectIv and image share the type RoundImageView but come from different ids, bg_select_iv
   * and iv, so a swap of those ids in the layout raises no error.
   */
  @NonNull
  public final RoundImageView bgSelectIv;

  /**
   * Bound to id iv, and label to id tv; neither field name matches its id.
   */
  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView label;

  private ItemVideoMaterialBinding2(@NonNull ConstraintLayout root, @NonNull TextView addTv,
      @NonNull RoundImageView bgSelectIv, @NonNull RoundImageView image,
      @NonNull TextView label) {
    this.root = root;
    this.addTv = addTv;
    this.bgSelectIv = bgSelectIv;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVideoMaterialBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; with false it only supplies layout params
   * during inflation.
   */
  @NonNull
  public static ItemVideoMaterialBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoMaterialBinding2 bind(@NonNull View rootView) {
    // Look up each required view; on the first one missing, break out with its id.
    int id;
    missingId: {
      id = R.id.add_tv;
      TextView addTv = rootView.findViewById(id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.bg_select_iv;
      RoundImageView bgSelectIv = rootView.findViewById(id);
      if (bgSelectIv == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all four children were found.
      return new ItemVideoMaterialBinding2((ConstraintLayout) rootView, addTv, bgSelectIv, image,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
