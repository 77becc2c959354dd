// Stand-in for Aliyun's one-click phone login, com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
// (a vendor SDK that can't be had here). A plain stand-in that lets the app run, as on a device
// where one-click login is not available: checking the environment and asking for a login token
// both end in onTokenFailed, posted to the main thread to the listener set at that time. It never
// shows an auth page and never hands out a token.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    /** A failure code that the app does not single out (not success, not a user's cancel). */
    static final String NOT_AVAILABLE = "600024";

    private static final PhoneNumberAuthHelper INSTANCE = new PhoneNumberAuthHelper();

    private final PnsReporter reporter = new PnsReporter();
    private volatile TokenResultListener listener;

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        INSTANCE.listener = listener;
        return INSTANCE;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void checkEnvAvailable(int type) {
        fail();
    }

    public void getLoginToken(Context context, int timeout) {
        fail();
    }

    private void fail() {
        String json = new Gson().toJson(new TokenRet(NOT_AVAILABLE, "one-click login not available"));
        new Handler(Looper.getMainLooper()).post(() -> {
            TokenResultListener current = listener;
            if (current != null) {
                current.onTokenFailed(json);
            }
        });
    }

    // No auth page is ever shown, so there is nothing to set up, hide or close.
    public void setAuthSDKInfo(String info) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void keepAuthPageLandscapeFullSreen(boolean fullScreen) {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }
}
