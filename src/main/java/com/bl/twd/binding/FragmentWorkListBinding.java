/*
 * Wraps an inflated fragment_work_list layout and keeps direct references to its background image,
 * refresh container, tip text and list, so callers skip repeated lookups. Both inflate overloads
 * end in bind. bind searches the given root for each id and either builds the binding or throws,
 * naming the first id it could not find.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWorkListBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to RelativeLayout, so a root of another type
   * fails with a ClassCastException before the binding is built.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView bgIv;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @androidx.annotation.NonNull
  public final TextView tipTv;

  @androidx.annotation.NonNull
  public final RecyclerView workRv;

  private FragmentWorkListBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView bgIv,
      @androidx.annotation.NonNull SmartRefreshLayout smartRefreshLayout,
      @androidx.annotation.NonNull TextView tipTv, @androidx.annotation.NonNull RecyclerView workRv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tipTv = tipTv;
    this.workRv = workRv;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root gets no layout params from a container and stays
   * detached.
   */
  @androidx.annotation.NonNull
  public static FragmentWorkListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentWorkListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a non-null parent only supplies layout params. The view
    // is then added by hand when attachToParent is true, and that case needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_work_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentWorkListBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.work_rv;
      RecyclerView workRv = rootView.findViewById(id);
      if (workRv == null) {
        break missingId;
      }

      return new FragmentWorkListBinding((RelativeLayout) rootView, bgIv, smartRefreshLayout, tipTv,
          workRv);
    }
    // getResourceName turns the id stored just before the failed lookup into its full
    // package:type/entry name. For example, a missing tv_tip gives a message ending in id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
