/*
 * Binds the seven views of the activity_userinfo layout to public final fields: two EditTexts,
 * four TextViews and a GradientView under a LinearLayout root. inflate builds the tree and
 * delegates to bind, which checks every id in a fixed order before calling the private
 * constructor, so a returned instance never holds a null view. Each inflate or bind call yields a
 * new object over the views it was given.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;

public final class ActivityUserinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView lable1;

  @NonNull
  public final TextView lable2;

  @NonNull
  public final TextView lable3;

  @NonNull
  public final EditText mPhoneEt;

  /**
   * In bind, findViewById's result is cast to the declared type on assignment, so m_save_tv must
   * be a GradientView; any other class fails there with ClassCastException.
   */
  @NonNull
  public final GradientView mSaveTv;

  @NonNull
  public final EditText mUsernameEt;

  @NonNull
  public final TextView mWxTv;

  private ActivityUserinfoBinding(@NonNull LinearLayout root, @NonNull TextView lable1,
      @NonNull TextView lable2, @NonNull TextView lable3, @NonNull EditText mPhoneEt,
      @NonNull GradientView mSaveTv, @NonNull EditText mUsernameEt, @NonNull TextView mWxTv) {
    this.root = root;
    this.lable1 = lable1;
    this.lable2 = lable2;
    this.lable3 = lable3;
    this.mPhoneEt = mPhoneEt;
    this.mSaveTv = mSaveTv;
    this.mUsernameEt = mUsernameEt;
    this.mWxTv = mWxTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only lends layout params. The addView below does the attaching, so bind
    // gets the LinearLayout root, not the parent.
    View root = inflater.inflate(R.layout.activity_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserinfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A layout missing only m_username_et passes the first five lookups, breaks on the sixth, and
    // the message names m_username_et.
    missingId: {
      id = R.id.lable1;
      TextView lable1 = rootView.findViewById(id);
      if (lable1 == null) {
        break missingId;
      }

      id = R.id.lable2;
      TextView lable2 = rootView.findViewById(id);
      if (lable2 == null) {
        break missingId;
      }

      id = R.id.lable3;
      TextView lable3 = rootView.findViewById(id);
      if (lable3 == null) {
        break missingId;
      }

      id = R.id.m_phone_et;
      EditText mPhoneEt = rootView.findViewById(id);
      if (mPhoneEt == null) {
        break missingId;
      }

      id = R.id.m_save_tv;
      GradientView mSaveTv = rootView.findViewById(id);
      if (mSaveTv == null) {
        break missingId;
      }

      id = R.id.m_username_et;
      EditText mUsernameEt = rootView.findViewById(id);
      if (mUsernameEt == null) {
        break missingId;
      }

      id = R.id.m_wx_tv;
      TextView mWxTv = rootView.findViewById(id);
      if (mWxTv == null) {
        break missingId;
      }

      return new ActivityUserinfoBinding((LinearLayout) rootView, lable1, lable2, lable3, mPhoneEt,
          mSaveTv, mUsernameEt, mWxTv);
    }
    // Only a break reaches here, so id is the first absent view, and getResourceName gives its
    // full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
