/*
 * Gives typed access to three child views of the adapter_history layout under its LinearLayout
 * root. Each inflate overload builds the view tree and hands it to bind, which checks every
 * required id before the private constructor stores the views. bind can also be called on its own
 * for a tree inflated elsewhere.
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

public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  private HistoryItemBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout itemLayout, @NonNull TextView contentText,
      @NonNull TextView timeText) {
    this.root = root;
    this.itemLayout = itemLayout;
    this.contentText = contentText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is passed false, so the parent only supplies layout params and nothing is
   * attached. Attaching happens only here, so attachToParent true with a null parent throws at
   * addView.
   */
  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the last id looked up, so the first null lookup breaks out with id naming that
   * view. For example, a missing m_time_tv yields "Missing required view with ID:
   * ...:id/m_time_tv". A root that is not a LinearLayout throws ClassCastException at the cast.
   */
  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.m_content_tv;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      return new HistoryItemBinding((LinearLayout) rootView, itemLayout, contentText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
