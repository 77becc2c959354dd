/*
 * Binds the VIP refueling-bag fragment layout. bind finds eleven views under a RelativeLayout
 * root, and the constructor stores each one in a field. Eight of them are also stored under a
 * second field name, so each such pair refers to one view object. Only imageFrequencyTipTv,
 * remainingTv and videoTimeTipTv have a single name. The inflate overloads create the tree and
 * call bind, which throws a NullPointerException naming the first absent id.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;

public final class FragmentVipCenterRefuelingBagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView agreeIv;

  /**
   * This is a GradientView found under m_pay_tv. findViewById infers its return type from this
   * field, so a different view class at that id would fail with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final GradientView payTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView imageFrequencyTipTv;

  @NonNull
  public final TextView imageFrequencyTv;

  @NonNull
  public final TextView membershipAgreementTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView remainingTv;

  @NonNull
  public final ConstraintLayout surplusRefuelingBagCl;

  @NonNull
  public final TextView videoTimeTipTv;

  @NonNull
  public final TextView videoTimeTv;

  /**
   * The same views under the names VipRefuelBagFragment uses.
   */
  @NonNull
  public final GradientView btnPay;

  /**
   * This is the same object as agreeIv, so changing its image or click listener through either
   * field affects the one view.
   */
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final RecyclerView rvBags;

  @NonNull
  public final ConstraintLayout layoutOilInfo;

  /**
   * This aliases videoTimeTv, the value view, not videoTimeTipTv.
   */
  @NonNull
  public final TextView tvRemainDuration;

  /**
   * This aliases imageFrequencyTv, the value view, not imageFrequencyTipTv, the tip text beside
   * it.
   */
  @NonNull
  public final TextView tvRemainImageNum;

  /**
   * The parameters follow bind's lookup order, which runs alphabetically by resource id, not the
   * order in which the fields are declared. Most parameters are TextView, so a misplaced argument
   * compiles silently.
   */
  private FragmentVipCenterRefuelingBagBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imageFrequencyTipTv, @NonNull TextView imageFrequencyTv, @NonNull ImageView agreeIv,
      @NonNull GradientView payTv, @NonNull TextView tipTv,
      @NonNull TextView membershipAgreementTv, @NonNull RecyclerView recyclerView,
      @NonNull TextView remainingTv, @NonNull ConstraintLayout surplusRefuelingBagCl,
      @NonNull TextView videoTimeTipTv, @NonNull TextView videoTimeTv) {
    this.rootView = rootView;
    this.imageFrequencyTipTv = imageFrequencyTipTv;
    this.imageFrequencyTv = imageFrequencyTv;
    this.agreeIv = agreeIv;
    this.payTv = payTv;
    this.tipTv = tipTv;
    this.membershipAgreementTv = membershipAgreementTv;
    this.recyclerView = recyclerView;
    this.remainingTv = remainingTv;
    this.surplusRefuelingBagCl = surplusRefuelingBagCl;
    this.videoTimeTipTv = videoTimeTipTv;
    this.videoTimeTv = videoTimeTv;
    // Each alias is assigned from the same parameter as its primary field, and both fields are
    // final. The two names therefore refer to the same view for the binding's whole life. For
    // example, setting text on tvTip changes what tipTv shows.
    this.btnPay = payTv;
    this.ivCheck = agreeIv;
    this.tvAgreement = membershipAgreementTv;
    this.tvTip = tipTv;
    this.rvBags = recyclerView;
    this.layoutOilInfo = surplusRefuelingBagCl;
    this.tvRemainDuration = videoTimeTv;
    this.tvRemainImageNum = imageFrequencyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipCenterRefuelingBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipCenterRefuelingBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vip_center_refueling_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipCenterRefuelingBagBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in alphabetical order. For example, if both m_tip_tv and video_time_tv
    // are absent, the error names m_tip_tv.
    missingId: {
      id = R.id.image_frequency_tip_tv;
      TextView imageFrequencyTipTv = rootView.findViewById(R.id.image_frequency_tip_tv);
      if (imageFrequencyTipTv == null) {
        break missingId;
      }

      id = R.id.image_frequency_tv;
      TextView imageFrequencyTv = rootView.findViewById(R.id.image_frequency_tv);
      if (imageFrequencyTv == null) {
        break missingId;
      }

      id = R.id.m_agree_iv;
      ImageView agreeIv = rootView.findViewById(R.id.m_agree_iv);
      if (agreeIv == null) {
        break missingId;
      }

      id = R.id.m_pay_tv;
      GradientView payTv = rootView.findViewById(R.id.m_pay_tv);
      if (payTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipTv = rootView.findViewById(R.id.m_tip_tv);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.membership_agreement_tv;
      TextView membershipAgreementTv = rootView.findViewById(R.id.membership_agreement_tv);
      if (membershipAgreementTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remaining_tv;
      TextView remainingTv = rootView.findViewById(R.id.remaining_tv);
      if (remainingTv == null) {
        break missingId;
      }

      id = R.id.surplus_refueling_bag_cl;
      ConstraintLayout surplusRefuelingBagCl = rootView.findViewById(R.id.surplus_refueling_bag_cl);
      if (surplusRefuelingBagCl == null) {
        break missingId;
      }

      id = R.id.video_time_tip_tv;
      TextView videoTimeTipTv = rootView.findViewById(R.id.video_time_tip_tv);
      if (videoTimeTipTv == null) {
        break missingId;
      }

      id = R.id.video_time_tv;
      TextView videoTimeTv = rootView.findViewById(R.id.video_time_tv);
      if (videoTimeTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all eleven lookups have passed.
      return new FragmentVipCenterRefuelingBagBinding((RelativeLayout) rootView, imageFrequencyTipTv, imageFrequencyTv, agreeIv, payTv, tipTv, membershipAgreementTv, recyclerView, remainingTv, surplusRefuelingBagCl, videoTimeTipTv, videoTimeTv);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly one
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
