/*
 * Binds MineFragment's views and click handlers and later releases them, as ButterKnife's Unbinder
 * contract expects. The constructor finds each required view in the given root. It writes 12 of
 * them into target fields and attaches a debouncing click listener to 12 views, all forwarding to
 * target.onViewClicked. Each clickable view is also kept in a field here so unbind can detach its
 * listener. unbind may run only once: it clears the target fields and listeners, and a second call
 * throws.
 */
package com.bl.twd.aiui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.widget.CircleImageView;
import com.bl.twd.R;

/**
 * One instance serves one bound view tree; the target reference doubles as the flag that unbind
 * has not yet run.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Kept only so unbind can detach the listener, as with each view field below.
   */
  private View viewRefreshVip;

  private View viewCoupon;

  private View viewCharge;

  private View viewUserInfo;

  private View viewPictureProduction;

  private View viewNovelWriting;

  private View viewPhotoTweet;

  private View viewMemeTweet;

  private View viewWorks;

  private View viewVipCenter;

  private View viewStatistics;

  private View viewOrderList;

  /**
   * Must run on the UI thread. A missing id or wrong view type makes the Utils lookup throw, so
   * the layout must contain every id used here; the quoted descriptions only feed that error
   * message.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup; its value is copied into the matching field before the
    // next lookup overwrites it.
    View view;
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mHeadIv'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mUserinfoTv = Utils.findRequiredViewAsType(source, R.id.m_userinfo_tv, "field 'mUserinfoTv'", TextView.class);
    target.mVipTimeTv = Utils.findRequiredViewAsType(source, R.id.m_viptime_tv, "field 'mVipTimeTv'", TextView.class);
    target.tvOpenVipTip = Utils.findRequiredViewAsType(source, R.id.tvOpenVipTip, "field 'tvOpenVipTip'", TextView.class);
    target.mBanTv = Utils.findRequiredViewAsType(source, R.id.m_ban_iv, "field 'mBanTv'", TextView.class);
    // This view and iv_coupon are both stored in the fragment and clickable, so each is found once
    // and then cast to its type.
    view = Utils.findRequiredView(source, R.id.refresh_vip_tv, "field 'mRefreshVipTv' and method 'onViewClicked'");
    target.mRefreshVipTv = Utils.castView(view, R.id.refresh_vip_tv, "field 'mRefreshVipTv'", TextView.class);
    viewRefreshVip = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // it, so rapid taps are filtered before onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every handler calls the same onViewClicked, which must tell buttons apart by the clicked
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mVideoTimeTv = Utils.findRequiredViewAsType(source, R.id.video_time_tv, "field 'mVideoTimeTv'", TextView.class);
    target.mImageFrequencyTv = Utils.findRequiredViewAsType(source, R.id.image_frequency_tv, "field 'mImageFrequencyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_coupon, "field 'mIvCoupon' and method 'onViewClicked'");
    target.mIvCoupon = Utils.castView(view, R.id.iv_coupon, "field 'mIvCoupon'", ImageView.class);
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    // From here the ids are needed only for clicks, so nothing is stored in the fragment; only the
    // local field keeps the view for unbind.
    view = Utils.findRequiredView(source, R.id.m_charge_iv, "method 'onViewClicked'");
    viewCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_userinfo_ll, "method 'onViewClicked'");
    viewUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.picture_production_iv, "method 'onViewClicked'");
    viewPictureProduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.novel_writing_iv, "method 'onViewClicked'");
    viewNovelWriting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_tweet_iv, "method 'onViewClicked'");
    viewPhotoTweet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.meme_tweet_iv, "method 'onViewClicked'");
    viewMemeTweet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWorks, "method 'onViewClicked'");
    viewWorks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVipCenter, "method 'onViewClicked'");
    viewVipCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnsSatistics, "method 'onViewClicked'");
    viewStatistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOrderList, "method 'onViewClicked'");
    viewOrderList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so any later call hits the check above.
    this.target = null;

    // Nulling the fragment's fields drops its references to the released view tree; the fragment
    // must not use them after unbind.
    target.mHeadIv = null;
    target.mNameTv = null;
    target.mUserinfoTv = null;
    target.mVipTimeTv = null;
    target.tvOpenVipTip = null;
    target.mBanTv = null;
    target.mRefreshVipTv = null;
    target.mRv = null;
    target.mVideoTimeTv = null;
    target.mImageFrequencyTv = null;
    target.mIvCoupon = null;
    target.llMenu = null;

    // Listeners are removed too, so these views, if still alive, no longer call into the fragment.
    viewRefreshVip.setOnClickListener(null);
    viewRefreshVip = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewCharge.setOnClickListener(null);
    viewCharge = null;
    viewUserInfo.setOnClickListener(null);
    viewUserInfo = null;
    viewPictureProduction.setOnClickListener(null);
    viewPictureProduction = null;
    viewNovelWriting.setOnClickListener(null);
    viewNovelWriting = null;
    viewPhotoTweet.setOnClickListener(null);
    viewPhotoTweet = null;
    viewMemeTweet.setOnClickListener(null);
    viewMemeTweet = null;
    viewWorks.setOnClickListener(null);
    viewWorks = null;
    viewVipCenter.setOnClickListener(null);
    viewVipCenter = null;
    viewStatistics.setOnClickListener(null);
    viewStatistics = null;
    viewOrderList.setOnClickListener(null);
    viewOrderList = null;
  }
}
