/*
 * Binds the four TextViews of a dialog layout rooted in a RelativeLayout. inflate creates the view
 * tree and optionally adds it to a parent before passing it to bind. bind looks each TextView up
 * by id and returns the holder only when all four exist. Otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.twd.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ThirdFaceDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView nineText;

  @NonNull
  public final TextView sixText;

  @NonNull
  public final TextView thirdText;

  private ThirdFaceDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView nineText, @NonNull TextView sixText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.nineText = nineText;
    this.sixText = sixText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdFaceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdFaceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_third_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdFaceDialogBinding bind(@NonNull View rootView) {
    // id holds the first view that is missing, for the error below.
    int id;
    missingId: {
      // Lookups run in the order m_cancle_tv, m_nine_tv, m_six_tv, m_third_tv. If m_six_tv and
      // m_third_tv are both missing, id still holds m_six_tv when the block is left, so that is
      // the id reported.
      id = R.id.m_cancle_tv;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.m_nine_tv;
      TextView nineText = rootView.findViewById(id);
      if (nineText == null) {
        break missingId;
      }

      id = R.id.m_six_tv;
      TextView sixText = rootView.findViewById(id);
      if (sixText == null) {
        break missingId;
      }

      id = R.id.m_third_tv;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root. Passing any other view type throws
      // ClassCastException rather than the missing-view error.
      return new ThirdFaceDialogBinding((RelativeLayout) rootView, cancelText, nineText, sixText,
          thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
