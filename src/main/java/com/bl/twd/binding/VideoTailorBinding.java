/*
 * Binds the views of the activity_video_tailor layout, rooted in a RelativeLayout, to fifteen
 * typed final fields. The two inflate overloads build that tree from the layout and then delegate
 * to bind. bind walks the ids in a fixed order, creates a nested binding for the included title,
 * and calls the private constructor only once every view has been found. A missing id stops the
 * walk and becomes a NullPointerException naming the id, so a binding returned from bind never
 * holds a null view. Some ids, such as bg_iv and include_title, are the same R.id constants that
 * AiCopyGenerationBinding looks up in its own layout.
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
import com.bl.twd.widget.WaveCutView2;

/**
 * 源文件类型：activity_video_tailor.xml
 */
public final class VideoTailorBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind assigns it by casting the view passed in, so that view must be a
   * RelativeLayout or the cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView endTimeTv;

  /**
   * Nested binding built from the view with id include_title. It gives typed access to the
   * included layout's views.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final FrameLayout localFrameLayout;

  @NonNull
  public final RecyclerView localRecyclerView;

  @NonNull
  public final WaveCutView2 localThumbView;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView thumbSelTimeTv;

  /**
   * This field and the other three time*Tv fields are typed as ImageView. The cast in bind
   * therefore needs those ids to be image views in the layout, whatever their names suggest.
   */
  @NonNull
  public final ImageView timeLeftEndTv;

  @NonNull
  public final ImageView timeLeftTv;

  @NonNull
  public final ImageView timeRightEndTv;

  @NonNull
  public final ImageView timeRightTv;

  /**
   * SampleCoverVideo and WaveCutView2 are project widget classes. bind's cast on assignment
   * requires the video_player and local_thumb_view views to be exactly these types or subclasses.
   */
  @NonNull
  public final SampleCoverVideo videoPlayer;

  @NonNull
  public final TextView videoTv;

  /**
   * Reachable only from bind, after all fifteen views passed their null checks. Arguments arrive
   * in the alphabetical order of their ids.
   */
  private VideoTailorBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView bgIv,
      @NonNull TextView endTimeTv, @NonNull IncludeTitleBinding includeTitle,
      @NonNull FrameLayout localFrameLayout, @NonNull RecyclerView localRecyclerView,
      @NonNull WaveCutView2 localThumbView, @NonNull FrameLayout playerContainer,
      @NonNull TextView startTimeTv, @NonNull TextView thumbSelTimeTv,
      @NonNull ImageView timeLeftEndTv, @NonNull ImageView timeLeftTv,
      @NonNull ImageView timeRightEndTv, @NonNull ImageView timeRightTv,
      @NonNull SampleCoverVideo videoPlayer, @NonNull TextView videoTv) {
    this.rootLayout = rootLayout;
    this.bgIv = bgIv;
    this.endTimeTv = endTimeTv;
    this.includeTitle = includeTitle;
    this.localFrameLayout = localFrameLayout;
    this.localRecyclerView = localRecyclerView;
    this.localThumbView = localThumbView;
    this.playerContainer = playerContainer;
    this.startTimeTv = startTimeTv;
    this.thumbSelTimeTv = thumbSelTimeTv;
    this.timeLeftEndTv = timeLeftEndTv;
    this.timeLeftTv = timeLeftTv;
    this.timeRightEndTv = timeRightEndTv;
    this.timeRightTv = timeRightTv;
    this.videoPlayer = videoPlayer;
    this.videoTv = videoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VideoTailorBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root's LayoutParams stay unset until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTailorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the returned view is the RelativeLayout that bind
    // expects. When attachToParent is true, attaching happens through the addView call that
    // follows.
    View root = inflater.inflate(R.layout.activity_video_tailor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTailorBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Every failed check breaks out of this block to the throw below. id keeps the value of that
    // check, so the first absent view in this order is the one reported.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = rootView.findViewById(id);
      if (endTimeTv == null) {
        break missingId;
      }

      // The included layout is located by the include tag's id and bound immediately through
      // IncludeTitleBinding.bind, before the local_frame_layout lookup.
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.local_frame_layout;
      FrameLayout localFrameLayout = rootView.findViewById(id);
      if (localFrameLayout == null) {
        break missingId;
      }

      id = R.id.local_recycler_view;
      RecyclerView localRecyclerView = rootView.findViewById(id);
      if (localRecyclerView == null) {
        break missingId;
      }

      id = R.id.local_thumb_view;
      WaveCutView2 localThumbView = rootView.findViewById(id);
      if (localThumbView == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = rootView.findViewById(id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.thumb_sel_time_tv;
      TextView thumbSelTimeTv = rootView.findViewById(id);
      if (thumbSelTimeTv == null) {
        break missingId;
      }

      id = R.id.time_left_end_tv;
      ImageView timeLeftEndTv = rootView.findViewById(id);
      if (timeLeftEndTv == null) {
        break missingId;
      }

      id = R.id.time_left_tv;
      ImageView timeLeftTv = rootView.findViewById(id);
      if (timeLeftTv == null) {
        break missingId;
      }

      id = R.id.time_right_end_tv;
      ImageView timeRightEndTv = rootView.findViewById(id);
      if (timeRightEndTv == null) {
        break missingId;
      }

      id = R.id.time_right_tv;
      ImageView timeRightTv = rootView.findViewById(id);
      if (timeRightTv == null) {
        break missingId;
      }

      id = R.id.video_player;
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoTv = rootView.findViewById(id);
      if (videoTv == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. For example, swapping timeLeftTv
      // and timeLeftEndTv here would still compile, since both are ImageView, but would bind each
      // field to the other's view.
      return new VideoTailorBinding((RelativeLayout) rootView, bgIv, endTimeTv,
          binding_includeTitle, localFrameLayout, localRecyclerView, localThumbView,
          playerContainer, startTimeTv, thumbSelTimeTv, timeLeftEndTv, timeLeftTv, timeRightEndTv,
          timeRightTv, videoPlayer, videoTv);
    }
    // Only a break reaches this point. getResourceName expands the int to package:type/entry form,
    // so a missing video_tv produces the message below followed by a name ending in id/video_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
