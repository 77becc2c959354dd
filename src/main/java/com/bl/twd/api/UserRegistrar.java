/*
 * Registers the current user with the backend through NetworkRequest.requestApi, using request
 * code "1066". The JSON body combines the authName and authType arguments with fields of the
 * UserProfile singleton, and the status in the reply decides which ResultCallback method fires. A
 * successful registration also writes the returned telephone back into UserProfile.
 */
package com.bl.twd.api;

import android.content.Context;

import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.R;
import com.bl.twd.data.UserProfile;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRegistrar {
    Context context;

    public UserRegistrar(Context context) {
        this.context = context;
    }

    /**
     * onSuccess receives the server's descinfo text, and onFailed receives a message meant for the
     * user.
     */
    public interface ResultCallback {
        void onSuccess(String message);
        void onFailed(String message);
    }

    public void register(ResultCallback callback, String authName, String authType) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("authtype", authType);
                    map.put("authname", authName);
                    map.put("authpassword", authName + "YOUR_PASSWORD_SUFFIX");
                    map.put("name", UserProfile.getInstance().name);
                    // The empty-string concatenation turns sex into text, because the map holds
                    // only strings.
                    map.put("sex", UserProfile.getInstance().sex + "");
                    map.put("qq", UserProfile.getInstance().qq);
                    // authName doubles as the telephone number, and province, city and area are
                    // always sent empty.
                    map.put("telephone", authName);
                    map.put("weixin", UserProfile.getInstance().weixin);
                    map.put("email", UserProfile.getInstance().email);
                    map.put("photo", UserProfile.getInstance().photo);
                    map.put("province", "");
                    map.put("city", "");
                    map.put("area", "");

                    Gson gson = new Gson();
                    NetworkRequest.requestApi(context, "1066", gson.toJson(map), new RequestCallback2() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String status = jsonObject.getString("status");
                                // Status "0" means success, "100027" maps to a fixed message, and
                                // any other status relays descinfo. A reply that lacks a required
                                // key throws JSONException and is reported as network_error.
                                if (status.equals("0")) {
                                    UserProfile.getInstance().telephone = jsonObject.getString("telephone");
                                    callback.onSuccess(jsonObject.getString("descinfo"));
                                } else if (status.equals("100027")) {
                                    callback.onFailed("请检查权限或升级版本");
                                } else {
                                    callback.onFailed(jsonObject.getString("descinfo"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onFailed(context.getString(R.string.network_error));
                            }
                        }

                        @Override
                        public void onFailed(String errorMessage) {
                            callback.onFailed(errorMessage);
                        }
                    });
                } catch (Exception e) {
                    // Any exception while building the map or issuing the request is reported as
                    // network_error.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
}
