/*
 * Connects HomeJaneFragment's bound fields and its onViewClicked handler to views in an inflated
 * layout, and undoes both in unbind. The constructor looks up each required view by id, writes the
 * five widget fields straight into the fragment, and gives six more views click listeners that
 * forward to onViewClicked. unbind clears the same two groups and may succeed only once per
 * instance.
 */
package com.bl.twd.aiui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bl.twd.R;

import me.relex.circleindicator.CircleIndicator2;

public class HomeJaneFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how a second unbind is detected.
   */
  private HomeJaneFragment target;

  /**
   * The six click views are kept only so unbind can detach their listeners.
   */
  private View declarationDialogView;

  private View tvDesappView;

  private View secondCreationView;

  private View cartoonTweetView;

  private View viewHjView;

  private View flTitleView;

  @UiThread
  public HomeJaneFragment_ViewBinding(HomeJaneFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws, naming the field in its message, when the id is missing or the view has a
    // different type. A layout mismatch therefore fails at binding time, not on first use.
    target.mMenuRv = Utils.findRequiredViewAsType(source, R.id.menu_rv, "field 'mMenuRv'", RecyclerView.class);
    target.mHotMenuRv = Utils.findRequiredViewAsType(source, R.id.hot_menu_rv, "field 'mHotMenuRv'", RecyclerView.class);
    target.rvBottomList = Utils.findRequiredViewAsType(source, R.id.rvBottomList, "field 'rvBottomList'", RecyclerView.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", ConvenientBanner.class);
    target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'mCircleIndicator'", CircleIndicator2.class);
    view = Utils.findRequiredView(source, R.id.declaration_dialog_iv_v2, "method 'onViewClicked'");
    declarationDialogView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not start two
    // activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDesapp, "method 'onViewClicked'");
    tvDesappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_creation_iv, "method 'onViewClicked'");
    secondCreationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartoon_tweet_iv, "method 'onViewClicked'");
    cartoonTweetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewHj, "method 'onViewClicked'");
    viewHjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flTitle, "method 'onViewClicked'");
    flTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeJaneFragment target = this.target;
    // A repeated call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later unbind call is rejected.
    this.target = null;

    // Nulling the fragment's widget fields drops its references to the old view tree.
    target.mMenuRv = null;
    target.mHotMenuRv = null;
    target.rvBottomList = null;
    target.mBannerView = null;
    target.mCircleIndicator = null;

    // Listeners are detached before the references are dropped, so these views stop calling back
    // into the fragment.
    declarationDialogView.setOnClickListener(null);
    declarationDialogView = null;
    tvDesappView.setOnClickListener(null);
    tvDesappView = null;
    secondCreationView.setOnClickListener(null);
    secondCreationView = null;
    cartoonTweetView.setOnClickListener(null);
    cartoonTweetView = null;
    viewHjView.setOnClickListener(null);
    viewHjView = null;
    flTitleView.setOnClickListener(null);
    flTitleView = null;
  }
}
