// Stand-in for com.mingyang.common.api.CommonApi (a private library that can't be had here). Its
// server, which takes the app's start-up, config, sync, retention and order-event reports, can't be
// had either, so this is a plain stand-in: the reports go nowhere, and a call with a listener is
// answered onFailed ("not available") on the main thread.
package com.mingyang.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class CommonApi {
    private static final CommonApi INSTANCE = new CommonApi();

    public static CommonApi getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, ApiCallback.OnResultListener listener) {
        notAvailable(listener);
    }

    public void loadConfig(Context context, ApiCallback.OnResultListener listener) {
        notAvailable(listener);
    }

    public void syncData(Context context, ApiCallback.OnResultListener listener) {
        notAvailable(listener);
    }

    public void submitEvent(Context context, String st, String operation, String data, ApiCallback.OnResultListener listener) {
        notAvailable(listener);
    }

    public void updateRetainFirst(Context context, String isRetainFirst, ApiCallback.OnResultListener listener) {
        notAvailable(listener);
    }

    private static void notAvailable(ApiCallback.OnResultListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onFailed("common service not available"));
        }
    }
}
