/*
 * Wraps a screen layout rooted at a RelativeLayout and holds a background image, a nested title
 * binding, a player container, two text views and a SampleCoverVideo. inflate creates the tree and
 * passes its root to bind. bind resolves six ids in a fixed order and stops at the first absent
 * one. The included title view is handed on to IncludeTitleBinding.bind, so the title field is a
 * binding object rather than a raw view. A holder is returned only when every lookup succeeds.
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

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final IncludeTitleBinding title;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  @NonNull
  public final TextView videoText;

  private VideoPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull IncludeTitleBinding title, @NonNull FrameLayout playerContainer,
      @NonNull TextView switchText, @NonNull SampleCoverVideo videoPlayer,
      @NonNull TextView videoText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.title = title;
    this.playerContainer = playerContainer;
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
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater never attaches; the addView below does, so a null parent combined
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_video_audio_extration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The include is fetched as a plain View because only its presence is checked here; the
      // typed lookups inside it are left to IncludeTitleBinding.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // This runs before player_container is checked, so anything IncludeTitleBinding.bind throws
      // for the included view surfaces ahead of a missing player container.
      IncludeTitleBinding title = IncludeTitleBinding.bind(includeTitle);

      id = R.id.player_container;
      FrameLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.switch_tv;
      TextView switchText = rootView.findViewById(id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.video_player;
      // The generic lookup casts to SampleCoverVideo at the assignment, so a view with this id of
      // another class throws ClassCastException here.
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoText = rootView.findViewById(id);
      if (videoText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; all six children can be found and this still fails if
      // the layout's root is another type.
      return new VideoPlayerBinding((RelativeLayout) rootView, backgroundImage, title,
          playerContainer, switchText, videoPlayer, videoText);
    }
    // Example: if everything up to switch_tv exists but video_player does not, id holds
    // R.id.video_player and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
