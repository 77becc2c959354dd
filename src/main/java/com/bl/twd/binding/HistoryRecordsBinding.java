/*
 * Binds a screen layout with a LinearLayout root, a Button and a TextView, which are looked up
 * once by ID and kept in final fields. Both inflate overloads delegate to bind, which either
 * returns a fully populated binding or throws, naming the first absent view.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

/** Bindings for {@code activity_show_history_records.xml}. */
public final class HistoryRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /** Button {@code show_history_records_btn}. */
  @NonNull
  public final Button showHistoryButton;

  /** TextView {@code show_history_records_text}. */
  @NonNull
  public final TextView showHistoryText;

  private HistoryRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull Button showHistoryRecordsBtn, @NonNull TextView showHistoryRecordsText) {
    this.rootLayout = rootView;
    this.showHistoryButton = showHistoryRecordsBtn;
    this.showHistoryText = showHistoryRecordsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HistoryRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards keeps the parent's layout params
    // on the root, while bind still receives the root rather than the parent.
    View root = inflater.inflate(R.layout.activity_show_history_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryRecordsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, button then text, and id is reassigned before each one, so after a
    // break it identifies the view that was not found.
    missingId: {
      id = R.id.show_history_records_btn;
      Button showHistoryRecordsBtn = rootView.findViewById(id);
      if (showHistoryRecordsBtn == null) {
        break missingId;
      }

      id = R.id.show_history_records_text;
      TextView showHistoryRecordsText = rootView.findViewById(id);
      if (showHistoryRecordsText == null) {
        break missingId;
      }

      return new HistoryRecordsBinding((LinearLayout) rootView, showHistoryRecordsBtn,
          showHistoryRecordsText);
    }
    // Resolves the failing ID to its full resource name, package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
