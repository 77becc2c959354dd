/*
 * A centered coupon offer dialog that shows a live countdown to the coupon's end, the discount,
 * and the price before and after it; on purchase it reports index 2 to the item listener. Coupon
 * and charge data are passed in through the setters before the dialog is created. onCreate fills
 * in a missing end time, sizes the countdown and writes the prices. If no coupon is stored yet, it
 * saves the coupon as JSON under "vip_coupon" and posts a "refresh" event on RxBus. Any exception
 * during that setup clears the stored coupon, logs the error with the coupon JSON and dismisses
 * the dialog.
 */
package com.bl.twd.aiui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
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

public class UseCouponDialog2 extends UseCouponDialog implements View.OnClickListener {

    CountdownView countdownView2;
    View buyView2;
    TextView priceTv;
    TextView discountPriceTv;
    TextView oldPriceTv;
    TextView oldPrice2Tv;
    ImageView newYearCouponIv, couponCloseIv;
    TextView newCouponPriceTv;
    TextView closeTv2;

    ChargeInfo chargeInfo2;
    CouponInfos couponInfos;

    ItemClickListener listener;
    Context context2;

    /**
     * This is the index passed to the listener on purchase; the position from setPosition goes to
     * currentIndex instead and is not what buyCoupon reports.
     */
    int defaultIndex = 2;
    int currentIndex = 0;
    boolean initialized = false;

    public UseCouponDialog2(Context context) {
        super(context);
        this.context2 = context;
    }

    /**
     * The overriding setters store into this class's own fields, which are the ones onCreate and
     * buyCoupon read.
     */
    @Override
    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setCouponInfo(CouponInfos couponInfos) {
        this.couponInfos = couponInfos;
    }

    @Override
    public void setChargeInfo(ChargeInfo chargeInfo) {
        this.chargeInfo2 = chargeInfo;
    }

    @Override
    public void setPosition(int position) {
        this.currentIndex = position;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the buy text and the coupon image start a purchase; both close views just
            // dismiss.
            case R.id.m_buy_tv:
            case R.id.m_new_year_coupon:
                buyCoupon();
                break;
            case R.id.m_close_tv:
            case R.id.m_coupon_close:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_use_coupon_new_year);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.IOSAnimStyle);
            window.setGravity(Gravity.CENTER);
        }

        countdownView2 = findViewById(R.id.m_coupon_time_tv);
        priceTv = findViewById(R.id.m_price_tv);
        discountPriceTv = findViewById(R.id.m_discount_price_tv);
        oldPriceTv = findViewById(R.id.m_old_price_tv);
        oldPrice2Tv = findViewById(R.id.m_old_price2_tv);
        buyView2 = findViewById(R.id.m_buy_tv);
        closeTv2 = findViewById(R.id.m_close_tv);
        newCouponPriceTv = findViewById(R.id.m_new_coupon_price);
        newYearCouponIv = findViewById(R.id.m_new_year_coupon);
        couponCloseIv = findViewById(R.id.m_coupon_close);
        newYearCouponIv.setOnClickListener(this);
        couponCloseIv.setOnClickListener(this);
        buyView2.setOnClickListener(this);
        closeTv2.setOnClickListener(this);
        try {
            if (couponInfos != null) {
                // With no end time, the countdown starts now, in epoch seconds, and lasts
                // GrayControl's coupon time, capped at the coupon's own expiry. For example, start
                // 1000, coupon time 600 and expiry 1400 give endTime 1600; the expiry is earlier,
                // so end_time becomes 1400.
                if (StringUtil.isEmpty(couponInfos.end_time)) {
                    couponInfos.start_time = "" + System.currentTimeMillis() / 1000;
                    int time = GrayControl.getInstance().getCouponTime();
                    long endTime = Long.parseLong(couponInfos.start_time) + time;
                    couponInfos.end_time = "" + endTime;
                    // The endtime date string is parsed with this pattern into a timestamp, which
                    // is then compared with endTime in seconds.
                    long endTime2 = Long.parseLong(DateUtils.dateToTimestamp(couponInfos.endtime, "yyyy-MM-dd HH:mm:ss"));
                    // Never run past the coupon's own expiry date
                    if (endTime2 - endTime > 0) {
                        couponInfos.end_time = "" + endTime;
                    } else {
                        couponInfos.end_time = "" + endTime2;
                    }
                }
                long intervalTime = Long.parseLong(couponInfos.end_time) - Long.parseLong(couponInfos.start_time);
                DynamicConfig.Builder options = new DynamicConfig.Builder();
                // Days appear only when the whole span is at least 86400 seconds; shorter spans
                // show hours, minutes and seconds.
                if (intervalTime < 3600) {
                    options.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                } else if (intervalTime < 86400) {
                    options.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                } else {
                    options.setShowDay(true).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                }
                countdownView2.dynamicShow(options.build());

                // Remaining seconds from now, multiplied into the milliseconds that start expects.
                long time = Long.parseLong(couponInfos.end_time) - System.currentTimeMillis() / 1000;
                countdownView2.start(time * 1000);

                priceTv.setText("立减\n" + Utils.setFormat("#.##", couponInfos.price) + "元");
                // The large price shows only the integer part, so "12.50" becomes "12"; a price
                // without a dot is shown whole.
                int dotIndex = couponInfos.price.indexOf(".");
                newCouponPriceTv.setText(dotIndex >= 0 ? couponInfos.price.substring(0, dotIndex) : couponInfos.price);

                // Promotion price minus coupon value, so 30 and 5 give "25.0" before formatting.
                // chargeInfo2 must be set whenever couponInfos is, or this line throws into the
                // catch below.
                String couponPrice = "" + (Float.parseFloat(chargeInfo2.promotionPrice) - Float.parseFloat(couponInfos.price));
                discountPriceTv.setText("现价￥" + Utils.setFormat("#.##", couponPrice));

                oldPriceTv.setText("原价\n￥" + Utils.setFormat("#.##", chargeInfo2.promotionPrice));
                oldPrice2Tv.setText("恢复原价\n￥" + Utils.setFormat("#.##", chargeInfo2.promotionPrice));
            }
            // The coupon is saved and announced only when "vip_coupon" is empty; an existing value
            // skips both here and in buyCoupon.
            String coupon = (String) SPUtils.get("vip_coupon", "");
            if (StringUtil.isEmpty(coupon)) {
                SPUtils.put("vip_coupon", new Gson().toJson(couponInfos));
                CouponMp3Holder couponMp3Holder = new CouponMp3Holder("coupon_get");
                couponMp3Holder.setCoupon(couponInfos);
                RxBus.get().post("refresh", couponMp3Holder);
            }
        } catch (Exception e) {
            // Clearing the stored coupon lets a later dialog save and announce it again.
            SPUtils.remove("vip_coupon");
            UmengUtil.exportEventLog("UseCouponDialog", e.getMessage() + ";" + GsonUtils.beanToJson(couponInfos));
            dismiss();
        }
    }

    private void buyCoupon() {
        // Repeats the save-and-announce step from onCreate, so the coupon is stored before the
        // listener runs even if nothing was stored during setup.
        String coupon = (String) SPUtils.get("vip_coupon", "");
        if (StringUtil.isEmpty(coupon)) {
            SPUtils.put("vip_coupon", new Gson().toJson(couponInfos));
            CouponMp3Holder couponMp3Holder = new CouponMp3Holder("coupon_get");
            couponMp3Holder.setCoupon(couponInfos);
            RxBus.get().post("refresh", couponMp3Holder);
        }
        // Always reports defaultIndex, which is 2, whatever position was set.
        listener.onItemsClick(defaultIndex);
        dismiss();
    }
}
