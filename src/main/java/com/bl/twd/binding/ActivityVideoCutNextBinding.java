/*
 * Binds the views of the activity_video_cut_next layout, including two background images, a
 * content ConstraintLayout, a CutView, a RecyclerView, two TextViews and a
 * TransparentSampleCoverVideo player. The included title layout is found as a plain View and
 * wrapped in its own IncludeTitleBinding. Both inflate overloads end in bind, which checks the
 * children in a fixed order and throws on the first missing one. The constructor also fills a
 * second set of fields that point at the same objects as the primary fields, so either name can be
 * used for one view.
 */
package com.bl.twd.binding;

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
import com.bl.twd.video.TransparentSampleCoverVideo;
import com.bl.twd.widget.CutView;

public final class ActivityVideoCutNextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView bgIv2;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final CutView cutView;

  /**
   * Holds the nested binding for the included title layout rather than a raw view.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView switchTv;

  @NonNull
  public final TransparentSampleCoverVideo videoPlayer;

  @NonNull
  public final TextView videoTv;

  /**
   * The same views under the names VideoCutNextActivity uses.
   */
  @NonNull
  public final IncludeTitleBinding titleBinding;

  /**
   * Refers to the same ConstraintLayout as contentCl, not a copy, so changes made through either
   * name affect one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Same ImageView as bgIv2; there is no second-name field for bgIv.
   */
  @NonNull
  public final ImageView backgroundImageView2;

  @NonNull
  public final TextView switchTextView;

  @NonNull
  public final TextView videoTextView;

  private ActivityVideoCutNextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgIv, @NonNull ImageView bgIv2,
      @NonNull ConstraintLayout contentCl, @NonNull CutView cutView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull RecyclerView recyclerView,
      @NonNull TextView switchTv, @NonNull TransparentSampleCoverVideo videoPlayer,
      @NonNull TextView videoTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.bgIv2 = bgIv2;
    this.contentCl = contentCl;
    this.cutView = cutView;
    this.includeTitle = includeTitle;
    this.recyclerView = recyclerView;
    this.switchTv = switchTv;
    this.videoPlayer = videoPlayer;
    this.videoTv = videoTv;
    // The second-name fields are set from the same arguments as the primary ones, so each pair
    // always refers to the same object.
    this.titleBinding = includeTitle;
    this.contentLayout = contentCl;
    this.backgroundImageView2 = bgIv2;
    this.switchTextView = switchTv;
    this.videoTextView = videoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCutNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCutNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachment happens below only when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_cut_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCutNextBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the error message can name the view that failed.
    int id;
    // Every null lookup breaks out of this block; falling out of it always ends in the exception
    // below, never in a partial binding.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bg_iv2;
      ImageView bgIv2 = rootView.findViewById(id);
      if (bgIv2 == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = rootView.findViewById(id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.cut_view;
      CutView cutView = rootView.findViewById(id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Fetched as a plain View because it is the root of an included layout, not a widget of a
      // fixed type.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the title's nested binding is built even if a later
      // view in this layout turns out to be missing.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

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

      id = R.id.video_player;
      TransparentSampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoTv = rootView.findViewById(id);
      if (videoTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top-level element must be one.
      return new ActivityVideoCutNextBinding((ConstraintLayout) rootView, bgIv, bgIv2, contentCl,
          cutView, binding_includeTitle, recyclerView, switchTv, videoPlayer, videoTv);
    }
    // The numeric ID is turned back into its resource name, for example ending in id/cut_view when
    // the CutView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
