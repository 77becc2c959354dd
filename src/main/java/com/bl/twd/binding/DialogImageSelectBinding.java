/*
 * Binds the dialog_image_select layout, a ConstraintLayout holding four required views: three
 * TextViews and a RoundImageView from the base utilities package. inflate builds the tree and
 * delegates to bind. bind looks each view up by id and either returns a binding with all fields
 * set or throws, naming the first missing id.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.RoundImageView;
import com.bl.twd.R;

public final class DialogImageSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final RoundImageView headIv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TextView selectTv;

  private DialogImageSelectBinding(@NonNull ConstraintLayout root, @NonNull TextView cancelTv,
      @NonNull RoundImageView headIv, @NonNull TextView okTv, @NonNull TextView selectTv) {
    this.root = root;
    this.cancelTv = cancelTv;
    this.headIv = headIv;
    this.okTv = okTv;
    this.selectTv = selectTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout root. Attaching is done next
    // by hand and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break reports the view that was missing. For example, if
    // only ok_tv is absent, cancel_tv and head_iv resolve, the third lookup breaks, and the
    // message names ok_tv.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      // A view of another class under head_iv fails with ClassCastException at this assignment,
      // before the null check.
      RoundImageView headIv = rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.select_tv;
      TextView selectTv = rootView.findViewById(id);
      if (selectTv == null) {
        break missingId;
      }

      return new DialogImageSelectBinding((ConstraintLayout) rootView, cancelTv, headIv, okTv,
          selectTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
