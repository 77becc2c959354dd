/*
 * Holds typed references to the views of a tips dialog layout: a cancel container, title, content
 * and two side TextViews, two line images, three ProgressBars, a progress TextView and a spacer
 * View. inflate produces the view tree and passes it to bind, which looks up twelve ids one after
 * another. bind constructs the binding only when every one is found. All fields are final and set
 * once in the private constructor, so each reference stays fixed for the life of the binding.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class DialogCommonTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout cancelBtn;

  @NonNull
  public final TextView dialogCommonContent;

  @NonNull
  public final ImageView dialogCommonIvLeftLine;

  @NonNull
  public final ImageView dialogCommonIvLeftLineClick;

  @NonNull
  public final ProgressBar dialogCommonProgressLine;

  @NonNull
  public final ProgressBar dialogCommonProgressRound;

  @NonNull
  public final TextView dialogCommonProgressTxt;

  @NonNull
  public final TextView dialogCommonTvLeft;

  @NonNull
  public final TextView dialogCommonTvRight;

  @NonNull
  public final TextView dialogCommonTvTitle;

  /**
   * Kept as a plain View, so no cast is made and any view type with this id is accepted.
   */
  @NonNull
  public final View dialogCommonViewTitleSpace;

  @NonNull
  public final ProgressBar indeterminateProgress;

  private DialogCommonTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancelBtn, @NonNull TextView dialogCommonContent,
      @NonNull ImageView dialogCommonIvLeftLine, @NonNull ImageView dialogCommonIvLeftLineClick,
      @NonNull ProgressBar dialogCommonProgressLine,
      @NonNull ProgressBar dialogCommonProgressRound, @NonNull TextView dialogCommonProgressTxt,
      @NonNull TextView dialogCommonTvLeft, @NonNull TextView dialogCommonTvRight,
      @NonNull TextView dialogCommonTvTitle, @NonNull View dialogCommonViewTitleSpace,
      @NonNull ProgressBar indeterminateProgress) {
    this.root = rootView;
    this.cancelBtn = cancelBtn;
    this.dialogCommonContent = dialogCommonContent;
    this.dialogCommonIvLeftLine = dialogCommonIvLeftLine;
    this.dialogCommonIvLeftLineClick = dialogCommonIvLeftLineClick;
    this.dialogCommonProgressLine = dialogCommonProgressLine;
    this.dialogCommonProgressRound = dialogCommonProgressRound;
    this.dialogCommonProgressTxt = dialogCommonProgressTxt;
    this.dialogCommonTvLeft = dialogCommonTvLeft;
    this.dialogCommonTvRight = dialogCommonTvRight;
    this.dialogCommonTvTitle = dialogCommonTvTitle;
    this.dialogCommonViewTitleSpace = dialogCommonViewTitleSpace;
    this.indeterminateProgress = indeterminateProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent, so bind always
    // receives the layout root. The parent, when given, supplies only layout parameters, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.dialog_common_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTipsBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still holds the id that was
    // missing. Lookups stop at the first gap, so a layout missing both the title and the spacer
    // reports only dialog_common_tv_title.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      LinearLayout cancelBtn = (LinearLayout) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_common_content;
      TextView dialogCommonContent = (TextView) rootView.findViewById(id);
      if (dialogCommonContent == null) {
        break missingId;
      }

      id = R.id.dialog_common_iv_left_line;
      ImageView dialogCommonIvLeftLine = (ImageView) rootView.findViewById(id);
      if (dialogCommonIvLeftLine == null) {
        break missingId;
      }

      id = R.id.dialog_common_iv_left_line_click;
      ImageView dialogCommonIvLeftLineClick = (ImageView) rootView.findViewById(id);
      if (dialogCommonIvLeftLineClick == null) {
        break missingId;
      }

      id = R.id.dialog_common_progress_line;
      ProgressBar dialogCommonProgressLine = (ProgressBar) rootView.findViewById(id);
      if (dialogCommonProgressLine == null) {
        break missingId;
      }

      id = R.id.dialog_common_progress_round;
      ProgressBar dialogCommonProgressRound = (ProgressBar) rootView.findViewById(id);
      if (dialogCommonProgressRound == null) {
        break missingId;
      }

      id = R.id.dialog_common_progress_txt;
      TextView dialogCommonProgressTxt = (TextView) rootView.findViewById(id);
      if (dialogCommonProgressTxt == null) {
        break missingId;
      }

      id = R.id.dialog_common_tv_left;
      TextView dialogCommonTvLeft = (TextView) rootView.findViewById(id);
      if (dialogCommonTvLeft == null) {
        break missingId;
      }

      // The field dialogCommonTvRight is read from the id spelled dialog_common_tv_rigth. The
      // layout and this lookup must keep that exact spelling in step.
      id = R.id.dialog_common_tv_rigth;
      TextView dialogCommonTvRight = (TextView) rootView.findViewById(id);
      if (dialogCommonTvRight == null) {
        break missingId;
      }

      id = R.id.dialog_common_tv_title;
      TextView dialogCommonTvTitle = (TextView) rootView.findViewById(id);
      if (dialogCommonTvTitle == null) {
        break missingId;
      }

      id = R.id.dialog_common_view_title_space;
      // There is no cast here, matching the View field, so this lookup can only fail by the id
      // being absent.
      View dialogCommonViewTitleSpace = rootView.findViewById(id);
      if (dialogCommonViewTitleSpace == null) {
        break missingId;
      }

      id = R.id.indeterminate_progress;
      ProgressBar indeterminateProgress = (ProgressBar) rootView.findViewById(id);
      if (indeterminateProgress == null) {
        break missingId;
      }

      // Arguments are passed positionally and several share a type, so a reordering would compile
      // yet put views into the wrong fields. The root cast needs a LinearLayout at the layout
      // root.
      return new DialogCommonTipsBinding((LinearLayout) rootView, cancelBtn, dialogCommonContent,
          dialogCommonIvLeftLine, dialogCommonIvLeftLineClick, dialogCommonProgressLine,
          dialogCommonProgressRound, dialogCommonProgressTxt, dialogCommonTvLeft,
          dialogCommonTvRight, dialogCommonTvTitle, dialogCommonViewTitleSpace,
          indeterminateProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
