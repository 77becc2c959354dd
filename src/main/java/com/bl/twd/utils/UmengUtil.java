/*
 * Thin wrappers that report usage analytics to Umeng MobclickAgent, using the application context
 * from BaseApplication.getInstance2(). Each helper builds a label string or attribute map, logs it
 * and forwards it to one of three event overloads under one of the event id constants. The helpers
 * catch every Exception and log its message at info level, so a failed report does not reach their
 * callers. useEventMapUserUse chooses between a VIP and a regular event id from VipManager state
 * at call time.
 */
package com.bl.twd.utils;

import android.content.Context;

import com.bl.twd.BaseApplication;
import com.bl.twd.data.VipManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import logging.core.util.Logger;


public class UmengUtil {
    /**
     * Event ids passed to MobclickAgent; each helper below uses one.
     */
    public static final String LOG = "LOG";
    public static final String USER_INTENT = "user_intent";
    public static final String USER_USE = "user_use";
    public static final String VIP_USER_USE = "vip_use";
    public static final String USER_ENTER = "user_enter";
    public static final String EXTRACT_TIME = "extract_time";
    public static final String USER_SAVE = "user_save";
    public static final String TIME_CONSUMING = "time_consuming";

    //页面点击事件结点
    public static void exportEvent(String content, String feature) {
        try {
            // The logged line ends with a literal false that is not part of the sent label.
            Logger.d("点击事件 页面:" + content + " ;功能名:" + feature + "false");
            event(BaseApplication.getInstance2(), USER_INTENT, "点击事件 页面：" + content + " ;功能名:" + feature);
        } catch (Exception e) {
            Logger.i(e.getMessage());
        }
    }

    /**
     * Sends the same event id and label as exportEvent(content, feature).
     */
    public static void exportEventLog(String content, String feature) {
        try {
            Logger.d("点击事件 页面:" + content + " ;功能名:" + feature + "false");
            event(BaseApplication.getInstance2(), USER_INTENT, "点击事件 页面：" + content + " ;功能名:" + feature);
        } catch (Exception e) {
            Logger.i(e.getMessage());
        }
    }

    /**
     * Label is a fixed prefix plus the feature name, under USER_INTENT.
     */
    public static void exportEvent(String feature) {
        try {
            event(BaseApplication.getInstance2(), USER_INTENT, "成功创作" + " 功能名:" + feature);
        } catch (Exception e) {
            Logger.i(e.getMessage());
        }
    }

    /**
     * 功能事件结点
     */
    public static void useEventMapUserUse(String userId, String name, String from) {
        // Defaults code to 200, so this overload reports a normal use.
        useEventMapUserUse("200", userId, name, from);
    }

    /**
     * Sends a four-entry map (code, userId, message, from) under vip_use for VIP users and under
     * user_use otherwise.
     */
    public static void useEventMapUserUse(String code, String userId, String message, String from) {
        HashMap<String, String> map = new HashMap<>();
        try {
            map.put("code", code);
            map.put("userId", userId);
            map.put("message", message);
            map.put("from", from);
            // isVip is read once for the log and again for the branch, so the two can differ if
            // VIP state changes in between.
            Logger.d("isVip: " + VipManager.getInstance().isVip());
            if (VipManager.getInstance().isVip()) {
                event(BaseApplication.getInstance2(), VIP_USER_USE, map);
            } else {
                event(BaseApplication.getInstance2(), USER_USE, map);
            }
        } catch (Exception e) {
            Logger.i(e.getMessage());
        }
    }

    //用户点击事件结点
    public static void enterEvent(String content, String feature) {
        try {
            Logger.d("从" + content + "进入" + feature);
            event(BaseApplication.getInstance2(), USER_ENTER, "从" + content + "进入" + feature);
        } catch (Exception e) {
            Logger.i(e.getMessage());
        }
    }

    //用户提取时间结点
    public static void extractEvent(String content) {
        try {
            Logger.d(content);
            event(BaseApplication.getInstance2(), EXTRACT_TIME, content);
        } catch (Exception e) {
            Logger.i(e.getMessage());
        }
    }

    //保存事件结点
    public static void saveEvent(String content) {
        try {
            Logger.d(content);
            event(BaseApplication.getInstance2(), USER_SAVE, content);
        } catch (Exception e) {
            Logger.i(e.getMessage());
        }
    }

    //耗时事件结点
    public static void timeEventMap(HashMap<String, String> map) {
        try {
            // GsonUtils serialization is only for the log; the map itself is what is sent.
            Logger.d("timeEventMap:: " + GsonUtils.beanToJson(map));
            event(BaseApplication.getInstance2(), TIME_CONSUMING, map);
        } catch (Exception e) {
            Logger.i(e.getMessage());
        }
    }

    //用户使用功能事件
    public static void useEvent(String content, String feature) {
        // Only feature is logged and sent as the USER_USE label; content takes no part.
        try {
            Logger.d(feature);
            event(BaseApplication.getInstance2(), USER_USE, feature);
        } catch (Exception e) {
            Logger.i(e.getMessage());
        }
    }

    /**
     * umeng 事件埋点
     */
    public static void event(Context context, String eventId, HashMap<String, String> attributes) {
        // The three event overloads have no try block, so a direct caller receives any exception
        // raised here.
        MobclickAgent.onEvent(context, eventId, attributes);
    }

    public static void event(Context context, String key) {
        MobclickAgent.onEvent(context, key);
    }

    /**
     * umeng 事件埋点
     *
     * @param label   字符串参数
     */
    public static void event(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }
}
