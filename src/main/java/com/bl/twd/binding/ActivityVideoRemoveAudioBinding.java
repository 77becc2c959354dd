/*
 * Binds the activity_video_remove_audio layout: a RelativeLayout root holding a background image,
 * an included title bar, a player container, two TextViews and a SampleCoverVideo player. bind
 * checks six IDs in sequence and stops at the first absent one; the included title view is wrapped
 * in its own IncludeTitleBinding before the remaining lookups run. The constructor stores that
 * nested binding twice, under includeTitle and titleBar.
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
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.video.SampleCoverVideo;

public final class ActivityVideoRemoveAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView bgIv;

  /**
   * Nested binding for the include_title view; holds the same object as titleBar.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final TextView switchTv;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  @NonNull
  public final TextView videoTv;

  /**
   * The title bar under the name VideoRemoveAudioActivity uses.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  private ActivityVideoRemoveAudioBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView bgIv, @NonNull IncludeTitleBinding includeTitle,
      @NonNull FrameLayout playerContainer, @NonNull TextView switchTv,
      @NonNull SampleCoverVideo videoPlayer, @NonNull TextView videoTv) {
    this.rootLayout = rootLayout;
    this.bgIv = bgIv;
    this.includeTitle = includeTitle;
    this.playerContainer = playerContainer;
    this.switchTv = switchTv;
    this.videoPlayer = videoPlayer;
    this.videoTv = videoTv;
    // titleBar is assigned the very instance passed as includeTitle, so changes made through one
    // field are visible through the other.
    this.titleBar = includeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityVideoRemoveAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRemoveAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent contributes only layout params; the manual addView
    // below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_remove_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRemoveAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Looked up as a plain View and then passed to IncludeTitleBinding.bind, so its children are
      // resolved by that binding, after this null check and before player_container is searched.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.player_container;
      FrameLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.switch_tv;
      TextView switchTv = rootView.findViewById(id);
      if (switchTv == null) {
        break missingId;
      }

      id = R.id.video_player;
      // findViewById returns the generic type, so a view under this ID that is not a
      // SampleCoverVideo fails with ClassCastException at this assignment.
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoTv = rootView.findViewById(id);
      if (videoTv == null) {
        break missingId;
      }

      return new ActivityVideoRemoveAudioBinding((RelativeLayout) rootView, bgIv,
          binding_includeTitle, playerContainer, switchTv, videoPlayer, videoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
