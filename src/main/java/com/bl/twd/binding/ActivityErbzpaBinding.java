/*
 * Gives typed access to one inflated layout whose root is a LinearLayout holding a required
 * TextView. Both inflate methods build the view tree and pass it to bind. bind can also be called
 * on a tree that is already built. It looks up the child once and fails at once if the child is
 * absent.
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

public final class ActivityErbzpaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvText;

  private ActivityErbzpaBinding(@NonNull LinearLayout root,
      @NonNull TextView tvText) {
    this.root = root;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityErbzpaBinding bind(@NonNull View rootView) {
    TextView tvText = (TextView) rootView.findViewById(R.id.tv_text_fmuoxl);
    if (tvText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_text_fmuoxl);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityErbzpaBinding((LinearLayout) rootView, tvText);
  }

  @NonNull
  public static ActivityErbzpaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErbzpaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind expects, while
    // parent still supplies matching layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.twd_com_bl_twd_fjdrjcb28_activity_erbzpa0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
