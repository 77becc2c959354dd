/*
 * Wraps the dialog_how_to_earn layout, whose root is a RelativeLayout holding two TextViews.
 * inflate builds the view tree without attaching it, adds it to the parent when asked, and passes
 * it to bind. bind finds content_tv and then tv_apply, and either returns a binding holding both
 * or throws a NullPointerException naming the id it could not find.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.twd.R;

/**
 * Bindings for {@code dialog_how_to_earn.xml}.
 */
public final class HowToEarnDialogBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final TextView contentTv;

  @androidx.annotation.NonNull
  public final TextView tvApply;

  private HowToEarnDialogBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView contentTv,
      @androidx.annotation.NonNull TextView tvApply) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.tvApply = tvApply;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Bind {@code dialog_how_to_earn.xml} to it's corresponding parts.
   */
  @androidx.annotation.NonNull
  public static HowToEarnDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Updated before each lookup; for example, if content_tv is found but tv_apply is not, id is
    // R.id.tv_apply when the break fires.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(R.id.content_tv);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = rootView.findViewById(R.id.tv_apply);
      if (tvApply == null) {
        break missingId;
      }

      return new HowToEarnDialogBinding((RelativeLayout) rootView, contentTv, tvApply);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/entry, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind {@code dialog_how_to_earn.xml}.
   */
  @androidx.annotation.NonNull
  public static HowToEarnDialogBinding inflate(@androidx.annotation.NonNull 
      LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout
    // attributes on the root tag are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate and bind {@code dialog_how_to_earn.xml}.
   *
   * @param attachToParent When {@code true}, the inflated XML file will be attached to the parent.
   * Otherwise, the parent is only used to instantiate the layout params.
   */
  @androidx.annotation.NonNull
  public static HowToEarnDialogBinding inflate(@androidx.annotation.NonNull 
      LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_how_to_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
