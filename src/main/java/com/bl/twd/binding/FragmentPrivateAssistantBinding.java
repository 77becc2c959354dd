/*
 * Inflates or wraps the fragment_private_assistant layout and keeps typed references to its
 * content area, sliding tab strip, search field, sort list and view pager. inflate builds the view
 * tree and hands it to bind, which can also be called on an existing tree; bind either returns a
 * holder with every field set or throws naming the first view it could not find.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bl.twd.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentPrivateAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  /**
   * Not a child view: bind fills it with the root itself, so container and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SlidingTabLayout slidingTab;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RecyclerView searchSortRv;

  @NonNull
  public final ViewPager viewpager;

  private FragmentPrivateAssistantBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull LinearLayout container,
      @NonNull SlidingTabLayout slidingTab, @NonNull EditText searchEt,
      @NonNull RecyclerView searchSortRv, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.container = container;
    this.slidingTab = slidingTab;
    this.searchEt = searchEt;
    this.searchSortRv = searchSortRv;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_private_assistant, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // inflating with false above keeps the returned view the layout root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateAssistantBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set, so the first missing
    // view is reported: if content_ll is found but m_slide_tab is not, the message names
    // m_slide_tab.
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = (LinearLayout) rootView.findViewById(id);
      if (contentLl == null) {
        break missingId;
      }

      // Cast, not looked up, so the root must be a LinearLayout or ClassCastException is thrown.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.m_slide_tab;
      SlidingTabLayout slidingTab = (SlidingTabLayout) rootView.findViewById(id);
      if (slidingTab == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = (EditText) rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_sort_rv;
      RecyclerView searchSortRv = (RecyclerView) rootView.findViewById(id);
      if (searchSortRv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentPrivateAssistantBinding(container, contentLl, container,
          slidingTab, searchEt, searchSortRv, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
