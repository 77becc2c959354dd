/*
 * Submits two kinds of form data, both with request code "1088", and maps the response status the
 * same way for each. "0" passes the server's descinfo to onSuccess. "100027" gives a fixed
 * permission or upgrade message, and other statuses pass descinfo to onFailed. submitInvoice runs
 * on the caller's thread, while submitFeedback starts its own thread. A JSON error in the
 * response, or an exception thrown while sending, becomes the network_error string.
 */
package com.bl.twd.api;

import android.content.Context;

import com.bl.twd.R;
import com.bl.twd.callback.RequestCallback2;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackService {
    Context context;

    public FeedbackService(Context context) {
        this.context = context;
    }

    /**
     * Runs on the calling thread with no thread of its own. Any off-thread work depends on
     * requestApi.
     */
    public void submitInvoice(String appName, String bills, String code,
                              String email, String fee, String phone, String title,
                              String type, final RequestCallback2 callback) {
        try {
            // The eight invoice fields are sent under lower-case keys; appName, for example, goes
            // as "appname".
            HashMap<String, String> params = new HashMap<>();
            params.put("appname", appName);
            params.put("bills", bills);
            params.put("code", code);
            params.put("email", email);
            params.put("fee", fee);
            params.put("phone", phone);
            params.put("title", title);
            params.put("type", type);

            // Uses the same request code as submitFeedback. Only the field set differs between the
            // two calls.
            NetworkRequest.requestApi(context, "1088", new Gson().toJson(params), new RequestCallback2() {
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

    /**
     * Wraps the request in a new thread, so it can be called from the UI thread.
     */
    public void submitFeedback(final String title, final String type, final String advice,
                               final String contact, final String url, final RequestCallback2 callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Five fields are sent: title, type, advice, contact and url.
                    HashMap<String, String> maps = new HashMap<>();
                    maps.put("title", title);
                    maps.put("type", type);
                    maps.put("advice", advice);
                    maps.put("contact", contact);
                    maps.put("url", url);
                    NetworkRequest.requestApi(context, "1088", new Gson().toJson(maps), new RequestCallback2() {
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
}
