/*
 * Gives typed access to the RecyclerView inside a list layout rooted in a LinearLayout. The
 * one-argument inflate delegates with no parent, and the three-argument form inflates and
 * optionally attaches. Both end in bind, which also serves views that were inflated elsewhere.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * 收藏列表
 */
public final class FavoriteRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recordsList;

  private FavoriteRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recordsList) {
    this.rootView = rootView;
    this.recordsList = recordsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater never attaches the root itself, so the addView below performs
    // the only attach. That attach needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_favorite_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteRecordsBinding bind(@NonNull View rootView) {
    // id holds the first view that is missing, for the error below.
    int id;
    missingId: {
      id = R.id.records_list;
      RecyclerView recordsList = rootView.findViewById(id);
      if (recordsList == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout; binding a view of another type
      // throws ClassCastException here.
      return new FavoriteRecordsBinding((LinearLayout) rootView, recordsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
