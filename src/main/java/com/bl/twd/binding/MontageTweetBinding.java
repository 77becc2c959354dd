/*
 * Holds typed references to the views of the activity_montage_tweet layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and hands it to bind, and bind alone creates
 * instances: it looks up each required child by id in a fixed order and stops at the first one
 * absent. The nested include_title view is wrapped in its own IncludeTitleBinding rather than kept
 * as a raw view. Once built, every reference is final, so a holder stays tied to the tree it was
 * bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.widget.ChineseNumberEditText;
import com.bl.twd.widget.CircleImageView;

public final class MontageTweetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView aiGenerateTv;

  @NonNull
  public final LinearLayout anchorLl;

  @NonNull
  public final LinearLayout audioLl;

  @NonNull
  public final TextView audioTv;

  @NonNull
  public final LinearLayout audioVideoLl;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final LinearLayout dubbingPaceLl;

  @NonNull
  public final TextView dubbingTv;

  @NonNull
  public final RecyclerView exampleRv;

  @NonNull
  public final TextView exampleTv;

  /**
   * Holds a nested binding, not a View: its children are reached through this object, which
   * IncludeTitleBinding.bind builds from the included root.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ConstraintLayout inputCl;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final RecyclerView materialRv;

  @NonNull
  public final RecyclerView materialTabRv;

  @NonNull
  public final TextView paceTv;

  @NonNull
  public final LinearLayout selectDubbingLl;

  @NonNull
  public final TextView textNumTv;

  @NonNull
  public final TextView titleStyleTv;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvX;

  @NonNull
  public final LinearLayout videoLl;

  @NonNull
  public final TextView videoTv;

  /**
   * Private, so instances come only from bind, after every required view has been found non-null;
   * the arguments follow the same order as the lookups.
   */
  private MontageTweetBinding(@NonNull ConstraintLayout root,
      @NonNull TextView aiGenerateTv, @NonNull LinearLayout anchorLl,
      @NonNull LinearLayout audioLl, @NonNull TextView audioTv,
      @NonNull LinearLayout audioVideoLl, @NonNull ImageView bgIv,
      @NonNull TextView delTv, @NonNull LinearLayout dubbingPaceLl,
      @NonNull TextView dubbingTv, @NonNull RecyclerView exampleRv,
      @NonNull TextView exampleTv, @NonNull IncludeTitleBinding includeTitle,
      @NonNull ConstraintLayout inputCl, @NonNull ChineseNumberEditText inputEt,
      @NonNull CircleImageView ivIcon, @NonNull RecyclerView materialRv,
      @NonNull RecyclerView materialTabRv, @NonNull TextView paceTv,
      @NonNull LinearLayout selectDubbingLl, @NonNull TextView textNumTv,
      @NonNull TextView titleStyleTv, @NonNull TextView tvApply,
      @NonNull TextView tvMore, @NonNull TextView tvTip, @NonNull TextView tvX,
      @NonNull LinearLayout videoLl, @NonNull TextView videoTv) {
    this.root = root;
    this.aiGenerateTv = aiGenerateTv;
    this.anchorLl = anchorLl;
    this.audioLl = audioLl;
    this.audioTv = audioTv;
    this.audioVideoLl = audioVideoLl;
    this.bgIv = bgIv;
    this.delTv = delTv;
    this.dubbingPaceLl = dubbingPaceLl;
    this.dubbingTv = dubbingTv;
    this.exampleRv = exampleRv;
    this.exampleTv = exampleTv;
    this.includeTitle = includeTitle;
    this.inputCl = inputCl;
    this.inputEt = inputEt;
    this.ivIcon = ivIcon;
    this.materialRv = materialRv;
    this.materialTabRv = materialTabRv;
    this.paceTv = paceTv;
    this.selectDubbingLl = selectDubbingLl;
    this.textNumTv = textNumTv;
    this.titleStyleTv = titleStyleTv;
    this.tvApply = tvApply;
    this.tvMore = tvMore;
    this.tvTip = tvTip;
    this.tvX = tvX;
    this.videoLl = videoLl;
    this.videoTv = videoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MontageTweetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MontageTweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it
    // while still returning the layout's own root rather than the parent; adding happens below
    // only when asked.
    View root = inflater.inflate(R.layout.activity_montage_tweet, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root was already added to the parent, so the
    // parent keeps the view even though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static MontageTweetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first null decides the reported id: if both
      // audio_tv and video_tv were absent, only audio_tv is named.
      id = R.id.ai_generate_tv;
      // findViewById searches rootView and all its descendants, so a match can sit at any depth
      // inside the layout.
      TextView aiGenerateTv = rootView.findViewById(id);
      if (aiGenerateTv == null) {
        break missingId;
      }

      id = R.id.anchor_ll;
      LinearLayout anchorLl = rootView.findViewById(id);
      if (anchorLl == null) {
        break missingId;
      }

      id = R.id.audio_ll;
      LinearLayout audioLl = rootView.findViewById(id);
      if (audioLl == null) {
        break missingId;
      }

      id = R.id.audio_tv;
      TextView audioTv = rootView.findViewById(id);
      if (audioTv == null) {
        break missingId;
      }

      id = R.id.audio_video_ll;
      LinearLayout audioVideoLl = rootView.findViewById(id);
      if (audioVideoLl == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.dubbing_pace_ll;
      LinearLayout dubbingPaceLl = rootView.findViewById(id);
      if (dubbingPaceLl == null) {
        break missingId;
      }

      id = R.id.dubbing_tv;
      TextView dubbingTv = rootView.findViewById(id);
      if (dubbingTv == null) {
        break missingId;
      }

      id = R.id.example_rv;
      RecyclerView exampleRv = rootView.findViewById(id);
      if (exampleRv == null) {
        break missingId;
      }

      id = R.id.example_tv;
      TextView exampleTv = rootView.findViewById(id);
      if (exampleTv == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Fetched as a plain View; only its presence is checked here before it is handed to
      // IncludeTitleBinding.bind.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // This nested bind runs before input_cl and the later ids are looked up, so it is called
      // even when one of those later views turns out to be missing.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.input_cl;
      ConstraintLayout inputCl = rootView.findViewById(id);
      if (inputCl == null) {
        break missingId;
      }

      id = R.id.input_et;
      ChineseNumberEditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      CircleImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.material_rv;
      RecyclerView materialRv = rootView.findViewById(id);
      if (materialRv == null) {
        break missingId;
      }

      id = R.id.material_tab_rv;
      RecyclerView materialTabRv = rootView.findViewById(id);
      if (materialTabRv == null) {
        break missingId;
      }

      id = R.id.pace_tv;
      TextView paceTv = rootView.findViewById(id);
      if (paceTv == null) {
        break missingId;
      }

      id = R.id.select_dubbing_ll;
      LinearLayout selectDubbingLl = rootView.findViewById(id);
      if (selectDubbingLl == null) {
        break missingId;
      }

      id = R.id.text_num_tv;
      TextView textNumTv = rootView.findViewById(id);
      if (textNumTv == null) {
        break missingId;
      }

      id = R.id.title_style_tv;
      TextView titleStyleTv = rootView.findViewById(id);
      if (titleStyleTv == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvX;
      TextView tvX = rootView.findViewById(id);
      if (tvX == null) {
        break missingId;
      }

      id = R.id.video_ll;
      LinearLayout videoLl = rootView.findViewById(id);
      if (videoLl == null) {
        break missingId;
      }

      // Last required view; reaching the return below means all 27 lookups succeeded.
      id = R.id.video_tv;
      TextView videoTv = rootView.findViewById(id);
      if (videoTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a view of another class passed to
      // bind would throw ClassCastException here, after all lookups succeeded.
      return new MontageTweetBinding((ConstraintLayout) rootView, aiGenerateTv, anchorLl, audioLl,
          audioTv, audioVideoLl, bgIv, delTv, dubbingPaceLl, dubbingTv, exampleRv, exampleTv,
          binding_includeTitle, inputCl, inputEt, ivIcon, materialRv, materialTabRv, paceTv,
          selectDubbingLl, textNumTv, titleStyleTv, tvApply, tvMore, tvTip, tvX, videoLl, videoTv);
    }
    // Reached only through a break, with id left at the failed lookup; getResourceName turns it
    // into a name of the form package:type/entry, such as one ending in :id/video_tv when the last
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than as a null field, so callers
    // never see a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
