package com.bl.twd.codec;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.bl.twd.api.PaymentService;
import com.bl.twd.data.TaskExecutor;
import com.bl.twd.data.VipManager;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.utils.CommonSetting;
import com.hjq.toast.Toaster;
import com.hwangjr.rxbus.RxBus;

import java.util.Map;

/**
 * Pays an order with Alipay: the server creates it (PaymentService, API 1175) and the order string
 * it returns goes to the Alipay SDK's PayTask. Only resultStatus "9000" is a payment; then the
 * "pay_vip_success" event goes out and the VIP state is fetched again. Anything else is unpaid.
 */
public class AlipayHelper {

    static final String PAID = "9000";
    private static volatile AlipayHelper instance;
    private final Context context;

    private AlipayHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AlipayHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AlipayHelper.class) {
                if (instance == null) {
                    instance = new AlipayHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * type is the order type the server knows ("1" membership, "7" refuel bag); productId names
     * the product. count is always 1 here.
     */
    public void pay(String productId, String type, double fee, double originPrice, int count, Activity activity) {
        new PaymentService(context).createOrder(new PaymentService.PayCallback() {
            @Override
            public void onSuccess(String orderInfo) {
                TaskExecutor.getInstance().execute(() -> {
                    Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                    activity.runOnUiThread(() -> onPayResult(result.get("resultStatus"), activity));
                });
            }

            @Override
            public void onFailed(String message) {
                activity.runOnUiThread(() -> Toaster.showShort("下单失败:" + message));
            }
        }, fee, originPrice, type, productId);
    }

    private static void onPayResult(String status, Activity activity) {
        if (PAID.equals(status)) {
            CommonSetting.instance().setConsumeNums(0);
            RxBus.get().post("refresh", new CouponMp3Holder("pay_vip_success"));
            VipManager.getInstance(activity).fetchVipInfo("payVip", null);
            Toaster.showShort("支付成功!");
        } else if ("6001".equals(status)) {
            Toaster.showShort("支付已取消");
        } else {
            Toaster.showShort("支付失败");
        }
    }
}
