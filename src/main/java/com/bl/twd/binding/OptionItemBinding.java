/*
 * Binds an option item layout, with a name text and a picture image under a LinearLayout root, to
 * typed fields. inflate creates the tree from the option layout and hands it to bind. bind finds
 * both children by id and either builds the binding or throws NullPointerException naming the
 * first id it could not find.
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

public final class OptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView picImage;

  private OptionItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView nameText,
      @NonNull ImageView picImage) {
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.picImage = picImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that it, not the parent, is returned; it is attached
    // afterwards only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_option2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.m_name_tv;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView picImage = rootView.findViewById(id);
      if (picImage == null) {
        break missingId;
      }

      // If the root view is not a LinearLayout, this cast throws ClassCastException even when both
      // children were found.
      return new OptionItemBinding((LinearLayout) rootView, nameText, picImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
