/*
 * Gives typed access to six views of the dialog_notice layout beneath its RelativeLayout root:
 * three ImageViews, a LinearLayout and two TextViews. inflate creates the tree, and bind checks
 * the required ids in the order m_close_iv, m_notice_iv, m_speak_iv, m_sure_ll, m_sure_tv,
 * m_tip_tv. Only then does the private constructor store them.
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
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class NoticeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView noticeIv;

  @NonNull
  public final ImageView speakIv;

  @NonNull
  public final LinearLayout sureLayout;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView tipText;

  private NoticeDialogBinding(@NonNull RelativeLayout root,
      @NonNull ImageView closeIv, @NonNull ImageView noticeIv,
      @NonNull ImageView speakIv, @NonNull LinearLayout sureLayout,
      @NonNull TextView sureText, @NonNull TextView tipText) {
    this.root = root;
    this.closeIv = closeIv;
    this.noticeIv = noticeIv;
    this.speakIv = speakIv;
    this.sureLayout = sureLayout;
    this.sureText = sureText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, the inflater has nothing to
   * build layout params from the root's layout_ attributes, and the caller is left to place the
   * root.
   */
  @NonNull
  public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeDialogBinding bind(@NonNull View rootView) {
    // On any null lookup, the break jumps past the return and leaves id set to the failing lookup.
    // Nothing is partly constructed, since the constructor runs only after all six lookups
    // succeed.
    int id;
    missingId: {
      id = R.id.m_close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.m_notice_iv;
      ImageView noticeIv = rootView.findViewById(id);
      if (noticeIv == null) {
        break missingId;
      }

      id = R.id.m_speak_iv;
      ImageView speakIv = rootView.findViewById(id);
      if (speakIv == null) {
        break missingId;
      }

      id = R.id.m_sure_ll;
      LinearLayout sureLayout = rootView.findViewById(id);
      if (sureLayout == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      TextView sureText = rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // The cast assumes the rootView is a RelativeLayout. A rootView of another class throws
      // ClassCastException here even though every child was found.
      return new NoticeDialogBinding((RelativeLayout) rootView, closeIv, noticeIv, speakIv,
          sureLayout, sureText, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
