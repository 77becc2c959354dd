/*
 * Gives typed access to a layout whose root is a LinearLayout holding one TextView. Callers
 * inflate it with one of the inflate overloads or wrap an existing view with bind. Each path goes
 * through bind, which requires the TextView to be present and otherwise throws an exception naming
 * the resource it could not find.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.twd.R;

public final class ActivityTextBinding3 implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView textView;

  /**
   * Private constructor. bind is the only entry point, so the fields are never null.
   */
  private ActivityTextBinding3(@androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull TextView textView) {
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static ActivityTextBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityTextBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater apply the parent's layout params without
    // adding the view. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.twd_com_bl_twd_ckgsvhb33_activity_cthsza0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityTextBinding3 bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // id is kept outside the block so that, after the break, the error message can name the ID
      // that was not found.
      id = R.id.tv_text_bqszzd;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityTextBinding3((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
