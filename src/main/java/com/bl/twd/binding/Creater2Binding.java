/*
 * Binds a search-and-tabs layout whose root is a LinearLayout to five looked-up children: a
 * content container, a sliding tab strip, a text field, a grid and a ViewPager. The inflate
 * overloads build the tree and delegate to bind. bind checks each child in a fixed order and
 * throws on the first one missing. The root is also exposed a second time as contentRoot.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bl.twd.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class Creater2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final SlidingTabLayout slideTab;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final GridView searchSortGv;

  @NonNull
  public final ViewPager viewPager;

  private Creater2Binding(@NonNull LinearLayout root, @NonNull LinearLayout contentLl,
      @NonNull LinearLayout contentRoot, @NonNull SlidingTabLayout slideTab,
      @NonNull EditText searchEt, @NonNull GridView searchSortGv,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.contentLl = contentLl;
    this.contentRoot = contentRoot;
    this.slideTab = slideTab;
    this.searchEt = searchEt;
    this.searchSortGv = searchSortGv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static Creater2Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the lookup. Breaking out of this labeled block
    // therefore leaves id holding the first view that was not found, and the code after the block
    // reports exactly that ID.
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = (LinearLayout) rootView.findViewById(id);
      if (contentLl == null) {
        break missingId;
      }

      // contentRoot is not looked up: it is the root view itself, so contentRoot and getRoot()
      // return the same object, and this step cannot fail.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.m_slide_tab;
      SlidingTabLayout slideTab = (SlidingTabLayout) rootView.findViewById(id);
      if (slideTab == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = (EditText) rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_sort_gv;
      GridView searchSortGv = (GridView) rootView.findViewById(id);
      if (searchSortGv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // This return is reached only when every lookup succeeded. Example: if search_et is absent,
      // content_ll and m_slide_tab resolve, id becomes search_et, the break skips the grid and
      // ViewPager lookups, and the exception names search_et.
      return new Creater2Binding((LinearLayout) rootView, contentLl, contentRoot, slideTab,
          searchEt, searchSortGv, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static Creater2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Creater2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which is what
    // bind casts.
    View root = inflater.inflate(R.layout.fragment_creater2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
