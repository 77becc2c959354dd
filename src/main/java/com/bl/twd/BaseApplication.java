package com.bl.twd;

import android.content.Context;
import android.content.Intent;

import com.bl.twd.api.interceptor.ApiConfig;
import com.bl.twd.utils.Utils;
import com.cyranor.camera.APP;
import com.hjq.toast.Toaster;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import okhttp3.OkHttpClient;
import rxhttp.RxHttpPlugins;

/**
 * The app's Application. It extends the camera library's APP, which starts ARouter. Before consent
 * only Hawk, the channel and Umeng's pre-init run; the SDKs that collect device data start from
 * SplashActivity once the user has agreed.
 */
public class BaseApplication extends APP {
    private static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";

    private static BaseApplication instance;

    public static int screenWidth;

    /**
     * The OAID that Umeng reports, empty until it arrives.
     */
    private String oaid = "";

    public static BaseApplication getInstance2() {
        return instance;
    }

    public static BaseApplication getApp() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        Hawk.init(this).build();
        Toaster.init(this);
        // Every backend request goes through ApiConfig, which adds the base block and encrypts it.
        RxHttpPlugins.init(new OkHttpClient.Builder().addInterceptor(new ApiConfig()).build());
        AppConstants.appChannel = Utils.getAppChannel();
        UMConfigure.preInit(this, UMENG_APPKEY, AppConstants.appChannel);
    }

    /**
     * Starts the analytics SDK after the user agreed to the privacy policy.
     */
    public void initThirdPartySdks() {
        UMConfigure.submitPolicyGrantResult(this, true);
        UMConfigure.init(this, UMENG_APPKEY, AppConstants.appChannel, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.getOaid(this, id -> oaid = id == null ? "" : id);
    }

    /**
     * Collects the device descriptors that requests carry in their base info.
     */
    public void initCommonSdk() {
        AppSession.getInstance().collectDeviceInfo();
    }

    /**
     * The OAID (the event base info's "oaid"). Not named getDeviceId: Context.getDeviceId() is
     * the platform's virtual-device id since API 34.
     */
    public String getOaid() {
        return oaid;
    }

    /**
     * Ties the analytics records to the given device id (the account's one when signed in).
     */
    public static void setContentSummary(String deviceId) {
        MobclickAgent.onProfileSignIn(deviceId);
    }

    /**
     * Starts the app again from the launcher screen and ends this process; used when an activity
     * is restored after the process died and its session is gone.
     */
    public void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
