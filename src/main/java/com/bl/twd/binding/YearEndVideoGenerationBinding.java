/*
 * Holds typed references to every view of the activity_year_end_video_generation screen: the
 * audio, video and dubbing selectors, the example, material and duration lists, two
 * ChineseNumberEditText inputs with their labels, and a nested title binding. inflate builds the
 * tree under a ConstraintLayout root and hands it to bind, which looks up twenty-seven ids in a
 * fixed order and either returns a complete holder or throws naming the first missing id. Three
 * extra fields repeat existing views under second names, so code using either name reaches the
 * same widget.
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

public final class YearEndVideoGenerationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView contentTv;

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
   * A nested binding rather than a view: bind finds the included title view at include_title and
   * builds this from it with IncludeTitleBinding.bind.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ConstraintLayout inputCl;

  /**
   * Must be declared as ChineseNumberEditText at input_et in the layout, as must topicsEt at
   * topics_et, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ChineseNumberEditText inputEt;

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
  public final ChineseNumberEditText topicsEt;

  @NonNull
  public final TextView topicsTv;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final RecyclerView videoDurationRv;

  @NonNull
  public final TextView videoDurationTv;

  @NonNull
  public final LinearLayout videoLl;

  @NonNull
  public final TextView videoTv;

  /**
   * The same views under the names YearEndVideoGenerationActivity uses.
   */
  @NonNull
  public final TextView clearIv;

  @NonNull
  public final LinearLayout dubbingLl;

  @NonNull
  public final TextView generateTv;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * parameter.
   */
  private YearEndVideoGenerationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout anchorLl, @NonNull LinearLayout audioLl, @NonNull TextView audioTv,
      @NonNull LinearLayout audioVideoLl, @NonNull ImageView bgIv, @NonNull TextView contentTv,
      @NonNull TextView delTv, @NonNull LinearLayout dubbingPaceLl, @NonNull TextView dubbingTv,
      @NonNull RecyclerView exampleRv, @NonNull TextView exampleTv,
      @NonNull IncludeTitleBinding includeTitle, @NonNull ConstraintLayout inputCl,
      @NonNull ChineseNumberEditText inputEt, @NonNull RecyclerView materialRv,
      @NonNull RecyclerView materialTabRv, @NonNull TextView paceTv,
      @NonNull LinearLayout selectDubbingLl, @NonNull TextView textNumTv,
      @NonNull TextView titleStyleTv, @NonNull ChineseNumberEditText topicsEt,
      @NonNull TextView topicsTv, @NonNull TextView tvApply, @NonNull RecyclerView videoDurationRv,
      @NonNull TextView videoDurationTv, @NonNull LinearLayout videoLl, @NonNull TextView videoTv) {
    this.rootView = rootView;
    this.anchorLl = anchorLl;
    this.audioLl = audioLl;
    this.audioTv = audioTv;
    this.audioVideoLl = audioVideoLl;
    this.bgIv = bgIv;
    this.contentTv = contentTv;
    this.delTv = delTv;
    this.dubbingPaceLl = dubbingPaceLl;
    this.dubbingTv = dubbingTv;
    this.exampleRv = exampleRv;
    this.exampleTv = exampleTv;
    this.includeTitle = includeTitle;
    this.inputCl = inputCl;
    this.inputEt = inputEt;
    this.materialRv = materialRv;
    this.materialTabRv = materialTabRv;
    this.paceTv = paceTv;
    this.selectDubbingLl = selectDubbingLl;
    this.textNumTv = textNumTv;
    this.titleStyleTv = titleStyleTv;
    this.topicsEt = topicsEt;
    this.topicsTv = topicsTv;
    this.tvApply = tvApply;
    this.videoDurationRv = videoDurationRv;
    this.videoDurationTv = videoDurationTv;
    this.videoLl = videoLl;
    this.videoTv = videoTv;
    // The three aliases have no parameters of their own: they are copied from delTv,
    // selectDubbingLl and tvApply, so each alias and its source always hold the same object and
    // text or listeners set through one name show through the other.
    this.clearIv = delTv;
    this.dubbingLl = selectDubbingLl;
    this.generateTv = tvApply;
  }

  /**
   * Typed as ConstraintLayout, the same object bind cast the root view to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearEndVideoGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout_* attributes on the root element are not turned into layout
    // parameters, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearEndVideoGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own ConstraintLayout; parent, when given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_year_end_video_generation, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearEndVideoGenerationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in a fixed order and each miss breaks out with id still holding that lookup's
    // id, so only the first missing view is reported even if several are absent; a view of the
    // wrong class fails its cast with ClassCastException instead.
    missingId: {
      id = R.id.anchor_ll;
      LinearLayout anchorLl = (LinearLayout) rootView.findViewById(id);
      if (anchorLl == null) {
        break missingId;
      }

      id = R.id.audio_ll;
      LinearLayout audioLl = (LinearLayout) rootView.findViewById(id);
      if (audioLl == null) {
        break missingId;
      }

      id = R.id.audio_tv;
      TextView audioTv = (TextView) rootView.findViewById(id);
      if (audioTv == null) {
        break missingId;
      }

      id = R.id.audio_video_ll;
      LinearLayout audioVideoLl = (LinearLayout) rootView.findViewById(id);
      if (audioVideoLl == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = (ImageView) rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = (TextView) rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = (TextView) rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.dubbing_pace_ll;
      LinearLayout dubbingPaceLl = (LinearLayout) rootView.findViewById(id);
      if (dubbingPaceLl == null) {
        break missingId;
      }

      id = R.id.dubbing_tv;
      TextView dubbingTv = (TextView) rootView.findViewById(id);
      if (dubbingTv == null) {
        break missingId;
      }

      // example_rv, material_rv, material_tab_rv and video_duration_rv are all cast to
      // RecyclerView; bind sets no adapter or layout manager on any of them, leaving that to the
      // caller.
      id = R.id.example_rv;
      RecyclerView exampleRv = (RecyclerView) rootView.findViewById(id);
      if (exampleRv == null) {
        break missingId;
      }

      id = R.id.example_tv;
      TextView exampleTv = (TextView) rootView.findViewById(id);
      if (exampleTv == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Looked up as a plain View because the included layout is wrapped in its own binding rather
      // than cast to a widget class.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Built straight after its lookup, before input_cl is checked; if a later id is missing,
      // this nested binding is dropped along with the other locals.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.input_cl;
      ConstraintLayout inputCl = (ConstraintLayout) rootView.findViewById(id);
      if (inputCl == null) {
        break missingId;
      }

      id = R.id.input_et;
      ChineseNumberEditText inputEt = (ChineseNumberEditText) rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.material_rv;
      RecyclerView materialRv = (RecyclerView) rootView.findViewById(id);
      if (materialRv == null) {
        break missingId;
      }

      id = R.id.material_tab_rv;
      RecyclerView materialTabRv = (RecyclerView) rootView.findViewById(id);
      if (materialTabRv == null) {
        break missingId;
      }

      id = R.id.pace_tv;
      TextView paceTv = (TextView) rootView.findViewById(id);
      if (paceTv == null) {
        break missingId;
      }

      id = R.id.select_dubbing_ll;
      LinearLayout selectDubbingLl = (LinearLayout) rootView.findViewById(id);
      if (selectDubbingLl == null) {
        break missingId;
      }

      id = R.id.text_num_tv;
      TextView textNumTv = (TextView) rootView.findViewById(id);
      if (textNumTv == null) {
        break missingId;
      }

      id = R.id.title_style_tv;
      TextView titleStyleTv = (TextView) rootView.findViewById(id);
      if (titleStyleTv == null) {
        break missingId;
      }

      id = R.id.topics_et;
      ChineseNumberEditText topicsEt = (ChineseNumberEditText) rootView.findViewById(id);
      if (topicsEt == null) {
        break missingId;
      }

      id = R.id.topics_tv;
      TextView topicsTv = (TextView) rootView.findViewById(id);
      if (topicsTv == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = (TextView) rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.video_duration_rv;
      RecyclerView videoDurationRv = (RecyclerView) rootView.findViewById(id);
      if (videoDurationRv == null) {
        break missingId;
      }

      id = R.id.video_duration_tv;
      TextView videoDurationTv = (TextView) rootView.findViewById(id);
      if (videoDurationTv == null) {
        break missingId;
      }

      id = R.id.video_ll;
      LinearLayout videoLl = (LinearLayout) rootView.findViewById(id);
      if (videoLl == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoTv = (TextView) rootView.findViewById(id);
      if (videoTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded, so a
      // layout with a different root class gets through all the findViewById calls and then throws
      // ClassCastException.
      return new YearEndVideoGenerationBinding((ConstraintLayout) rootView, anchorLl, audioLl,
          audioTv, audioVideoLl, bgIv, contentTv, delTv, dubbingPaceLl, dubbingTv, exampleRv,
          exampleTv, binding_includeTitle, inputCl, inputEt, materialRv, materialTabRv, paceTv,
          selectDubbingLl, textNumTv, titleStyleTv, topicsEt, topicsTv, tvApply, videoDurationRv,
          videoDurationTv, videoLl, videoTv);
    }
    // Reached only by a break: if every view up to tv_apply is found but video_duration_rv is not,
    // id is R.id.video_duration_rv and getResourceName puts its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
