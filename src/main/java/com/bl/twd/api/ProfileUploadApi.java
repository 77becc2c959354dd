/*
 * Gathers the profile fields from the UserProfile singleton into a flat string map, sends it as
 * JSON through NetworkRequest.requestApi, and turns the reply into one of two outcomes for a
 * ProfileCallback. The reply's status picks the message: descinfo on success and on most failures,
 * a fixed hint on status "100027", and the network_error string when the reply cannot be parsed.
 */
package com.bl.twd.api;

import android.content.Context;

import com.bl.twd.R;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.UserProfile;
import com.bl.twd.utils.GsonUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Sends the edited profile (name, phone, WeChat and the rest) to the server as API code "1104",
 * the user-info code. Status "0" is a success with the server's descinfo.
 */
public class ProfileUploadApi {
    Context context;

    public ProfileUploadApi(Context context) {
        this.context = context;
    }

    public interface ProfileCallback {
        void onSuccess(String message);

        void onFailed(String message);
    }

    public void uploadProfile(final ProfileCallback callback) {
        // Values are read from the singleton at call time, so edits must be stored on it before
        // this call.
        UserProfile profile = UserProfile.getInstance();
        HashMap<String, String> map = new HashMap<>();
        map.put("name", profile.name);
        // Concatenation turns sex into a string so every map value is a String.
        map.put("sex", profile.sex + "");
        map.put("qq", profile.qq);
        map.put("weixin", profile.weixin);
        map.put("telephone", profile.telephone);
        map.put("email", profile.email);
        map.put("photo", profile.photo);
        NetworkRequest.requestApi(context, "1104", GsonUtils.beanToJson(map), new RequestCallback2() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    if (status.equals("0")) {
                        callback.onSuccess(jsonObject.optString("descinfo"));
                    } else if (status.equals("100027")) {
                        callback.onFailed("请检查权限或升级版本");
                    } else {
                        callback.onFailed(jsonObject.optString("descinfo"));
                    }
                } catch (Exception e) {
                    // A reply that is not JSON or has no status lands here, and the context
                    // supplies the network_error text.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }

            @Override
            public void onFailed(String message) {
                callback.onFailed(message);
            }
        });
    }
}
