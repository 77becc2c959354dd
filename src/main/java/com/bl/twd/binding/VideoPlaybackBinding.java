/*
 * Binds the video playback screen layout, a RelativeLayout root, to typed fields. These are a
 * background image, a nested title bar binding, a player container, audio and video switches with
 * their labels, and a SampleCoverVideo player. inflate builds the tree and passes it to bind. bind
 * resolves each child in order, wraps the included title view in its own binding, and throws
 * NullPointerException naming the first id it cannot find. titleBar and includeTitle are set from
 * the same argument.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.video.SampleCoverVideo;

public final class VideoPlaybackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TitleBarBinding includeTitle;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final SwitchCompat audioSwitch;

  @NonNull
  public final SwitchCompat videoSwitch;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  @NonNull
  public final TextView videoText;

  /**
   * The title bar under the name VideoPlaybackActivity uses.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  private VideoPlaybackBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView bgImage, @NonNull TitleBarBinding includeTitle,
      @NonNull FrameLayout playerContainer, @NonNull SwitchCompat audioSwitch,
      @NonNull SwitchCompat videoSwitch, @NonNull TextView switchText,
      @NonNull SampleCoverVideo videoPlayer, @NonNull TextView videoText) {
    this.rootLayout = rootLayout;
    this.bgImage = bgImage;
    this.includeTitle = includeTitle;
    this.playerContainer = playerContainer;
    this.audioSwitch = audioSwitch;
    this.videoSwitch = videoSwitch;
    this.switchText = switchText;
    this.videoPlayer = videoPlayer;
    this.videoText = videoText;
    // Both fields hold the same TitleBarBinding instance, so views reached through either name are
    // identical.
    this.titleBar = includeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VideoPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root needed by bind, while parent still supplies
    // layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_video_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlaybackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The include is found as a plain View and handed to TitleBarBinding.bind before the
      // remaining lookups. The constructor receives that binding, not the view itself.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_includeTitle = TitleBarBinding.bind(includeTitle);

      id = R.id.player_container;
      FrameLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.switch_compat_audio;
      SwitchCompat audioSwitch = rootView.findViewById(id);
      if (audioSwitch == null) {
        break missingId;
      }

      id = R.id.switch_compat_video;
      SwitchCompat videoSwitch = rootView.findViewById(id);
      if (videoSwitch == null) {
        break missingId;
      }

      id = R.id.switch_tv;
      TextView switchText = rootView.findViewById(id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.video_player;
      // findViewById's result is cast to SampleCoverVideo. A view with this id but of another type
      // causes ClassCastException instead of the missing-view message.
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoText = rootView.findViewById(id);
      if (videoText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast. It is reached only after all eight
      // lookups have succeeded.
      return new VideoPlaybackBinding((RelativeLayout) rootView, bgImage, binding_includeTitle,
          playerContainer, audioSwitch, videoSwitch, switchText, videoPlayer, videoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
