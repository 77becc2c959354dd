/*
 * Holds the views of the dialog_vip_xieyi layout: a RelativeLayout root, an ImageView mCancleIv, a
 * GradientView mSureTv and a TextView mXieyiTv. inflate builds the tree and passes its root to
 * bind, which looks up the three views in that order. It calls the private constructor only if all
 * three are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;

public final class VipXieyiDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mCancleIv;

  /**
   * Typed as GradientView, not TextView, so the view under m_sure_tv must be a GradientView or a
   * subclass of it.
   */
  @NonNull
  public final GradientView mSureTv;

  @NonNull
  public final TextView mXieyiTv;

  private VipXieyiDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mCancleIv,
      @NonNull GradientView mSureTv, @NonNull TextView mXieyiTv) {
    this.rootView = rootView;
    this.mCancleIv = mCancleIv;
    this.mSureTv = mSureTv;
    this.mXieyiTv = mXieyiTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipXieyiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipXieyiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the view joins parent only through the addView call below. A
    // non-null parent also gives the root its layout params.
    View root = inflater.inflate(R.layout.dialog_vip_xieyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipXieyiDialogBinding bind(@NonNull View rootView) {
    int id;
    // If m_cancle_iv exists but m_sure_tv does not, id is R.id.m_sure_tv at the break and
    // m_xieyi_tv is never looked up.
    missingId: {
      id = R.id.m_cancle_iv;
      ImageView mCancleIv = (ImageView) rootView.findViewById(id);
      if (mCancleIv == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      GradientView mSureTv = (GradientView) rootView.findViewById(id);
      if (mSureTv == null) {
        break missingId;
      }

      id = R.id.m_xieyi_tv;
      TextView mXieyiTv = (TextView) rootView.findViewById(id);
      if (mXieyiTv == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the tree, or a ClassCastException
      // replaces the normal return.
      return new VipXieyiDialogBinding((RelativeLayout) rootView, mCancleIv, mSureTv, mXieyiTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
