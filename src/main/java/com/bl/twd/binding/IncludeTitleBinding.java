/*
 * Wraps an inflated title-bar layout and gives screens typed access to its RelativeLayout root and
 * three TextViews. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or call bind directly on a view they already hold, as the screen
 * bindings in this package do for their included bar. bind looks up the back, title and right
 * views in that order and stops at the first one absent, naming its resource in a
 * NullPointerException. Only when all three exist is the root cast and the aliasing constructor
 * run.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

/**
 * Binding for R.layout.include_title, the title bar that screens include (with the id
 * include_title or common_title). The screens read its views under several names: root,
 * titleBar, titleBarLayout, titleLayout, rlTitle, toolbar, toolbarView, statusBar, statusBarView
 * and switchText all are the bar itself; titleTv, titleText and tvTitle the title; rightTv,
 * rightText and tvRight the right-hand button; backButton and backView the back button, whose id
 * m_back_iv lets BaseActivity/BaseVBActivity close the screen with it.
 */
public final class IncludeTitleBinding implements ViewBinding {
  /**
   * Backs getRoot, and every public RelativeLayout alias points at this same object, so there is
   * one bar view whichever name reaches it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final RelativeLayout statusBar;

  @NonNull
  public final RelativeLayout toolbarView;

  @NonNull
  public final RelativeLayout statusBarView;

  @NonNull
  public final RelativeLayout switchText;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView backView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView tvRight;

  /**
   * Fans the root and the three looked-up TextViews out to every alias: ten public fields share
   * rootView, two share backButton, three share titleTv and three share rightTv. Writing through
   * any name changes the view the other names see, e.g. titleText.setText changes what tvTitle
   * shows.
   */
  private IncludeTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView backButton,
      @NonNull TextView titleTv, @NonNull TextView rightTv) {
    this.rootView = rootView;
    this.root = rootView;
    this.titleBar = rootView;
    this.titleBarLayout = rootView;
    this.titleLayout = rootView;
    this.rlTitle = rootView;
    this.toolbar = rootView;
    this.statusBar = rootView;
    this.toolbarView = rootView;
    this.statusBarView = rootView;
    this.switchText = rootView;
    this.backButton = backButton;
    this.backView = backButton;
    this.titleTv = titleTv;
    this.titleText = titleTv;
    this.tvTitle = titleTv;
    this.rightTv = rightTv;
    this.rightText = rightTv;
    this.tvRight = rightTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's XML layout params are not applied until it is added to a
   * container.
   */
  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout's own root, which bind casts;
    // attaching is done by hand below, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.include_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names the view that was missing;
    // e.g. if m_title_tv is absent the message names it and m_right_tv is never looked up.
    int id;
    missingId: {
      id = R.id.m_back_iv;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.m_right_tv;
      TextView rightTv = rootView.findViewById(id);
      if (rightTv == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-view error.
      return new IncludeTitleBinding((RelativeLayout) rootView, backButton, titleTv, rightTv);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
