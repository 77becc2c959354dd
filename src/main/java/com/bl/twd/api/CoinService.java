/*
 * Sends a coin amount and description as JSON with request code "1031" on a new background thread,
 * then reports through CoinCallback. Status "0" passes the server's descinfo as the success
 * result. "100027" gives a fixed permission or upgrade message, and other statuses pass descinfo
 * as the failure. JSON errors in the response, and exceptions thrown while sending, are both
 * reported with the network_error string.
 */
package com.bl.twd.api;

import android.content.Context;

import com.bl.twd.R;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.ui.ToastHelper;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CoinService implements ToastHelper {
    private Context context;

    public CoinService(Context context) {
        this.context = context;
    }

    public void sendCoins(final CoinCallback callback, final int coins, final String desc) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Both values are sent as strings; for example, coins 50 becomes "50".
                    HashMap<String, String> maps = new HashMap<>();
                    maps.put("coins", coins+"");
                    maps.put("descinfo", desc);
                    NetworkRequest.requestApi(context, "1031", new Gson().toJson(maps), new RequestCallback2() {
                        @Override
                        public void onFailed(String errorMsg) {
                            callback.onFailed(errorMsg);
                        }

                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String status = jsonObject.getString("status");
                                if (status.equals("0")) {
                                    // On success the caller gets the server's descinfo text, not
                                    // the whole response.
                                    callback.onSuccess(jsonObject.getString("descinfo"));
                                }
                                else if (status.equals("100027")) {
                                    callback.onFailed("请检查权限或升级版本");
                                }
                                else {
                                    callback.onFailed(jsonObject.getString("descinfo"));
                                }
                            }
                            catch (JSONException e) {
                                e.printStackTrace();
                                callback.onFailed(context.getString(R.string.network_error));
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

    public interface CoinCallback {
        void onSuccess(String result);
        void onFailed(String message);
    }
}
