/*
 * Binds a popup layout whose LinearLayout root holds three TextViews, kept as copyTv, delAllTv and
 * delTv. Callers either inflate the layout here or pass an existing root to bind; both end in the
 * same lookups and either return a fully populated object or throw.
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

public final class CopyClearPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The three TextView fields are final and set only in the private constructor, which bind
   * reaches only after every lookup returned non-null.
   */
  @NonNull
  public final TextView copyTv;

  @NonNull
  public final TextView delAllTv;

  @NonNull
  public final TextView delTv;

  private CopyClearPopupBinding(@NonNull LinearLayout root, @NonNull TextView copyTv,
      @NonNull TextView delAllTv, @NonNull TextView delTv) {
    this.root = root;
    this.copyTv = copyTv;
    this.delAllTv = delAllTv;
    this.delTv = delTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CopyClearPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyClearPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done manually only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_copy_clear2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyClearPopupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.copy_tv;
      TextView copyTv = rootView.findViewById(id);
      if (copyTv == null) {
        break missingId;
      }

      // Lookups run in declaration order, so if copy_tv exists but both del_all_tv and del_tv are
      // missing, del_all_tv is the one reported.
      id = R.id.del_all_tv;
      TextView delAllTv = rootView.findViewById(id);
      if (delAllTv == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      return new CopyClearPopupBinding((LinearLayout) rootView, copyTv, delAllTv, delTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
