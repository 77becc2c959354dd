/*
 * Gives typed, final references to the views of the activity_luxury_car_dub layout so callers skip
 * their own lookups. Control runs from inflate to bind to the private constructor. The
 * one-argument inflate delegates to the three-argument one, which inflates the layout and hands
 * the root to bind. bind resolves each child by id in a fixed order and either builds the binding
 * or throws, naming the first absent id. Once built, the instance only holds the references, and
 * getRoot returns the root that was passed to bind.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;
import com.bl.twd.video.SampleCoverVideo;
import com.bl.twd.widget.CircleProgressView;

public final class LuxuryCarDubBinding implements ViewBinding {

  /**
   * Root view handed to bind, kept private and exposed only through getRoot; it is the same object
   * bind casts to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final GradientView dubBtn;

  @NonNull
  public final ImageView luxuryCarDubPreview;

  @NonNull
  public final ImageView luxuryCarDubRestart;

  @NonNull
  public final ImageView luxuryCarDubTry;

  @NonNull
  public final ConstraintLayout recordingLayout;

  @NonNull
  public final ConstraintLayout recordingResultLayout;

  @NonNull
  public final ConstraintLayout tipsLayout;

  @NonNull
  public final ImageView backIv;

  /**
   * Looked up by its own id within the hierarchy, separately from rootLayout, which is simply the
   * view passed to bind.
   */
  @NonNull
  public final ConstraintLayout mRootLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AppCompatSeekBar mixingRatioSeekBar;

  @NonNull
  public final TextView mixingRatioTitle;

  @NonNull
  public final TextView mixingValue;

  @NonNull
  public final ImageView recordingBtn;

  @NonNull
  public final CircleProgressView recordingProgress;

  @NonNull
  public final TextView recordingTitle;

  /**
   * The result of findViewById is assigned to this custom type, so a view with this id but of
   * another class makes bind fail with a ClassCastException.
   */
  @NonNull
  public final SampleCoverVideo videoPlayer;

  private LuxuryCarDubBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull GradientView dubBtn, @NonNull ImageView luxuryCarDubPreview,
      @NonNull ImageView luxuryCarDubRestart, @NonNull ImageView luxuryCarDubTry,
      @NonNull ConstraintLayout recordingLayout,
      @NonNull ConstraintLayout recordingResultLayout,
      @NonNull ConstraintLayout tipsLayout, @NonNull ImageView backIv,
      @NonNull ConstraintLayout mRootLayout, @NonNull TextView titleTv,
      @NonNull AppCompatSeekBar mixingRatioSeekBar, @NonNull TextView mixingRatioTitle,
      @NonNull TextView mixingValue, @NonNull ImageView recordingBtn,
      @NonNull CircleProgressView recordingProgress,
      @NonNull TextView recordingTitle, @NonNull SampleCoverVideo videoPlayer) {
    this.rootLayout = rootLayout;
    this.dubBtn = dubBtn;
    this.luxuryCarDubPreview = luxuryCarDubPreview;
    this.luxuryCarDubRestart = luxuryCarDubRestart;
    this.luxuryCarDubTry = luxuryCarDubTry;
    this.recordingLayout = recordingLayout;
    this.recordingResultLayout = recordingResultLayout;
    this.tipsLayout = tipsLayout;
    this.backIv = backIv;
    this.mRootLayout = mRootLayout;
    this.titleTv = titleTv;
    this.mixingRatioSeekBar = mixingRatioSeekBar;
    this.mixingRatioTitle = mixingRatioTitle;
    this.mixingValue = mixingValue;
    this.recordingBtn = recordingBtn;
    this.recordingProgress = recordingProgress;
    this.recordingTitle = recordingTitle;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outermost view of the layout, the one a caller attaches to a container or sets
    // as content.
    return rootLayout;
  }

  @NonNull
  public static LuxuryCarDubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuxuryCarDubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent here only supplies layout params for
    // the root, and attaching is done below on request.
    View root = inflater.inflate(R.layout.activity_luxury_car_dub, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuxuryCarDubBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    // Lookups run in declaration order and stop at the first null, so if both dub_btn and
    // video_player were absent, only dub_btn would be reported.
    missingId: {
      id = R.id.dub_btn;
      GradientView dubBtn = rootView.findViewById(id);
      if (dubBtn == null) {
        break missingId;
      }

      id = R.id.luxury_car_dub_preview;
      ImageView luxuryCarDubPreview = rootView.findViewById(id);
      if (luxuryCarDubPreview == null) {
        break missingId;
      }

      id = R.id.luxury_car_dub_restart;
      ImageView luxuryCarDubRestart = rootView.findViewById(id);
      if (luxuryCarDubRestart == null) {
        break missingId;
      }

      id = R.id.luxury_car_dub_try;
      ImageView luxuryCarDubTry = rootView.findViewById(id);
      if (luxuryCarDubTry == null) {
        break missingId;
      }

      id = R.id.luxury_car_recording_layout;
      ConstraintLayout recordingLayout = rootView.findViewById(id);
      if (recordingLayout == null) {
        break missingId;
      }

      id = R.id.luxury_car_recording_result_layout;
      ConstraintLayout recordingResultLayout = rootView.findViewById(id);
      if (recordingResultLayout == null) {
        break missingId;
      }

      id = R.id.luxury_car_tips;
      ConstraintLayout tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      ConstraintLayout mRootLayout = rootView.findViewById(id);
      if (mRootLayout == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.mixing_ratio_seek_bar;
      AppCompatSeekBar mixingRatioSeekBar = rootView.findViewById(id);
      if (mixingRatioSeekBar == null) {
        break missingId;
      }

      id = R.id.mixing_ratio_title;
      TextView mixingRatioTitle = rootView.findViewById(id);
      if (mixingRatioTitle == null) {
        break missingId;
      }

      id = R.id.mixing_value;
      TextView mixingValue = rootView.findViewById(id);
      if (mixingValue == null) {
        break missingId;
      }

      id = R.id.recording_btn;
      ImageView recordingBtn = rootView.findViewById(id);
      if (recordingBtn == null) {
        break missingId;
      }

      id = R.id.recording_progress;
      CircleProgressView recordingProgress = rootView.findViewById(id);
      if (recordingProgress == null) {
        break missingId;
      }

      id = R.id.recording_title;
      TextView recordingTitle = rootView.findViewById(id);
      if (recordingTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root is cast only here, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException, and only after all lookups have succeeded.
      return new LuxuryCarDubBinding((ConstraintLayout) rootView, dubBtn, luxuryCarDubPreview,
          luxuryCarDubRestart, luxuryCarDubTry, recordingLayout, recordingResultLayout, tipsLayout,
          backIv, mRootLayout, titleTv, mixingRatioSeekBar, mixingRatioTitle, mixingValue,
          recordingBtn, recordingProgress, recordingTitle, videoPlayer);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name,
    // so the message reads as package:id/name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
