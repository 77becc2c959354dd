/*
 * Wraps a list-item layout with a LinearLayout root that contains a FrameLayout, a RoundImageView
 * and a TextView. bind resolves all three once, in that order, and stops at the first absent one.
 * inflate creates the tree and then delegates to bind, so both paths produce the same checked
 * object or throw.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.RoundImageView;
import com.bl.twd.R;

public final class AiPortraitCaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView label;

  private AiPortraitCaseItemBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout flContainer, @NonNull RoundImageView avatar,
      @NonNull TextView label) {
    this.root = root;
    this.flContainer = flContainer;
    this.avatar = avatar;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AiPortraitCaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiPortraitCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, when given, only shapes layout
    // parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_portrait_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiPortraitCaseItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.fl;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // Each id is stored before its lookup, so if fl and iv exist but tv does not, the exception
      // below names tv's resource.
      id = R.id.tv;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      return new AiPortraitCaseItemBinding((LinearLayout) rootView, flContainer, avatar, label);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
