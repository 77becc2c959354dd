/*
 * Keeps one shared set of client session values: an access token read from preferences, device and
 * client descriptors, and a server clock offset. getInstance creates the instance on first use,
 * and the constructor loads the token from preferences. collectDeviceInfo fills the public
 * descriptor fields and appends brand and model records to PersonalInfoCache. getCurrentServerTime
 * returns plain local seconds until setServerTime has stored an offset.
 */
package com.bl.twd;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bl.baseutils.router.DateUtils;
import com.bl.twd.aiui.activity.personal.PersonalInfoCache;
import com.bl.twd.data.UserProfile;
import com.bl.twd.network.bean.PersonalInfo;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.Utils;

import java.util.List;

public class AppSession {
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String APP_SECRET = "YOUR_APP_SECRET";

    public String accessToken;
    /**
     * Local seconds minus server seconds, as of the last setServerTime call. It stays 0 until that
     * call.
     */
    private long timeOffset;
    private long serverTime;
    private static AppSession instance;

    public String deviceId;
    public String platform;
    public String versionName;
    public String deviceInfo;
    public String userAgent;
    public String language;
    public String channel;
    public String buildTag;

    public AppSession() {
        // Reads the token saved under "access_token". The second argument is the default used when
        // nothing is stored.
        accessToken = (String) SPUtils.get("access_token", "");
    }

    /**
     * Returns null when the package lookup fails, so versionName can end up null.
     */
    private String getVersionName() {
        try {
            String pkName = BaseApplication.getInstance2().getPackageName();
            String versionName = BaseApplication.getInstance2().getPackageManager()
                    .getPackageInfo(pkName, 0).versionName;
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Creates the instance on the first call. Every later call returns that same object, so its
     * fields act as shared state.
     */
    public static AppSession getInstance() {
        if(instance == null) {
            instance = new AppSession();
        }

        return instance;
    }

    public void collectDeviceInfo() {
        // A logged-in user reuses the profile's device id. Otherwise the id comes from the
        // application context.
        if(UserProfile.getInstance().isLogin()) {
            deviceId = UserProfile.getInstance().deviceId;
        }else{
            deviceId = Utils.getDeviceId(BaseApplication.getInstance2());
        }
        platform = "android";
        language = "zh_hans";
        versionName = getVersionName();

        String brand = android.os.Build.BRAND;
        String product = android.os.Build.PRODUCT;
        String model = android.os.Build.MODEL;
        String release = android.os.Build.VERSION.RELEASE;

        // Joins the fields with "|" and the screen size with "*". For example:
        // "B|P|M|13|1080*2400".
        deviceInfo = brand + "|" + product + "|" + model + "|" + release + "|" + Utils.getScreenW(BaseApplication.getInstance2()) + "*" + Utils.getScreenH(BaseApplication.getInstance2());

        // From API 17 the default user agent is read statically. Older versions create a WebView
        // only to read its user agent string.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            userAgent = WebSettings.getDefaultUserAgent(BaseApplication.getInstance2());
        }
        else {
            WebView webView = new WebView(BaseApplication.getInstance2());
            WebSettings webSettings = webView.getSettings();
            userAgent = webSettings.getUserAgentString();
        }

        // Each call appends to the cached lists rather than replacing them: modelKey gains brand
        // and model, KEY_BRAND gains brand. time is formatted from seconds, timestamp keeps
        // milliseconds.
        List<PersonalInfo> list = PersonalInfoCache.getInstance().getPersonalInfo(PersonalInfoCache.modelKey);
        PersonalInfo personalInfo = new PersonalInfo();
        personalInfo.time = DateUtils.format(System.currentTimeMillis()/1000+"", "yyyy年MM月dd日  HH:mm:ss");
        personalInfo.content = brand;
        personalInfo.timestamp = System.currentTimeMillis()+"";
        list.add(personalInfo);
        PersonalInfo personalInfo1 = new PersonalInfo();
        personalInfo1.time = DateUtils.format(System.currentTimeMillis()/1000+"", "yyyy年MM月dd日  HH:mm:ss");
        personalInfo1.content = model;
        personalInfo1.timestamp = System.currentTimeMillis()+"";
        list.add(personalInfo1);
        // The lists are saved back under the same key, so earlier entries stay and the new ones
        // follow them.
        PersonalInfoCache.getInstance().savePersonalInfo(PersonalInfoCache.modelKey, list);
        List<PersonalInfo> list1 = PersonalInfoCache.getInstance().getPersonalInfo(PersonalInfoCache.KEY_BRAND);
        PersonalInfo brandInfo = new PersonalInfo();
        brandInfo.time = DateUtils.format(System.currentTimeMillis()/1000+"", "yyyy年MM月dd日  HH:mm:ss");
        brandInfo.content = brand;
        brandInfo.timestamp = System.currentTimeMillis()+"";
        list1.add(brandInfo);
        PersonalInfoCache.getInstance().savePersonalInfo(PersonalInfoCache.KEY_BRAND, list1);

        // The channel is read from the manifest meta-data key "UMENG_CHANNEL". If the package
        // lookup fails, channel keeps its previous value.
        try {
            ApplicationInfo appInfo = BaseApplication.getInstance2().getPackageManager()
                    .getApplicationInfo(BaseApplication.getInstance2().getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * tripTime is in seconds, because it is compared with currentTimeMillis()/1000. Example:
     * server 2000 at local 1990 gives offset -10. A later getCurrentServerTime at local 1995 then
     * returns 2005.
     */
    public void setServerTime(long tripTime) {
        serverTime = tripTime;
        long localTimeSec = System.currentTimeMillis()/1000;
        timeOffset = localTimeSec - tripTime;
    }

    /**
     * Returns the raw value from the last setServerTime call. It does not advance with time,
     * unlike getCurrentServerTime.
     */
    public long getServerTime() {
        return serverTime;
    }

    /**
     * Subtracts the stored offset from the current local seconds, e.g. offset 10 at local 1005
     * returns 995.
     */
    public long getCurrentServerTime() {
        long localTimeSec = System.currentTimeMillis()/1000;

        return localTimeSec-timeOffset;
    }
}
