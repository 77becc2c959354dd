/*
 * Binds the activity_video_remove_subtitles_select layout: a ConstraintLayout root holding a video
 * player with play, fullscreen and progress controls, a cut overlay, a list, several text views
 * and an included title bar. inflate builds the tree, and bind resolves seventeen ids in order
 * under the root. bind stops at the first missing id and throws a NullPointerException with its
 * resource name. The included title bar is wrapped by TitleBarBinding.bind, so includeTitle is a
 * nested binding rather than a view. startTv is set to the same TextView as videoTv.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.R;
import com.bl.twd.video.SampleCoverVideo;
import com.bl.twd.widget.CutView;

public final class VideoRemoveSubtitlesSelectBinding implements androidx.viewbinding.ViewBinding {
  /**
   * This field is named root rather than rootView. bind casts the passed view to ConstraintLayout,
   * so a root of another type throws a ClassCastException.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final ImageView bgIv;

  @androidx.annotation.NonNull
  public final TextView currentTv;

  /**
   * Declared as CutView, so the view with id cut_view must be that type, or the assignment in bind
   * throws a ClassCastException.
   */
  @androidx.annotation.NonNull
  public final CutView cutView;

  @androidx.annotation.NonNull
  public final TextView exportTv;

  @androidx.annotation.NonNull
  public final ImageView fullscreen;

  /**
   * A nested binding built by TitleBarBinding.bind from the include_title view; it is not a view
   * itself.
   */
  @androidx.annotation.NonNull
  public final TitleBarBinding includeTitle;

  @androidx.annotation.NonNull
  public final LinearLayout layoutBottomLl;

  @androidx.annotation.NonNull
  public final TextView lineTv;

  @androidx.annotation.NonNull
  public final ImageView playIv;

  @androidx.annotation.NonNull
  public final ConstraintLayout playerContainer;

  @androidx.annotation.NonNull
  public final LinearLayout progressLl;

  @androidx.annotation.NonNull
  public final SeekBar progressSb;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final TextView switchTv;

  @androidx.annotation.NonNull
  public final TextView tipTv;

  /**
   * Typed as SampleCoverVideo, so the video_player view must be of that type for the assignment in
   * bind to succeed.
   */
  @androidx.annotation.NonNull
  public final SampleCoverVideo videoPlayer;

  @androidx.annotation.NonNull
  public final TextView videoTv;

  /**
   * The start button under the name VideoRemoveSubtitlesSelectActivity uses.
   */
  @androidx.annotation.NonNull
  public final TextView startTv;

  /**
   * Takes the root followed by seventeen values in lookup order, and keeps each in a final field.
   * Nothing is checked here, because bind calls this only after every lookup has succeeded.
   */
  private VideoRemoveSubtitlesSelectBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull ImageView bgIv, @androidx.annotation.NonNull TextView currentTv,
      @androidx.annotation.NonNull CutView cutView, @androidx.annotation.NonNull TextView exportTv,
      @androidx.annotation.NonNull ImageView fullscreen,
      @androidx.annotation.NonNull TitleBarBinding includeTitle,
      @androidx.annotation.NonNull LinearLayout layoutBottomLl, @androidx.annotation.NonNull TextView lineTv,
      @androidx.annotation.NonNull ImageView playIv,
      @androidx.annotation.NonNull ConstraintLayout playerContainer,
      @androidx.annotation.NonNull LinearLayout progressLl, @androidx.annotation.NonNull SeekBar progressSb,
      @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull TextView switchTv,
      @androidx.annotation.NonNull TextView tipTv, @androidx.annotation.NonNull SampleCoverVideo videoPlayer,
      @androidx.annotation.NonNull TextView videoTv) {
    this.root = root;
    this.bgIv = bgIv;
    this.currentTv = currentTv;
    this.cutView = cutView;
    this.exportTv = exportTv;
    this.fullscreen = fullscreen;
    this.includeTitle = includeTitle;
    this.layoutBottomLl = layoutBottomLl;
    this.lineTv = lineTv;
    this.playIv = playIv;
    this.playerContainer = playerContainer;
    this.progressLl = progressLl;
    this.progressSb = progressSb;
    this.recyclerView = recyclerView;
    this.switchTv = switchTv;
    this.tipTv = tipTv;
    this.videoPlayer = videoPlayer;
    this.videoTv = videoTv;
    // startTv gets the same TextView instance as videoTv, so text, listeners or visibility set
    // through either field affect one view. No separate id is looked up for it.
    this.startTv = videoTv;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static VideoRemoveSubtitlesSelectBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static VideoRemoveSubtitlesSelectBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and a given parent contributes only layout params. addView
    // attaches it only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_remove_subtitles_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static VideoRemoveSubtitlesSelectBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.current_tv;
      TextView currentTv = rootView.findViewById(id);
      if (currentTv == null) {
        break missingId;
      }

      id = R.id.cut_view;
      CutView cutView = rootView.findViewById(id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.export_tv;
      TextView exportTv = rootView.findViewById(id);
      if (exportTv == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Found as a plain View and handed to TitleBarBinding.bind, which produces the typed binding
      // stored as includeTitle.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so any exception TitleBarBinding.bind throws
      // surfaces before layout_bottom_ll and later ids are checked.
      TitleBarBinding binding_includeTitle = TitleBarBinding.bind(includeTitle);

      id = R.id.layout_bottom_ll;
      LinearLayout layoutBottomLl = rootView.findViewById(id);
      if (layoutBottomLl == null) {
        break missingId;
      }

      id = R.id.line_tv;
      TextView lineTv = rootView.findViewById(id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.play_iv;
      ImageView playIv = rootView.findViewById(id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.player_container;
      ConstraintLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.progress_ll;
      LinearLayout progressLl = rootView.findViewById(id);
      if (progressLl == null) {
        break missingId;
      }

      id = R.id.progress_sb;
      SeekBar progressSb = rootView.findViewById(id);
      if (progressSb == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch_tv;
      TextView switchTv = rootView.findViewById(id);
      if (switchTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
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

      // Reached only when all seventeen lookups returned views. videoTv is passed once, and the
      // constructor reuses it for startTv.
      return new VideoRemoveSubtitlesSelectBinding((ConstraintLayout) rootView, bgIv, currentTv, cutView,
          exportTv, fullscreen, binding_includeTitle, layoutBottomLl, lineTv, playIv, playerContainer,
          progressLl, progressSb, recyclerView, switchTv, tipTv, videoPlayer, videoTv);
    }
    // id holds the last constant set before the break. For example, if play_iv is absent but the
    // eight ids before it were found, the message names play_iv and no later id is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
