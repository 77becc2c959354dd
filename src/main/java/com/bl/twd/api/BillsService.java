/*
 * Loads the bill list with request code "1030" and an empty body on a new background thread, then
 * reports through BillsCallback. A response status of "0" parses the whole response into Bills.
 * "100027" gives a fixed permission or upgrade message, and any other status passes the server's
 * descinfo. The callbacks are not posted to the main thread here.
 */
package com.bl.twd.api;

import android.content.Context;

import com.bl.twd.R;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.network.bean.Bills;
import com.google.gson.Gson;

import org.json.JSONObject;

public class BillsService {
    Context context;

    public BillsService(Context context) {
        this.context = context;
    }

    public void loadBills(final BillsCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    NetworkRequest.requestApi(context, "1030", "", new RequestCallback2() {
                        @Override
                        public void onFailed(String errorMsg) {
                            callback.onFailed2(errorMsg);
                        }

                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String status = jsonObject.getString("status");
                                if (status.equals("0")) {
                                    // The entire response, not just a sub-field, is mapped onto
                                    // Bills.
                                    Bills bills = new Gson().fromJson(result, Bills.class);
                                    callback.onSuccess2(bills);
                                }
                                else if (status.equals("100027")) {
                                    callback.onFailed2("请检查权限或升级版本");
                                }
                                else {
                                    callback.onFailed2(jsonObject.getString("descinfo"));
                                }
                            }
                            catch (Exception e) {
                                callback.onFailed2("");
                                e.printStackTrace();
                            }
                        }
                    });
                }
                catch (Exception e) {
                    callback.onFailed2(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    public interface BillsCallback {
        void onSuccess2(Bills bills);
        void onFailed2(String message);
    }
}
