/*
 * Gives typed access to the views of the upload_head layout. inflate builds the tree and passes
 * its root to bind. bind finds each required view by id in a fixed order and wraps the included
 * title in its own binding. It either returns the binding or throws, naming the first id it could
 * not find.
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

/**
 * Binding for R.layout.upload_head: the avatar to pick and upload, and the confirm button.
 */
public final class UploadHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding toolbarLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView confirmButton;

  private UploadHeadBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding toolbarLayout, @NonNull ImageView avatarImage,
      @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.avatarImage = avatarImage;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned View as the layout root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.upload_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadHeadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it at the missing view. For example, an
    // absent avatar_image exits with id equal to R.id.avatar_image, and confirm_button is never
    // searched.
    missingId: {
      id = R.id.include_title;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      IncludeTitleBinding binding_toolbarLayout = IncludeTitleBinding.bind(toolbarLayout);

      id = R.id.avatar_image;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new UploadHeadBinding((LinearLayout) rootView, binding_toolbarLayout, avatarImage,
          confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
