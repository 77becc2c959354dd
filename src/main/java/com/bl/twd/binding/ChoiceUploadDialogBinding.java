/*
 * Holds typed references to the album row, cancel image and take-photo row of the
 * dialog_choice_upload view tree. Both inflate overloads end in bind, which looks up each child by
 * id and builds one immutable instance. If any child is absent, bind throws instead, so every
 * public field is non-null once an instance exists.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

/**
 * @description View binding for the dialog_choice_upload layout
 */
public final class ChoiceUploadDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout albumLayout;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final LinearLayout takePhotoLayout;

  private ChoiceUploadDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout albumLayout, @NonNull ImageView cancelImage,
      @NonNull LinearLayout takePhotoLayout) {
    this.rootView = rootView;
    this.albumLayout = albumLayout;
    this.cancelImage = cancelImage;
    this.takePhotoLayout = takePhotoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceUploadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceUploadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params resolve against it. Attaching is left
    // to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choice_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceUploadDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.m_album_ll;
      LinearLayout albumLayout = rootView.findViewById(R.id.m_album_ll);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.m_cancel_iv;
      ImageView cancelImage = rootView.findViewById(R.id.m_cancel_iv);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.m_take_photo_ll;
      LinearLayout takePhotoLayout = rootView.findViewById(R.id.m_take_photo_ll);
      if (takePhotoLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ChoiceUploadDialogBinding((LinearLayout) rootView, albumLayout, cancelImage,
          takePhotoLayout);
    }
    // Reached only through a break, with id holding the first id in lookup order that was missing.
    // If both m_cancel_iv and m_take_photo_ll are gone, the message names m_cancel_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
