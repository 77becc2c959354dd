package com.bl.twd.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bl.twd.api.interceptor.ApiConfig;
import com.bl.twd.callback.LoadCallback;
import com.bl.twd.network.bean.IllegalBean;
import com.bl.twd.network.bean.ParamsInfos;
import com.bl.twd.utils.Base64DES;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.Utils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;
import logging.core.util.Logger;

/**
 * The writing streams, chosen by the "key" the screens carry: 1012 free writing, 1019 advanced
 * pseudo-original, 1020 AI pseudo-original and 1038 template writing. Each request goes out like
 * StreamClient's: {cmd, base, param} encrypted with the c code, and each event that is JSON goes
 * to LoadCallback.onLoaded. An event that reports sensitive words goes to onListLoaded instead. The
 * callback gets onStart when the stream closes and onFinish when it fails or is cancelled.
 */
public class ChatStreamApi {

    /** Stream path on the one backend base URL; the callers append "c=<code>&v=4&a=aitwyu". */
    public static final String API_URL = ApiConfig.streamUrl + "/chat/api/";

    private static volatile ChatStreamApi instance;
    private OkHttpClient okHttpClient;
    private EventSource eventSource;

    public static ChatStreamApi getInstance() {
        if (instance == null) {
            synchronized (ChatStreamApi.class) {
                if (instance == null) {
                    instance = new ChatStreamApi();
                }
            }
        }
        return instance;
    }

    public void broadcastStream(ParamsInfos params, LoadCallback callback) {
        stream("1012", params, callback);
    }

    public void pseudoBroadcast(ParamsInfos params, LoadCallback callback) {
        stream("1019", params, callback);
    }

    public void pseudoMaxBroadcast(ParamsInfos params, LoadCallback callback) {
        stream("1020", params, callback);
    }

    public void chat(ParamsInfos params, LoadCallback callback) {
        chatWithPlatform(params, null, callback);
    }

    /**
     * platform, when given, goes into the body beside param.
     */
    public void chatWithPlatform(ParamsInfos params, String platform, LoadCallback callback) {
        Map<String, Object> extra = new LinkedHashMap<>();
        if (platform != null) {
            extra.put("platform", platform);
        }
        stream("1038", params, extra, callback);
    }

    /**
     * Cancels the running stream, if any; its callback gets onFinish.
     */
    public void cancelChat() {
        if (eventSource != null) {
            eventSource.cancel();
            eventSource = null;
        }
    }

    private void stream(String code, ParamsInfos params, LoadCallback callback) {
        stream(code, params, new LinkedHashMap<>(), callback);
    }

    private void stream(String code, ParamsInfos params, Map<String, Object> extra, LoadCallback callback) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("cmd", ApiConfig.lookupPptApi(code));
        body.put("base", Utils.getBaseInfo());
        body.put("param", params);
        body.putAll(extra);
        String json = GsonUtils.beanToJson(body);
        String url = API_URL + "c=" + code + "&v=4&a=aitwyu";
        Logger.d(url);
        Logger.d(json);
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/json"), Base64DES.encrypt2(json, code)))
                .build();
        eventSource = EventSources.createFactory(client()).newEventSource(request, new EventSourceListener() {
            @Override
            public void onEvent(EventSource source, String id, String type, String data) {
                Logger.d(data);
                if (!data.startsWith("{")) {
                    return;
                }
                List<String> illegalTexts = illegalTexts(data);
                if (illegalTexts != null) {
                    JSONObject event = JSON.parseObject(data);
                    callback.onListLoaded(event.getString("code"), illegalTexts, event.getString("message"));
                    return;
                }
                callback.onLoaded(source, params.content, id, data);
            }

            @Override
            public void onClosed(EventSource source) {
                callback.onStart();
            }

            @Override
            public void onFailure(EventSource source, Throwable t, Response response) {
                if (t != null) {
                    Logger.d("onFailure  " + t.getMessage());
                }
                callback.onFinish();
            }
        });
    }

    /**
     * The sensitive words an event reports, in the two shapes the other senders read: a message
     * holding {illegalTexts:[…]}, or data.illegalTexts. Null when there are none.
     */
    private static List<String> illegalTexts(String data) {
        try {
            JSONObject event = JSON.parseObject(data);
            String message = event.getString("message");
            if (message != null && message.contains("illegalTexts")) {
                return GsonUtils.jsonToBean(message, IllegalBean.class).getIllegalTexts();
            }
            JSONObject eventData = event.getJSONObject("data");
            if (eventData != null && eventData.getJSONArray("illegalTexts") != null && !eventData.getJSONArray("illegalTexts").isEmpty()) {
                return eventData.getJSONArray("illegalTexts").toJavaList(String.class);
            }
        } catch (Exception e) {
            // data in another shape (a text chunk): not a sensitive-word report
        }
        return null;
    }

    private OkHttpClient client() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(180, TimeUnit.SECONDS)
                    .readTimeout(180, TimeUnit.SECONDS)
                    .writeTimeout(180, TimeUnit.SECONDS)
                    .connectionPool(new ConnectionPool(20, 5L, TimeUnit.MINUTES))
                    .build();
        }
        return okHttpClient;
    }
}
