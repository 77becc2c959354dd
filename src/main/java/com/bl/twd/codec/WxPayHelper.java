package com.bl.twd.codec;

import android.app.Activity;
import android.content.Context;

import com.bl.twd.api.PaymentService;
import com.hjq.toast.Toaster;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * Pays an order with WeChat: the server creates it (PaymentService, API 1175) and returns the
 * prepay fields, which go to the WeChat app as a PayReq. WeChat reports the outcome to the app's
 * WXPayEntryActivity, which this build does not have, so an order started here stays unpaid.
 */
public class WxPayHelper {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static volatile WxPayHelper instance;
    private final Context context;

    private WxPayHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static WxPayHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (WxPayHelper.class) {
                if (instance == null) {
                    instance = new WxPayHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * type is the order type the server knows ("2" membership, "7" refuel bag); productId names
     * the product. count is always 1 here.
     */
    public void pay(String productId, String type, double fee, double originPrice, int count, Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        if (!api.isWXAppInstalled()) {
            Toaster.showShort("请先安装微信");
            return;
        }
        new PaymentService(context).createOrder(new PaymentService.PayCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject order = new JSONObject(data);
                    PayReq request = new PayReq();
                    request.appId = order.optString("appid", APP_ID);
                    request.partnerId = order.getString("partnerid");
                    request.prepayId = order.getString("prepayid");
                    request.packageValue = order.optString("package", "Sign=WXPay");
                    request.nonceStr = order.getString("noncestr");
                    request.timeStamp = order.getString("timestamp");
                    request.sign = order.getString("sign");
                    api.registerApp(request.appId);
                    api.sendReq(request);
                } catch (Exception e) {
                    activity.runOnUiThread(() -> Toaster.showShort("下单失败"));
                }
            }

            @Override
            public void onFailed(String message) {
                activity.runOnUiThread(() -> Toaster.showShort("下单失败:" + message));
            }
        }, fee, originPrice, type, productId);
    }
}
