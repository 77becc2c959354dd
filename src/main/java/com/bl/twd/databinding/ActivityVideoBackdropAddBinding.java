/*
 * Holds typed references to the views of the backdrop-add screen, each looked up once by id so
 * callers need no findViewById. inflate builds the view tree, adds it to a parent only when asked,
 * and hands it to bind. bind looks up seven ids in a fixed order and builds the binding only when
 * every one is found. The nested title bar gets its own IncludeTitleBinding. The first missing
 * view stops the lookup and ends in a NullPointerException that names its resource.
 */
package com.bl.twd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.binding.IncludeTitleBinding;
import com.bl.twd.video.TransparentSampleCoverVideo;

/**
 * Binding for R.layout.activity_video_backdrop_add: the backdrop picture (ivBg), the frame of
 * the video on it (ivBgVideo) and the player, all in the ConstraintLayout root, then the backdrop
 * list and the skip and apply buttons.
 */
public final class ActivityVideoBackdropAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final View ivBgVideo;

  @NonNull
  public final TransparentSampleCoverVideo videoPlayer;

  @NonNull
  public final RecyclerView rvBackdrop;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final TextView applyBtn;

  private ActivityVideoBackdropAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBinding titleBar, @NonNull ImageView ivBg, @NonNull View ivBgVideo,
      @NonNull TransparentSampleCoverVideo videoPlayer, @NonNull RecyclerView rvBackdrop,
      @NonNull TextView skipBtn, @NonNull TextView applyBtn) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivBg = ivBg;
    this.ivBgVideo = ivBgVideo;
    this.videoPlayer = videoPlayer;
    this.rvBackdrop = rvBackdrop;
    this.skipBtn = skipBtn;
    this.applyBtn = applyBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBackdropAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBackdropAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so root is the layout's own top view; inflate with
    // attachToRoot true would return the parent instead, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_video_backdrop_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBackdropAddBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.include_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The include's root is passed to IncludeTitleBinding.bind, which looks up the title bar's
      // own child views.
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_video;
      View ivBgVideo = rootView.findViewById(id);
      if (ivBgVideo == null) {
        break missingId;
      }

      id = R.id.video_player;
      TransparentSampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.rv_backdrop;
      RecyclerView rvBackdrop = rootView.findViewById(id);
      if (rvBackdrop == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      TextView skipBtn = rootView.findViewById(id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.apply_btn;
      TextView applyBtn = rootView.findViewById(id);
      if (applyBtn == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityVideoBackdropAddBinding((ConstraintLayout) rootView, binding_titleBar,
          ivBg, ivBgVideo, videoPlayer, rvBackdrop, skipBtn, applyBtn);
    }
    // getResourceName turns the failing id into its "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
