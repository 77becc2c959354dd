/*
 * Holds typed references to the views of the fragment_home_jane_v3 layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands it to bind, which finds each required child by id and passes them all to the private
 * constructor. Callers can also call bind directly on a tree that is already inflated. The result
 * is immutable: every field is final and set once, and getRoot returns the NestedScrollView at the
 * top of the tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bl.twd.R;

import me.relex.circleindicator.CircleIndicator2;

/**
 * A view Binding object for the fragment_home_jane_v3.xml file
 */
public final class HomeJaneV3Binding implements ViewBinding {

  /**
   * The root view of fragment_home_jane_v3.xml
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below is set once by the constructor, called from bind only after it has
   * checked that the view exists, so none is null in a built instance.
   */
  @NonNull
  public final ConvenientBanner bannerView;

  /**
   * Typed only as View, so callers needing ImageView or other subclass methods must cast; its
   * sibling cartoonTweetIv1 is already an ImageView.
   */
  @NonNull
  public final View cartoonTweetIv;

  @NonNull
  public final ImageView cartoonTweetIv1;

  @NonNull
  public final CircleIndicator2 circleIndicator;

  @NonNull
  public final ImageView declarationDialogIvV2;

  @NonNull
  public final TextView exampleTv;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ConstraintLayout homeMenuLl;

  @NonNull
  public final LinearLayout hotMenuLl;

  @NonNull
  public final RecyclerView hotMenuRv;

  @NonNull
  public final ImageView ivHj;

  /**
   * A ConstraintLayout Guideline, which positions other views but draws nothing itself.
   */
  @NonNull
  public final Guideline line;

  @NonNull
  public final RecyclerView menuRv;

  @NonNull
  public final RecyclerView rvBottomList;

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

  @NonNull
  public final View viewHj;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it just
   * stores the arguments.
   */
  private HomeJaneV3Binding(@NonNull NestedScrollView rootView,
      @NonNull ConvenientBanner bannerView,
      @NonNull View cartoonTweetIv,
      @NonNull ImageView cartoonTweetIv1,
      @NonNull CircleIndicator2 circleIndicator,
      @NonNull ImageView declarationDialogIvV2,
      @NonNull TextView exampleTv,
      @NonNull FrameLayout flTitle,
      @NonNull ConstraintLayout homeMenuLl,
      @NonNull LinearLayout hotMenuLl,
      @NonNull RecyclerView hotMenuRv,
      @NonNull ImageView ivHj,
      @NonNull Guideline line,
      @NonNull RecyclerView menuRv,
      @NonNull RecyclerView rvBottomList,
      @NonNull View secondCreationIv,
      @NonNull ImageView secondCreationIv1,
      @NonNull TextView tvDes,
      @NonNull TextView tvDesapp,
      @NonNull TextView tvEcTitle,
      @NonNull TextView tvHjTitle,
      @NonNull TextView tvName,
      @NonNull TextView tvTitle,
      @NonNull View viewHj) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.cartoonTweetIv = cartoonTweetIv;
    this.cartoonTweetIv1 = cartoonTweetIv1;
    this.circleIndicator = circleIndicator;
    this.declarationDialogIvV2 = declarationDialogIvV2;
    this.exampleTv = exampleTv;
    this.flTitle = flTitle;
    this.homeMenuLl = homeMenuLl;
    this.hotMenuLl = hotMenuLl;
    this.hotMenuRv = hotMenuRv;
    this.ivHj = ivHj;
    this.line = line;
    this.menuRv = menuRv;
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

  /**
   * Narrows the ViewBinding return type from View to NestedScrollView, the same object bind cast
   * and stored.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout_ attributes have no parent
   * to build LayoutParams from; the caller adds the root to a container later.
   */
  @NonNull
  public static HomeJaneV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeJaneV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attachToParent is true, so that inflate returns the
    // layout's own root rather than the parent, which bind needs; the parent still supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_home_jane_v3, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the parent must not be
    // null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all twenty-three ids below, whether it came from inflate
   * or from a tree the caller inflated; the root itself must be a NestedScrollView, or the cast at
   * construction throws ClassCastException.
   */
  @NonNull
  public static HomeJaneV3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.banner_view;
      // findViewById searches the root and its descendants, and its generic result is cast to the
      // declared type, so a view with this id but another class raises ClassCastException rather
      // than breaking out.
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

      id = R.id.flTitle;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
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

      // Reached only when all lookups succeeded; lookups run in field order, so if several views
      // are missing the one reported is the first, e.g. a tree lacking both banner_view and viewHj
      // reports banner_view.
      return new HomeJaneV3Binding((NestedScrollView) rootView, bannerView, cartoonTweetIv,
          cartoonTweetIv1, circleIndicator, declarationDialogIvV2, exampleTv, flTitle, homeMenuLl,
          hotMenuLl, hotMenuRv, ivHj, line, menuRv, rvBottomList, secondCreationIv,
          secondCreationIv1, tvDes, tvDesapp, tvEcTitle, tvHjTitle, tvName, tvTitle, viewHj);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, which makes
    // the message point at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
