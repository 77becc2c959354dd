/*
 * Binds the fragment_extract_copy_video layout into one object whose public fields a caller reads
 * directly; the layout is a LinearLayout root with eight children, including a GradientView.
 * Inflation goes through either inflate overload into bind. bind may also wrap a root inflated
 * elsewhere, which must already contain every child. It resolves the children in the order the
 * fields appear and jumps to the error path on the first null. Otherwise it builds the binding
 * through the private constructor, so no instance exists with a missing view.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;

public final class ExtractCopyVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final ImageView choiceImage;

  @NonNull
  public final LinearLayout choiceLayout;

  @NonNull
  public final TextView nameText;

  /**
   * Typed as GradientView, so the view carrying m_sure_tv must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final GradientView sureView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView supportText;

  private ExtractCopyVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addLayout,
      @NonNull ImageView choiceImage, @NonNull LinearLayout choiceLayout,
      @NonNull TextView nameText, @NonNull GradientView sureView, @NonNull TextView timeText,
      @NonNull TextView tipText, @NonNull TextView supportText) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.choiceImage = choiceImage;
    this.choiceLayout = choiceLayout;
    this.nameText = nameText;
    this.sureView = sureView;
    this.timeText = timeText;
    this.tipText = tipText;
    this.supportText = supportText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtractCopyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtractCopyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies layout params derived from it to the root,
    // yet still returns the root itself for bind. attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_extract_copy_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtractCopyVideoBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order, so if several views are missing, the message names the
    // earliest of them in that order.
    missingId: {
      id = R.id.m_add_ll;
      LinearLayout addLayout = rootView.findViewById(id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView choiceImage = rootView.findViewById(id);
      if (choiceImage == null) {
        break missingId;
      }

      id = R.id.m_choice_ll;
      LinearLayout choiceLayout = rootView.findViewById(id);
      if (choiceLayout == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      GradientView sureView = rootView.findViewById(id);
      if (sureView == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.support_tv;
      TextView supportText = rootView.findViewById(id);
      if (supportText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast additionally requires a
      // LinearLayout root.
      return new ExtractCopyVideoBinding((LinearLayout) rootView, addLayout, choiceImage,
          choiceLayout, nameText, sureView, timeText, tipText, supportText);
    }
    // If the ID is unknown to these resources, getResourceName throws Resources.NotFoundException
    // before this message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
