/*
 * Collects nine required views of a screen rooted in a CoordinatorLayout into one holder object.
 * They include a collapsing toolbar, a toolbar, a RecyclerView and an included title bar. inflate
 * produces the tree and forwards it to bind, which checks each id in a fixed order and stops at
 * the first absent one. The title bar is found as a plain View and passed to
 * TitleBarBinding3.bind, so this holder exposes a nested binding for it rather than a view.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TeleHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout addBg;

  @NonNull
  public final LinearLayout createDialog;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TitleBarBinding3 titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tip;

  @NonNull
  public final View viewLine;

  private TeleHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout addBg, @NonNull LinearLayout createDialog,
      @NonNull LinearLayout menu, @NonNull RecyclerView list, @NonNull TitleBarBinding3 titleBar,
      @NonNull Toolbar toolbar, @NonNull TextView tip, @NonNull View viewLine) {
    this.rootView = rootView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.addBg = addBg;
    this.createDialog = createDialog;
    this.menu = menu;
    this.list = list;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.tip = tip;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params here. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tele_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeleHomeBinding bind(@NonNull View rootView) {
    // id holds the first view that is missing, for the error below.
    int id;
    missingId: {
      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.ivAddBg;
      ConstraintLayout addBg = rootView.findViewById(id);
      if (addBg == null) {
        break missingId;
      }

      id = R.id.llCreateDialog;
      LinearLayout createDialog = rootView.findViewById(id);
      if (createDialog == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The title bar is looked up as a plain View because its own children are bound through
      // TitleBarBinding3. The null check comes before that call so that a missing title bar is
      // reported with this id.
      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding3 binding_titleBar = TitleBarBinding3.bind(titleBar);

      id = R.id.toolBar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // viewLine is checked last. For example, if both llMenu and viewLine are absent, the
      // exception names llMenu and none of the later lookups run.
      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the root is a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new TeleHomeBinding((CoordinatorLayout) rootView, collapsingToolbarLayout, addBg,
          createDialog, menu, list, binding_titleBar, toolbar, tip, viewLine);
    }
    // For example, a missing tvTip yields the fixed prefix followed by its resource name in
    // package:id/tvTip form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
