/*
 * Inflates the dialog_cancel_ok_btns layout into a parent supplied by the caller and exposes its
 * cancel and OK text views, menu layout and separator image. Unlike a detached inflate, the
 * layout's content goes straight into parent, and the parent itself becomes the binding's root.
 * bind therefore searches the whole parent for the four ids and throws on the first one it cannot
 * find, naming it by resource name.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class DialogCancelOkBtnsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final RelativeLayout menuLayout;

  @NonNull
  public final ImageView separatorLine;

  private DialogCancelOkBtnsBinding(@NonNull View rootView, @NonNull TextView cancelButton,
      @NonNull TextView okButton, @NonNull RelativeLayout menuLayout,
      @NonNull ImageView separatorLine) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.menuLayout = menuLayout;
    this.separatorLine = separatorLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelOkBtnsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the inflated views are attached to it and it serves as the
    // root. A null parent fails fast with an exception whose message names it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the layout's views to parent
    // immediately.
    inflater.inflate(R.layout.dialog_cancel_ok_btns, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogCancelOkBtnsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.dlg_cancel;
      TextView cancelButton = (TextView) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dlg_ok;
      TextView okButton = (TextView) rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      RelativeLayout menuLayout = (RelativeLayout) rootView.findViewById(id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.ver_sep_line;
      ImageView separatorLine = (ImageView) rootView.findViewById(id);
      if (separatorLine == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root here.
      return new DialogCancelOkBtnsBinding(rootView, cancelButton, okButton, menuLayout,
          separatorLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
