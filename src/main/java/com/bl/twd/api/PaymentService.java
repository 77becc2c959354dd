/*
 * Creates a payment order with request code "1175" on a new background thread. The request sends
 * type, productName, formatted prices, neednotifyadd "1", and subject equal to productName. A
 * successful response hands its "data" string to PayCallback. The out_trade_no from the same
 * response is then passed to RemoteHelper.submitEvent with the fee and product name. No status
 * field is checked.
 */
package com.bl.twd.api;

import android.content.Context;

import com.bl.twd.BaseApplication;
import com.bl.twd.R;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.RemoteHelper;
import com.bl.twd.utils.Utils;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentService {
    Context context;

    public PaymentService(Context context) {
        this.context = context;
    }

    public void createOrder(final PayCallback callback, final double fee, final double originPrice, final String type, final String productName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, String> maps = new HashMap<String, String>();
                    maps.put("type", type);
                    maps.put("productName", productName);
                    // Both prices are passed through Utils.setFormat with the pattern "#.##"
                    // before they are sent.
                    maps.put("fee", Utils.setFormat("#.##", fee+""));
                    maps.put("originPrice", Utils.setFormat("#.##", originPrice+""));
                    maps.put("neednotifyadd", "1");
                    maps.put("subject", productName);
                    NetworkRequest.requestApi(context, "1175", new Gson().toJson(maps), new RequestCallback2() {
                        @Override
                        public void onFailed(String errorMsg) {
                            callback.onFailed(errorMsg);
                        }

                        @Override
                        public void onSuccess(String result) {
                            // Ensures the callback gets exactly one outcome. For example, a
                            // response with "data" but no "out_trade_no" triggers only onSuccess
                            // and no later onFailed, and no event is submitted.
                            boolean delivered = false;
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // If "data" is missing, the JSONException comes before success is
                                // reported, so the caller gets network_error.
                                callback.onSuccess(jsonObject.getString("data"));
                                delivered = true;
                                String order = jsonObject.getString("out_trade_no");
                                // The event uses the raw double string, for example "9.9", not the
                                // formatted fee that was sent.
                                RemoteHelper.getInstance().submitEvent(BaseApplication.getInstance2(), fee+"", order, productName);
                            }
                            catch (JSONException e) {
                                e.printStackTrace();
                                if (!delivered) {
                                    callback.onFailed(context.getString(R.string.network_error));
                                }
                            }
                        }
                    });
                }
                catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    public interface PayCallback {
        void onSuccess(String result);
        void onFailed(String message);
    }
}
