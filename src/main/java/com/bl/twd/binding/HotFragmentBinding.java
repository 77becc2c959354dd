/*
 * Gives typed access to five views of the fragment_hot layout under its ConstraintLayout root,
 * among them a MagicIndicator and a ViewPager. inflate builds the tree and passes it to bind. bind
 * checks all five ids in order and only then calls the private constructor, so every public field
 * is non-null once an instance exists.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bl.twd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HotFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView searchInput;

  @NonNull
  public final MagicIndicator hotTabIndicator;

  @NonNull
  public final ImageView bannerImage;

  /**
   * Typed as a plain View, so a view of any class with the vieTitle id satisfies the lookup.
   */
  @NonNull
  public final View titleView;

  @NonNull
  public final ViewPager hotPager;

  private HotFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull TextView searchInput, @NonNull MagicIndicator hotTabIndicator,
      @NonNull ImageView bannerImage, @NonNull View titleView,
      @NonNull ViewPager hotPager) {
    this.root = root;
    this.searchInput = searchInput;
    this.hotTabIndicator = hotTabIndicator;
    this.bannerImage = bannerImage;
    this.titleView = titleView;
    this.hotPager = hotPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, since its third argument is false, but it still uses parent for
   * layout params. Attachment is done here only when attachToParent is true, and that needs a
   * non-null parent.
   */
  @NonNull
  public static HotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotFragmentBinding bind(@NonNull View rootView) {
    // Holds the most recent id, so the exception after the block names the first view found
    // missing.
    int id;
    missingId: {
      id = R.id.etSearchInput;
      TextView searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.hotTab;
      // findViewById casts to the declared type. A view with this id that is not a MagicIndicator
      // throws ClassCastException instead of reaching the null check.
      MagicIndicator hotTabIndicator = rootView.findViewById(id);
      if (hotTabIndicator == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.vieTitle;
      View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.vpHot;
      ViewPager hotPager = rootView.findViewById(id);
      if (hotPager == null) {
        break missingId;
      }

      return new HotFragmentBinding((ConstraintLayout) rootView, searchInput, hotTabIndicator,
          bannerImage, titleView, hotPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
