/*
 * Gives typed access to the views of the activity_set layout: the clear, reset and unregister
 * rows, the logout GradientView and the unregister RelativeLayout. Both inflate overloads funnel
 * into bind, which resolves every child by ID in a fixed order. bind either builds the binding
 * with all five views present or throws a NullPointerException naming the first absent one. The
 * layout root must be a LinearLayout, because bind casts it to one.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;

public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mClearLl;

  @NonNull
  public final GradientView mOutLoginTv;

  @NonNull
  public final LinearLayout mResetLl;

  @NonNull
  public final LinearLayout mUnregisterLl;

  @NonNull
  public final RelativeLayout unregisterLayout;

  private ActivitySetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mClearLl, @NonNull GradientView mOutLoginTv,
      @NonNull LinearLayout mResetLl, @NonNull LinearLayout mUnregisterLl,
      @NonNull RelativeLayout unregisterLayout) {
    this.rootView = rootView;
    this.mClearLl = mClearLl;
    this.mOutLoginTv = mOutLoginTv;
    this.mResetLl = mResetLl;
    this.mUnregisterLl = mUnregisterLl;
    this.unregisterLayout = unregisterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters here; the view is attached manually below, and
    // only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being resolved, so the error path knows which view was missing.
    int id;
    // Any null lookup jumps past the return to the error path below the block, so the constructor
    // only ever receives non-null views.
    missingId: {
      id = R.id.m_clear_ll;
      LinearLayout mClearLl = rootView.findViewById(id);
      if (mClearLl == null) {
        break missingId;
      }

      // GradientView comes from the baseutils widget package; the lookup still only checks that a
      // view with this ID exists.
      id = R.id.m_out_login_tv;
      GradientView mOutLoginTv = rootView.findViewById(id);
      if (mOutLoginTv == null) {
        break missingId;
      }

      id = R.id.m_reset_ll;
      LinearLayout mResetLl = rootView.findViewById(id);
      if (mResetLl == null) {
        break missingId;
      }

      id = R.id.m_unregister_ll;
      LinearLayout mUnregisterLl = rootView.findViewById(id);
      if (mUnregisterLl == null) {
        break missingId;
      }

      id = R.id.unregister_layout;
      RelativeLayout unregisterLayout = rootView.findViewById(id);
      if (unregisterLayout == null) {
        break missingId;
      }

      // The root cast is unchecked, so a layout whose root is not a LinearLayout raises a
      // ClassCastException rather than the missing-view error.
      return new ActivitySetBinding((LinearLayout) rootView, mClearLl, mOutLoginTv, mResetLl,
          mUnregisterLl, unregisterLayout);
    }
    // For example, if m_reset_ll is absent, id still holds R.id.m_reset_ll, and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
