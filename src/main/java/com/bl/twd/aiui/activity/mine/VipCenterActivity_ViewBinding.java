/*
 * Connects VipCenterActivity's thirteen view fields and its onViewClicked handler to views in the
 * layout using ButterKnife. The two-argument constructor finds each required view by id, checks
 * its type and assigns it to the activity's field. It also routes taps on the pay button, agree
 * icon, agreement text, equity text and back icon through DebouncingOnClickListener to
 * onViewClicked. Those five clickable views are kept in this class so that unbind can detach their
 * listeners after it has nulled the activity's fields. Several field names differ from their view
 * ids, so searches for a view must go by the id here.
 */
package com.bl.twd.aiui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bl.baseutils.widget.GradientView;
import com.bl.baseutils.widget.GridViewForScrollView;
import com.bl.twd.R;

public class VipCenterActivity_ViewBinding implements Unbinder {
  private VipCenterActivity target;

  private View viewPayTv;

  private View viewAgreeIv;

  private View viewAgreementTv;

  private View viewEquityTv;

  private View viewBackIv;

  @UiThread
  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    // Uses the window's decor view as the root, so this must run after the activity has set its
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    // The grid is typed as GridViewForScrollView; a layout that uses a different view type for
    // this id fails the type check here.
    target.mVipGv = Utils.findRequiredViewAsType(source, R.id.m_vip_gv, "field 'mVipGv'", GridViewForScrollView.class);
    // The id m_get_coupon_ll is bound to a field named mCouponLl.
    target.mCouponLl = Utils.findRequiredViewAsType(source, R.id.m_get_coupon_ll, "field 'mCouponLl'", LinearLayout.class);
    // Although the field name ends in Tv, the view is bound as a CountdownView, and the type check
    // requires that class.
    target.mCouponTimeTv = Utils.findRequiredViewAsType(source, R.id.m_coupon_time_tv, "field 'mCouponTimeTv'", CountdownView.class);
    target.mCouponPriceTv = Utils.findRequiredViewAsType(source, R.id.m_coupon_price_tv, "field 'mCouponPriceTv'", TextView.class);
    target.mCouponNameTv = Utils.findRequiredViewAsType(source, R.id.m_coupon_name_tv, "field 'mCouponNameTv'", TextView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_pay_tv, "field 'mPayTv' and method 'onViewClicked'");
    // The pay button is a GradientView and is both stored and made clickable from a single lookup.
    target.mPayTv = Utils.castView(view, R.id.m_pay_tv, "field 'mPayTv'", GradientView.class);
    viewPayTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The agree icon's id and its field name, mChoiceIv, differ; the same view also feeds
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.m_agree_iv, "field 'mChoiceIv' and method 'onViewClicked'");
    target.mChoiceIv = Utils.castView(view, R.id.m_agree_iv, "field 'mChoiceIv'", ImageView.class);
    viewAgreeIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The agreement text is bound to a field named mXieyiTv and is also clickable.
    view = Utils.findRequiredView(source, R.id.membership_agreement_tv, "field 'mXieyiTv' and method 'onViewClicked'");
    target.mXieyiTv = Utils.castView(view, R.id.membership_agreement_tv, "field 'mXieyiTv'", TextView.class);
    viewAgreementTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", ConvenientBanner.class);
    // The equity text has no field; only its click listener is set, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.equity_tv, "method 'onViewClicked'");
    viewEquityTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back icon is bound the same way, with only a click listener and no field.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCenterActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds its views after unbinding.
    target.mRootLl = null;
    target.mTitleTv = null;
    target.mVipGv = null;
    target.mCouponLl = null;
    target.mCouponTimeTv = null;
    target.mCouponPriceTv = null;
    target.mCouponNameTv = null;
    target.mTipTv = null;
    target.mPayTv = null;
    target.mRecyclerView = null;
    target.mChoiceIv = null;
    target.mXieyiTv = null;
    target.mBannerView = null;

    // Each of the five clickable views has its listener removed and its reference dropped, which
    // releases the anonymous listeners that captured the activity.
    viewPayTv.setOnClickListener(null);
    viewPayTv = null;
    viewAgreeIv.setOnClickListener(null);
    viewAgreeIv = null;
    viewAgreementTv.setOnClickListener(null);
    viewAgreementTv = null;
    viewEquityTv.setOnClickListener(null);
    viewEquityTv = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
