/*
 * Wraps the inflated fragment_home_jane_v2 layout in a ViewBinding whose CoordinatorLayout root is
 * exposed by getRoot and whose twenty-five public fields reference views. Both inflate overloads
 * defer to bind, which looks up each child ID in field order, stops at the first absent one and
 * reports its resource name in a NullPointerException. Twenty-four fields come from lookups. The
 * exception is coordinatorLayout, which is the root itself, so it and getRoot return the same
 * object. Instances come only from the static methods, and all fields are final.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bl.twd.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import me.relex.circleindicator.CircleIndicator2;

public final class FragmentHomeJaneV2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; holds the same object as the public
   * coordinatorLayout field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConvenientBanner bannerView;

  /**
   * Declared as plain View, so bind accepts any view class under this ID; code that needs a
   * subclass's methods has to cast.
   */
  @NonNull
  public final View cartoonTweetIv;

  @NonNull
  public final ImageView cartoonTweetIv1;

  @NonNull
  public final CircleIndicator2 circleIndicator;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView declarationDialogIvV2;

  @NonNull
  public final TextView exampleTv;

  @NonNull
  public final ConstraintLayout homeMenuLl;

  @NonNull
  public final LinearLayout hotMenuLl;

  @NonNull
  public final RecyclerView hotMenuRv;

  @NonNull
  public final ImageView ivHj;

  /**
   * A ConstraintLayout helper view that draws nothing, yet bind requires it exactly like the
   * visible views.
   */
  @NonNull
  public final Guideline line;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RecyclerView menuRv;

  /**
   * Assigned from the root by cast, not by lookup, so bind never reports it as missing.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView rvBottomList;

  /**
   * Plain View like cartoonTweetIv, so any view class under this ID passes bind.
   */
  @NonNull
  public final View secondCreationIv;

  @NonNull
  public final ImageView secondCreationIv1;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDesapp;

  @NonNull
  public final TextView tvEcTitle;

  @NonNull
  public final TextView tvHjTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View, so no class check is made beyond the ID being present.
   */
  @NonNull
  public final View viewHj;

  /**
   * Private so that only bind builds instances, after every lookup has returned a non-null view.
   */
  private FragmentHomeJaneV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull ConvenientBanner bannerView, @NonNull View cartoonTweetIv,
      @NonNull ImageView cartoonTweetIv1, @NonNull CircleIndicator2 circleIndicator,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ImageView declarationDialogIvV2, @NonNull TextView exampleTv,
      @NonNull ConstraintLayout homeMenuLl, @NonNull LinearLayout hotMenuLl,
      @NonNull RecyclerView hotMenuRv, @NonNull ImageView ivHj, @NonNull Guideline line,
      @NonNull LinearLayout llView, @NonNull RecyclerView menuRv,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView rvBottomList,
      @NonNull View secondCreationIv, @NonNull ImageView secondCreationIv1, @NonNull TextView tvDes,
      @NonNull TextView tvDesapp, @NonNull TextView tvEcTitle, @NonNull TextView tvHjTitle,
      @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull View viewHj) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.cartoonTweetIv = cartoonTweetIv;
    this.cartoonTweetIv1 = cartoonTweetIv1;
    this.circleIndicator = circleIndicator;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.declarationDialogIvV2 = declarationDialogIvV2;
    this.exampleTv = exampleTv;
    this.homeMenuLl = homeMenuLl;
    this.hotMenuLl = hotMenuLl;
    this.hotMenuRv = hotMenuRv;
    this.ivHj = ivHj;
    this.line = line;
    this.llView = llView;
    this.menuRv = menuRv;
    this.coordinatorLayout = coordinatorLayout;
    this.rvBottomList = rvBottomList;
    this.secondCreationIv = secondCreationIv;
    this.secondCreationIv1 = secondCreationIv1;
    this.tvDes = tvDes;
    this.tvDesapp = tvDesapp;
    this.tvEcTitle = tvEcTitle;
    this.tvHjTitle = tvHjTitle;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.viewHj = viewHj;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view passed to bind, narrowed to CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static FragmentHomeJaneV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes are not applied until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeJaneV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent, when given, only supplies layout parameters. Adding
    // by hand below keeps the layout's own root as the view handed to bind, since an attaching
    // inflate would return the parent.
    View root = inflater.inflate(R.layout.fragment_home_jane_v2, parent, false);
    // Passing true with a null parent fails at addView, so callers must supply a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeJaneV2Binding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that after a break it still names the first missing view.
    int id;
    // Each step records the ID, looks it up under the root and breaks on null, so lookups after
    // the first missing view never run. For example, if the layout lacked tvName, id would hold
    // R.id.tvName at the break and the exception message would name tvName. A view of the wrong
    // class under a listed ID throws ClassCastException at the typed assignment instead.
    missingId: {
      id = R.id.banner_view;
      ConvenientBanner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cartoon_tweet_iv;
      View cartoonTweetIv = rootView.findViewById(id);
      if (cartoonTweetIv == null) {
        break missingId;
      }

      id = R.id.cartoon_tweet_iv1;
      ImageView cartoonTweetIv1 = rootView.findViewById(id);
      if (cartoonTweetIv1 == null) {
        break missingId;
      }

      id = R.id.circle_indicator;
      CircleIndicator2 circleIndicator = rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.declaration_dialog_iv_v2;
      ImageView declarationDialogIvV2 = rootView.findViewById(id);
      if (declarationDialogIvV2 == null) {
        break missingId;
      }

      id = R.id.example_tv;
      TextView exampleTv = rootView.findViewById(id);
      if (exampleTv == null) {
        break missingId;
      }

      id = R.id.home_menu_ll;
      ConstraintLayout homeMenuLl = rootView.findViewById(id);
      if (homeMenuLl == null) {
        break missingId;
      }

      id = R.id.hot_menu_ll;
      LinearLayout hotMenuLl = rootView.findViewById(id);
      if (hotMenuLl == null) {
        break missingId;
      }

      id = R.id.hot_menu_rv;
      RecyclerView hotMenuRv = rootView.findViewById(id);
      if (hotMenuRv == null) {
        break missingId;
      }

      id = R.id.ivHj;
      ImageView ivHj = rootView.findViewById(id);
      if (ivHj == null) {
        break missingId;
      }

      id = R.id.line;
      Guideline line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llView;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.menu_rv;
      RecyclerView menuRv = rootView.findViewById(id);
      if (menuRv == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups, and id is left unchanged. A root of
      // another class therefore throws ClassCastException after the fourteen lookups above have
      // succeeded, and a missing view among the later IDs is never reported.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.rvBottomList;
      RecyclerView rvBottomList = rootView.findViewById(id);
      if (rvBottomList == null) {
        break missingId;
      }

      id = R.id.second_creation_iv;
      View secondCreationIv = rootView.findViewById(id);
      if (secondCreationIv == null) {
        break missingId;
      }

      id = R.id.second_creation_iv1;
      ImageView secondCreationIv1 = rootView.findViewById(id);
      if (secondCreationIv1 == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDesapp;
      TextView tvDesapp = rootView.findViewById(id);
      if (tvDesapp == null) {
        break missingId;
      }

      id = R.id.tvEcTitle;
      TextView tvEcTitle = rootView.findViewById(id);
      if (tvEcTitle == null) {
        break missingId;
      }

      id = R.id.tvHjTitle;
      TextView tvHjTitle = rootView.findViewById(id);
      if (tvHjTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewHj;
      View viewHj = rootView.findViewById(id);
      if (viewHj == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root reaches the constructor twice, once as
      // rootView and once as coordinatorLayout.
      return new FragmentHomeJaneV2Binding((CoordinatorLayout) rootView, bannerView,
          cartoonTweetIv, cartoonTweetIv1, circleIndicator, collapsingToolbarLayout,
          declarationDialogIvV2, exampleTv, homeMenuLl, hotMenuLl, hotMenuRv, ivHj, line, llView,
          menuRv, coordinatorLayout, rvBottomList, secondCreationIv, secondCreationIv1, tvDes,
          tvDesapp, tvEcTitle, tvHjTitle, tvName, tvTitle, viewHj);
    }
    // Converts the recorded ID into its package:type/entry resource name, so the message names the
    // first absent view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
