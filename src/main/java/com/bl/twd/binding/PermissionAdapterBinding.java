/*
 * Gives typed access to a layout with a LinearLayout root and two required TextViews. inflate
 * builds the view tree and passes it to bind, which looks both children up by ID and either
 * returns the binding or throws naming the missing ID.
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

/**
 * @Desc: 权限设置申请引导Adapter
 */
public final class PermissionAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView permissionTv;

  @NonNull
  public final TextView tipTv;

  private PermissionAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView permissionTv,
      @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.permissionTv = permissionTv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the root element are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionAdapterBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.m_permission_tv;
      TextView permissionTv = (TextView) rootView.findViewById(id);
      if (permissionTv == null) {
        break missingId;
      }

      // Reached only when m_permission_tv was found. If m_tip_tv is then missing, the exception
      // names m_tip_tv.
      id = R.id.m_tip_tv;
      TextView tipTv = (TextView) rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PermissionAdapterBinding((LinearLayout) rootView, permissionTv, tipTv);
    }
    // Reached only via break, with id holding the first ID that findViewById could not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
