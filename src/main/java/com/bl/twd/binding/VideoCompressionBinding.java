/*
 * Holds typed references to the views of the activity_video_compression screen: background image,
 * title bar, player container, video player and three text views. Both inflate overloads end in
 * bind. bind looks up each child in a fixed order and either returns one immutable instance with
 * every field set or throws, naming the first id it could not find. The title bar is kept as a
 * nested binding built from the included view, not as a raw view.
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

/**
 * @description View binding for the activity_video_compression layout
 */
public final class VideoCompressionBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it; getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  /**
   * A nested binding that wraps the view found under include_title, not that view itself.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  @NonNull
  public final TextView videoSizeText;

  @NonNull
  public final TextView videoText;

  private VideoCompressionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImage,
      @NonNull IncludeTitleBinding titleBar, @NonNull FrameLayout playerContainer,
      @NonNull TextView switchText, @NonNull SampleCoverVideo videoPlayer,
      @NonNull TextView videoSizeText, @NonNull TextView videoText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.titleBar = titleBar;
    this.playerContainer = playerContainer;
    this.switchText = switchText;
    this.videoPlayer = videoPlayer;
    this.videoSizeText = videoSizeText;
    this.videoText = videoText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCompressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCompressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and a parent given resolves the root's layout params. The
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_compression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCompressionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgImage = rootView.findViewById(R.id.bg_iv);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Fetched as a plain View because it only serves as the root handed to
      // IncludeTitleBinding.bind.
      View include_title = rootView.findViewById(R.id.include_title);
      if (include_title == null) {
        break missingId;
      }
      // Runs only after include_title was found. Any exception from the nested bind is not caught
      // here and escapes this bind unchanged, so the missingId message never covers views inside
      // the title.
      IncludeTitleBinding titleBar = IncludeTitleBinding.bind(include_title);

      id = R.id.player_container;
      FrameLayout playerContainer = rootView.findViewById(R.id.player_container);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.switch_tv;
      TextView switchText = rootView.findViewById(R.id.switch_tv);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.video_player;
      // The generic findViewById result is cast to SampleCoverVideo at this assignment, so a view
      // of another type under video_player throws ClassCastException.
      SampleCoverVideo videoPlayer = rootView.findViewById(R.id.video_player);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_size;
      TextView videoSizeText = rootView.findViewById(R.id.video_size);
      if (videoSizeText == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoText = rootView.findViewById(R.id.video_tv);
      if (videoText == null) {
        break missingId;
      }

      return new VideoCompressionBinding((RelativeLayout) rootView, bgImage, titleBar,
          playerContainer, switchText, videoPlayer, videoSizeText, videoText);
    }
    // id names the first lookup that failed. If both switch_tv and video_tv are missing, the
    // message cites switch_tv, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
