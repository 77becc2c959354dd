/*
 * Holds direct references to the views of the activity_novel_film layout, whose root is a
 * ConstraintLayout. inflate creates the tree from the layout resource and passes its root to bind.
 * bind resolves twenty-two required descendants by id in a fixed sequence and hands them all to
 * the private constructor. A failed lookup stops the sequence and raises NullPointerException
 * naming the missing id, so a binding that is returned has every public field non-null. The fields
 * are final, so a binding stays tied to the one view tree it was built from.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.widget.ChineseNumberEditText;
import com.bl.twd.widget.CircleImageView;

public final class ActivityNovelFilmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout audioSettingsLl;

  @NonNull
  public final TextView audioTv;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final LinearLayout bgmLl;

  @NonNull
  public final TextView dubbingTv;

  @NonNull
  public final LinearLayout editLl;

  /**
   * Custom EditText type from the widget package; bind requires the view under id et to be of this
   * class.
   */
  @NonNull
  public final ChineseNumberEditText et;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout paintSettingsLl;

  @NonNull
  public final TextView paintSettingsTv;

  @NonNull
  public final RelativeLayout rlInputMenu;

  @NonNull
  public final LinearLayout selectDubbingLl;

  @NonNull
  public final TextView tvAiText;

  @NonNull
  public final TextView tvAudioDrop;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvInputText;

  @NonNull
  public final TextView tvLinkDrop;

  @NonNull
  public final TextView tvOneClick;

  @NonNull
  public final TextView tvTextNum;

  @NonNull
  public final LinearLayout videoLl;

  @NonNull
  public final TextView videoTv;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. The argument
   * order matches the field order.
   */
  private ActivityNovelFilmBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout audioSettingsLl, @NonNull TextView audioTv, @NonNull ImageView bgIv,
      @NonNull LinearLayout bgmLl, @NonNull TextView dubbingTv, @NonNull LinearLayout editLl,
      @NonNull ChineseNumberEditText et, @NonNull CircleImageView ivIcon,
      @NonNull LinearLayout llMenu, @NonNull LinearLayout paintSettingsLl,
      @NonNull TextView paintSettingsTv, @NonNull RelativeLayout rlInputMenu,
      @NonNull LinearLayout selectDubbingLl, @NonNull TextView tvAiText,
      @NonNull TextView tvAudioDrop, @NonNull TextView tvEdit, @NonNull TextView tvInputText,
      @NonNull TextView tvLinkDrop, @NonNull TextView tvOneClick, @NonNull TextView tvTextNum,
      @NonNull LinearLayout videoLl, @NonNull TextView videoTv) {
    this.root = root;
    this.audioSettingsLl = audioSettingsLl;
    this.audioTv = audioTv;
    this.bgIv = bgIv;
    this.bgmLl = bgmLl;
    this.dubbingTv = dubbingTv;
    this.editLl = editLl;
    this.et = et;
    this.ivIcon = ivIcon;
    this.llMenu = llMenu;
    this.paintSettingsLl = paintSettingsLl;
    this.paintSettingsTv = paintSettingsTv;
    this.rlInputMenu = rlInputMenu;
    this.selectDubbingLl = selectDubbingLl;
    this.tvAiText = tvAiText;
    this.tvAudioDrop = tvAudioDrop;
    this.tvEdit = tvEdit;
    this.tvInputText = tvInputText;
    this.tvLinkDrop = tvLinkDrop;
    this.tvOneClick = tvOneClick;
    this.tvTextNum = tvTextNum;
    this.videoLl = videoLl;
    this.videoTv = videoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityNovelFilmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The root's layout_width and
    // layout_height are then not turned into layout params, since no parent is available to build
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovelFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the call returns the layout's own root and the parent
    // is used only to build layout params. When attachToParent is true the view is added by hand,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_novel_film, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached. A layout missing a required id
    // therefore fails here after the view may already sit in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNovelFilmBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump to the error path. id is overwritten
    // before every findViewById, so after a break it holds the id of the first missing view. For
    // example, if edit_ll is absent, the five lookups before it succeed, the sixth breaks, and the
    // message carries the resource name of edit_ll.
    missingId: {
      id = R.id.audio_settings_ll;
      LinearLayout audioSettingsLl = rootView.findViewById(id);
      if (audioSettingsLl == null) {
        break missingId;
      }

      id = R.id.audio_tv;
      TextView audioTv = rootView.findViewById(id);
      if (audioTv == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bgm_ll;
      LinearLayout bgmLl = rootView.findViewById(id);
      if (bgmLl == null) {
        break missingId;
      }

      id = R.id.dubbing_tv;
      TextView dubbingTv = rootView.findViewById(id);
      if (dubbingTv == null) {
        break missingId;
      }

      id = R.id.edit_ll;
      LinearLayout editLl = rootView.findViewById(id);
      if (editLl == null) {
        break missingId;
      }

      id = R.id.et;
      // findViewById infers its target type from the assignment. A view under this id that is not
      // a ChineseNumberEditText throws ClassCastException rather than reaching the null check.
      ChineseNumberEditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      CircleImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.paint_settings_ll;
      LinearLayout paintSettingsLl = rootView.findViewById(id);
      if (paintSettingsLl == null) {
        break missingId;
      }

      id = R.id.paint_settings_tv;
      TextView paintSettingsTv = rootView.findViewById(id);
      if (paintSettingsTv == null) {
        break missingId;
      }

      // The field rlInputMenu is bound from the id rl_intput_menu.
      id = R.id.rl_intput_menu;
      RelativeLayout rlInputMenu = rootView.findViewById(id);
      if (rlInputMenu == null) {
        break missingId;
      }

      id = R.id.select_dubbing_ll;
      LinearLayout selectDubbingLl = rootView.findViewById(id);
      if (selectDubbingLl == null) {
        break missingId;
      }

      id = R.id.tv_ai_text;
      TextView tvAiText = rootView.findViewById(id);
      if (tvAiText == null) {
        break missingId;
      }

      id = R.id.tv_audio_drop;
      TextView tvAudioDrop = rootView.findViewById(id);
      if (tvAudioDrop == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_input_text;
      TextView tvInputText = rootView.findViewById(id);
      if (tvInputText == null) {
        break missingId;
      }

      id = R.id.tv_link_drop;
      TextView tvLinkDrop = rootView.findViewById(id);
      if (tvLinkDrop == null) {
        break missingId;
      }

      id = R.id.tv_one_click;
      TextView tvOneClick = rootView.findViewById(id);
      if (tvOneClick == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TextView tvTextNum = rootView.findViewById(id);
      if (tvTextNum == null) {
        break missingId;
      }

      id = R.id.video_ll;
      LinearLayout videoLl = rootView.findViewById(id);
      if (videoLl == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoTv = rootView.findViewById(id);
      if (videoTv == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view. The root cast requires the layout's
      // top element to be a ConstraintLayout.
      return new ActivityNovelFilmBinding((ConstraintLayout) rootView, audioSettingsLl, audioTv,
          bgIv, bgmLl, dubbingTv, editLl, et, ivIcon, llMenu, paintSettingsLl, paintSettingsTv,
          rlInputMenu, selectDubbingLl, tvAiText, tvAudioDrop, tvEdit, tvInputText, tvLinkDrop,
          tvOneClick, tvTextNum, videoLl, videoTv);
    }
    // getResourceName turns the saved numeric id into its package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
