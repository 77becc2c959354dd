/*
 * Binds a layout whose LinearLayout root holds one required TextView, exposed as text. inflate
 * creates the tree and calls bind, which either returns the binding or throws NullPointerException
 * naming the missing view's id.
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

public final class TextItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Found by id tv_text_uupqxg, not by an id matching the field name.
   */
  @NonNull
  public final TextView text;

  private TextItemBinding2(@NonNull LinearLayout root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root; attaching, if requested, happens afterwards
    // through parent.addView.
    View root = inflater.inflate(R.layout.twd_com_bl_twd_mpcmmc2_activity_rdwoob1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItemBinding2 bind(@NonNull View rootView) {
    // Look up the required view; if it is missing, break out with its id.
    int id;
    missingId: {
      id = R.id.tv_text_uupqxg;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so the layout's top element must be a LinearLayout.
      return new TextItemBinding2((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
