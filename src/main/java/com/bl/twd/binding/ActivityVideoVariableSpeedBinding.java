/*
 * Wraps the activity_video_variable_speed layout, so callers reach its views through typed fields
 * instead of looking them up by id. Both inflate overloads end in bind, which finds each required
 * view under the root, binds the included title layout through its own binding class, and passes
 * everything to the private constructor. Once built, the object is immutable. A lookup that fails
 * throws right away, so a binding that is returned always holds every view.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.video.SampleCoverVideo;

public final class ActivityVideoVariableSpeedBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot. It is the same view that bind received,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView bgIv;

  /**
   * Holds a nested binding rather than a View, so the included layout's own views are reached
   * through this object.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final TextView switchTv;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  @NonNull
  public final TextView videoTv;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields are
   * ever null.
   */
  private ActivityVideoVariableSpeedBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView bgIv, @NonNull IncludeTitleBinding includeTitle,
      @NonNull FrameLayout playerContainer, @NonNull SeekBar speedSeekBar,
      @NonNull TextView switchTv, @NonNull TextView tvSpeed, @NonNull SampleCoverVideo videoPlayer,
      @NonNull TextView videoTv) {
    this.rootLayout = rootLayout;
    this.bgIv = bgIv;
    this.includeTitle = includeTitle;
    this.playerContainer = playerContainer;
    this.speedSeekBar = speedSeekBar;
    this.switchTv = switchTv;
    this.tvSpeed = tvSpeed;
    this.videoPlayer = videoPlayer;
    this.videoTv = videoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityVideoVariableSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoVariableSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that adding the view stays in this method's hands. The
    // parent is still passed so it can supply layout params. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_video_variable_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoVariableSpeedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. A full pass returns from inside the block, so the code after it runs only on a miss.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = (ImageView) rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included root is bound as soon as it is found, before the remaining views are looked
      // up. Any failure there stops bind as well.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.player_container;
      FrameLayout playerContainer = (FrameLayout) rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      SeekBar speedSeekBar = (SeekBar) rootView.findViewById(id);
      if (speedSeekBar == null) {
        break missingId;
      }

      id = R.id.switch_tv;
      TextView switchTv = (TextView) rootView.findViewById(id);
      if (switchTv == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = (TextView) rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.video_player;
      // If a view with this id has a different class, the cast throws ClassCastException instead
      // of the missing-view error below.
      SampleCoverVideo videoPlayer = (SampleCoverVideo) rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoTv = (TextView) rootView.findViewById(id);
      if (videoTv == null) {
        break missingId;
      }

      // rootView must be this layout's RelativeLayout root, as inflate supplies it, or this cast
      // fails.
      return new ActivityVideoVariableSpeedBinding((RelativeLayout) rootView, bgIv,
          binding_includeTitle, playerContainer, speedSeekBar, switchTv, tvSpeed, videoPlayer,
          videoTv);
    }
    // getResourceName returns the full name, so a missing video_tv gives a message ending in the
    // form package:id/video_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
