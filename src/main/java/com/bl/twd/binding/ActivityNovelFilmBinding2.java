/*
 * Holds typed references to the views of the activity_modify_md5 layout so callers avoid repeated
 * lookups. Either inflate overload creates the layout and hands it to bind, which finds each
 * required child by id, passes the common_title view to IncludeTitleBinding.bind and builds the
 * holder; bind can also be called directly on a view inflated elsewhere. A missing child stops
 * construction with a NullPointerException naming the first absent id, so a returned instance
 * never has a null field.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

/**
 * Which id feeds which field is fixed only in bind, for example editLl is the SeekBar found under
 * R.id.seekbar and paintSettingsTv is the VideoView under R.id.videoView, so go by bind rather
 * than the field names.
 */
public final class ActivityNovelFilmBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout audioSettingsLl;

  /**
   * Holds the binding returned by IncludeTitleBinding.bind for the common_title view rather than
   * the raw view itself.
   */
  @NonNull
  public final IncludeTitleBinding audioTv;

  @NonNull
  public final TextView bgIv;

  @NonNull
  public final ImageView bgmLl;

  @NonNull
  public final RelativeLayout dubbingTv;

  @NonNull
  public final SeekBar editLl;

  @NonNull
  public final TextView et;

  @NonNull
  public final TextView ivIcon;

  @NonNull
  public final TextView llMenu;

  @NonNull
  public final TextView paintSettingsLl;

  @NonNull
  public final VideoView paintSettingsTv;

  private ActivityNovelFilmBinding2(@NonNull LinearLayout root,
      @NonNull RelativeLayout audioSettingsLl, @NonNull IncludeTitleBinding audioTv,
      @NonNull TextView bgIv, @NonNull ImageView bgmLl, @NonNull RelativeLayout dubbingTv,
      @NonNull SeekBar editLl, @NonNull TextView et, @NonNull TextView ivIcon,
      @NonNull TextView llMenu, @NonNull TextView paintSettingsLl,
      @NonNull VideoView paintSettingsTv) {
    this.root = root;
    this.audioSettingsLl = audioSettingsLl;
    this.audioTv = audioTv;
    this.bgIv = bgIv;
    this.bgmLl = bgmLl;
    this.dubbingTv = dubbingTv;
    this.editLl = editLl;
    this.et = et;
    this.ivIcon = ivIcon;
    this.llMenu = llMenu;
    this.paintSettingsLl = paintSettingsLl;
    this.paintSettingsTv = paintSettingsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityNovelFilmBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovelFilmBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; attaching is then done explicitly below, and attachToParent true needs a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_modify_md5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNovelFilmBinding2 bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a check breaks out of the block it still holds the
    // id that failed; if seekbar is absent the block exits before tv_duration is tried and the
    // message names seekbar.
    int id;
    missingId: {
      id = R.id.add_video;
      RelativeLayout audioSettingsLl = rootView.findViewById(R.id.add_video);
      if (audioSettingsLl == null) {
        break missingId;
      }

      id = R.id.common_title;
      View audioTv = rootView.findViewById(R.id.common_title);
      if (audioTv == null) {
        break missingId;
      }
      IncludeTitleBinding binding_audioTv = IncludeTitleBinding.bind(audioTv);

      id = R.id.confirm;
      TextView bgIv = rootView.findViewById(R.id.confirm);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.play_img;
      ImageView bgmLl = rootView.findViewById(R.id.play_img);
      if (bgmLl == null) {
        break missingId;
      }

      id = R.id.play_layout;
      RelativeLayout dubbingTv = rootView.findViewById(R.id.play_layout);
      if (dubbingTv == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar editLl = rootView.findViewById(R.id.seekbar);
      if (editLl == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView et = rootView.findViewById(R.id.tv_duration);
      if (et == null) {
        break missingId;
      }

      id = R.id.tv_new_md5;
      TextView ivIcon = rootView.findViewById(R.id.tv_new_md5);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_old_md5;
      TextView llMenu = rootView.findViewById(R.id.tv_old_md5);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView paintSettingsLl = rootView.findViewById(R.id.tv_position);
      if (paintSettingsLl == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView paintSettingsTv = rootView.findViewById(R.id.videoView);
      if (paintSettingsTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityNovelFilmBinding2((LinearLayout) rootView, audioSettingsLl, binding_audioTv,
          bgIv, bgmLl, dubbingTv, editLl, et, ivIcon, llMenu, paintSettingsLl, paintSettingsTv);
    }
    // getResourceName yields the full package:type/entry name of the failing id, and only the
    // first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
