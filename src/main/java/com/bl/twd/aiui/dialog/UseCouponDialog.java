/*
 * Shows a centered coupon offer with a countdown to the coupon's end, the coupon amount, the price
 * after the coupon and the original price. setCouponInfo and setChargeInfo must be called before
 * the first show, because onCreate reads both once. The coupon is saved as JSON under the
 * vip_coupon preference key, and a CouponMp3Holder event is posted on RxBus's refresh tag, only
 * while that key is empty. The buy view then reports selectedIndex to the listener, and any
 * exception during setup clears the key, logs an event and dismisses.
 */
package com.bl.twd.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.bl.baseutils.router.DateUtils;
import com.bl.twd.R;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.data.GrayControl;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.manager.bean.ChargeInfo;
import com.bl.twd.network.bean.CouponInfos;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import logging.core.util.Logger;


/**
 * 优惠券
 */
public class UseCouponDialog extends Dialog implements View.OnClickListener {

    ItemClickListener itemClickListener;

    Context context;

    /**
     * Stores and announces the coupon only when vip_coupon is still empty, so repeated buys do not
     * post the event again. The listener is called with selectedIndex (initialised to 2) in either
     * case, then the dialog is dismissed.
     */
    private void buyCoupon() {
        if (StringUtil.isEmpty((String) SPUtils.get("vip_coupon",""))){
            SPUtils.put("vip_coupon", new Gson().toJson(couponInfo));
            CouponMp3Holder couponEvent = new CouponMp3Holder("coupon_get");
            couponEvent.setCoupon(couponInfo);
            RxBus.get().post("refresh", couponEvent);
        }
        itemClickListener.onItemsClick(selectedIndex);
        dismiss();
    }


    public UseCouponDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    CountdownView countdownView;
    TextView priceView;
    TextView discountPriceView;
    /**
     * 原价
     */
    TextView oldPriceView;
    TextView closeTv;
    TextView oldPrice2View;
    TextView descView;
    View buyView;

    int selectedIndex = 2;
    int position = 0;
    boolean flag = false;

    public void setChargeInfo(ChargeInfo chargeInfo){
        this.chargeInfo = chargeInfo;
    }

    public void setPosition(int position){
        this.position = position;
    }

    ChargeInfo chargeInfo;

    CouponInfos couponInfo;

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.m_buy_tv:
                buyCoupon();
                break;
            case R.id.m_close_tv:
                dismiss();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_use_coupon);
        Window window = this.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.IOSAnimStyle);
            window.setGravity(Gravity.CENTER);
        }
        countdownView = findViewById(R.id.m_coupon_time_tv);
        priceView = findViewById(R.id.m_price_tv);
        discountPriceView = findViewById(R.id.m_discount_price_tv);
        oldPriceView = findViewById(R.id.m_old_price_tv);
        oldPrice2View = findViewById(R.id.m_old_price2_tv);
        buyView = findViewById(R.id.m_buy_tv);
        closeTv = findViewById(R.id.m_close_tv);
        descView = findViewById(R.id.desc_tv);
        buyView.setOnClickListener(this);
        closeTv.setOnClickListener(this);

        // One try covers all the parsing and the chargeInfo lookup, so a bad number or date, or a
        // missing chargeInfo, ends in the catch instead of a crash.
        try {
            if (couponInfo != null){
                Logger.info("coupon :: "+ GsonUtils.beanToJson(couponInfo));
                // With no end time yet, the coupon starts now in epoch seconds and ends couponTime
                // later, capped at the parsed endtime. For example, start 1000 and couponTime 600
                // give l = 1600; a validTime of 1500 yields end_time 1500, while 2000 keeps 1600.
                // Both values are written back into couponInfo, so that object keeps its window
                // afterwards.
                if (StringUtil.isEmpty(couponInfo.end_time)){

                    couponInfo.start_time = (System.currentTimeMillis()/1000)+"";
                    int couponTime = GrayControl.getInstance().getCouponTime();
                    long l = Long.parseLong(couponInfo.start_time) + couponTime;
                    couponInfo.end_time =  l+"";
                    long validTime = Long.parseLong(DateUtils.parse(couponInfo.endtime, "yyyy-MM-dd HH:mm:ss"));
                    if ((validTime-l)>0){
                        couponInfo.end_time = l+"";
                    }else {
                        couponInfo.end_time = validTime+"";
                    }
                }

                // formatTime is the whole coupon span in seconds and only decides which countdown
                // fields are shown.
                long endTime = Long.parseLong(couponInfo.end_time);
                long startTime = Long.parseLong(couponInfo.start_time);
                long formatTime = endTime - startTime;
                Logger.info("formatTime :: "+ formatTime);
                DynamicConfig.Builder builder = new DynamicConfig.Builder();
                // Spans under an hour and under a day both show hours, minutes and seconds, and
                // days are added from 86400 seconds up. For example, 7200 shows H:M:S and 90000
                // shows D:H:M:S.
                if (formatTime < 60 * 60){
                    builder.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                }else if (formatTime < 24 * 60 * 60){ // 时:分:秒
                    builder.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                }else { // 天:时:分:秒
                    builder.setShowDay(true).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                }
                DynamicConfig config = builder.build();
                countdownView.dynamicShow(config);
                // The countdown starts from the time left now, not from the full span: end 1600 at
                // now 1300 gives diff 300, passed as 300000 milliseconds.
                long syncTime = (System.currentTimeMillis() / 1000);
                long diff = endTime - syncTime;
                countdownView.start(diff * 1000);

                priceView.setText(Utils.setFormat("#.##",couponInfo.price));
                String promotionPrice = chargeInfo.promotionPrice;
                // The price after the coupon is computed as a float and turned into a string
                // before formatting; for example, promotionPrice 30 and price 10 give 20.0.
                String discountPrice = (Float.parseFloat(promotionPrice) - Float.parseFloat(couponInfo.price))+"";
                discountPriceView.setText( Utils.setFormat("#.##",discountPrice));
                oldPriceView.setText("原价："+Utils.setFormat("#.##",promotionPrice));

                if (!StringUtil.isEmpty(couponInfo.desc)){
                    descView.setText(couponInfo.desc);
                }

            }

            // The same store-once step as buyCoupon runs here at creation, so the coupon is
            // recorded and announced on first display even without a purchase.
            if (StringUtil.isEmpty((String) SPUtils.get("vip_coupon", ""))){
                SPUtils.put("vip_coupon", new Gson().toJson(couponInfo));
                CouponMp3Holder couponEvent = new CouponMp3Holder("coupon_get");
                couponEvent.setCoupon(couponInfo);
                RxBus.get().post("refresh", couponEvent);
            }
        }catch (Exception e){
            // Clears vip_coupon, including any value stored just above, so a failed setup leaves
            // no coupon recorded. The logged event carries the exception message and the coupon
            // JSON.
            SPUtils.remove("vip_coupon");
            UmengUtil.exportEventLog("UseCouponDialog", e.getMessage()+";"+GsonUtils.beanToJson(couponInfo));
            dismiss();
        }



    }

    public void setCouponInfo(CouponInfos couponInfo) {
        this.couponInfo = couponInfo;
    }
}
