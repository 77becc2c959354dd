/*
 * Forwards sync, event, initialization and config calls to the CommonApi singleton and passes null
 * wherever a result callback is taken. updateRetainFirst is the exception: it stores the
 * retain-first flag in CommonSetting once the request finishes.
 */
package com.bl.twd.data;

import android.content.Context;

import com.bl.twd.utils.CommonSetting;
import com.mingyang.common.api.ApiCallback;
import com.mingyang.common.api.CommonApi;

public class RemoteHelper {

    private static RemoteHelper instance;

    public static RemoteHelper getInstance() {
        if (instance == null) {
            synchronized (RemoteHelper.class) {
                if (instance == null) {
                    instance = new RemoteHelper();
                }
            }
        }
        return instance;
    }

    public void syncData(Context activity, String deviceId) {
        CommonApi.getInstance().syncData(activity, null);
    }

    public void submitEvent(Context context, String st, String operation, String data) {
        CommonApi.getInstance().submitEvent(context, st, operation, data, null);
    }

    public void initialize(Context activity) {
        CommonApi.getInstance().initialize(activity, null);
    }

    public void updateRetainFirst(Context activity, String isRetainFirst) {
        CommonApi.getInstance().updateRetainFirst(activity, isRetainFirst, new ApiCallback.OnResultListener() {
            // The flag is saved on both success and failure, so the local setting records the
            // value whether or not the server accepted it.
            @Override
            public void onFailed(String message) {
                CommonSetting.instance().setIsRetainFirst(isRetainFirst);
            }

            @Override
            public void onSuccess(String data) {
                CommonSetting.instance().setIsRetainFirst(isRetainFirst);
            }
        });
    }

    public void loadConfig(Context activity) {
        CommonApi.getInstance().loadConfig(activity, null);
    }

}
