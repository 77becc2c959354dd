/*
 * Gives typed access to a layout with a background image, an included title bar, two TextViews and
 * two MultiSampleVideo players. inflate builds the view tree and calls bind, which finds six ids
 * in order and builds the binding only when all are present. Two extra fields, titleBar and
 * videoPlayer1, are filled from the same objects as includeTitle and videoPlayer, so each pair is
 * one view under two names.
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
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.video.MultiSampleVideo;

public final class ActivityVideoRemoveSubtitlesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TitleBarBinding includeTitle;

  @NonNull
  public final TextView myWorkTv;

  @NonNull
  public final TextView uploadVideoTv;

  @NonNull
  public final MultiSampleVideo videoPlayer;

  @NonNull
  public final MultiSampleVideo videoPlayer2;

  /**
   * The title bar under the name VideoRemoveSubtitlesActivity uses.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * The first player under the name VideoRemoveSubtitlesActivity uses.
   */
  @NonNull
  public final MultiSampleVideo videoPlayer1;

  private ActivityVideoRemoveSubtitlesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgIv, @NonNull TitleBarBinding includeTitle, @NonNull TextView myWorkTv,
      @NonNull TextView uploadVideoTv, @NonNull MultiSampleVideo videoPlayer,
      @NonNull MultiSampleVideo videoPlayer2) {
    this.root = rootView;
    this.bgIv = bgIv;
    this.includeTitle = includeTitle;
    this.myWorkTv = myWorkTv;
    this.uploadVideoTv = uploadVideoTv;
    this.videoPlayer = videoPlayer;
    this.videoPlayer2 = videoPlayer2;
    // These two assignments copy references, not views: titleBar is includeTitle and videoPlayer1
    // is videoPlayer. A listener or state set through one name therefore shows through the other,
    // and videoPlayer2 has no second name.
    this.titleBar = includeTitle;
    this.videoPlayer1 = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVideoRemoveSubtitlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRemoveSubtitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added by hand when asked. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_video_remove_subtitles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRemoveSubtitlesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = (ImageView) rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Only the presence of the include is checked here. Its content is passed to
      // TitleBarBinding.bind before the later lookups run.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_includeTitle = TitleBarBinding.bind(includeTitle);

      id = R.id.my_work_tv;
      TextView myWorkTv = (TextView) rootView.findViewById(id);
      if (myWorkTv == null) {
        break missingId;
      }

      id = R.id.upload_video_tv;
      TextView uploadVideoTv = (TextView) rootView.findViewById(id);
      if (uploadVideoTv == null) {
        break missingId;
      }

      // video_player and video_player2 are separate ids. A layout that has only the first fails at
      // video_player2, and that id appears in the message.
      id = R.id.video_player;
      MultiSampleVideo videoPlayer = (MultiSampleVideo) rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_player2;
      MultiSampleVideo videoPlayer2 = (MultiSampleVideo) rootView.findViewById(id);
      if (videoPlayer2 == null) {
        break missingId;
      }

      return new ActivityVideoRemoveSubtitlesBinding((RelativeLayout) rootView, bgIv,
          binding_includeTitle, myWorkTv, uploadVideoTv, videoPlayer, videoPlayer2);
    }
    // Reached only through a break; getResourceName turns the saved id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
