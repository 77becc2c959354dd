/*
 * Lazily created singleton that stores and reads lists of PersonalInfo in Hawk under string keys,
 * and holds shared key names and display titles. Every read or write first makes sure Hawk is
 * initialised with the application context captured in the constructor, so callers need no setup
 * order.
 */
package com.bl.twd.aiui.activity.personal;

import android.content.Context;

import com.bl.twd.BaseApplication;
import com.bl.twd.network.bean.PersonalInfo;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoCache {

    /**
     * Static and set by the constructor, so each new instance overwrites it with the application
     * context again.
     */
    private static Context appContext;
    private static PersonalInfoCache instance = null;

    // Storage keys
    public static String snKey = "SN";
    public static String oaidKey = "OAID";
    public static String androidIdKey = "AndroidID";
    public static String modelKey = "model";
    public static String systemVersionKey = "system_version";
    public static String ipInfoKey = "ip_info";
    public static String screenDisplayKey = "screen_display";
    public static String userinfoPhoneKey = "userinfo_phone";
    public static String userinfoThirdKey = "userinfo_third";
    public static String packageInfoKey = "package_info";
    public static String systemLogKey = "system_log";
    public static String wifiStatusKey = "wifi_status";
    public static String clipboardKey = "clipboard";
    public static String KEY_BRAND = "brand";
    // SharedPreferences counters of sign-ins by third-party account and by SMS code
    public static String AUTH_LOGIN_COUNT = "auth_login_count";
    public static String SMS_LOGIN_COUNT = "sms_login_count";

    // Display titles
    public static String appInstallTitle = "App安装信息";
    public static String thirdLoginTitle = "三方登录";
    public static String systemLogTitle = "系统日志";
    public static String clipboardTitle = "剪切板";
    public static String carrierTitle = "运营商";
    public static String resolutionTitle = "分辨率";
    public static String osVersionTitle = "操作系统版本";
    public static String modelTitle = "硬件型号(Model)";
    public static String phoneLoginTitle = "手机号登录";
    public static String loginIpTitle = "登录IP信息";

    public static String snTitle = "SN";
    public static String oaidTitle = "OAID";
    public static String androidIdTitle = "AndroidID";

    /**
     * Public, so callers can build extra instances besides the shared one from getInstance.
     */
    public PersonalInfoCache() {
        appContext = BaseApplication.getAppContext();
    }

    public static PersonalInfoCache getInstance() {
        // The outer null test skips the lock once the instance exists; the inner test stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (PersonalInfoCache.class) {
                if (instance == null) {
                    instance = new PersonalInfoCache();
                }
            }
        }
        return instance;
    }

    public void savePersonalInfo(String key, List<PersonalInfo> data) {
        initHawk();
        Hawk.put(key, data);
    }

    public void initHawk() {
        // Initialises Hawk once; later calls see isBuilt() true and return without rebuilding it.
        if (!Hawk.isBuilt()) {
            Hawk.init(appContext).build();
        }
    }

    public List<PersonalInfo> getPersonalInfo(String key) {
        initHawk();
        if (Hawk.contains(key)) {
            return (List<PersonalInfo>) Hawk.get(key);
        }
        // A missing key yields a fresh empty list, so HistoryActivity can hand the result straight
        // to its adapter.
        return new ArrayList<>();

    }
}
