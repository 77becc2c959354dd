/*
 * Opens server-sent-event streams over one lazily built, shared OkHttpClient. Each connect method
 * builds a ParamsInfos envelope of device and user fields plus the caller's content. It serializes
 * the envelope with Gson and encrypts it with Base64DES.encrypt2, keyed by the same code that
 * appears in the URL. The result is posted through OkHttp's EventSources. Events whose data starts
 * with "{" go to LoadCallback.onLoaded, a normal close calls onStart, and a failure calls
 * onFinish. Only the latest stream is held, and disconnect cancels it along with every call on the
 * client's dispatcher.
 */
package com.bl.twd.api;

import android.content.Context;

import com.bl.twd.AppSession;
import com.bl.twd.BaseApplication;
import com.bl.twd.callback.LoadCallback;
import com.bl.twd.data.UserProfile;
import com.bl.twd.network.bean.ParamsInfos;
import com.bl.twd.utils.Base64DES;
import com.bl.twd.utils.Utils;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;


import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.sse.EventSources;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSource;
import logging.core.util.Logger;

public class StreamClient {

    /**
     * volatile so the double-checked locking in getInstance never publishes a partly built object.
     */
    private static volatile StreamClient instance;
    Context context;
    /**
     * Replaced on every connect call. An earlier stream keeps running but can then be stopped only
     * through the dispatcher's cancelAll in disconnect.
     */
    private EventSource socket;
    /**
     * Built on the first connect and reused afterwards, so every stream shares its timeouts and
     * connection pool.
     */
    private okhttp3.OkHttpClient okHttpClient;

    private StreamClient() {
    }

    private StreamClient(Context context) {
        this.context = context;
    }

    public static StreamClient getInstance() {
        if (instance == null) {
            synchronized (StreamClient.class) {
                if (instance == null)
                    instance = new StreamClient(BaseApplication.getInstance2());
            }
        }
        return instance;
    }

    /**
     * OKHttpClient initialization
     */
    private void initClient() {
        if (okHttpClient == null) {
            okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
            // The 180-second read timeout also bounds the gap between events, so a stream silent
            // that long fails and ends in onFinish. The pool keeps up to 20 idle connections for 5
            // minutes.
            okhttp3.OkHttpClient.Builder builder = clientBuilder.connectTimeout(180, TimeUnit.SECONDS)
                    .readTimeout(180, TimeUnit.SECONDS)
                    .writeTimeout(180, TimeUnit.SECONDS)
                    .connectionPool(new ConnectionPool(20, 5L, TimeUnit.MINUTES));
            okHttpClient = builder.build();
        }
    }

    /**
     * Open a stream request for the given content and report events to the callback
     */
    public void connectStream(String userContent, LoadCallback callback) {
        // Code 1012 in the URL matches the key given to encrypt2 below, and connectStreamNew pairs
        // 1013 the same way.
        String url = ChatStreamApi.API_URL + "c=1012&v=4&a=aitwyu";

        Logger.d(url);

        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.cmd = "bdStream";
        paramsInfos.base = new ParamsInfos();
        paramsInfos.base.sha1 = "YOUR_APP_SIGNATURE_SHA1";
        paramsInfos.base.userid = UserProfile.getInstance().userId;
        // A logged-in user sends the stored device id, and otherwise one is derived from the
        // context.
        String deviceId = UserProfile.getInstance().isLogin() ? UserProfile.getInstance().deviceId : Utils.getDeviceId(context);
        paramsInfos.base.deviceid = deviceId;
        paramsInfos.base.sid = "";
        paramsInfos.base.osid = "android";
        paramsInfos.base.lg = "zh_hans";
        paramsInfos.base.df = Utils.getAppChannel();
        paramsInfos.base.version = Utils.getVersionName();
        paramsInfos.base.ua = AppSession.getInstance().deviceInfo;
        // Always sent as "wifi", whatever the actual connection.
        paramsInfos.base.ap = "wifi";
        paramsInfos.base.apiVersion = "2";
        paramsInfos.base.appId = "aitwyu";
        paramsInfos.param = new ParamsInfos();
        paramsInfos.param.content = userContent;

        String json = new Gson().toJson(paramsInfos);
        // The command code is the second argument, so each endpoint's body is encrypted under its
        // own code.
        String encryptedJson = Base64DES.encrypt2(json, "1012");
        Logger.d(json);
        Logger.d(encryptedJson);

        initClient();
        // The body is the encrypted string, labelled as JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), encryptedJson);

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        try {
            // The event source connects asynchronously, so the listener methods run on OkHttp
            // threads rather than the caller's.
            socket = EventSources.createFactory(okHttpClient).newEventSource(request, new EventSourceListener() {
                @Override
                public void onClosed(EventSource eventSource) {
                    Logger.d("onClosed");
                    // A normal end of stream is reported through onStart, and only here is the
                    // callback checked for null.
                    if (callback != null) {
                        callback.onStart();
                    }
                }

                @Override
                public void onOpen(EventSource eventSource, Response response) {
                    Logger.d("onOpen");

                }

                @Override
                public void onEvent(EventSource eventSource, String reqId, String seqId, String data) {
                    Logger.d(data);
                    // Only payloads that start with "{" are forwarded, so a payload such as
                    // "[DONE]" is dropped.
                    if (data.startsWith("{")) {
                        callback.onLoaded(eventSource, userContent, reqId, data);
                    }
                }

                @Override
                public void onFailure(EventSource eventSource, Throwable t, Response response) {
                    Logger.d("onFailure");
                    if (t != null) {
                        Logger.d("onFailure  " + t.getMessage());
                    }
                    if (response != null) {
                        Logger.d("onFailure  " + response.message());
                    }
                    callback.onFinish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Open a stream request in the new format, with a system prompt
     */
    public void connectStreamNew(String userContent, String system, LoadCallback callback) {
        // Differs from connectStream in its code (1013), command name, and added timestamp,
        // system, isNewFormat and appid fields.
        String url = ChatStreamApi.API_URL + "c=1013&v=4&a=aitwyu";
        Logger.d(url);

        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.cmd = "bdStreamNew";
        paramsInfos.base = new ParamsInfos();
        paramsInfos.base.sha1 = "YOUR_APP_SIGNATURE_SHA1";
        paramsInfos.base.userid = UserProfile.getInstance().userId;
        String deviceId = UserProfile.getInstance().isLogin() ? UserProfile.getInstance().deviceId : Utils.getDeviceId(context);
        paramsInfos.base.deviceid = deviceId;
        // Epoch milliseconds as a string, a field only this variant sends.
        paramsInfos.base.timestamp = System.currentTimeMillis() + "";
        paramsInfos.base.sid = "";
        paramsInfos.base.osid = "android";
        paramsInfos.base.lg = "zh_hans";
        paramsInfos.base.df = Utils.getAppChannel();
        paramsInfos.base.version = Utils.getVersionName();
        paramsInfos.base.ua = AppSession.getInstance().deviceInfo;
        paramsInfos.base.ap = "wifi";
        paramsInfos.base.apiVersion = "2";
        paramsInfos.base.appId = "aitwyu";
        paramsInfos.param = new ParamsInfos();
        paramsInfos.param.content = userContent;
        paramsInfos.param.system = system;
        paramsInfos.param.isNewFormat = true;
        paramsInfos.param.appid = "aitwyu";
        String json = new Gson().toJson(paramsInfos);
        String encryptedJson = Base64DES.encrypt2(json, "1013");

        Logger.d(json);
        Logger.d(encryptedJson);

        initClient();

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), encryptedJson);

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        try {
            socket = EventSources.createFactory(okHttpClient).newEventSource(request, new EventSourceListener() {
                @Override
                public void onClosed(EventSource eventSource) {
                    Logger.d("onClosed");
                    if (callback != null) {
                        callback.onStart();
                    }
                }

                @Override
                public void onOpen(EventSource eventSource, Response response) {
                    Logger.d("onOpen");

                }

                @Override
                public void onEvent(EventSource eventSource, String reqId, String seqId, String data) {
                    Logger.d(data);
                    if (data.startsWith("{")) {
                        callback.onLoaded(eventSource, userContent, reqId, data);
                    }
                }

                @Override
                public void onFailure(EventSource eventSource, Throwable t, Response response) {
                    Logger.d("onFailure");
                    if (t != null) {
                        Logger.d("onFailure  " + t.getMessage());
                    }
                    if (response != null) {
                        Logger.d("onFailure  " + response.message());
                    }
                    callback.onFinish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * cancel stops the latest stream, and cancelAll also stops older streams and any other call
     * queued or running on the shared client. The client itself is kept for reuse.
     */
    public void disconnect() {
        if (socket != null) {
            socket.cancel();
        }
        if (okHttpClient != null) {
            okHttpClient.dispatcher().cancelAll();
        }
    }

}
