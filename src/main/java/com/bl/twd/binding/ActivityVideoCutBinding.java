/*
 * Wraps the activity_video_cut layout, whose root is a RelativeLayout, in an object that exposes
 * its video player, cut view, list, labels and included title bar as final fields. inflate builds
 * the tree and delegates to bind. bind looks up every id in turn and throws with the name of the
 * first missing one, so a returned binding always has every field set.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.video.SampleCoverVideo;
import com.bl.twd.widget.CutView;

/**
 * Binding class for layout R.layout.activity_video_cut.
 */
public final class ActivityVideoCutBinding implements ViewBinding {
  /**
   * Returned by getRoot with its RelativeLayout type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final CutView cutView;

  /**
   * Binding of the included title bar, giving typed access to the views inside it.
   */
  @NonNull
  public final TitleBarBinding titleInclude;

  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  @NonNull
  public final TextView videoText;

  private ActivityVideoCutBinding(@NonNull RelativeLayout root, @NonNull ImageView bgImage,
      @NonNull CutView cutView, @NonNull TitleBarBinding titleInclude,
      @NonNull ConstraintLayout playerContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView switchText, @NonNull SampleCoverVideo videoPlayer,
      @NonNull TextView videoText) {
    this.root = root;
    this.bgImage = bgImage;
    this.cutView = cutView;
    this.titleInclude = titleInclude;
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
  public static ActivityVideoCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. Attaching is done below, so this
    // method always returns the binding's own root; if attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_video_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCutBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id left at the missing view's id. Lookups run bg_iv, cut_view,
    // include_title, player_container, recycler_view, switch_tv, video_player, video_tv, so a
    // layout missing both switch_tv and video_tv reports switch_tv.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.cut_view;
      CutView cutView = rootView.findViewById(id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.include_title;
      View titleInclude = rootView.findViewById(id);
      if (titleInclude == null) {
        break missingId;
      }
      // The include's root view is wrapped as the title bar binding before the remaining lookups
      // continue.
      TitleBarBinding binding_titleInclude = TitleBarBinding.bind(titleInclude);

      id = R.id.player_container;
      ConstraintLayout playerContainer = rootView.findViewById(id);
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

      // rootView must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new ActivityVideoCutBinding((RelativeLayout) rootView, bgImage, cutView,
          binding_titleInclude, playerContainer, recyclerView, switchText, videoPlayer, videoText);
    }
    // Converts the int id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
