/*
 * Holds typed references to the three required child views of the activity_splash layout, which is
 * rooted at a LinearLayout; inflate builds the tree, and bind looks up each child by id before the
 * private constructor stores them.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

/**
 * A view Binding object for the activity_splash.xml file
 */
public final class SplashActivityBinding implements ViewBinding {

  /**
   * The root view of activity_splash.xml
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final RelativeLayout splash;

  /**
   * Private, so bind is the only way in, and every field it sets is non-null.
   */
  private SplashActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTv,
      @NonNull ImageView picIv,
      @NonNull RelativeLayout splash) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.splash = splash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, comes back for bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // The fields nameTv and picIv are bound to ids m_name_tv and m_pic_iv, so searching the
      // layout for the field names will not find them.
      id = R.id.m_name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView picIv = rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.splash;
      RelativeLayout splash = rootView.findViewById(id);
      if (splash == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even when
      // all three children were found.
      return new SplashActivityBinding((LinearLayout) rootView, nameTv, picIv, splash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
