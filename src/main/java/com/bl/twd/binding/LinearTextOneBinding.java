/*
 * Gives typed access to the single TextView, text, inside a layout whose root must be a
 * LinearLayout. Either inflate overload inflates the layout and defers to bind. bind either
 * returns a binding holding the root and tv_text_qntalm, or throws a NullPointerException carrying
 * that id's resource name.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.twd.R;

public final class LinearTextOneBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView text;

  private LinearTextOneBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LinearTextOneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attach, so the new root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LinearTextOneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.twd_com_bl_twd_zpirdw22_activity_wtoema0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LinearTextOneBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_qntalm;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new LinearTextOneBinding((LinearLayout) rootView, text);
    }
    // The only lookup is tv_text_qntalm, so id still holds it here and the message always names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
