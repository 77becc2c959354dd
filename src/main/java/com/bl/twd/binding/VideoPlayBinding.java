/*
 * Gives typed access to the video_play layout, whose root is a ConstraintLayout. bind looks up the
 * title include, the player and the open button in that order, and throws on the first one that is
 * absent, naming its id. inflate only builds the tree and delegates to bind.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.video.SampleCoverVideo;

/**
 * Binding for R.layout.video_play: an example video and the button that opens the matching
 * creation screen. The player sits directly in the ConstraintLayout root.
 */
public final class VideoPlayBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind casts the root to that class and getRoot returns it with no
   * further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  @NonNull
  public final TextView openButton;

  private VideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBinding titleBar, @NonNull SampleCoverVideo videoPlayer,
      @NonNull TextView openButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.videoPlayer = videoPlayer;
    this.openButton = openButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so the inflater returns the
    // layout root and not parent.
    View root = inflater.inflate(R.layout.video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block with id already set to the view it
    // searched for, so the code after the block can report it.
    missingId: {
      id = R.id.include_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      id = R.id.video_player;
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.open_button;
      TextView openButton = rootView.findViewById(id);
      if (openButton == null) {
        break missingId;
      }

      // A root of another class fails this cast with ClassCastException, but only after all three
      // lookups have succeeded.
      return new VideoPlayBinding((ConstraintLayout) rootView, binding_titleBar, videoPlayer,
          openButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
