package com.bl.twd.api;

import com.alibaba.fastjson.JSONObject;
import com.bl.twd.api.interceptor.ApiConfig;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.TaskExecutor;
import com.bl.twd.utils.Base64DES;
import com.bl.twd.utils.Utils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import o8u30070u3007.O88.Oo0.Oo0_2;
import ou30070o.O0O00ooo;
import ou30070o.O0u3007888O;
import ou30070o.O88;
import ou30070o.OO888ou3007;
import ou30070o.Oo80O;
import ou30070o.Ooo0;

public class AiChatClient {

    public void requestAiImage(final HashMap<String, Object> p, final RequestCallback2 callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String url = ApiConfig.streamUrl + "/chat/api3/c=1013&v=4&a=aitwyu";
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cmd", "aiImage");
                jsonObject.put("base", Utils.getBaseInfo());
                jsonObject.put("param", p);
                String json = jsonObject.toJSONString();
                String body = Base64DES.encrypt2(json,"1013");//req_desdata
                Oo0_2.Oo0〇8(url);
                Oo0_2.Oo0〇8(json);
                Oo0_2.Oo0〇8(body);
                O0O00ooo requestBody = O0O00ooo.create(Oo80O.oo("application/json"), body);
                Ooo0 request = new Ooo0.Oo0_2().oo8o〇O〇00(url)
                        .〇o0008("Content-Type", "application/json; charset=utf-8")
                        .O8〇〇O8OO(requestBody).〇0〇oO08();
                try {
                    O0u3007888O response = new OO888ou3007.Oo0_2()
                            .〇oOOo8(180, TimeUnit.SECONDS)
                            .〇0088008o(180, TimeUnit.SECONDS)
                            .o〇8(180, TimeUnit.SECONDS)
                            .o0oO0o0(new O88(20, 5, TimeUnit.MINUTES))
                            .O〇Oo〇0O00().Oo0(request).execute();

                    String msg = response.o〇0().string();
                    response.close();
                    Oo0_2.Oo0〇8(msg);
                    callback.onSuccess(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed("请求失败");
                }
            }
        });
    }
    public void requestFreeTimes(final RequestCallback2 callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String url = ApiConfig.streamUrl + "/chat/api3/c=1016&v=4&a=aitwyu";
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cmd", "getFreeTimes");
                jsonObject.put("base", Utils.getBaseInfo());
                HashMap<String, Object> p = new HashMap<>();
                jsonObject.put("param", p);
                String json = jsonObject.toJSONString();
                String body = Base64DES.encrypt2(json,"1016");//req_desdata
                Oo0_2.Oo0〇8(url);
                Oo0_2.Oo0〇8(json);
                Oo0_2.Oo0〇8(body);
                O0O00ooo requestBody = O0O00ooo.create(Oo80O.oo("application/json"), body);
                Ooo0 request = new Ooo0.Oo0_2().oo8o〇O〇00(url)
                        .〇o0008("Content-Type", "application/json; charset=utf-8")
                        .O8〇〇O8OO(requestBody).〇0〇oO08();
                try {
                    O0u3007888O response = new OO888ou3007.Oo0_2()
                            .〇oOOo8(180, TimeUnit.SECONDS)
                            .〇0088008o(180, TimeUnit.SECONDS)
                            .o〇8(180, TimeUnit.SECONDS)
                            .o0oO0o0(new O88(20, 5, TimeUnit.MINUTES))
                            .O〇Oo〇0O00().Oo0(request).execute();

                    String msg = response.o〇0().string();
                    response.close();
                    Oo0_2.Oo0〇8(msg);
                    callback.onSuccess(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed("请求失败");
                }
            }
        });
    }
}
