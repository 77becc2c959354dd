/*
 * Starts account and SMS logins by posting a message to a Handler, whose handleMessage calls
 * AuthManager.authenticate and reports the outcome to the listener. Both paths store their
 * listener in one shared field, so results always go to the listener from the most recent login or
 * loginBySms call. On success each path increments its own login counter in SPUtils, posts a
 * "login" refresh on RxBus and fetches VIP info. The singleton keeps the Context from the first
 * getInstance call.
 */
package com.bl.twd.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.bl.twd.aiui.activity.personal.PersonalInfoCache;
import com.bl.twd.api.AuthManager;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.ParamsInfos;
import com.bl.twd.ui.ToastHelper;
import com.bl.twd.utils.SPUtils;
import com.hwangjr.rxbus.RxBus;

public class LoginManager implements ToastHelper {
    private Context context;
    private static LoginManager instance;
    private LoginListener listener;

    private LoginManager(Context context) {
        this.context = context;
    }

    /**
     * Later calls ignore their context argument; only the first one is stored.
     */
    public static synchronized LoginManager getInstance(Context context) {
        if (instance == null) {
            instance = new LoginManager(context);
        }
        return instance;
    }

    public void login(ParamsInfos paramsInfos, LoginListener listener){
        this.listener = listener;
        Message message = new Message();
        message.what = 0;
        message.obj = paramsInfos;
        loginHandler.sendMessage(message);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this manager, so
     * authentication starts on that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler loginHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            final ParamsInfos paramsInfos = (ParamsInfos) msg.obj;
            new AuthManager(context).authenticate(new AuthManager.AuthCallback() {
                @Override
                public void onFailed(String message) {
                    // Only the account path posts "hide_logining" on failure; the SMS path posts
                    // nothing.
                    listener.onFailed(message);

                    RxBus.get().post("refresh", new CouponMp3Holder("hide_logining"));
                }

                @Override
                public void onSuccess(String content) {
                    // Here the refresh is posted before the listener runs; the SMS path calls the
                    // listener first.
                    RxBus.get().post("refresh", new CouponMp3Holder("login"));

                    // SPUtils.get returns Object, so the count is cast back to int; the default 0
                    // makes the first success store 1.
                    int loginCount = (int) SPUtils.get(PersonalInfoCache.AUTH_LOGIN_COUNT, 0);
                    SPUtils.put(PersonalInfoCache.AUTH_LOGIN_COUNT, ++loginCount);
                    VipManager.getInstance(context).fetchVipInfo("", null);
                    listener.onSuccess();
                }
            }, paramsInfos.authtype, paramsInfos.authname, paramsInfos.authpassword, paramsInfos.name, paramsInfos.sex, "", "", "", "", paramsInfos.photo, paramsInfos.authunionid);
        }
    };

    public void loginBySms(String data, LoginListener listener){
        this.listener = listener;
        Message message = new Message();
        message.what = 0;
        message.obj = data;
        smsHandler.sendMessage(message);
    }

    @SuppressLint("HandlerLeak")
    Handler smsHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            final String phone = (String) msg.obj;
            // The phone number fills several credential fields, and the password is that number
            // with a fixed suffix appended.
            new AuthManager(context).authenticate(new AuthManager.AuthCallback() {
                @Override
                public void onFailed(String content) {
                    listener.onFailed(content);
                }

                @Override
                public void onSuccess(String content) {
                    listener.onSuccess();
                    int loginCount = (int) SPUtils.get(PersonalInfoCache.SMS_LOGIN_COUNT, 0);
                    SPUtils.put(PersonalInfoCache.SMS_LOGIN_COUNT, ++loginCount);
                    RxBus.get().post("refresh", new CouponMp3Holder("login"));
                    VipManager.getInstance(context).fetchVipInfo("", null);
                }
            }, "SMS", phone, phone + "PASSWORD_SUFFIX", phone, "", "", phone, "", "", "", phone);
        }
    };

    public interface LoginListener {
        void onSuccess();

        void onFailed(String result);
    }
}
