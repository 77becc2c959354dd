/*
 * Holds the views of the activity_painting_setting layout: a RelativeLayout root, two TextViews, a
 * plain ImageView, a RoundImageView and a LinearLayout. inflate builds the tree and passes its
 * root to bind, which finds all five views by id and then calls the private constructor. If any
 * lookup returns null, bind throws instead of returning a partly filled holder.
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

import com.bl.baseutils.widget.RoundImageView;
import com.bl.twd.R;

public final class PaintingSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aiDrawTv;

  @NonNull
  public final ImageView bgIv;

  /**
   * Typed as RoundImageView, so the view under id iv must be that class or a subclass of it.
   */
  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final LinearLayout paintingStyleLl;

  @NonNull
  public final TextView tvUpload;

  private PaintingSettingBinding(@NonNull RelativeLayout rootView, @NonNull TextView aiDrawTv,
      @NonNull ImageView bgIv, @NonNull RoundImageView iv,
      @NonNull LinearLayout paintingStyleLl, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.aiDrawTv = aiDrawTv;
    this.bgIv = bgIv;
    this.iv = iv;
    this.paintingStyleLl = paintingStyleLl;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given a parent, the root still receives that parent's layout params. It is attached only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_painting_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintingSettingBinding bind(@NonNull View rootView) {
    int id;
    // The checks run ai_draw_tv, bg_iv, iv, painting_style_ll, tv_upload; if bg_iv is absent, id
    // is R.id.bg_iv at the break and the later ids are never looked up.
    missingId: {
      id = R.id.ai_draw_tv;
      TextView aiDrawTv = (TextView) rootView.findViewById(id);
      if (aiDrawTv == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = (ImageView) rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.iv;
      // If id iv exists but holds an ordinary ImageView, this cast throws ClassCastException
      // rather than the missing-view error.
      RoundImageView iv = (RoundImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.painting_style_ll;
      LinearLayout paintingStyleLl = (LinearLayout) rootView.findViewById(id);
      if (paintingStyleLl == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = (TextView) rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the tree; any other root type throws
      // here even though all five children were found.
      return new PaintingSettingBinding((RelativeLayout) rootView, aiDrawTv, bgIv, iv,
          paintingStyleLl, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
