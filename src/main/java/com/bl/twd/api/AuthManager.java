/*
 * Signs a user in on a background thread and fills the shared UserProfile from the server's reply.
 * The credentials and profile fields go into a string map, which is sent as Gson JSON through
 * NetworkRequest as API "1096". A reply with status "0" is copied field by field into the
 * UserProfile singleton, which is then saved. Any stored ban record for the user is removed and
 * AppConstants.sdkReady is cleared before AuthCallback.onSuccess gets the server's descinfo. Every
 * other status, JSON error or exception ends in onFailed, and the catch-all path calls it on the
 * worker thread.
 */
package com.bl.twd.api;

import android.content.Context;

import com.bl.baseutils.router.VideoItem;
import com.bl.twd.AppConstants;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.BanManager;
import com.bl.twd.data.UserProfile;
import com.bl.twd.manager.bean.BanInfo;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * User Authentication Management Class
 */
public class AuthManager {

    /**
     * Passed to NetworkRequest and used as the fallback source for the device id.
     */
    Context context;

    public AuthManager(Context context) {
        this.context = context;
    }

    /**
     * AuthCallback
     */
    public interface AuthCallback {
        /**
         * Receives the server's descinfo text after the profile has been saved.
         */
        void onSuccess(String message);

        /**
         * Receives the server's descinfo, a fixed message for status 100027, the message from
         * NetworkRequest, or the literal "Exception".
         */
        void onFailed(String message);
    }

    /**
     * Certification API 1096
     *
     * @param callback
     */
    public void authenticate(final AuthCallback callback, final String authType, final String authName,
                             final String authPassword, final String name, final String sex, final String qq,
                             final String phone, final String weixin, final String mailaddress, final String photo,
                             final String unionid) {

        // A plain thread with no handle kept, so the caller returns at once and the request cannot
        // be cancelled from here.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Map<String, String> info = new HashMap();
                    info.put("authtype", authType);
                    info.put("authname", authName);
                    info.put("authpassword", authPassword);
                    info.put("name", name);
                    info.put("sex", sex);
                    info.put("qq", qq);
                    info.put("telephone", phone);
                    info.put("weixin", weixin);
                    info.put("email", mailaddress);
                    info.put("photo", photo);
                    // A null authType, or a null phone when the first three checks fail, throws
                    // here and lands in the outer catch. With authType "SMS" and unionid "abc",
                    // "abcbl" is sent, unless the phone matches VideoItem.getPhoneNumber(), in
                    // which case the first branch sends "abc". Any other type with a non-matching
                    // phone sends no authunionid key.
                    if (authType.equals("xiaomi") || authType.equals("weixin") || authType.equals("qq") || phone.equals(VideoItem.getPhoneNumber())) {
                        info.put("authunionid", unionid);
                    } else if (authType.equals("SMS")) {
                        info.put("authunionid", unionid + "bl");
                    }


                    // The body is the Gson JSON of the map built above.
                    NetworkRequest.requestApi(context, "1096", new Gson().toJson(info), new RequestCallback2() {

                        @Override
                        public void onFailed(String msg) {
                            callback.onFailed(msg);
                        }

                        @Override
                        public void onSuccess(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String status = jsonObject.getString("status");

                                // Every getString below throws on a missing key, so the remaining
                                // fields are not written and save() is not reached.
                                if (status.equals("0")) {
                                    // get userId
                                    UserProfile.getInstance().userId = jsonObject.getString("userid");
                                    //get sessionId
                                    UserProfile.getInstance().sessionId = jsonObject.getString("sid");
                                    //get nickName
                                    UserProfile.getInstance().name = jsonObject.getString("name");
                                    // A device id already stored is kept, and one is derived from
                                    // the context only when it is empty.
                                    if (StringUtil.isEmpty(UserProfile.getInstance().deviceId)) {
                                        UserProfile.getInstance().deviceId = Utils.getDeviceId(context);
                                    }
                                    //get sex
                                    String sex = jsonObject.getString("sex").toLowerCase();
                                    // The server value is lowercased first. Empty becomes "0",
                                    // numeric text is parsed, "m" or "man" gives 0, and anything
                                    // else (for example "f") gives 1.
                                    if (StringUtil.isEmpty(sex)) {
                                        sex = "0";
                                    }
                                    if (StringUtil.isNumeric(sex)) {
                                        UserProfile.getInstance().sex = Integer.parseInt(sex);
                                    } else {
                                        if (sex.equals("m") || sex.equals("man")) {
                                            UserProfile.getInstance().sex = 0;
                                        } else {
                                            UserProfile.getInstance().sex = 1;
                                        }
                                    }
                                    //get QQ
                                    UserProfile.getInstance().qq = jsonObject.getString("qq");
                                    //get weixin
                                    UserProfile.getInstance().weixin = jsonObject.getString("weixin");
                                    //get phone
                                    UserProfile.getInstance().telephone = jsonObject.getString("telephone");
                                    //get email
                                    UserProfile.getInstance().email = jsonObject.getString("email");
                                    // get photo
                                    UserProfile.getInstance().photo = jsonObject.getString("photo");

                                    // These three come from the request arguments, not from the
                                    // reply.
                                    UserProfile.getInstance().authType = authType;
                                    UserProfile.getInstance().authName = authName;
                                    UserProfile.getInstance().authPassword = authPassword;
                                    //get unionid
                                    UserProfile.getInstance().authUnionid = info.get("authunionid");
                                    //get first-login flag
                                    UserProfile.getInstance().enabled = jsonObject.getBoolean("isFirstLogin");
                                    // Runs only after every field above has been set, so a parse
                                    // failure never persists a half-updated profile.
                                    UserProfile.getInstance().save();
                                    // The lookup happens after save() so it uses the userId just
                                    // received.
                                    BanInfo initInfo = BanManager.getInstance().getBanInfo(UserProfile.getInstance().userId);
                                    AppConstants.sdkReady = false;
                                    if (initInfo != null) {
                                        // A successful login clears any local ban entry held for
                                        // this user.
                                        BanManager.getInstance().removeBan(UserProfile.getInstance().userId);
                                    }

                                    callback.onSuccess(jsonObject.getString("descinfo"));
                                } else {
                                    // Status 100027 is replaced with a fixed local message instead
                                    // of the server's descinfo.
                                    if (status.equals("100027")) {
                                        callback.onFailed("请检查权限或升级版本");
                                    } else {
                                        callback.onFailed(jsonObject.getString("descinfo"));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Covers a non-JSON reply or a missing status, descinfo or profile
                                // key.
                                callback.onFailed("Exception");
                            }
                        }
                    });
                } catch (Exception ex) {
                    // Catches failures while building the request on the worker thread, such as a
                    // null authType.
                    callback.onFailed("Exception");
                }
            }
        }).start();

    }
}
