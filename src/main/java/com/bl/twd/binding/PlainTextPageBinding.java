/*
 * Binds the twd_com_bl_twd_muwrgt19_activity_hrvkwb1 layout and exposes its one TextView, looked
 * up under tv_text_svwqzv, as tvText with a LinearLayout root. It has the same field and types as
 * PlainTextActivityBinding but reads a different layout and ID, so the two are not
 * interchangeable.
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

public final class PlainTextPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private PlainTextPageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlainTextPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlainTextPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only adds the root after inflation; with it true, parent must be non-null for
    // addView to run.
    View root = inflater.inflate(R.layout.twd_com_bl_twd_muwrgt19_activity_hrvkwb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlainTextPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_svwqzv;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new PlainTextPageBinding((LinearLayout) rootView, tvText);
    }
    // Only one lookup precedes this, so the message always names tv_text_svwqzv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
