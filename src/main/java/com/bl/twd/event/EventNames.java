/*
 * String constants naming the events the app sends and listens for, such as login, payment
 * success, user agreement, export, audio and list-refresh notices. Sender and receiver must use
 * the same constant, because only the string value identifies an event. Values mix lower-case and
 * upper-case styles, so a new constant should be checked against the existing values to keep each
 * one distinct.
 */
package com.bl.twd.event;

/**
 * 事件名称常量
 *
 */
public class EventNames {

    public static final String EVENT_PAINTING_SETTINGS = "PaintingSettings";

    public static final String EVENT_USER_INFO = "userinfo";
    public static final String EVENT_COUPON_GET = "coupon_get";
    public static final String EVENT_EXTRACT_OK = "extract_ok"; // 提取成功通知
    public static final String EVENT_TXT_INPUT = "txtInput";
    public static final String EVENT_TEXT_CHANGE = "textChange";

    public static final String EVENT_INIT_SDCARD = "init_sdcard";
    public static final String EVENT_AGREE_XIEYI = "agree_xieyi"; // 用户同意使用协议
    public static final String EVENT_SIGN_SUCCESS = "sign_success"; // 签到
    public static final String EVENT_IS_REAL_LOGIN = "is_real_login";
    public static final String EVENT_HOME_INDEX = "HOME_INDEX";
    public static final String EVENT_ANCHOR = "anchor";
    public static final String EVENT_VIP = "vip";
    public static final String EVENT_COIN = "coin";
    public static final String EVENT_PAY_CHAR_SUCCESS = "pay_char_success";
    public static final String EVENT_PAY_EXPORT_SUCCESS = "pay_export_success";
    public static final String EVENT_PAY_VIP_SUCCESS = "pay_vip_success";
    public static final String EVENT_PAY_REAL_SUCCESS = "pay_real_success";
    /**
     * The value is spelled "camera_sysc", so any listener comparing raw strings must use exactly
     * that text.
     */
    public static final String EVENT_CAMERA_SYNC = "camera_sysc";
    public static final String EVENT_COUPON_OVER = "coupon_over";
    public static final String EXTRA_FROM = "from";
    public static final String EVENT_LOGIN = "login";
    public static final String EVENT_REFRESH_WORK_LIST = "REFRESH_WORK_LIST";

    public static final String EVENT_UPDATE_AUDIO = "update_audio";
    public static final String EVENT_EXPORT = "export";
    /**
     * Differs from EVENT_EXPORT only by the trailing 2 in its value.
     */
    public static final String EVENT_EXPORT2 = "export2";
    public static final String EVENT_LOGIN_COMPLETE = "login_complete";
    public static final String EVENT_HIDE_LOGINING = "hide_logining";
    public static final String EVENT_REFUSE_XIEYI = "refuse_xieyi"; // 用户拒绝使用协议
    public static final String EVENT_SRT = "srt";
    public static final String EVENT_FINISH = "finish";
    public static final String EVENT_LOGINING = "logining";
    /**
     * Has the same string value as RefreshKeys.EVENT_MUSIC_KEY.
     */
    public static final String EVENT_MUSIC = "music";
    public static final String EVENT_COLLECT_DATA = "COLLECT_DATA";
    public static final String EVENT_VIDEO_BACKDROP = "VIDEO_BACKDROP";
    public static final String EVENT_SCROLL_BOTTOM = "SCROLL_BOTTOM";

    public static final String EVENT_DRAW_DESC_GENERATOR = "draw_desc_generator";
    public static final String EVENT_REFRESH_LIST = "REFRESH_LIST";
    public static final String EVENT_ANCHOR_COLLECT_DATA = "ANCHOR_COLLECT_DATA";
    public static final String EVENT_ANCHOR_SELECT_DATA = "ANCHOR_SELECT_DATA";

}
