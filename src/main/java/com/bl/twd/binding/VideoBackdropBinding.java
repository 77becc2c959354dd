/*
 * Gives typed access to the video_backdrop layout. inflate creates the view tree detached,
 * optionally adds it to parent, and hands the root to bind. bind searches for the title include,
 * backdrop image, player, list and save button in that order. It stops at the first absent view
 * and throws with its resource name; otherwise it builds a binding whose final fields point into
 * that one tree.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.video.SampleCoverVideo;

/**
 * Binding for R.layout.video_backdrop: a backdrop picture behind the video player, the list
 * of backdrops and the save button.
 */
public final class VideoBackdropBinding implements ViewBinding {
  /**
   * The same object passed to bind, kept as the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saveButton;

  private VideoBackdropBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding titleBar, @NonNull ImageView backgroundImage,
      @NonNull SampleCoverVideo videoPlayer, @NonNull RecyclerView recyclerView,
      @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.backgroundImage = backgroundImage;
    this.videoPlayer = videoPlayer;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBackdropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout_ attributes are resolved against it; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.video_backdrop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBackdropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Only the include's outer view is checked here; the nested title binding resolves its own
      // children from that view.
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      id = R.id.background_image;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.video_player;
      // findViewById's result is assigned straight to the declared type. A view with this id but
      // of another class throws ClassCastException here rather than giving null.
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      return new VideoBackdropBinding((LinearLayout) rootView, binding_titleBar, backgroundImage,
          videoPlayer, recyclerView, saveButton);
    }
    // Reached only through a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
