/*
 * Binds a layout with a LinearLayout root holding an ImageView, a CropImageView and three
 * LinearLayouts. inflate creates the view tree and hands it to bind, and bind can also wrap a tree
 * inflated elsewhere. bind looks up each child in a fixed order and builds the binding only when
 * all five are found, so every public field is non-null after construction.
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

import me.pqpo.smartcropperlib.view.CropImageView;

public final class CropActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView confirmIv;

  @NonNull
  public final CropImageView cropImage;

  @NonNull
  public final LinearLayout leftRotateLl;

  @NonNull
  public final LinearLayout resetLl;

  @NonNull
  public final LinearLayout rightRotateLl;

  private CropActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView confirmIv,
      @NonNull CropImageView cropImage, @NonNull LinearLayout leftRotateLl,
      @NonNull LinearLayout resetLl, @NonNull LinearLayout rightRotateLl) {
    this.rootView = rootView;
    this.confirmIv = confirmIv;
    this.cropImage = cropImage;
    this.leftRotateLl = leftRotateLl;
    this.resetLl = resetLl;
    this.rightRotateLl = rightRotateLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the root element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource ID for the error message.
    int id;
    missingId: {
      // IDs are checked in declaration order. For example, if m_confirm_iv is found but m_crop_iv
      // is not, id is left at R.id.m_crop_iv and the exception names that resource.
      id = R.id.m_confirm_iv;
      ImageView confirmIv = (ImageView) rootView.findViewById(id);
      if (confirmIv == null) {
        break missingId;
      }

      id = R.id.m_crop_iv;
      // If the view with this ID is not a CropImageView, the cast throws ClassCastException rather
      // than NullPointerException.
      CropImageView cropImage = (CropImageView) rootView.findViewById(id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.m_left_rotate_ll;
      LinearLayout leftRotateLl = (LinearLayout) rootView.findViewById(id);
      if (leftRotateLl == null) {
        break missingId;
      }

      id = R.id.m_reset_ll;
      LinearLayout resetLl = (LinearLayout) rootView.findViewById(id);
      if (resetLl == null) {
        break missingId;
      }

      id = R.id.m_right_rotate_ll;
      LinearLayout rightRotateLl = (LinearLayout) rootView.findViewById(id);
      if (rightRotateLl == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast fails even though every child was
      // found.
      return new CropActivityBinding((LinearLayout) rootView, confirmIv, cropImage, leftRotateLl,
          resetLl, rightRotateLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
