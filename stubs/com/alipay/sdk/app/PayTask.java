// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask, which com.bl.twd.codec.AlipayHelper
// hands its orders to. Payment is a billing service that is not rebuilt here: as when the user
// backs out of the Alipay page, every order ends unpaid, resultStatus "6001" (cancelled; "9000"
// would be paid). Nothing is charged and no Alipay server is called.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    static final String CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /** Answers at once, and always unpaid. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", CANCELLED);
        result.put("result", "");
        result.put("memo", "payment not available");
        return result;
    }
}
