/*
 * Holds typed references to the views of the activity_video_format screen, including a nested
 * title-bar binding, a RecyclerView and a video player. The inflate overloads inflate that layout
 * and pass its root to bind. bind walks the ids in a fixed order and stops at the first absent one
 * to throw. Only when all seven lookups succeed does it build the instance, so no field is ever
 * left null.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.video.SampleCoverVideo;

/**
 * @description View binding for the activity_video_format layout
 */
public final class VideoFormatBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the root view it was given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  /**
   * Built by IncludeTitleBinding.bind from the include_title view. Its child references live in
   * that nested object, not in this class.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  @NonNull
  public final TextView videoText;

  private VideoFormatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImage,
      @NonNull IncludeTitleBinding titleBar, @NonNull FrameLayout playerContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView switchText,
      @NonNull SampleCoverVideo videoPlayer, @NonNull TextView videoText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.titleBar = titleBar;
    this.playerContainer = playerContainer;
    this.recyclerView = recyclerView;
    this.switchText = switchText;
    this.videoPlayer = videoPlayer;
    this.videoText = videoText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. attachToParent is handled by addView
    // below, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_video_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFormatBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgImage = rootView.findViewById(R.id.bg_iv);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Kept as a plain View because it is not stored; it is only the root handed to the nested
      // binding.
      View include_title = rootView.findViewById(R.id.include_title);
      if (include_title == null) {
        break missingId;
      }
      // Reached only when include_title exists. Failures inside the nested bind propagate out of
      // this method instead of going through the missingId break.
      IncludeTitleBinding titleBar = IncludeTitleBinding.bind(include_title);

      id = R.id.player_container;
      FrameLayout playerContainer = rootView.findViewById(R.id.player_container);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Only the reference is captured. Adapter and layout manager are not set here, and a
      // non-RecyclerView under recycler_view throws ClassCastException at this assignment.
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch_tv;
      TextView switchText = rootView.findViewById(R.id.switch_tv);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.video_player;
      SampleCoverVideo videoPlayer = rootView.findViewById(R.id.video_player);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoText = rootView.findViewById(R.id.video_tv);
      if (videoText == null) {
        break missingId;
      }

      return new VideoFormatBinding((RelativeLayout) rootView, bgImage, titleBar, playerContainer,
          recyclerView, switchText, videoPlayer, videoText);
    }
    // id still holds the last id assigned before the break. For example, if recycler_view is
    // absent, player_container has already passed and the message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
