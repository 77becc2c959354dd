/*
 * Binds a layout whose LinearLayout root contains one TextView with id tv_text_eqidbq, exposed as
 * tvText. The one-argument inflate delegates with a null parent and no attaching; both inflate
 * forms end in bind, which can also be called on an already inflated view.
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

public final class TwdActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private TwdActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.twd_com_bl_twd_fzvpzj9_activity_rerhxc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwdActivityBinding bind(@NonNull View rootView) {
    TextView tvText = (TextView) rootView.findViewById(R.id.tv_text_eqidbq);
    // If the TextView is absent, its id is turned into a resource name for the
    // NullPointerException message, so a layout without this view never yields a binding.
    if (tvText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_text_eqidbq);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new TwdActivityBinding((LinearLayout) rootView, tvText);
  }
}
