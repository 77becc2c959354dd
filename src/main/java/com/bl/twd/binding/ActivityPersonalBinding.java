/*
 * Holds typed references to the three ListViews of the activity_personal layout, whose root must
 * be a LinearLayout. Either inflate overload builds the tree and hands it to bind. bind finds each
 * list by id and only then calls the private constructor, so an instance never exists with a
 * missing view.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class ActivityPersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListView mDeviceLv;

  @NonNull
  public final ListView mPersonalLv;

  @NonNull
  public final ListView mUseLv;

  private ActivityPersonalBinding(@NonNull LinearLayout root, @NonNull ListView mDeviceLv,
      @NonNull ListView mPersonalLv, @NonNull ListView mUseLv) {
    this.root = root;
    this.mDeviceLv = mDeviceLv;
    this.mPersonalLv = mPersonalLv;
    this.mUseLv = mUseLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below. A non-null parent only supplies layout params, and
    // bind receives the LinearLayout rather than the parent the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both m_personal_lv and m_use_lv are absent, the second check breaks first and the message
    // names only m_personal_lv.
    missingId: {
      id = R.id.m_device_lv;
      ListView mDeviceLv = rootView.findViewById(id);
      if (mDeviceLv == null) {
        break missingId;
      }

      id = R.id.m_personal_lv;
      ListView mPersonalLv = rootView.findViewById(id);
      if (mPersonalLv == null) {
        break missingId;
      }

      id = R.id.m_use_lv;
      ListView mUseLv = rootView.findViewById(id);
      if (mUseLv == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, even if all three lists
      // were found.
      return new ActivityPersonalBinding((LinearLayout) rootView, mDeviceLv, mPersonalLv, mUseLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
