/*
 * Binds a LinearLayout-rooted layout holding one required text view, exposed as text. inflate
 * creates the tree and passes it to bind, which either returns the binding or throws with the
 * missing ID's name.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class TextRowBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView text;

  private TextRowBinding2(@NonNull LinearLayout root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextRowBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, but a non-null parent still shapes the root's layout params.
    // The add below runs only if attachToParent is true.
    View root = inflater.inflate(R.layout.twd_com_bl_twd_vkrbjd3_activity_qrwsca0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextRowBinding2 bind(@NonNull View rootView) {
    // Report the first required view that is missing.
    int id;
    // If tv_text_gyioac is not found, the break skips construction and id already names it for the
    // message.
    missingId: {
      id = R.id.tv_text_gyioac;
      TextView text = rootView.findViewById(R.id.tv_text_gyioac);
      if (text == null) {
        break missingId;
      }

      // Construction fails with ClassCastException if the root is not a LinearLayout.
      return new TextRowBinding2((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
