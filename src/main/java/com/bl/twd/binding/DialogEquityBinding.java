/*
 * Gives typed access to a layout whose root is a LinearLayout with two required ImageViews. Both
 * inflate overloads pass the inflated root to bind. bind looks up dialog_equity_close and then
 * show_equity_pic, and builds the binding only if both are found. Otherwise it throws a
 * NullPointerException that names the first ID it could not find.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bl.twd.R;

public final class DialogEquityBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final ImageView dialogEquityClose;

  @androidx.annotation.NonNull
  public final ImageView showEquityPic;

  /**
   * Private, so instances only come from bind, which has already confirmed that both image views
   * exist.
   */
  private DialogEquityBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull ImageView dialogEquityClose,
      @androidx.annotation.NonNull ImageView showEquityPic) {
    this.rootLayout = rootLayout;
    this.dialogEquityClose = dialogEquityClose;
    this.showEquityPic = showEquityPic;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static DialogEquityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogEquityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached. The parent is used only for layout params.
    View root = inflater.inflate(R.layout.dialog_equity, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogEquityBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // The close image is checked before the picture. If both are missing, the message names
      // dialog_equity_close only.
      id = R.id.dialog_equity_close;
      ImageView dialogEquityClose = (ImageView) rootView.findViewById(id);
      if (dialogEquityClose == null) {
        break missingId;
      }

      id = R.id.show_equity_pic;
      ImageView showEquityPic = (ImageView) rootView.findViewById(id);
      if (showEquityPic == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Otherwise it throws ClassCastException
      // rather than the missing-view exception.
      return new DialogEquityBinding((LinearLayout) rootView, dialogEquityClose, showEquityPic);
    }
    // id still holds the ID of the lookup that failed, because each break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
