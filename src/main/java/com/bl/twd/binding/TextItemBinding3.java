/*
 * Holds a typed reference to the single text view tv_text_girhyk inside the
 * twd_com_bl_twd_hvtnwb1_activity_meilwc2 layout. The inflate overloads inflate that layout and
 * pass the root to bind, which returns an instance only when the text view is found and otherwise
 * throws.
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

/**
 * @description View binding for a layout holding a single text view
 */
public final class TextItemBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private TextItemBinding3(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; the addView below does any attaching, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.twd_com_bl_twd_hvtnwb1_activity_meilwc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItemBinding3 bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_text_girhyk;
      // findViewById searches the root and its descendants. The assignment to TextView throws
      // ClassCastException if that id belongs to a different view type.
      TextView text = rootView.findViewById(R.id.tv_text_girhyk);
      if (text == null) {
        break missingId;
      }

      return new TextItemBinding3((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
