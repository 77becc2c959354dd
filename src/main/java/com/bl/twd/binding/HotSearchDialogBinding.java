/*
 * Binds the dialog_hot_search layout, exposing a back button, a search EditText, a RecyclerView
 * list and a SmartRefreshLayout under a ConstraintLayout root. The class name differs from the
 * layout file name, so R.layout.dialog_hot_search is the resource it actually inflates. bind
 * checks four IDs in order and stops at the first that is missing.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HotSearchDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private HotSearchDialogBinding(@NonNull ConstraintLayout layout, @NonNull ImageView btnBack,
      @NonNull EditText etSearchInput, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlRefresh) {
    // The constructor's root parameter is named layout; it becomes the value getRoot returns.
    rootLayout = layout;
    this.btnBack = btnBack;
    this.etSearchInput = etSearchInput;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HotSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching is manual and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_hot_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotSearchDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs are camelCase entries, so the field names match them directly; a missing btnBack
      // stops the search before any other view is examined.
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.etSearchInput;
      EditText etSearchInput = rootView.findViewById(id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching getRoot's return type.
      return new HotSearchDialogBinding((ConstraintLayout) rootView, btnBack, etSearchInput,
          rvList, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
