/*
 * Binds a layout rooted at a CoordinatorLayout and exposes nine views as final fields. These are
 * an AppBarLayout with a CollapsingToolbarLayout and a Toolbar, a ViewPager, a MagicIndicator, and
 * four ImageViews. inflate builds the tree and hands it to bind. bind looks each id up in a fixed
 * order, then either constructs the holder or throws naming the first id it failed to find.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bl.twd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentAiDrawBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView bgImage;

  /**
   * Filled from creation_collapsing_tool_bar. Several field names here do not follow their ids, so
   * check bind when renaming either one.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Filled from home_app_bar_layout.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Filled from home_tool_bar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from home_view_pager.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView imgToImg;

  @NonNull
  public final ImageView textToImg;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView titleImage;

  /**
   * Private, so only bind creates instances, once all nine lookups have returned non-null views.
   */
  private FragmentAiDrawBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView bgImage,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppBarLayout appBar,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPager, @NonNull ImageView imgToImg,
      @NonNull ImageView textToImg, @NonNull MagicIndicator magicIndicator,
      @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.collapsingToolbar = collapsingToolbar;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.imgToImg = imgToImg;
    this.textToImg = textToImg;
    this.magicIndicator = magicIndicator;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent supplies only layout params. With attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_ai_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiDrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id still set to the failing id. For example, if both
    // creation_collapsing_tool_bar and home_app_bar_layout are absent, the collapsing toolbar is
    // checked first and is the one named.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.creation_collapsing_tool_bar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.home_app_bar_layout;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.home_tool_bar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.home_view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.iv_img_to_img;
      ImageView imgToImg = rootView.findViewById(id);
      if (imgToImg == null) {
        break missingId;
      }

      id = R.id.iv_text_to_img;
      ImageView textToImg = rootView.findViewById(id);
      if (textToImg == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // Like every typed lookup here, the assignment throws a ClassCastException if the view under
      // this id is of a different class.
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title_iv;
      ImageView titleImage = rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout throws a ClassCastException if bind is handed a root
      // of another type.
      return new FragmentAiDrawBinding((CoordinatorLayout) rootView, bgImage, collapsingToolbar,
          appBar, toolbar, viewPager, imgToImg, textToImg, magicIndicator, titleImage);
    }
    // The resource name is resolved only on the error path, so the successful binding pays no cost
    // for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
