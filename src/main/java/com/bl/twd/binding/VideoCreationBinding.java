/*
 * Binds the sixteen views of the fragment_video_second_creation_graphics layout, under a
 * NestedScrollView root, into public final fields. By id prefix they form four groups: vfx_
 * (instructions text, select container, list and text), video_start_ and video_end_ (container,
 * image, list, text and type list each) and video_regulate_ (list and text). bind checks all
 * sixteen ids in alphabetical order of their names and stops at the first absent one. The
 * constructor then gives nine of the views a second field, so each of those is reachable under two
 * names.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class VideoCreationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final TextView vfxInstructionsTv;

  @NonNull
  public final ConstraintLayout vfxSelectCl;

  @NonNull
  public final RecyclerView vfxSelectRv;

  @NonNull
  public final TextView vfxSelectTv;

  @NonNull
  public final ConstraintLayout videoEndCl;

  @NonNull
  public final ImageView videoEndIv;

  @NonNull
  public final RecyclerView videoEndRv;

  @NonNull
  public final TextView videoEndTv;

  @NonNull
  public final RecyclerView videoEndTypeRv;

  @NonNull
  public final RecyclerView videoRegulateRv;

  @NonNull
  public final TextView videoRegulateTv;

  @NonNull
  public final ConstraintLayout videoStartCl;

  @NonNull
  public final ImageView videoStartIv;

  @NonNull
  public final RecyclerView videoStartRv;

  @NonNull
  public final TextView videoStartTv;

  @NonNull
  public final RecyclerView videoStartTypeRv;

  /**
   * The same views under the names VideoCreationFragment uses.
   */
  @NonNull
  public final TextView effectButton;

  /**
   * effectButton above is the vfx_instructions_tv TextView, and effectRecyclerView below is
   * vfx_select_rv. vfx_select_tv and vfx_select_cl have no second name.
   */
  @NonNull
  public final RecyclerView effectRecyclerView;

  /**
   * startToggle and endToggle are the video_start_iv and video_end_iv ImageViews.
   */
  @NonNull
  public final ImageView startToggle;

  @NonNull
  public final RecyclerView startTypeRecyclerView;

  @NonNull
  public final RecyclerView startRecyclerView;

  @NonNull
  public final ImageView endToggle;

  @NonNull
  public final RecyclerView endTypeRecyclerView;

  /**
   * recyclerView, despite having no start or end prefix, is video_end_rv, the end list; the start
   * list is startRecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rhythmRecyclerView is video_regulate_rv.
   */
  @NonNull
  public final RecyclerView rhythmRecyclerView;

  /**
   * Private and called only from bind after every lookup succeeds, so none of the sixteen
   * arguments is null.
   */
  private VideoCreationBinding(@NonNull NestedScrollView root,
      @NonNull TextView vfxInstructionsTv, @NonNull ConstraintLayout vfxSelectCl,
      @NonNull RecyclerView vfxSelectRv, @NonNull TextView vfxSelectTv,
      @NonNull ConstraintLayout videoEndCl, @NonNull ImageView videoEndIv,
      @NonNull RecyclerView videoEndRv, @NonNull TextView videoEndTv,
      @NonNull RecyclerView videoEndTypeRv, @NonNull RecyclerView videoRegulateRv,
      @NonNull TextView videoRegulateTv, @NonNull ConstraintLayout videoStartCl,
      @NonNull ImageView videoStartIv, @NonNull RecyclerView videoStartRv,
      @NonNull TextView videoStartTv, @NonNull RecyclerView videoStartTypeRv) {
    this.root = root;
    this.vfxInstructionsTv = vfxInstructionsTv;
    this.vfxSelectCl = vfxSelectCl;
    this.vfxSelectRv = vfxSelectRv;
    this.vfxSelectTv = vfxSelectTv;
    this.videoEndCl = videoEndCl;
    this.videoEndIv = videoEndIv;
    this.videoEndRv = videoEndRv;
    this.videoEndTv = videoEndTv;
    this.videoEndTypeRv = videoEndTypeRv;
    this.videoRegulateRv = videoRegulateRv;
    this.videoRegulateTv = videoRegulateTv;
    this.videoStartCl = videoStartCl;
    this.videoStartIv = videoStartIv;
    this.videoStartRv = videoStartRv;
    this.videoStartTv = videoStartTv;
    this.videoStartTypeRv = videoStartTypeRv;
    // Each alias is assigned from the same parameter as its primary field, so both names hold one
    // object, and adapters, listeners or visibility set through either act on the shared view. The
    // seven views left without an alias are reached only by their primary names.
    this.effectButton = vfxInstructionsTv;
    this.effectRecyclerView = vfxSelectRv;
    this.startToggle = videoStartIv;
    this.startTypeRecyclerView = videoStartTypeRv;
    this.startRecyclerView = videoStartRv;
    this.endToggle = videoEndIv;
    this.endTypeRecyclerView = videoEndTypeRv;
    this.recyclerView = videoEndRv;
    this.rhythmRecyclerView = videoRegulateRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static VideoCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params. The addView below does any attaching, so bind receives the
    // NestedScrollView root.
    View root = inflater.inflate(R.layout.fragment_video_second_creation_graphics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCreationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A layout lacking both video_regulate_tv and video_start_iv passes the first ten checks,
    // breaks at video_regulate_tv and reports only that id; the later gap shows up once the first
    // is present.
    missingId: {
      id = R.id.vfx_instructions_tv;
      TextView vfxInstructionsTv = rootView.findViewById(id);
      if (vfxInstructionsTv == null) {
        break missingId;
      }

      id = R.id.vfx_select_cl;
      ConstraintLayout vfxSelectCl = rootView.findViewById(id);
      if (vfxSelectCl == null) {
        break missingId;
      }

      id = R.id.vfx_select_rv;
      RecyclerView vfxSelectRv = rootView.findViewById(id);
      if (vfxSelectRv == null) {
        break missingId;
      }

      id = R.id.vfx_select_tv;
      TextView vfxSelectTv = rootView.findViewById(id);
      if (vfxSelectTv == null) {
        break missingId;
      }

      id = R.id.video_end_cl;
      ConstraintLayout videoEndCl = rootView.findViewById(id);
      if (videoEndCl == null) {
        break missingId;
      }

      id = R.id.video_end_iv;
      ImageView videoEndIv = rootView.findViewById(id);
      if (videoEndIv == null) {
        break missingId;
      }

      id = R.id.video_end_rv;
      RecyclerView videoEndRv = rootView.findViewById(id);
      if (videoEndRv == null) {
        break missingId;
      }

      id = R.id.video_end_tv;
      TextView videoEndTv = rootView.findViewById(id);
      if (videoEndTv == null) {
        break missingId;
      }

      id = R.id.video_end_type_rv;
      RecyclerView videoEndTypeRv = rootView.findViewById(id);
      if (videoEndTypeRv == null) {
        break missingId;
      }

      id = R.id.video_regulate_rv;
      RecyclerView videoRegulateRv = rootView.findViewById(id);
      if (videoRegulateRv == null) {
        break missingId;
      }

      id = R.id.video_regulate_tv;
      TextView videoRegulateTv = rootView.findViewById(id);
      if (videoRegulateTv == null) {
        break missingId;
      }

      id = R.id.video_start_cl;
      ConstraintLayout videoStartCl = rootView.findViewById(id);
      if (videoStartCl == null) {
        break missingId;
      }

      id = R.id.video_start_iv;
      ImageView videoStartIv = rootView.findViewById(id);
      if (videoStartIv == null) {
        break missingId;
      }

      id = R.id.video_start_rv;
      RecyclerView videoStartRv = rootView.findViewById(id);
      if (videoStartRv == null) {
        break missingId;
      }

      id = R.id.video_start_tv;
      TextView videoStartTv = rootView.findViewById(id);
      if (videoStartTv == null) {
        break missingId;
      }

      id = R.id.video_start_type_rv;
      RecyclerView videoStartTypeRv = rootView.findViewById(id);
      if (videoStartTypeRv == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Neighbours often share a type,
      // such as videoEndRv and videoEndTypeRv, both RecyclerView, so a swap would still compile
      // and bind the wrong list to a field.
      return new VideoCreationBinding((NestedScrollView) rootView, vfxInstructionsTv, vfxSelectCl,
          vfxSelectRv, vfxSelectTv, videoEndCl, videoEndIv, videoEndRv, videoEndTv, videoEndTypeRv,
          videoRegulateRv, videoRegulateTv, videoStartCl, videoStartIv, videoStartRv, videoStartTv,
          videoStartTypeRv);
    }
    // id still holds the last id assigned before the break, which is the missing view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
