/*
 * Gives typed access to the views of the activity_pic_format layout under its RelativeLayout root,
 * among them a RecyclerView, a SampleCoverVideo and an IncludeTitleBinding for the include_title
 * subtree. inflate builds the tree, and bind resolves each id in order, handing the include_title
 * view to IncludeTitleBinding.bind. An instance is created only after all seven lookups succeed.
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

public final class PicFormatActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Holds a binding object rather than a view.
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

  private PicFormatActivityBinding(@NonNull RelativeLayout root,
      @NonNull ImageView backgroundImage, @NonNull IncludeTitleBinding titleBar,
      @NonNull FrameLayout playerContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView switchText, @NonNull SampleCoverVideo videoPlayer,
      @NonNull TextView videoText) {
    this.root = root;
    this.backgroundImage = backgroundImage;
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
    return root;
  }

  @NonNull
  public static PicFormatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As with the one-argument overload, attaching is never left to the inflater. Only the explicit
   * addView joins root to parent.
   */
  @NonNull
  public static PicFormatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pic_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicFormatActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The include is looked up as a plain View and null-checked here. Anything
      // IncludeTitleBinding.bind throws for its own children propagates out of this method before
      // the later ids are checked.
      id = R.id.include_title;
      View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      IncludeTitleBinding titleBar = IncludeTitleBinding.bind(titleView);

      id = R.id.player_container;
      FrameLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch_tv;
      TextView switchText = rootView.findViewById(id);
      if (switchText == null) {
        break missingId;
      }

      // The result is cast to SampleCoverVideo, so a video_player view of another class throws
      // ClassCastException instead of the missing-view exception.
      id = R.id.video_player;
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoText = rootView.findViewById(id);
      if (videoText == null) {
        break missingId;
      }

      return new PicFormatActivityBinding((RelativeLayout) rootView, backgroundImage, titleBar,
          playerContainer, recyclerView, switchText, videoPlayer, videoText);
    }
    // Reached only through a break, with id set to whichever of the seven lookups first returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
