/*
 * Wraps the fragment_sort layout: a FrameLayout root holding an empty-state LinearLayout and a
 * RecyclerView. inflate creates the tree and delegates to bind. bind resolves empty_ll and then
 * rv_create_sort, and either returns a binding or throws a NullPointerException with the name of
 * the first id it could not find.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.R;

/**
 * Bindings for {@code fragment_sort.xml}.
 */
public final class SortFragmentBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout emptyLl;

  @androidx.annotation.NonNull
  public final RecyclerView rvCreateSort;

  private SortFragmentBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull LinearLayout emptyLl,
      @androidx.annotation.NonNull RecyclerView rvCreateSort) {
    this.rootView = rootView;
    this.emptyLl = emptyLl;
    this.rvCreateSort = rvCreateSort;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Bind {@code fragment_sort.xml} to it's corresponding parts.
   */
  @androidx.annotation.NonNull
  public static SortFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_ll;
      // findViewById also checks the root itself and returns the first match in a depth-first
      // search, so duplicate ids resolve to the earliest one in the tree.
      LinearLayout emptyLl = rootView.findViewById(R.id.empty_ll);
      if (emptyLl == null) {
        break missingId;
      }

      id = R.id.rv_create_sort;
      RecyclerView rvCreateSort = rootView.findViewById(R.id.rv_create_sort);
      if (rvCreateSort == null) {
        break missingId;
      }

      return new SortFragmentBinding((FrameLayout) rootView, emptyLl, rvCreateSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind {@code fragment_sort.xml}.
   */
  @androidx.annotation.NonNull
  public static SortFragmentBinding inflate(@androidx.annotation.NonNull 
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate and bind {@code fragment_sort.xml}.
   *
   * @param attachToParent When {@code true}, the inflated XML file will be attached to the parent.
   * Otherwise, the parent is only used to instantiate the layout params.
   */
  @androidx.annotation.NonNull
  public static SortFragmentBinding inflate(@androidx.annotation.NonNull 
      LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // done separately below, so the method always returns a binding for the inflated root, not for
    // the parent.
    View root = inflater.inflate(R.layout.fragment_sort, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }
}
