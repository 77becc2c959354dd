/*
 * Wraps the fragment_home_jane layout: a FrameLayout root plus 26 typed child references,
 * including a ConvenientBanner with a CircleIndicator2, three RecyclerViews, a Toolbar and a
 * Guideline. inflate builds the tree and forwards its root to bind. bind resolves each child by id
 * in a fixed order and only then calls the private constructor, so no half-filled object is ever
 * created. Fields are final and assigned once, so each object stays tied to the tree bind was
 * given, and inflating again yields a new object with new views.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bl.twd.R;

import me.relex.circleindicator.CircleIndicator2;

/**
 * Every public field is a required view with no optional ones, so removing any of these ids from
 * the layout makes bind throw for every caller.
 */
public final class FragmentHomeJaneBinding implements ViewBinding {
  /**
   * bind casts the passed view to FrameLayout, so the layout's top element must stay a FrameLayout
   * or a subclass.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * Looked up by id banner_view rather than an id matching the field name, so a rename in the
   * layout means changing that id in bind.
   */
  @NonNull
  public final ConvenientBanner banner;

  /**
   * cartoonTweetIv, secondCreationIv, titleView and viewHj are typed as plain View, so only View
   * methods are available without a cast. Their paired Iv1 fields are ImageViews found under
   * separate ids.
   */
  @NonNull
  public final View cartoonTweetIv;

  @NonNull
  public final ImageView cartoonTweetIv1;

  @NonNull
  public final CircleIndicator2 circleIndicator;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final CoordinatorLayout contentCl;

  @NonNull
  public final ImageView declarationDialogIv;

  @NonNull
  public final TextView exampleTv;

  @NonNull
  public final ConstraintLayout homeMenuLl;

  @NonNull
  public final LinearLayout homeTitleIv;

  @NonNull
  public final Toolbar homeToolBar;

  @NonNull
  public final LinearLayout hotMenuLl;

  @NonNull
  public final RecyclerView hotMenuRv;

  /**
   * Bound to id ivHj, not to an id named after the field.
   */
  @NonNull
  public final ImageView hjIcon;

  /**
   * A ConstraintLayout Guideline is a helper for positioning constraints, not visible content, yet
   * bind still requires it like any other child.
   */
  @NonNull
  public final Guideline line;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RecyclerView menuRv;

  @NonNull
  public final RecyclerView rvBottomList;

  @NonNull
  public final View secondCreationIv;

  @NonNull
  public final ImageView secondCreationIv1;

  @NonNull
  public final View titleView;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvEcTitle;

  @NonNull
  public final TextView tvHjTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewHj;

  /**
   * Receives references that are already resolved and non-null and does no lookup itself, so bind
   * is the only place that checks whether views are present.
   */
  private FragmentHomeJaneBinding(@NonNull FrameLayout root, @NonNull ConvenientBanner banner,
      @NonNull View cartoonTweetIv, @NonNull ImageView cartoonTweetIv1,
      @NonNull CircleIndicator2 circleIndicator, @NonNull ConstraintLayout clView,
      @NonNull CoordinatorLayout contentCl, @NonNull ImageView declarationDialogIv,
      @NonNull TextView exampleTv, @NonNull ConstraintLayout homeMenuLl,
      @NonNull LinearLayout homeTitleIv, @NonNull Toolbar homeToolBar,
      @NonNull LinearLayout hotMenuLl, @NonNull RecyclerView hotMenuRv,
      @NonNull ImageView hjIcon, @NonNull Guideline line, @NonNull LinearLayout llView,
      @NonNull RecyclerView menuRv, @NonNull RecyclerView rvBottomList,
      @NonNull View secondCreationIv, @NonNull ImageView secondCreationIv1,
      @NonNull View titleView, @NonNull TextView tvDes, @NonNull TextView tvEcTitle,
      @NonNull TextView tvHjTitle, @NonNull TextView tvName, @NonNull View viewHj) {
    this.root = root;
    this.banner = banner;
    this.cartoonTweetIv = cartoonTweetIv;
    this.cartoonTweetIv1 = cartoonTweetIv1;
    this.circleIndicator = circleIndicator;
    this.clView = clView;
    this.contentCl = contentCl;
    this.declarationDialogIv = declarationDialogIv;
    this.exampleTv = exampleTv;
    this.homeMenuLl = homeMenuLl;
    this.homeTitleIv = homeTitleIv;
    this.homeToolBar = homeToolBar;
    this.hotMenuLl = hotMenuLl;
    this.hotMenuRv = hotMenuRv;
    this.hjIcon = hjIcon;
    this.line = line;
    this.llView = llView;
    this.menuRv = menuRv;
    this.rvBottomList = rvBottomList;
    this.secondCreationIv = secondCreationIv;
    this.secondCreationIv1 = secondCreationIv1;
    this.titleView = titleView;
    this.tvDes = tvDes;
    this.tvEcTitle = tvEcTitle;
    this.tvHjTitle = tvHjTitle;
    this.tvName = tvName;
    this.viewHj = viewHj;
  }

  /**
   * Returns the same FrameLayout instance that bind received, typed narrowly so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root's layout params then come
   * from no container.
   */
  @NonNull
  public static FragmentHomeJaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since it is then used directly for
   * addView.
   */
  @NonNull
  public static FragmentHomeJaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root rather than the parent, while a given parent
    // still lets layout params be generated for it. Attaching, if asked for, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_home_jane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains these ids, not just one built by inflate. findViewById
   * searches rootView and all its descendants and returns the first match, so if an id occurs
   * twice, the one found first in depth-first order is bound.
   */
  @NonNull
  public static FragmentHomeJaneBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first one missing, break out with its id.
    int id;
    // Example: if home_tool_bar is absent, ten lookups succeed, the eleventh breaks out with id
    // equal to R.id.home_tool_bar, and the remaining fifteen are skipped.
    missingId: {
      id = R.id.banner_view;
      ConvenientBanner banner = rootView.findViewById(id);
      if (banner == null) {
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

      id = R.id.clView;
      ConstraintLayout clView = rootView.findViewById(id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.content_cl;
      CoordinatorLayout contentCl = rootView.findViewById(id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.declaration_dialog_iv;
      ImageView declarationDialogIv = rootView.findViewById(id);
      if (declarationDialogIv == null) {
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

      id = R.id.home_title_iv;
      LinearLayout homeTitleIv = rootView.findViewById(id);
      if (homeTitleIv == null) {
        break missingId;
      }

      id = R.id.home_tool_bar;
      Toolbar homeToolBar = rootView.findViewById(id);
      if (homeToolBar == null) {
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
      ImageView hjIcon = rootView.findViewById(id);
      if (hjIcon == null) {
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

      id = R.id.title_view;
      View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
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

      id = R.id.viewHj;
      View viewHj = rootView.findViewById(id);
      if (viewHj == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed. The root cast happens here, last, so a wrong
      // root type shows up as ClassCastException only when every child was found.
      return new FragmentHomeJaneBinding((FrameLayout) rootView, banner, cartoonTweetIv,
          cartoonTweetIv1, circleIndicator, clView, contentCl, declarationDialogIv, exampleTv,
          homeMenuLl, homeTitleIv, homeToolBar, hotMenuLl, hotMenuRv, hjIcon, line, llView, menuRv,
          rvBottomList, secondCreationIv, secondCreationIv1, titleView, tvDes, tvEcTitle,
          tvHjTitle, tvName, viewHj);
    }
    // Runs only after a break. It turns the numeric id back into its resource name so that the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
