/*
 * Refreshes and applies the user's VIP state and coin balance from the server, and spends trial
 * coins. When logged out, fetchVipInfo clears the VIP settings. Otherwise it fetches consume info
 * via ConsumeManager and writes the coins through CoinManager. It then passes the VIP end time and
 * status to applyVipInfo, which stores them in CommonSetting and posts "refresh" events on RxBus.
 * For "payVip" calls it re-fetches while the returned end time equals the stored one, and counts
 * these tries in CommonSetting.
 */
package com.bl.twd.data;

import android.content.Context;

import com.bl.twd.BaseApplication;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.ConsumeInfo;
import com.bl.twd.ui.ToastHelper;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.hwangjr.rxbus.RxBus;

import java.net.HttpURLConnection;

public class VipManager implements ToastHelper {
    /**
     * Set only by the constructor, which runs once, so the Context from the first getInstance call
     * is the one used from then on.
     */
    private static Context context;
    private static VipManager instance;

    private VipManager(Context mContext) {
        context = mContext;
    }

    /**
     * The whole method is synchronized, so concurrent first calls create exactly one instance.
     */
    public static synchronized VipManager getInstance(Context context) {
        if (instance == null) {
            instance = new VipManager(context);
        }
        return instance;
    }

    public static VipManager getInstance() {
        return getInstance(BaseApplication.getInstance2());
    }

    /**
     * The VIP state that applyVipInfo stored, as ChargeManager reads it.
     */
    public boolean isVip() {
        return ChargeManager.getInstance().isVip();
    }

    private void applyVipInfo(PayCallback callback, String vipendtime, String vipStatus) {
        UserProfile.getInstance().save();
        // A null or empty status is stored as "-1", the same value fetchVipInfo writes for a
        // logged-out user.
        vipStatus = StringUtil.isEmpty(vipStatus) ? "-1" : vipStatus;
        //保存
        CommonSetting.instance().setVipEndTime(vipendtime);
        CommonSetting.instance().setVipStatus(vipStatus);
        // Posts three refresh events, tagged "userinfo", "vip" and "export", on the "refresh" tag.
        RxBus.get().post("refresh", new CouponMp3Holder("userinfo"));
        RxBus.get().post("refresh", new CouponMp3Holder("vip"));
        RxBus.get().post("refresh", new CouponMp3Holder("export"));
        //如果开通成功，则将活动次数清零
        if (vipStatus.equals("1")) {
            // Status "1" clears the stored charge_num counter.
            SPUtils.put("charge_num", 0);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * 直接把接口返回的资料apply掉
     */
    public void fetchVipInfo(String type, PayCallback callback) {
        if (!UserProfile.getInstance().isLogin()) {
            //没登录
            CommonSetting.instance().setVipEndTime("");
            CommonSetting.instance().setVipStatus("-1");
            RxBus.get().post("refresh", new CouponMp3Holder("vip"));
            RxBus.get().post("refresh", new CouponMp3Holder("userinfo"));
        } else {
            //登录但没有网络
            if (!Utils.isHasNet(context)) {
                if (callback != null) {
                    callback.onError(HttpURLConnection.HTTP_BAD_REQUEST, "请检查网络");
                }
                return;
            }
            //如果是登录状态 则请求接口
            if (CommonSetting.instance().getConsumeNums() > 20) {
                CommonSetting.instance().setConsumeNums(0);
                return;
            }
            com.bl.twd.api.ConsumeManager manager = new com.bl.twd.api.ConsumeManager(context);
            manager.fetchConsumeInfo(new com.bl.twd.api.ConsumeManager.ConsumeListener() {
                @Override
                public void onInfoLoaded(ConsumeInfo consumeInfo) {
                    //直接刷上去
                    CoinManager.getInstance().setCoinsFromString(consumeInfo.coins);
                    //如果是支付回调调的 且vip时间没变，再调一次
                    if (type.equals("payVip")) {
                        // An unchanged end time after a payment means the server has not yet shown
                        // the new VIP period. The counter is raised and the fetch repeats. Once
                        // the time differs, the info is applied.
                        if (CommonSetting.instance().getVipEndTime().equals(consumeInfo.vipendtime)) {
                            int num = CommonSetting.instance().getConsumeNums();
                            num++;
                            CommonSetting.instance().setConsumeNums(num);
                            fetchVipInfo("payVip", callback);
                        } else {
                            applyVipInfo(callback, consumeInfo.vipendtime, consumeInfo.vipStatus);
                        }
                    } else {
                        applyVipInfo(callback, consumeInfo.vipendtime, consumeInfo.vipStatus);
                    }
                    // Runs after every successful load, whichever branch was taken above.
                    AccessTokenManager.getInstance().refreshToken(true);
                }

                @Override
                public void onFailed(String msg) {
                    if (callback != null) {
                        callback.onError(HttpURLConnection.HTTP_BAD_REQUEST, "请求失败");
                    }
                }
            });
        }
    }

    public void refreshVip(VipListener listener) {
        // Uses an empty type, so the payVip retry is skipped, and no callback is reported.
        fetchVipInfo("", null);
    }

    public void requestTrial(TrialListener trialListener, String step, String feature, String data) {
        // When logged out it returns silently, and neither listener method is called.
        if (!UserProfile.getInstance().isLogin()) {
            return;
        }
        com.bl.twd.api.CoinConsumeApi api = new com.bl.twd.api.CoinConsumeApi(context);
        api.consumeCoins(new com.bl.twd.api.CoinConsumeApi.ResultCallback() {
            @Override
            public void onSuccess(String netCoins) {
                if (trialListener != null) {
                    trialListener.onTrialSuccess();
                }
                // The count returned by the server replaces the local net coin count. The toast
                // appears only when that count is above zero.
                UserProfile.getInstance().netCoins = Integer.parseInt(netCoins);
                RxBus.get().post("refresh", new CouponMp3Holder("userinfo"));
                if (UserProfile.getInstance().netCoins > 0) {
                    showShort("剩余试用次数" + UserProfile.getInstance().netCoins);
                }
            }

            @Override
            public void onFailed(String message) {
                // The userinfo refresh is posted on failure too, so views reload the balance
                // either way.
                RxBus.get().post("refresh", new CouponMp3Holder("userinfo"));
                if (trialListener != null) {
                    trialListener.onTrialFailed();
                }
            }
        }, step, feature, data);
    }


    /**
     * Both methods have empty defaults, so callers override only the outcome they care about.
     */
    public interface PayCallback {
        default void onSuccess() {
        }

        default void onError(int code, String message) {
        }
    }

    public interface VipListener {
        void onSuccess();

        void onFailed(String message);
    }


    public interface TrialListener {
        void onTrialSuccess();

        void onTrialFailed();
    }

}
