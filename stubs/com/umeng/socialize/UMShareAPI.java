// Stand-in for Umeng share's com.umeng.socialize.UMShareAPI (Umeng share is not served; Umeng
// analytics/common are, and are used as they are). A plain stand-in for the WeChat/QQ sign-in it
// offers: as on a device without those apps, asking for the user's platform info ends in
// onError with "没有安装应用" (app not installed), posted to the main thread. Nobody is signed in.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    static final String NOT_INSTALLED = "没有安装应用";
    private static final int ACTION_PLATFORM_INFO = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(platform, ACTION_PLATFORM_INFO, new IllegalStateException(NOT_INSTALLED)));
    }

    /** No platform was ever authorized here, so there is nothing to remove. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    }

    /** No platform screen is ever opened here, so no result comes back for it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
