/*
 * Binds a layout rooted in a LinearLayout to its one required TextView. The inflate overloads
 * create the tree and delegate to bind, which finds the child and stores both views in final
 * fields. A tree inflated elsewhere can be passed to bind directly, as long as its root is a
 * LinearLayout.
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

public final class ActivityJbvqdaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvText;

  private ActivityJbvqdaBinding(@NonNull LinearLayout root, @NonNull TextView tvText) {
    this.root = root;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityJbvqdaBinding bind(@NonNull View rootView) {
    TextView tvText = (TextView) rootView.findViewById(R.id.tv_text_dfjvik);
    if (tvText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_text_dfjvik);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityJbvqdaBinding((LinearLayout) rootView, tvText);
  }

  @NonNull
  public static ActivityJbvqdaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJbvqdaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back uncast, and bind performs the LinearLayout cast. With attachToParent
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.twd_com_bl_twd_hanqks18_activity_jbvqda0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
