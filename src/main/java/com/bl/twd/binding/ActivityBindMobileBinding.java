/*
 * Holds five views of a layout rooted at a LinearLayout: two EditTexts, a TextView and two
 * GradientView instances, each found by id and checked for presence. inflate builds the tree and
 * delegates to bind. bind either constructs the holder or throws a NullPointerException naming the
 * first absent id in its lookup order.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;

public final class ActivityBindMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GradientView bindButton;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final GradientView skipButton;

  /**
   * Reached only from bind, after all five lookups have returned non-null views.
   */
  private ActivityBindMobileBinding(@NonNull LinearLayout rootView,
      @NonNull GradientView bindButton, @NonNull EditText codeEdit, @NonNull TextView codeText,
      @NonNull EditText phoneEdit, @NonNull GradientView skipButton) {
    this.rootView = rootView;
    this.bindButton = bindButton;
    this.codeEdit = codeEdit;
    this.codeText = codeText;
    this.phoneEdit = phoneEdit;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only supplies layout params. A true attachToParent
    // therefore needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindMobileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order below, so a layout missing both m_code_et and m_phone_et is
    // reported as missing m_code_et, since it is checked first.
    missingId: {
      id = R.id.m_bind_tv;
      GradientView bindButton = rootView.findViewById(id);
      if (bindButton == null) {
        break missingId;
      }

      id = R.id.m_code_et;
      EditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.m_code_tv;
      TextView codeText = rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.m_phone_et;
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.m_skip_tv;
      GradientView skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      // Casting to LinearLayout throws a ClassCastException when bind is given a root of another
      // type.
      return new ActivityBindMobileBinding((LinearLayout) rootView, bindButton, codeEdit, codeText,
          phoneEdit, skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
