/*
 * Gives typed access to a screen layout with a ConstraintLayout root and fourteen child views,
 * among them a ChineseNumberEditText and an included title bar. bind checks the fourteen ids in a
 * fixed order and aborts at the first one missing; the included view is handed to
 * TitleBarBinding.bind and stored as that binding rather than as a plain view. inflate only
 * creates the tree and delegates to bind, so every path yields either a complete object or an
 * exception.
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
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.widget.ChineseNumberEditText;

public final class MarketCreatorActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView aiGenerateTv;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final TextView audioTv;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final TextView dubbingTv;

  /**
   * Holds the object returned by TitleBarBinding.bind for the include_title view, not that view
   * itself.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final ChineseNumberEditText inputEdit;

  @NonNull
  public final LinearLayout selectDubbingLayout;

  @NonNull
  public final TextView textNumTv;

  @NonNull
  public final TextView applyTv;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final TextView videoTv;

  private MarketCreatorActivityBinding(@NonNull ConstraintLayout root,
      @NonNull TextView aiGenerateTv, @NonNull LinearLayout audioLayout,
      @NonNull TextView audioTv, @NonNull ImageView bgImage, @NonNull TextView delTv,
      @NonNull TextView dubbingTv, @NonNull TitleBarBinding titleBar,
      @NonNull ConstraintLayout inputLayout, @NonNull ChineseNumberEditText inputEdit,
      @NonNull LinearLayout selectDubbingLayout, @NonNull TextView textNumTv,
      @NonNull TextView applyTv, @NonNull LinearLayout videoLayout, @NonNull TextView videoTv) {
    this.root = root;
    this.aiGenerateTv = aiGenerateTv;
    this.audioLayout = audioLayout;
    this.audioTv = audioTv;
    this.bgImage = bgImage;
    this.delTv = delTv;
    this.dubbingTv = dubbingTv;
    this.titleBar = titleBar;
    this.inputLayout = inputLayout;
    this.inputEdit = inputEdit;
    this.selectDubbingLayout = selectDubbingLayout;
    this.textNumTv = textNumTv;
    this.applyTv = applyTv;
    this.videoLayout = videoLayout;
    this.videoTv = videoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MarketCreatorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketCreatorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the parent, if any, only supplies layout parameters, and
    // attachment happens afterwards only on request.
    View root = inflater.inflate(R.layout.activity_creater_for_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketCreatorActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    missingId: {
      // Each findViewById result is assigned to a concrete type; if the layout had a different
      // view class at an id, the generic cast would throw ClassCastException rather than break out
      // to the missing-id path.
      id = R.id.ai_generate_tv;
      TextView aiGenerateTv = rootView.findViewById(id);
      if (aiGenerateTv == null) {
        break missingId;
      }

      id = R.id.audio_ll;
      LinearLayout audioLayout = rootView.findViewById(id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audio_tv;
      TextView audioTv = rootView.findViewById(id);
      if (audioTv == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.dubbing_tv;
      TextView dubbingTv = rootView.findViewById(id);
      if (dubbingTv == null) {
        break missingId;
      }

      // The view from the include is looked up as a plain View and null-checked like the others
      // before being passed on.
      id = R.id.include_title;
      View include_title = rootView.findViewById(id);
      if (include_title == null) {
        break missingId;
      }
      // Any exception from TitleBarBinding.bind propagates from here before the remaining ids are
      // checked, so a title bar problem hides later missing ids.
      TitleBarBinding titleBar = TitleBarBinding.bind(include_title);

      id = R.id.input_cl;
      ConstraintLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_et;
      ChineseNumberEditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.select_dubbing_ll;
      LinearLayout selectDubbingLayout = rootView.findViewById(id);
      if (selectDubbingLayout == null) {
        break missingId;
      }

      id = R.id.text_num_tv;
      TextView textNumTv = rootView.findViewById(id);
      if (textNumTv == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView applyTv = rootView.findViewById(id);
      if (applyTv == null) {
        break missingId;
      }

      id = R.id.video_ll;
      LinearLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoTv = rootView.findViewById(id);
      if (videoTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root cast requires a ConstraintLayout.
      return new MarketCreatorActivityBinding((ConstraintLayout) rootView, aiGenerateTv,
          audioLayout, audioTv, bgImage, delTv, dubbingTv, titleBar, inputLayout, inputEdit,
          selectDubbingLayout, textNumTv, applyTv, videoLayout, videoTv);
    }
    // For example, if every view up to video_ll is found but video_tv is absent, id still holds
    // R.id.video_tv and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
