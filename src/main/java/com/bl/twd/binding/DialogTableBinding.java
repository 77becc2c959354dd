/*
 * Binds the dialog_table layout to a LinearLayout root and nine children: close and star images, a
 * ConstraintLayout, a ChineseNumberEditText input, name, size and OK text views, a
 * GridViewForScrollView and a plain space view. bind resolves them one at a time in the order the
 * constructor takes them and throws on the first missing ID; each inflate overload routes through
 * bind, so a built binding has all ten references non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.GridViewForScrollView;
import com.bl.twd.R;
import com.bl.twd.widget.ChineseNumberEditText;

public final class DialogTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout customCl;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final ImageView starIv;

  @NonNull
  public final GridViewForScrollView tableGv;

  @NonNull
  public final TextView okTv;

  /**
   * Typed only as View, so callers can adjust size or visibility but get no widget-specific API
   * from it.
   */
  @NonNull
  public final View space;

  private DialogTableBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView closeIv,
      @NonNull ConstraintLayout customCl, @NonNull ChineseNumberEditText inputEt,
      @NonNull TextView nameTv, @NonNull TextView sizeTv, @NonNull ImageView starIv,
      @NonNull GridViewForScrollView tableGv, @NonNull TextView okTv, @NonNull View space) {
    this.rootLayout = rootLayout;
    this.closeIv = closeIv;
    this.customCl = customCl;
    this.inputEt = inputEt;
    this.nameTv = nameTv;
    this.sizeTv = sizeTv;
    this.starIv = starIv;
    this.tableGv = tableGv;
    this.okTv = okTv;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate: the parent, when present, supplies layout params only; adding to it below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.custom_cl;
      ConstraintLayout customCl = rootView.findViewById(id);
      if (customCl == null) {
        break missingId;
      }

      // These lookups are scoped to rootView, so an ID shared with another layout, such as
      // m_name_tv in activity_personal2, does not clash.
      id = R.id.m_input_et;
      ChineseNumberEditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.m_star_iv;
      ImageView starIv = rootView.findViewById(id);
      if (starIv == null) {
        break missingId;
      }

      id = R.id.m_table_gv;
      GridViewForScrollView tableGv = rootView.findViewById(id);
      if (tableGv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      // Last lookup: if everything else was found but this view is absent, the exception message
      // names R.id.space.
      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so the layout root must be that type for the binding to
      // be built.
      return new DialogTableBinding((LinearLayout) rootView, closeIv, customCl, inputEt, nameTv,
          sizeTv, starIv, tableGv, okTv, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
