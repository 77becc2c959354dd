/*
 * Wraps the banner_items layout, a LinearLayout root holding one ImageView, in a typed holder.
 * Callers either inflate the layout here or pass an already inflated view to bind, which looks up
 * the image view once and keeps both references in final fields.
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

public final class BannerItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView mBannerIv;

  private BannerItemsBinding(@NonNull LinearLayout root, @NonNull ImageView mBannerIv) {
    this.root = root;
    this.mBannerIv = mBannerIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BannerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is left
    // to the step below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.banner_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.m_banner_iv;
      ImageView mBannerIv = rootView.findViewById(id);
      if (mBannerIv == null) {
        break missingId;
      }

      return new BannerItemsBinding((LinearLayout) rootView, mBannerIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
