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

import o8u30070u3007.O88.Oo0.Oo0_2;

import ou30070o.O0O00ooo;
import ou30070o.O0u3007888O;
import ou30070o.O88;
import ou30070o.Oo80O;
import ou30070o.Ooo0;
import ou30070o.o88o0ou30070.Oo_2;
import ou30070o.o88o0ou30070.o8u30070u3007_2;
import ou30070o.o88o0ou30070.u30070u3007oO08_2;

public class StreamClient {

    private static volatile StreamClient instance;
    Context context;
    private u30070u3007oO08_2 socket;
    private ou30070o.OO888ou3007 okHttpClient;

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
            ou30070o.OO888ou3007.Oo0_2 clientBuilder = new ou30070o.OO888ou3007.Oo0_2();
            ou30070o.OO888ou3007.Oo0_2 builder = clientBuilder.〇oOOo8(180, TimeUnit.SECONDS)
                    .〇0088008o(180, TimeUnit.SECONDS)
                    .o〇8(180, TimeUnit.SECONDS)
                    .o0oO0o0(new O88(20, 5L, TimeUnit.MINUTES));
            okHttpClient = builder.O〇Oo〇0O00();
        }
    }

    /**
     * Open a stream request for the given content and report events to the callback
     */
    public void connectStream(String userContent, LoadCallback callback) {
        String param1 = ChatStreamApi.API_URL + "c=1012&v=4&a=aitwyu";

        Oo0_2.Oo0〇8(param1);

        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.cmd = "bdStream";
        paramsInfos.base = new ParamsInfos();
        paramsInfos.base.sha1 = "YOUR_APP_SIGNATURE_SHA1";
        paramsInfos.base.userid = UserProfile.getInstance().userId;
        String deviceId = UserProfile.getInstance().isLogin() ? UserProfile.getInstance().deviceId : Utils.getDeviceId(context);
        paramsInfos.base.deviceid = deviceId;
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

        String json = new Gson().toJson(paramsInfos);
        String content2 = Base64DES.encrypt2(json, "1012");
        Oo0_2.Oo0〇8(json);
        Oo0_2.Oo0〇8(content2);

        initClient();
        O0O00ooo body = O0O00ooo.create(Oo80O.oo("application/json"), content2);

        Ooo0 request = new Ooo0.Oo0_2()
                .oo8o〇O〇00(param1)
                .O8〇〇O8OO(body)
                .〇0〇oO08();

        try {
            socket = Oo_2.Oo0(okHttpClient).Oo0(request, new o8u30070u3007_2() {
                @Override
                public void Oo0(u30070u3007oO08_2 webSocket) {
                    Oo0_2.Oo0〇8("onClosed");
                    if (callback != null) {
                        callback.onStart();
                    }
                }

                @Override
                public void Oo(u30070u3007oO08_2 webSocket, O0u3007888O response) {
                    Oo0_2.Oo0〇8("onOpen");

                }

                @Override
                public void 〇0〇oO08(u30070u3007oO08_2 webSocket, String reqId, String seqId, String data) {
                    Oo0_2.Oo0〇8(data);
                    if (data.startsWith("{")) {
                        callback.onLoaded(webSocket, userContent, reqId, data);
                    }
                }

                @Override
                public void o8〇0〇(u30070u3007oO08_2 webSocket, Throwable t, O0u3007888O response) {
                    Oo0_2.Oo0〇8("onFailure");
                    if (t != null) {
                        Oo0_2.Oo0〇8("onFailure  " + t.getMessage());
                    }
                    if (response != null) {
                        Oo0_2.Oo0〇8("onFailure  " + response.O0〇O〇〇〇o());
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
        String param1 = ChatStreamApi.API_URL + "c=1013&v=4&a=aitwyu";
        Oo0_2.Oo0〇8(param1);

        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.cmd = "bdStreamNew";
        paramsInfos.base = new ParamsInfos();
        paramsInfos.base.sha1 = "YOUR_APP_SIGNATURE_SHA1";
        paramsInfos.base.userid = UserProfile.getInstance().userId;
        String deviceId = UserProfile.getInstance().isLogin() ? UserProfile.getInstance().deviceId : Utils.getDeviceId(context);
        paramsInfos.base.deviceid = deviceId;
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
        String content2 = Base64DES.encrypt2(json, "1013");

        Oo0_2.Oo0〇8(json);
        Oo0_2.Oo0〇8(content2);

        initClient();

        O0O00ooo body = O0O00ooo.create(Oo80O.oo("application/json"), content2);

        Ooo0 request = new Ooo0.Oo0_2()
                .oo8o〇O〇00(param1)
                .O8〇〇O8OO(body)
                .〇0〇oO08();

        try {
            socket = Oo_2.Oo0(okHttpClient).Oo0(request, new o8u30070u3007_2() {
                @Override
                public void Oo0(u30070u3007oO08_2 webSocket) {
                    Oo0_2.Oo0〇8("onClosed");
                    if (callback != null) {
                        callback.onStart();
                    }
                }

                @Override
                public void Oo(u30070u3007oO08_2 webSocket, O0u3007888O response) {
                    Oo0_2.Oo0〇8("onOpen");

                }

                @Override
                public void 〇0〇oO08(u30070u3007oO08_2 webSocket, String reqId, String seqId, String data) {
                    Oo0_2.Oo0〇8(data);
                    if (data.startsWith("{")) {
                        callback.onLoaded(webSocket, userContent, reqId, data);
                    }
                }

                @Override
                public void o8〇0〇(u30070u3007oO08_2 webSocket, Throwable t, O0u3007888O response) {
                    Oo0_2.Oo0〇8("onFailure");
                    if (t != null) {
                        Oo0_2.Oo0〇8("onFailure  " + t.getMessage());
                    }
                    if (response != null) {
                        Oo0_2.Oo0〇8("onFailure  " + response.O0〇O〇〇〇o());
                    }
                    callback.onFinish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void disconnect() {
        if (socket != null) {
            socket.cancel();
        }
        if (okHttpClient != null) {
            okHttpClient.o88o0o〇0().〇0〇oO08();
        }
    }

}
