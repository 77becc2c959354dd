/*
 * Binds the activity_permission layout, whose LinearLayout root carries a ListView with id
 * m_permission_lv. inflate creates the tree and delegates to bind, which checks the one required
 * child and returns the holder or throws a NullPointerException naming the missing id.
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

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as the root returned by getRoot, taken from the cast in bind rather than found by
   * id.
   */
  @NonNull
  public final LinearLayout permissionLl;

  @NonNull
  public final ListView permissionLv;

  private ActivityPermissionBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout permissionLl, @NonNull ListView permissionLv) {
    this.root = root;
    this.permissionLl = permissionLl;
    this.permissionLv = permissionLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself fills this field, so no lookup or null check is needed for it; a root that
      // is not a LinearLayout fails here with ClassCastException.
      LinearLayout permissionLl = (LinearLayout) rootView;

      id = R.id.m_permission_lv;
      ListView permissionLv = rootView.findViewById(R.id.m_permission_lv);
      if (permissionLv == null) {
        break missingId;
      }

      return new ActivityPermissionBinding((LinearLayout) rootView, permissionLl, permissionLv);
    }
    // Reached only through the break, when m_permission_lv is absent, and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
