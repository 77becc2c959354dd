/*
 * Binds a LinearLayout-rooted layout to its single TextView; inflate inflates the layout and calls
 * bind, which constructs the binding only after the text view is found.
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

public final class SingleTextBinding7 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView text;

  private SingleTextBinding7(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.root = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SingleTextBinding7 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextBinding7 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout root. When attachToParent is true the
    // root is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.twd_com_bl_twd_ktatly24_activity_izjbfc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextBinding7 bind(@NonNull View rootView) {
    // With only one lookup there is no labelled block. The id is used directly, and its resource
    // name goes into the NullPointerException when the view is absent.
    TextView text = (TextView) rootView.findViewById(R.id.tv_text_diqsnf);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_text_diqsnf);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SingleTextBinding7((LinearLayout) rootView, text);
  }
}
