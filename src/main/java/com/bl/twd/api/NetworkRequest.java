/*
 * Sends the app's chat, TTS and user API calls as JSON POSTs through RxHttp. Each request carries
 * a cmd looked up from ApiConfig by the type code and a param payload, and results reach a
 * RequestCallback2 on the main thread through onSuccess or one of its two onFailed overloads. Most
 * chat and TTS senders first run local gates (a fast-repeat guard on the static lastParam, a
 * network check, a login check, a membership check, and a refusal to resend the payload last
 * stored through BanManager.setToken) and return early with a failure callback. Replies are parsed
 * into a code, a message and a ChatInfo, with a fallback for bodies that do not nest data, and the
 * banned-text, missing-user and code-200 outcomes are then handled the same way in every chat and
 * TTS sender. Because lastParam is a single static field, the repeat guard in one method also sees
 * payloads sent by the others, and sendChatWithRetry and requestApiWithRetry clear it before they
 * retry themselves.
 */
package com.bl.twd.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bl.twd.AppConstants;
import com.bl.twd.AppSession;
import com.bl.twd.aiui.dialog.BottomDialog;
import com.bl.twd.aiui.dialog.DialogUtils;
import com.bl.twd.aiui.dialog.MessageDialog;
import com.bl.twd.aiui.fragment.MineFragment;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.api.interceptor.ApiConfig;
import com.bl.twd.data.BanManager;
import com.bl.twd.data.ChargeManager;
import com.bl.twd.data.UserProfile;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.manager.bean.BanInfo;
import com.bl.twd.network.bean.ChatInfo;
import com.bl.twd.network.bean.IllegalBean;
import com.bl.twd.network.bean.NetBean;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.hjq.toast.Toaster;
import com.hwangjr.rxbus.RxBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.RxHttp;
import rxhttp.RxHttpJsonParam;
import logging.core.util.Logger;

public class NetworkRequest {

    /**
     * Caps the recursive retries after a transport error. retryCount starts at 0 and a retry
     * happens only while it is below 5, so a request is attempted at most 6 times (counts 0
     * through 5) before the "数据获取失败" (data fetch failed) failure is reported.
     */
    private static final int MAX_RETRY_COUNT = 5; // 最大重试次数
    /**
     * Payload of the most recent send through sendChatWithRetry, sendTtsText, requestApiWithRetry
     * or sendChatCancelable. The repeat guards compare the next payload with it, and retries reset
     * it to "" so that resending the same payload is not dropped as a double submit.
     */
    private static String lastParam = "";

    /**
     * Posts a Map payload to the /tools/api path on the TTS domain, using the cmd from
     * ApiConfig.lookupApi. It has no login check and neither reads nor writes lastParam, so every
     * repeated call is sent. There is no retry: a transport error goes straight to both onFailed
     * overloads.
     */
    @SuppressLint("CheckResult")
    public static void sendChat(final Context context, final String type, final Map<String, ?> param, final RequestCallback2 callback) {
        if (Utils.isHasNet(context)) {
            // 上次命中违禁词的内容未修改时不再提交
            if (BanManager.getInstance().isLoggedIn() && GsonUtils.beanToJson(param).equals(BanManager.getInstance().getToken())) {
                // The map is serialized with GsonUtils.beanToJson and compared with the BanManager
                // token, which the reply handling below sets to that same serialization when a
                // reply lists illegal texts. An unchanged resubmission is refused with a toast
                // asking the user to adjust the text, and then onFailed("").
                Toaster.showShort("请调整文案后重试");
                callback.onFailed("");
                return;
            }
            // The server time from AppSession goes into the query as t, so each call builds a
            // fresh URL. setDomainToTtsIfAbsent only supplies the host because the path here is
            // relative.
            RxHttpJsonParam request = RxHttp.postJson("/tools/api/c=" + type + "&v=3.0&t=" + AppSession.getInstance().getCurrentServerTime() + "&a=aitwyu")
                    .setDomainToTtsIfAbsent()
                    .add("cmd", ApiConfig.lookupApi(type));
            // The map is added as a nested JSON object under param, beside cmd.
            request.add("param", param);

            // Results are observed on the Android main thread, so every callback here, and any
            // navigation it triggers, runs on the UI thread. The Disposable returned by subscribe
            // is not kept, which the CheckResult suppression allows, so callers cannot cancel this
            // request.
            request.asString().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        int code;
                        String message = "";
                        ChatInfo chatInfo = null;
                        // Tries the nested shape {code, message, data} first. getInt and getString
                        // throw when a key is missing, and data is converted into ChatInfo on its
                        // own.
                        try {
                            //正常格式
                            JSONObject data = new JSONObject(response);
                            code = data.getInt("code");
                            message = data.getString("message");
                            chatInfo = GsonUtils.jsonToBean(data.getString("data"), ChatInfo.class);
                            // A 405 code is reported here with the server message, and processing
                            // still continues into the shared handling below.
                            if (405 == code) {
                                callback.onFailed(message);
                            }
                        } catch (Exception e) {
                            //不对称格式
                            try {
                                // Fallback for replies whose whole body is a ChatInfo, with its
                                // own code, message and data fields. If the conversion yields
                                // null, only the top-level code is read and message stays "".
                                ChatInfo chatInfoNew = GsonUtils.jsonToBean(response, ChatInfo.class);
                                if (chatInfoNew != null) {
                                    code = chatInfoNew.code;
                                    message = chatInfoNew.message;
                                    chatInfo = chatInfoNew.data;
                                } else {
                                    code = new JSONObject(response).getInt("code");
                                }
                            } catch (Exception ee) {
                                // When neither shape can be read, the caller gets onFailed("") and
                                // no further handling runs.
                                callback.onFailed("");
                                ee.printStackTrace();
                                return;
                            }
                        }
                        // Banned-text handling comes first. A message containing "illegalTexts" is
                        // itself JSON for IllegalBean; otherwise the list comes from ChatInfo. In
                        // either case the payload is remembered as the BanManager token and
                        // onFailed("200", texts) is called. A reply without illegal texts clears
                        // the token to "", so the next identical send is allowed. The code check
                        // below still runs afterwards.
                        try {
                            //命中banlist  message跟data格式不同
                            if (message != null && message.contains("illegalTexts")) {
                                BanManager.getInstance().setToken(GsonUtils.beanToJson(param));
                                IllegalBean illegalBean = GsonUtils.jsonToBean(message, IllegalBean.class);
                                callback.onFailed("200", illegalBean.getIllegalTexts());
                            } else {
                                if (null != chatInfo && null != chatInfo.getIllegalTexts() &&
                                        !chatInfo.getIllegalTexts().isEmpty()) {
                                    BanManager.getInstance().setToken(GsonUtils.beanToJson(param));
                                    callback.onFailed("200", chatInfo.getIllegalTexts());
                                } else {
                                    BanManager.getInstance().setToken("");
                                }
                            }
                            // "用户id不存在" (user id does not exist) opens the login screen, which
                            // needs context to be an Activity, and reports a not-logged-in message
                            // instead of the server's message.
                            if ("用户id不存在".equals(message)) {
                                Utils.goLogin((Activity) context);
                                callback.onFailed("您尚未登录，请先登录!");
                            } else {
                                // AppConstants.sdkReady works as a one-shot flag: the first reply
                                // that reaches this point clears it. If BanManager still holds ban
                                // info for the current user, that entry is removed and a "refresh"
                                // event carrying CouponMp3Holder("userinfo") is posted on RxBus.
                                if (AppConstants.sdkReady) {
                                    BanInfo vivoOrderBean = BanManager.getInstance().getBanInfo(UserProfile.getInstance().userId);
                                    AppConstants.sdkReady = false;
                                    if (vivoOrderBean != null) {
                                        BanManager.getInstance().removeBan(UserProfile.getInstance().userId);
                                        RxBus.get().post("refresh", new CouponMp3Holder("userinfo"));
                                    }
                                }
                                // Only code 200 counts as success. The raw response string is
                                // passed on for the caller to parse. Any other code forwards the
                                // server message, which is "" when only the code could be read.
                                if (code == 200) {
                                    callback.onSuccess(response);
                                } else {
                                    callback.onFailed(message);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception in the handling above, such as a null IllegalBean or a
                            // context that is not an Activity, ends in onFailed("").
                            callback.onFailed("");
                            e.printStackTrace();
                        }
                    }, throwable -> {
                        // Transport errors are reported through both onFailed overloads, first
                        // with code "999" and then as a message alone, so a caller that implements
                        // both sees two calls.
                        callback.onFailed("999", "数据获取失败");
                        callback.onFailed("数据获取失败");
                    });
        } else {
            // When offline, nothing is sent; the failure goes out with code "500" and then as a
            // plain message asking the user to connect.
            callback.onFailed("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
        }
    }

    /**
     * Posts a string payload to the /chat/api path on the chat domain, using the cmd from
     * ApiConfig.lookupPptApi, and retries transport errors up to MAX_RETRY_COUNT times. Type
     * "1018" skips the repeat guard and the login check. Types "1018" and "1017" bypass code
     * parsing, and all other types also get handling for code 406 and for the out-of-quota
     * messages.
     */
    @SuppressLint("CheckResult")
    public static void sendChatWithRetry(final Context context, final String type,
                                         final String param, int retryCount, final RequestCallback2 callback) {
        // Repeat guard: when Utils.isFastDoubleClick(800) reports true and param equals lastParam,
        // the call returns without any callback. For example, two quick sendChatText calls with
        // the same "{\"id\":1}" send only once, while a different param or an empty lastParam lets
        // the call through.
        if (!"1018".equals(type) && Utils.isFastDoubleClick(800) && !StringUtil.isEmpty(lastParam) && lastParam.equals(param)) {
            Logger.d("系统繁忙：： " + param);
            return;
        }
        // Set before the network and login checks, so even a request refused below becomes the
        // last payload for the next guard.
        lastParam = param;
        if (Utils.isHasNet(context)) {
            // Every type except "1018" needs a logged-in user. Otherwise the caller gets
            // onFailed("") and the login screen opens, which requires context to be an Activity.
            if (!"1018".equals(type) && !UserProfile.getInstance().isLogin()) {
                callback.onFailed("");
                Utils.goLogin((Activity) context);
                return;
            }
            // 上次命中违禁词的内容未修改时不再提交
            if (BanManager.getInstance().isLoggedIn() && param.equals(BanManager.getInstance().getToken())) {
                // The raw payload string is compared with the BanManager token, matching the raw
                // param that the reply handling stores.
                Toaster.showShort("请调整文案后重试");
                callback.onFailed("");
                return;
            }
            // This path uses v=4 and no t parameter, unlike the /tuiwen and /tools senders.
            RxHttpJsonParam request = RxHttp.postJson("/chat/api/c=" + type + "&v=4&a=aitwyu")
                    .setDomainToChatIfAbsent()
                    .add("cmd", ApiConfig.lookupPptApi(type));
            // An empty string sends param as null. A value starting with "{" is turned into a
            // HashMap so it goes out as a nested JSON object. Anything else is sent as a JSON
            // string; for example, "{\"a\":1}" becomes an object under param, while "hello" stays
            // the string "hello".
            if (StringUtil.isEmpty(param)) {
                request.add("param", null);
            } else if (param.startsWith("{")) {
                request.add("param", GsonUtils.jsonToBean(param, HashMap.class));
            } else {
                request.add("param", param);
            }

            request.asString().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        try {
                            // Replies to type "1018" are read as NetBean, and only their data is
                            // handed to onSuccess, with no code check or banned-text handling.
                            if ("1018".equals(type)) {
                                NetBean info = GsonUtils.jsonToBean(response, NetBean.class);
                                callback.onSuccess(info.getData());
                                return;
                            }
                            // Replies to type "1017" are passed through unparsed.
                            if ("1017".equals(type)) {
                                callback.onSuccess(response);
                                return;
                            }
                            // Initial value only: the parse paths below either assign code or
                            // throw into the outer catch before code is read.
                            int code = -200;
                            String message = "";
                            ChatInfo chatInfo = null;
                            try {
                                //正常格式
                                JSONObject data = new JSONObject(response);
                                code = data.getInt("code");
                                message = data.getString("message");
                                chatInfo = GsonUtils.jsonToBean(data.getString("data"), ChatInfo.class);
                                if (405 == code) {
                                    callback.onFailed(message);
                                }
                                // These two messages (remaining images insufficient, remaining
                                // video duration insufficient) open the VIP center with 1 and
                                // report the message. The shared handling below still runs and
                                // reports it again when the code is not 200.
                                if ("剩余图片张数不足".equals(message) || "剩余视频时长不足".equals(message)) {
                                    Utils.goVipCenter(context, 1);
                                    callback.onFailed(message);
                                }
                            } catch (Exception e) {
                                //不对称格式
                                ChatInfo chatInfoNew = GsonUtils.jsonToBean(response, ChatInfo.class);
                                // Unlike sendChat, a failure in this fallback is not caught on its
                                // own; it falls to the outer catch and ends as onFailed("").
                                if (chatInfoNew != null) {
                                    code = chatInfoNew.code;
                                    message = chatInfoNew.message;
                                    chatInfo = chatInfoNew.data;
                                } else {
                                    code = new JSONObject(response).getInt("code");
                                }
                            }
                            //命中banlist  message跟data格式不同
                            if (message != null && message.contains("illegalTexts")) {
                                // The raw param string is stored as the token here, the same form
                                // that the pre-send check compares.
                                BanManager.getInstance().setToken(param);
                                IllegalBean illegalBean = GsonUtils.jsonToBean(message, IllegalBean.class);
                                callback.onFailed("200", illegalBean.getIllegalTexts());
                            } else {
                                if (null != chatInfo && null != chatInfo.getIllegalTexts() &&
                                        !chatInfo.getIllegalTexts().isEmpty()) {
                                    BanManager.getInstance().setToken(param);
                                    callback.onFailed("200", chatInfo.getIllegalTexts());
                                } else {
                                    BanManager.getInstance().setToken("");
                                }
                            }
                            // Code 406 takes precedence over the login and success checks. The
                            // caller gets onFailed(""), and BanManager shows its ban dialog for
                            // the current user id, with context cast to Activity.
                            if (code == 406) {
                                callback.onFailed("");
                                BanManager.getInstance().showBanDialog((Activity) context, UserProfile.getInstance().userId);
                            } else if ("用户id不存在".equals(message)) {
                                Utils.goLogin((Activity) context);
                                callback.onFailed("您尚未登录，请先登录!");
                            } else {
                                if (AppConstants.sdkReady) {
                                    BanInfo vivoOrderBean = BanManager.getInstance().getBanInfo(UserProfile.getInstance().userId);
                                    AppConstants.sdkReady = false;
                                    if (vivoOrderBean != null) {
                                        BanManager.getInstance().removeBan(UserProfile.getInstance().userId);
                                        RxBus.get().post("refresh", new CouponMp3Holder("userinfo"));
                                    }
                                }
                                if (code == 200) {
                                    callback.onSuccess(response);
                                } else {
                                    callback.onFailed(message);
                                }
                            }
                        } catch (Exception e) {
                            callback.onFailed("");
                            e.printStackTrace();
                        }
                    }, throwable -> {
                        // On a transport error, while retryCount is below MAX_RETRY_COUNT, the
                        // same call is issued again at once with the count plus one. lastParam is
                        // cleared first because the retry carries the same payload and would
                        // otherwise be dropped by the repeat guard within the 800 ms window.
                        if (retryCount < MAX_RETRY_COUNT) {
                            lastParam = "";
                            sendChatWithRetry(context, type, param, retryCount + 1, callback);
                        } else {
                            // After the sixth failed attempt (retryCount 5), both onFailed
                            // overloads report the failure.
                            callback.onFailed("999", "数据获取失败");
                            callback.onFailed("数据获取失败");
                        }
                    });
        } else {
            callback.onFailed("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
        }
    }

    /**
     * Serializes the bean to JSON and starts sendChatWithRetry at retry count 0. An object bean
     * serializes to text starting with "{", so it is sent as a nested JSON object.
     */
    public static void sendChatBean(final Context context, final String type, final Object bean, final RequestCallback2 callback) {
        sendChatWithRetry(context, type, GsonUtils.beanToJson(bean), 0, callback);
    }

    /**
     * Entry point for an already built string payload; the retry count starts at 0.
     */
    public static void sendChatText(final Context context, final String type, final String param, final RequestCallback2 callback) {
        sendChatWithRetry(context, type, param, 0, callback);
    }

    /**
     * Single-attempt sender for the /tuiwen/tts path on the voice domain, using the cmd from
     * ApiConfig.lookupVoiceApi. It shares the repeat guard, login check, 406 handling and
     * banned-text handling of sendChatWithRetry but has no type exemptions and no empty-param
     * branch, so an empty string is sent as a JSON string.
     */
    @Deprecated
    @SuppressLint("CheckResult")
    public static void sendTtsText(final Context context, final String type, final String param, final RequestCallback2 callback) {
        // Same repeat guard as sendChatWithRetry, but no type is exempt; a repeated payload within
        // the click window returns without any callback.
        if (Utils.isFastDoubleClick(800) && !StringUtil.isEmpty(lastParam) && lastParam.equals(param)) {
            Logger.d("系统繁忙：： " + param);
            return;
        }
        lastParam = param;
        if (Utils.isHasNet(context)) {
            // Login is required for every type here; otherwise the caller gets onFailed("") and
            // the login screen opens.
            if (!UserProfile.getInstance().isLogin()) {
                callback.onFailed("");
                Utils.goLogin((Activity) context);
                return;
            }
            // 上次命中违禁词的内容未修改时不再提交
            if (BanManager.getInstance().isLoggedIn() && param.equals(BanManager.getInstance().getToken())) {
                Toaster.showShort("请调整文案后重试");
                callback.onFailed("");
                return;
            }
            RxHttpJsonParam request = RxHttp.postJson("/tuiwen/tts/api/c=" + type + "&v=3.0&t=" + AppSession.getInstance().getCurrentServerTime() + "&a=aitwyu")
                    .setDomainToVoiceIfAbsent()
                    .add("cmd", ApiConfig.lookupVoiceApi(type));
            // A value starting with "{" goes out as a nested JSON object, and anything else goes
            // out as a JSON string.
            if (param.startsWith("{")) {
                request.add("param", GsonUtils.jsonToBean(param, HashMap.class));
            } else {
                request.add("param", param);
            }

            request.asString().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        int code;
                        String message = "";
                        ChatInfo chatInfo = null;
                        try {
                            //正常格式
                            JSONObject data = new JSONObject(response);
                            code = data.getInt("code");
                            message = data.getString("message");
                            chatInfo = GsonUtils.jsonToBean(data.getString("data"), ChatInfo.class);
                        } catch (Exception e) {
                            //不对称格式
                            try {
                                ChatInfo chatInfoNew = GsonUtils.jsonToBean(response, ChatInfo.class);
                                if (chatInfoNew != null) {
                                    code = chatInfoNew.code;
                                    message = chatInfoNew.message;
                                    chatInfo = chatInfoNew.data;
                                } else {
                                    code = new JSONObject(response).getInt("code");
                                }
                            } catch (Exception ee) {
                                callback.onFailed("");
                                ee.printStackTrace();
                                return;
                            }
                        }
                        // Same banned-text and outcome handling as sendChatWithRetry, storing the
                        // raw param string as the token.
                        try {
                            //命中banlist  message跟data格式不同
                            if (message != null && message.contains("illegalTexts")) {
                                BanManager.getInstance().setToken(param);
                                IllegalBean illegalBean = GsonUtils.jsonToBean(message, IllegalBean.class);
                                callback.onFailed("200", illegalBean.getIllegalTexts());
                            } else {
                                if (null != chatInfo && null != chatInfo.getIllegalTexts() &&
                                        !chatInfo.getIllegalTexts().isEmpty()) {
                                    BanManager.getInstance().setToken(param);
                                    callback.onFailed("200", chatInfo.getIllegalTexts());
                                } else {
                                    BanManager.getInstance().setToken("");
                                }
                            }
                            // Code 406 opens the ban dialog before the login and success checks
                            // are made.
                            if (code == 406) {
                                callback.onFailed("");
                                BanManager.getInstance().showBanDialog((Activity) context, UserProfile.getInstance().userId);
                            } else if ("用户id不存在".equals(message)) {
                                Utils.goLogin((Activity) context);
                                callback.onFailed("您尚未登录，请先登录!");
                            } else {
                                if (AppConstants.sdkReady) {
                                    BanInfo vivoOrderBean = BanManager.getInstance().getBanInfo(UserProfile.getInstance().userId);
                                    AppConstants.sdkReady = false;
                                    if (vivoOrderBean != null) {
                                        BanManager.getInstance().removeBan(UserProfile.getInstance().userId);
                                        RxBus.get().post("refresh", new CouponMp3Holder("userinfo"));
                                    }
                                }
                                if (code == 200) {
                                    callback.onSuccess(response);
                                } else {
                                    callback.onFailed(message);
                                }
                            }
                        } catch (Exception e) {
                            callback.onFailed("");
                            e.printStackTrace();
                        }
                    }, throwable -> {
                        callback.onFailed("999", "数据获取失败");
                        callback.onFailed("数据获取失败");
                    });
        } else {
            callback.onFailed("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
        }
    }

    /**
     * Posts a Map payload to the /tuiwen/tts path on the TTS domain using ApiConfig.lookupApi,
     * with no retry and no repeat guard. Codes 406, 407 and 408 become dialogs that lead to the
     * VIP center. The "make partial video" choice for 407 resends through this same method, so the
     * map must be mutable and is modified in place.
     */
    @SuppressLint("CheckResult")
    public static void sendTtsWithVipDialog(final Context context, final String type, final Map<String, Object> param, final RequestCallback2 callback) {
        if (Utils.isHasNet(context)) {
            // Types "1018" and "1077" skip both the login check and the membership check.
            if (!"1018".equals(type) && !"1077".equals(type)) {
                if (!UserProfile.getInstance().isLogin()) {
                    callback.onFailed("");
                    Utils.goLogin((Activity) context);
                    return;
                }
                // For these six video types, a non-VIP user whose MineFragment.remainVideoDuration
                // is below 1 is sent to the VIP center with 0 and gets onFailed("请开通会员") (please
                // open membership) before anything is sent. A duration of 1 or more lets a non-VIP
                // user through.
                if (("1036".equals(type) || "10361".equals(type) || "1034".equals(type) || "1041".equals(type)
                        || "1042".equals(type) || "10421".equals(type))
                        && !ChargeManager.getInstance().isVip() && MineFragment.remainVideoDuration < 1) {
                    Utils.goVipCenter(context, 0);
                    callback.onFailed("请开通会员");
                    return;
                }
            }
            // 上次命中违禁词的内容未修改时不再提交
            if (BanManager.getInstance().isLoggedIn() && GsonUtils.beanToJson(param).equals(BanManager.getInstance().getToken())) {
                // The map is serialized for this comparison, so once createPortion has been added,
                // the payload no longer matches a token that was stored without it.
                Toaster.showShort("请调整文案后重试");
                callback.onFailed("");
                return;
            }
            RxHttpJsonParam request = RxHttp.postJson("/tuiwen/tts/api/c=" + type + "&v=3.0&t=" + AppSession.getInstance().getCurrentServerTime() + "&a=aitwyu")
                    .setDomainToTtsIfAbsent()
                    .add("cmd", ApiConfig.lookupApi(type));
            request.add("param", param);

            request.asString().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Initial value only: both parse paths below assign code or return before
                        // it is read.
                        int code = -100;
                        String message = "";
                        ChatInfo chatInfo = null;
                        try {
                            // The "1018" and "1017" shortcuts run in their own try, so a NetBean
                            // conversion error returns after onFailed("") without reaching the
                            // shared handling.
                            if ("1018".equals(type)) {
                                NetBean info = GsonUtils.jsonToBean(response, NetBean.class);
                                callback.onSuccess(info.getData());
                                return;
                            }
                            if ("1017".equals(type)) {
                                callback.onSuccess(response);
                                return;
                            }
                        } catch (Exception e) {
                            callback.onFailed("");
                            e.printStackTrace();
                            return;
                        }
                        try {
                            //正常格式
                            JSONObject data = new JSONObject(response);
                            code = data.getInt("code");
                            message = data.getString("message");
                            chatInfo = GsonUtils.jsonToBean(data.getString("data"), ChatInfo.class);
                            if (405 == code) {
                                callback.onFailed(message);
                            }
                            // Quota codes are checked on both the top-level code and the nested
                            // ChatInfo code, so a reply with code 200 whose data carries 406 still
                            // opens the dialog. The shared handling below still runs after the
                            // dialog is shown.
                            if (code == 406 || (chatInfo != null && chatInfo.code == 406)) {
                                // 图片不足弹窗
                                if (ChargeManager.getInstance().isVip()) {
                                    // VIP users are offered the add-on pack (VIP center with 1),
                                    // and others are offered membership (VIP center with 0).
                                    // Cancel only closes the dialog.
                                    DialogUtils.showMessageDialog(
                                            context,
                                            "提示",
                                            "剩余图片张数不足，可选择购买加油包生成完整视频",
                                            "购买加油包",
                                            "取消",
                                            new MessageDialog.MessageListener() {
                                                @Override
                                                public void onConfirm() {
                                                    Utils.goVipCenter(context, 1);
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                } else {
                                    DialogUtils.showMessageDialog(
                                            context,
                                            "提示",
                                            "剩余图片张数不足，可选择开通会员生成完整视频",
                                            "开通会员",
                                            "取消",
                                            new MessageDialog.MessageListener() {
                                                @Override
                                                public void onConfirm() {
                                                    Utils.goVipCenter(context, 0);
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                }
                            } else if (code == 407 || (chatInfo != null && chatInfo.code == 407)) {
                                //图片资源不足
                                if (ChargeManager.getInstance().isVip()) {
                                    // The three-button dialog for 407 (not enough image resources)
                                    // is shown only to VIP users; non-VIP users go straight to the
                                    // VIP center with 0.
                                    DialogUtils.showThreeButtonDialog(context,
                                            "提示",
                                            "图片资源不足,建议购买加油包制作高质量视频，或使用现有图片制作部分视频(注:效果可能欠佳)。",
                                            "购买加油包",
                                            "制作部分视频",
                                            "取消",
                                            (dialog, view) -> {
                                                dialog.dismiss();
                                                Utils.goVipCenter(context, 1);
                                            },
                                            new BottomDialog.ClickListener<View>() {
                                                @Override
                                                public void onClick(BottomDialog dialog, View view) {
                                                    dialog.dismiss();
                                                    // Adds createPortion=true to the caller's map and
                                                    // repeats the whole call with that flag, including
                                                    // the login, membership and banned-text checks.
                                                    param.put("createPortion", true);
                                                    sendTtsWithVipDialog(context, type, param, callback);
                                                }
                                            },
                                            new BottomDialog.ClickListener<View>() {
                                                @Override
                                                public void onClick(BottomDialog dialog, View view) {
                                                    dialog.dismiss();
                                                }
                                            });
                                } else {
                                    // 非会员跳转开通会员
                                    Utils.goVipCenter(context, 0);
                                }
                            } else if (code == 408 || (chatInfo != null && chatInfo.code == 408)) {
                                // 视频时长不足
                                if (ChargeManager.getInstance().isVip()) {
                                    // Same pattern for 408 (video duration insufficient): the
                                    // add-on pack for VIP users and membership for others.
                                    DialogUtils.showMessageDialog(
                                            context,
                                            "提示",
                                            "视频时长不足，可选择购买加油包生成完整视频",
                                            "购买加油包",
                                            "取消",
                                            new MessageDialog.MessageListener() {
                                                @Override
                                                public void onConfirm() {
                                                    Utils.goVipCenter(context, 1);
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                } else {
                                    DialogUtils.showMessageDialog(
                                            context,
                                            "提示",
                                            "视频时长不足，可选择开通会员生成完整视频",
                                            "开通会员",
                                            "取消",
                                            new MessageDialog.MessageListener() {
                                                @Override
                                                public void onConfirm() {
                                                    Utils.goVipCenter(context, 0);
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                }
                            }
                        } catch (Exception e) {
                            // Fallback for bodies without the nested shape. Quota dialogs never
                            // appear on this path, because they are checked only after the nested
                            // parse has succeeded.
                            try {
                                //不对称格式
                                ChatInfo chatInfoNew = GsonUtils.jsonToBean(response, ChatInfo.class);
                                if (chatInfoNew != null) {
                                    code = chatInfoNew.code;
                                    message = chatInfoNew.message;
                                    chatInfo = chatInfoNew.data;
                                } else {
                                    code = new JSONObject(response).getInt("code");
                                }
                            } catch (Exception ee) {
                                callback.onFailed("");
                                ee.printStackTrace();
                                return;
                            }
                        }
                        try {
                            //命中banlist  message跟data格式不同
                            if (message != null && message.contains("illegalTexts")) {
                                // Stores the serialized map as the token, the same form that the
                                // pre-send check compares.
                                BanManager.getInstance().setToken(GsonUtils.beanToJson(param));
                                IllegalBean illegalBean = GsonUtils.jsonToBean(message, IllegalBean.class);
                                callback.onFailed("200", illegalBean.getIllegalTexts());
                            } else {
                                if (null != chatInfo && null != chatInfo.getIllegalTexts() &&
                                        !chatInfo.getIllegalTexts().isEmpty()) {
                                    BanManager.getInstance().setToken(GsonUtils.beanToJson(param));
                                    callback.onFailed("200", chatInfo.getIllegalTexts());
                                } else {
                                    BanManager.getInstance().setToken("");
                                }
                            }
                            if ("用户id不存在".equals(message)) {
                                Utils.goLogin((Activity) context);
                                callback.onFailed("您尚未登录，请先登录!");
                            } else {
                                if (AppConstants.sdkReady) {
                                    BanInfo vivoOrderBean = BanManager.getInstance().getBanInfo(UserProfile.getInstance().userId);
                                    AppConstants.sdkReady = false;
                                    if (vivoOrderBean != null) {
                                        BanManager.getInstance().removeBan(UserProfile.getInstance().userId);
                                        RxBus.get().post("refresh", new CouponMp3Holder("userinfo"));
                                    }
                                }
                                if (code == 200) {
                                    callback.onSuccess(response);
                                } else {
                                    callback.onFailed(message);
                                }
                            }
                        } catch (Exception e) {
                            callback.onFailed("");
                            e.printStackTrace();
                        }
                    }, throwable -> {
                        callback.onFailed("999", "数据获取失败");
                        callback.onFailed("数据获取失败");
                    });
        } else {
            callback.onFailed("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
        }
    }

    /**
     * Calls the /api/api.php user endpoint with the cmd from ApiConfig.lookupUserApi. The payload
     * must be a JSON object string because it is converted to a HashMap. There are no network,
     * login or banned-text checks, the reply is read in the status/descinfo shape, and transport
     * errors are retried up to MAX_RETRY_COUNT times.
     */
    @SuppressLint("CheckResult")
    public static void requestApiWithRetry(final Context context, final String type, final String param,
                                           int retryCount, final RequestCallback2 callback) {
        // The listed types are never subject to the repeat guard. For other types the guard also
        // needs a non-empty param, so two empty payloads in a row are both sent.
        if (!"1180".equals(type) && !"1018".equals(type) && !"1184".equals(type) && !"1198".equals(type) &&
                !"1202".equals(type) && !"1203".equals(type) && !"1205".equals(type) && !"1207".equals(type) &&
                Utils.isFastDoubleClick(800) && !StringUtil.isEmpty(lastParam) && !StringUtil.isEmpty(param) && lastParam.equals(param)) {
            Logger.d("系统繁忙：： " + param);
            return;
        }
        lastParam = param;
        RxHttpJsonParam request = RxHttp.postJson("/api/api.php?c=" + type + "&v=3.0&a=aitwyu" + "&t=" + AppSession.getInstance().getCurrentServerTime())
                .add("cmd", ApiConfig.lookupUserApi(type))
                .add("param", GsonUtils.jsonToBean(param, HashMap.class));

        request.asString().observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    try {
                        // Replies to "1106" go to onSuccess unparsed, even when they are not JSON.
                        if (type.equals("1106")) {
                            callback.onSuccess(response);
                        } else {
                            JSONObject data = new JSONObject(response);
                            String status = "";
                            // A JSON reply without a status key is treated as success and passed
                            // on raw.
                            try {
                                status = data.getString("status");
                            } catch (JSONException e) {
                                //异常数据
                                callback.onSuccess(response);
                                return;
                            }
                            // A status of "0" means success. Any other value is reported with the
                            // server's descinfo text, and a missing descinfo throws and ends in
                            // the "999" failure below.
                            if (status.equals("0")) {
                                callback.onSuccess(response);
                            } else {
                                callback.onFailed(data.getString("descinfo"));
                            }
                        }
                    } catch (JSONException e) {
                        // A body that is not a JSON object is reported with code "999" and then as
                        // the plain message.
                        callback.onFailed("999", "数据获取失败");
                        callback.onFailed("数据获取失败");
                        e.printStackTrace();
                    }
                }, throwable -> {
                    // Retries as sendChatWithRetry does, clearing lastParam so that the repeated
                    // payload is not taken for a double submit.
                    if (retryCount < MAX_RETRY_COUNT) {
                        lastParam = "";
                        requestApiWithRetry(context, type, param, retryCount + 1, callback);
                    } else {
                        callback.onFailed("999", "数据获取失败");
                        callback.onFailed("数据获取失败");
                    }
                });
    }

    /**
     * Follows the flow of sendChatWithRetry, but against the /tuiwen/tts path on the TTS domain
     * with ApiConfig.lookupApi, with wider login exemptions, the video membership gate and no
     * retry on transport errors. It returns the subscription's Disposable so the caller can stop
     * the callbacks through dispose, or null when nothing was sent.
     */
    @SuppressLint("CheckResult")
    public static Disposable sendChatCancelable(
            final Context context,
            final String type,
            final String param,
            int retryCount,
            final RequestCallback2 callback
    ) {
        // Unlike the other guards, a repeat here is reported with onFailed("系统繁忙") (system busy)
        // and null is returned. Types "1018" and "1197" are exempt.
        if (!"1018".equals(type) && !"1197".equals(type) && Utils.isFastDoubleClick(800) && !StringUtil.isEmpty(lastParam) && lastParam.equals(param)) {
            Logger.d("系统繁忙：： " + param);
            callback.onFailed("系统繁忙");
            return null;
        }
        lastParam = param;
        // Stays null on every early return and when offline, so callers must handle null; dispose
        // accepts null.
        Disposable disposable = null;
        if (Utils.isHasNet(context)) {
            // These nine types skip both the login check and the membership check.
            if (!"1018".equals(type) && !"1077".equals(type) && !"1086".equals(type) &&
                    !"1088".equals(type) && !"1069".equals(type) && !"1197".equals(type) &&
                    !"1093".equals(type) && !"1081".equals(type) && !"1076".equals(type)) {
                if (!UserProfile.getInstance().isLogin()) {
                    callback.onFailed("");
                    Utils.goLogin((Activity) context);
                    return null;
                }
                if (("1036".equals(type) || "10361".equals(type) || "1034".equals(type) || "1041".equals(type)
                        || "1042".equals(type) || "10421".equals(type))
                        && !ChargeManager.getInstance().isVip() && MineFragment.remainVideoDuration < 1) {
                    Utils.goVipCenter(context, 0);
                    callback.onFailed("请开通会员");
                    return null;
                }
            }
            // 上次命中违禁词的内容未修改时不再提交
            if (BanManager.getInstance().isLoggedIn() && param.equals(BanManager.getInstance().getToken())) {
                Toaster.showShort("请调整文案后重试");
                callback.onFailed("");
                return null;
            }
            RxHttpJsonParam request = RxHttp.postJson("/tuiwen/tts/api/c=" + type + "&v=3.0&t=" + AppSession.getInstance().getCurrentServerTime() + "&a=aitwyu")
                    .setDomainToTtsIfAbsent()
                    .add("cmd", ApiConfig.lookupApi(type));
            if (StringUtil.isEmpty(param)) {
                request.add("param", null);
            } else if (param.startsWith("{")) {
                request.add("param", GsonUtils.jsonToBean(param, HashMap.class));
            } else {
                request.add("param", param);
            }

            // The Disposable is kept and returned. Disposing it before the reply arrives means
            // none of the callbacks below run.
            disposable = request.asString().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        try {
                            if ("1018".equals(type)) {
                                NetBean info = GsonUtils.jsonToBean(response, NetBean.class);
                                callback.onSuccess(info.getData());
                                return;
                            }
                            if ("1017".equals(type)) {
                                callback.onSuccess(response);
                                return;
                            }
                            int code = -100;
                            String message = "";
                            ChatInfo chatInfo = null;
                            try {
                                //正常格式
                                JSONObject data = new JSONObject(response);
                                code = data.getInt("code");
                                message = data.getString("message");
                                chatInfo = GsonUtils.jsonToBean(data.getString("data"), ChatInfo.class);
                                if (405 == code) {
                                    callback.onFailed(message);
                                }
                                // Out-of-quota messages choose the VIP center argument by
                                // membership (1 for VIP users, 0 otherwise) and then report the
                                // message.
                                if ("剩余图片张数不足".equals(message) || "剩余视频时长不足".equals(message)) {
                                    if (ChargeManager.getInstance().isVip()) {
                                        Utils.goVipCenter(context, 1);
                                    } else {
                                        Utils.goVipCenter(context, 0);
                                    }
                                    callback.onFailed(message);
                                }
                            } catch (Exception e) {
                                //不对称格式
                                ChatInfo chatInfoNew = GsonUtils.jsonToBean(response, ChatInfo.class);
                                if (chatInfoNew != null) {
                                    code = chatInfoNew.code;
                                    message = chatInfoNew.message;
                                    chatInfo = chatInfoNew.data;
                                } else {
                                    code = new JSONObject(response).getInt("code");
                                }
                            }
                            //命中banlist  message跟data格式不同
                            if (message != null && message.contains("illegalTexts")) {
                                // The raw param string is stored as the token, matching the
                                // pre-send comparison.
                                BanManager.getInstance().setToken(param);
                                IllegalBean illegalBean = GsonUtils.jsonToBean(message, IllegalBean.class);
                                callback.onFailed("200", illegalBean.getIllegalTexts());
                            } else {
                                if (null != chatInfo && null != chatInfo.getIllegalTexts() &&
                                        !chatInfo.getIllegalTexts().isEmpty()) {
                                    BanManager.getInstance().setToken(param);
                                    callback.onFailed("200", chatInfo.getIllegalTexts());
                                } else {
                                    BanManager.getInstance().setToken("");
                                }
                            }
                            // Code 406 opens the ban dialog ahead of the login and success checks.
                            if (code == 406) {
                                callback.onFailed("");
                                BanManager.getInstance().showBanDialog((Activity)
                                        context, UserProfile.getInstance().userId);
                            } else if ("用户id不存在".equals(message)) {
                                Utils.goLogin((Activity) context);
                                callback.onFailed("您尚未登录，请先登录!");
                            } else {
                                if (AppConstants.sdkReady) {
                                    BanInfo vivoOrderBean = BanManager.getInstance().getBanInfo(UserProfile.getInstance().userId);
                                    AppConstants.sdkReady = false;
                                    if (vivoOrderBean != null) {
                                        BanManager.getInstance().removeBan(UserProfile.getInstance().userId);
                                        RxBus.get().post("refresh", new CouponMp3Holder("userinfo"));
                                    }
                                }
                                if (code == 200) {
                                    callback.onSuccess(response);
                                } else {
                                    callback.onFailed(message);
                                }
                            }
                        } catch (Exception e) {
                            callback.onFailed("");
                            e.printStackTrace();
                        }
                    }, throwable -> {
                        callback.onFailed("999", "数据获取失败");
                        callback.onFailed("数据获取失败");
                    });
        } else {
            callback.onFailed("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
        }
        // Null unless the request was actually subscribed.
        return disposable;
    }

    /**
     * Entry point for requestApiWithRetry with the retry count at 0.
     */
    public static void requestApi(final Context context, final String type, final String param, final RequestCallback2 callback) {
        requestApiWithRetry(context, type, param, 0, callback);
    }

    /**
     * Uses the same user endpoint as requestApiWithRetry but has no repeat guard, and the reply's
     * code decides success. On failure, the whole response body rather than a message goes to
     * onFailed(String), so callers must parse it themselves.
     */
    @SuppressLint("CheckResult")
    public static void requestApiWithCode(final Context context, final String type, final String param,
                                          int retryCount, final RequestCallback2 callback) {
        RxHttpJsonParam request = RxHttp.postJson("/api/api.php?c=" + type + "&v=3.0&t=" + AppSession.getInstance().getCurrentServerTime() + "&a=aitwyu")
                .add("cmd", ApiConfig.lookupUserApi(type))
                .add("param", GsonUtils.jsonToBean(param, HashMap.class));
        request.asString().observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    try {
                        JSONObject data = new JSONObject(response);
                        // getString also converts a numeric code, so both 200 and "200" match. A
                        // missing code key throws and ends in onFailed("").
                        String status = data.getString("code");
                        if (status.equals("200")) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(response);
                        }
                    } catch (JSONException e) {
                        callback.onFailed("");
                        e.printStackTrace();
                    }
                }, throwable -> {
                    // Retries up to MAX_RETRY_COUNT times. No lastParam reset is needed because
                    // this method has no repeat guard.
                    if (retryCount < MAX_RETRY_COUNT) {
                        requestApiWithCode(context, type, param, retryCount + 1, callback);
                    } else {
                        callback.onFailed("999", "数据获取失败");
                        callback.onFailed("数据获取失败");
                    }
                });
    }

    /**
     * Starts a cancelable chat at retry count 0. The returned Disposable may be null and is meant
     * to be passed to dispose.
     */
    public static Disposable startChat(final Context context, final String type, final String param, final RequestCallback2 callback) {
        return sendChatCancelable(context, type, param, 0, callback);
    }

    /**
     * Serializes the bean and sends it through the single-attempt sendTtsText.
     */
    public static void sendTtsBean(final Context context, final String type, final Object bean, final RequestCallback2 callback) {
        sendTtsText(context, type, GsonUtils.beanToJson(bean), callback);
    }

    /**
     * Posts to the /tuiwen/tts path on the TTS domain, but with the user-API cmd from
     * ApiConfig.lookupUserApi and the status reply shape. It takes no Context, so it never checks
     * the network or opens screens, and on a non-zero status it passes the whole body to onFailed.
     */
    @SuppressLint("CheckResult")
    public static void requestTtsWithRetry(final String type, final String param, int retryCount, final RequestCallback2 callback) {
        RxHttpJsonParam request = RxHttp.postJson("/tuiwen/tts/api/c=" + type + "&v=3.0&t=" + AppSession.getInstance().getCurrentServerTime() + "&a=aitwyu")
                .setDomainToTtsIfAbsent()
                .add("cmd", ApiConfig.lookupUserApi(type))
                .add("param", GsonUtils.jsonToBean(param, HashMap.class));
        request.asString().observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    try {
                        JSONObject data = new JSONObject(response);
                        // A missing status key throws and ends in onFailed(""), whereas
                        // requestApiWithRetry treats a missing status as success.
                        String status = data.getString("status");
                        if (status.equals("0")) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(response);
                        }
                    } catch (JSONException e) {
                        callback.onFailed("");
                        e.printStackTrace();
                    }
                }, throwable -> {
                    if (retryCount < MAX_RETRY_COUNT) {
                        // Retries with the count plus one, up to MAX_RETRY_COUNT times, with no
                        // repeat guard to bypass.
                        requestTtsWithRetry(type, param, retryCount + 1, callback);
                    } else {
                        callback.onFailed("999", "数据获取失败");
                        callback.onFailed("数据获取失败");
                    }
                });
    }

    /**
     * Bean variant of startChat. The object is serialized to JSON, so it reaches the server as a
     * nested JSON object when it serializes to one.
     */
    public static Disposable startChatBean(final Context context, final String type, final Object bean, final RequestCallback2 callback) {
        return sendChatCancelable(context, type, GsonUtils.beanToJson(bean), 0, callback);
    }

    /**
     * Accepts null, so the null returned by a refused startChat or sendChatCancelable can be
     * passed straight in, and the isDisposed check skips a second disposal.
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
