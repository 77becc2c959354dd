package com.bl.twd.api;

import android.content.Context;

import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.UserProfile;
import com.bl.twd.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Spends one free-use coin on the server for a trial step: API code "1043" as ConsumeManager sends
 * it, with the step, the feature (as descinfo) and its data. On status "0" the callback gets the
 * coins left, "coins" of the reply.
 */
public class CoinConsumeApi {
    Context context;

    public CoinConsumeApi(Context context) {
        this.context = context;
    }

    public interface ResultCallback {
        void onSuccess(String netCoins);

        void onFailed(String message);
    }

    public void consumeCoins(final ResultCallback callback, String step, String feature, String data) {
        Map<String, Object> param = new HashMap<>();
        param.put("type", 1);
        param.put("consumecoins", 1);
        param.put("descinfo", feature);
        param.put("consumetype", 1);
        param.put("step", step);
        param.put("data", data);
        NetworkRequest.requestApi(context, "1043", GsonUtils.beanToJson(param), new RequestCallback2() {
            @Override
            public void onSuccess(String result) {
                try {
                    callback.onSuccess(new JSONObject(result).optString("coins", String.valueOf(UserProfile.getInstance().netCoins)));
                } catch (Exception e) {
                    callback.onFailed("");
                }
            }

            @Override
            public void onFailed(String message) {
                callback.onFailed(message);
            }
        });
    }
}
