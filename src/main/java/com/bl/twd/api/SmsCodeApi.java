package com.bl.twd.api;

import android.content.Context;

import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.utils.GsonUtils;

import java.util.Collections;

import org.json.JSONObject;

/**
 * Has the server text a login code to a phone, and hands the code it sent back to the caller,
 * which compares it with what the user types. The code names no c code for it; it is sent as API
 * code "1065" with {telephone}; the reply with status "0" carries the code under "code".
 */
public class SmsCodeApi {
    Context context;

    public SmsCodeApi(Context context) {
        this.context = context;
    }

    public void sendSmsCode(final RequestCallback2 callback, String phone) {
        String param = GsonUtils.beanToJson(Collections.singletonMap("telephone", phone));
        NetworkRequest.requestApi(context, "1065", param, new RequestCallback2() {
            @Override
            public void onSuccess(String result) {
                try {
                    callback.onSuccess(new JSONObject(result).getString("code"));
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
