/*
 * Wraps the activity_gallery_film layout, giving the screen typed references to 27 child views and
 * a nested binding for an included title bar. inflate inflates the layout and hands the root to
 * bind, which looks up each of 28 ids in declaration order and stops at the first one missing. The
 * included title bar is the one nested step: its root view is found here and passed to
 * IncludeTitleBinding.bind, and the result is stored as titleBar. The root must be a
 * ConstraintLayout, which getRoot returns.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.widget.ChineseNumberEditText;

public final class GalleryFilmBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed through getRoot; it is typed as
   * ConstraintLayout because bind casts the root to that class.
   */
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
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final LinearLayout dubbingPaceLl;

  @NonNull
  public final TextView dubbingTv;

  @NonNull
  public final LinearLayout editLl;

  /**
   * Typed as ChineseNumberEditText, so the view under the et id must be of that class; otherwise
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ChineseNumberEditText editText;

  /**
   * A nested binding rather than a view, created in bind from the root view of the included title
   * layout.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final LinearLayout menuLl;

  /**
   * None of the three RecyclerViews here gets an adapter or layout manager from this class; the
   * caller must set them.
   */
  @NonNull
  public final RecyclerView materialRv;

  @NonNull
  public final RecyclerView materialTabRv;

  @NonNull
  public final TextView paceTv;

  @NonNull
  public final RelativeLayout inputMenu;

  @NonNull
  public final RecyclerView aiTitleRv;

  @NonNull
  public final LinearLayout selectDubbingLl;

  @NonNull
  public final TextView titleStyleTv;

  @NonNull
  public final TextView aiTextTv;

  @NonNull
  public final TextView applyTv;

  @NonNull
  public final TextView audioDropTv;

  @NonNull
  public final TextView inputTextTv;

  @NonNull
  public final TextView linkDropTv;

  @NonNull
  public final TextView oneClickTv;

  @NonNull
  public final TextView textNumTv;

  @NonNull
  public final LinearLayout videoLl;

  @NonNull
  public final TextView videoTv;

  /**
   * Private, with one parameter per field in field order; only bind calls it, after every lookup
   * has returned a non-null view.
   */
  private GalleryFilmBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout anchorLl, @NonNull LinearLayout audioLl,
      @NonNull TextView audioTv, @NonNull LinearLayout audioVideoLl,
      @NonNull LinearLayout bottomLl, @NonNull TextView delTv,
      @NonNull LinearLayout dubbingPaceLl, @NonNull TextView dubbingTv,
      @NonNull LinearLayout editLl, @NonNull ChineseNumberEditText editText,
      @NonNull IncludeTitleBinding titleBar, @NonNull LinearLayout menuLl,
      @NonNull RecyclerView materialRv, @NonNull RecyclerView materialTabRv,
      @NonNull TextView paceTv, @NonNull RelativeLayout inputMenu,
      @NonNull RecyclerView aiTitleRv, @NonNull LinearLayout selectDubbingLl,
      @NonNull TextView titleStyleTv, @NonNull TextView aiTextTv,
      @NonNull TextView applyTv, @NonNull TextView audioDropTv,
      @NonNull TextView inputTextTv, @NonNull TextView linkDropTv,
      @NonNull TextView oneClickTv, @NonNull TextView textNumTv,
      @NonNull LinearLayout videoLl, @NonNull TextView videoTv) {
    this.rootView = rootView;
    this.anchorLl = anchorLl;
    this.audioLl = audioLl;
    this.audioTv = audioTv;
    this.audioVideoLl = audioVideoLl;
    this.bottomLl = bottomLl;
    this.delTv = delTv;
    this.dubbingPaceLl = dubbingPaceLl;
    this.dubbingTv = dubbingTv;
    this.editLl = editLl;
    this.editText = editText;
    this.titleBar = titleBar;
    this.menuLl = menuLl;
    this.materialRv = materialRv;
    this.materialTabRv = materialTabRv;
    this.paceTv = paceTv;
    this.inputMenu = inputMenu;
    this.aiTitleRv = aiTitleRv;
    this.selectDubbingLl = selectDubbingLl;
    this.titleStyleTv = titleStyleTv;
    this.aiTextTv = aiTextTv;
    this.applyTv = applyTv;
    this.audioDropTv = audioDropTv;
    this.inputTextTv = inputTextTv;
    this.linkDropTv = linkDropTv;
    this.oneClickTv = oneClickTv;
    this.textNumTv = textNumTv;
    this.videoLl = videoLl;
    this.videoTv = videoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFilmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // done separately below, so the root is never added twice.
    View root = inflater.inflate(R.layout.activity_gallery_film, parent, false);
    if (attachToParent) {
      // The root is attached before bind checks its children, so if a child is missing, the
      // exception is thrown with the root already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFilmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.anchor_ll;
      // findViewById searches rootView and all of its descendants; storing id first lets the
      // failure message name exactly this view.
      LinearLayout anchorLl = rootView.findViewById(R.id.anchor_ll);
      if (anchorLl == null) {
        break missingId;
      }

      id = R.id.audio_ll;
      LinearLayout audioLl = rootView.findViewById(R.id.audio_ll);
      if (audioLl == null) {
        break missingId;
      }

      id = R.id.audio_tv;
      TextView audioTv = rootView.findViewById(R.id.audio_tv);
      if (audioTv == null) {
        break missingId;
      }

      id = R.id.audio_video_ll;
      LinearLayout audioVideoLl = rootView.findViewById(R.id.audio_video_ll);
      if (audioVideoLl == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = rootView.findViewById(R.id.bottom_ll);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = rootView.findViewById(R.id.del_tv);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.dubbing_pace_ll;
      LinearLayout dubbingPaceLl = rootView.findViewById(R.id.dubbing_pace_ll);
      if (dubbingPaceLl == null) {
        break missingId;
      }

      id = R.id.dubbing_tv;
      TextView dubbingTv = rootView.findViewById(R.id.dubbing_tv);
      if (dubbingTv == null) {
        break missingId;
      }

      id = R.id.edit_ll;
      LinearLayout editLl = rootView.findViewById(R.id.edit_ll);
      if (editLl == null) {
        break missingId;
      }

      id = R.id.et;
      ChineseNumberEditText editText = rootView.findViewById(R.id.et);
      if (editText == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Looked up as a plain View because only the include's root is needed here;
      // IncludeTitleBinding.bind then wraps it.
      View includeTitle = rootView.findViewById(R.id.include_title);
      if (includeTitle == null) {
        break missingId;
      }
      // Reached only after the include root was found non-null, so IncludeTitleBinding.bind is
      // never given null.
      IncludeTitleBinding titleBar = IncludeTitleBinding.bind(includeTitle);

      id = R.id.ll_menu;
      LinearLayout menuLl = rootView.findViewById(R.id.ll_menu);
      if (menuLl == null) {
        break missingId;
      }

      id = R.id.material_rv;
      RecyclerView materialRv = rootView.findViewById(R.id.material_rv);
      if (materialRv == null) {
        break missingId;
      }

      id = R.id.material_tab_rv;
      RecyclerView materialTabRv = rootView.findViewById(R.id.material_tab_rv);
      if (materialTabRv == null) {
        break missingId;
      }

      id = R.id.pace_tv;
      TextView paceTv = rootView.findViewById(R.id.pace_tv);
      if (paceTv == null) {
        break missingId;
      }

      id = R.id.rl_intput_menu;
      RelativeLayout inputMenu = rootView.findViewById(R.id.rl_intput_menu);
      if (inputMenu == null) {
        break missingId;
      }

      id = R.id.rv_ai_title;
      RecyclerView aiTitleRv = rootView.findViewById(R.id.rv_ai_title);
      if (aiTitleRv == null) {
        break missingId;
      }

      id = R.id.select_dubbing_ll;
      LinearLayout selectDubbingLl = rootView.findViewById(R.id.select_dubbing_ll);
      if (selectDubbingLl == null) {
        break missingId;
      }

      id = R.id.title_style_tv;
      TextView titleStyleTv = rootView.findViewById(R.id.title_style_tv);
      if (titleStyleTv == null) {
        break missingId;
      }

      id = R.id.tv_ai_text;
      TextView aiTextTv = rootView.findViewById(R.id.tv_ai_text);
      if (aiTextTv == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView applyTv = rootView.findViewById(R.id.tv_apply);
      if (applyTv == null) {
        break missingId;
      }

      id = R.id.tv_audio_drop;
      TextView audioDropTv = rootView.findViewById(R.id.tv_audio_drop);
      if (audioDropTv == null) {
        break missingId;
      }

      id = R.id.tv_input_text;
      TextView inputTextTv = rootView.findViewById(R.id.tv_input_text);
      if (inputTextTv == null) {
        break missingId;
      }

      id = R.id.tv_link_drop;
      TextView linkDropTv = rootView.findViewById(R.id.tv_link_drop);
      if (linkDropTv == null) {
        break missingId;
      }

      id = R.id.tv_one_click;
      TextView oneClickTv = rootView.findViewById(R.id.tv_one_click);
      if (oneClickTv == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TextView textNumTv = rootView.findViewById(R.id.tv_text_num);
      if (textNumTv == null) {
        break missingId;
      }

      id = R.id.video_ll;
      LinearLayout videoLl = rootView.findViewById(R.id.video_ll);
      if (videoLl == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoTv = rootView.findViewById(R.id.video_tv);
      if (videoTv == null) {
        break missingId;
      }

      // Reached only if all 28 lookups succeed. The arguments must stay in the constructor's
      // parameter order: many share a type, so a swap would still compile but bind the wrong view.
      return new GalleryFilmBinding((ConstraintLayout) rootView, anchorLl, audioLl, audioTv,
          audioVideoLl, bottomLl, delTv, dubbingPaceLl, dubbingTv, editLl, editText, titleBar,
          menuLl, materialRv, materialTabRv, paceTv, inputMenu, aiTitleRv, selectDubbingLl,
          titleStyleTv, aiTextTv, applyTv, audioDropTv, inputTextTv, linkDropTv, oneClickTv,
          textNumTv, videoLl, videoTv);
    }
    // id still holds the first id whose lookup returned null. For example, if video_tv is missing
    // after 27 successful lookups, getResourceName turns that id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, so callers see which view the layout
    // lacks instead of a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
