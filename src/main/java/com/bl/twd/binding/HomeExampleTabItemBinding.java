/*
 * Holds typed references to the views of the item_home_example_tab layout: a ConstraintLayout root
 * with two TextViews and a RecyclerView. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent when asked, and hand the root to bind. bind looks up each
 * child by id in a fixed order and builds the instance only when all three are found. Otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.R;

/**
 * Bindings for {@code item_home_example_tab.xml}.
 */
public final class HomeExampleTabItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TextView applyTv;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final TextView titleTv;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private HomeExampleTabItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull TextView applyTv,
      @androidx.annotation.NonNull RecyclerView recyclerView,
      @androidx.annotation.NonNull TextView titleTv) {
    this.rootView = rootView;
    this.applyTv = applyTv;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Bind {@code item_home_example_tab.xml} to it's corresponding parts.
   */
  @androidx.annotation.NonNull
  public static HomeExampleTabItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the id currently being looked up, so after a break the error reports the first view
    // that was not found rather than the last one in the list.
    int id;
    missingId: {
      id = R.id.apply_tv;
      TextView applyTv = rootView.findViewById(R.id.apply_tv);
      if (applyTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout; it
      // runs only after all three lookups have succeeded.
      return new HomeExampleTabItemBinding((ConstraintLayout) rootView, applyTv, recyclerView,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind {@code item_home_example_tab.xml}.
   */
  @androidx.annotation.NonNull
  public static HomeExampleTabItemBinding inflate(@androidx.annotation.NonNull 
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate and bind {@code item_home_example_tab.xml}.
   *
   * @param attachToParent When {@code true}, the inflated XML file will be attached to the parent.
   * Otherwise, the parent is only used to instantiate the layout params.
   */
  @androidx.annotation.NonNull
  public static HomeExampleTabItemBinding inflate(@androidx.annotation.NonNull 
      LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_example_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
