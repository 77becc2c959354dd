/*
 * Binds a layout whose root is a SmartRefreshLayout wrapping a RecyclerView, and keeps the root
 * under two names: the private rootLayout for getRoot and the public refreshLayout. Only the
 * RecyclerView is looked up by ID, because the refresh layout is the root itself.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Bindings for {@code layout_smart_refresh_rv.xml}. */
public final class SmartRefreshRvBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootLayout;

  /** RecyclerView {@code ai_draw_rv}. */
  @NonNull
  public final RecyclerView aiDrawRecyclerView;

  /** The root SmartRefreshLayout. */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private SmartRefreshRvBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView aiDrawRv, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootLayout = rootView;
    this.aiDrawRecyclerView = aiDrawRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SmartRefreshRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartRefreshRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so bind receives the inflated root rather than
    // the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_smart_refresh_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartRefreshRvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ai_draw_rv;
      RecyclerView aiDrawRv = rootView.findViewById(id);
      if (aiDrawRv == null) {
        break missingId;
      }

      // No lookup is needed because the refresh layout is the root. The cast comes after the
      // RecyclerView check, so an absent ai_draw_rv is reported before a wrong root type.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new SmartRefreshRvBinding((SmartRefreshLayout) rootView, aiDrawRv, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
