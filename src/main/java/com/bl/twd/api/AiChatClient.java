/*
 * Sends two kinds of encrypted POST requests to the chat stream endpoint and hands the raw reply
 * text to a RequestCallback2. Each method queues a task on TaskExecutor and returns at once. The
 * task builds a JSON envelope of a command name, Utils.getBaseInfo() and a parameter map, encrypts
 * it with Base64DES.encrypt2 using the same code that appears in the URL's c= field, and posts it
 * through a freshly built OkHttp client. The callbacks are invoked from inside that task, so they
 * run on whatever thread TaskExecutor uses, not on the caller's thread.
 */
package com.bl.twd.api;

import com.alibaba.fastjson.JSONObject;
import com.bl.twd.api.interceptor.ApiConfig;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.TaskExecutor;
import com.bl.twd.utils.Base64DES;
import com.bl.twd.utils.Utils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.MediaType;
import okhttp3.Request;
import logging.core.util.Logger;

public class AiChatClient {

    /**
     * The map p is only read when the task runs and is serialized, so changes made to it after
     * this call but before the task starts still end up in the request.
     */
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
                // The posted body is this encrypted string rather than the plain JSON, even though
                // it is sent with a JSON media type; the key argument "1013" matches the c=1013
                // code in the URL above.
                String body = Base64DES.encrypt2(json,"1013");//req_desdata
                Logger.d(url);
                Logger.d(json);
                Logger.d(body);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
                Request request = new Request.Builder().url(url)
                        .header("Content-Type", "application/json; charset=utf-8")
                        .post(requestBody).build();
                try {
                    // Each call builds a new client with its own connection pool, and the
                    // 180-second limits apply separately to connecting, reading and writing.
                    Response response = new OkHttpClient.Builder()
                            .connectTimeout(180, TimeUnit.SECONDS)
                            .readTimeout(180, TimeUnit.SECONDS)
                            .writeTimeout(180, TimeUnit.SECONDS)
                            .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                            .build().newCall(request).execute();

                    // OkHttp does not throw on non-2xx statuses, so an error page from the server
                    // is still read here and passed to onSuccess as if it were a normal reply.
                    String msg = response.body().string();
                    response.close();
                    Logger.d(msg);
                    // Because this call sits inside the try, an exception thrown by onSuccess is
                    // caught below, and the same callback then also receives onFailed.
                    callback.onSuccess(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Every failure, whether network, timeout or a null body, is reported with one
                    // fixed message; the detail appears only in the printed stack trace.
                    callback.onFailed("请求失败");
                }
            }
        });
    }
    /**
     * Follows the same steps as requestAiImage, but sends the command getFreeTimes under code 1016
     * with an empty parameter map, so the JSON carries "param":{}.
     */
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
                Logger.d(url);
                Logger.d(json);
                Logger.d(body);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
                Request request = new Request.Builder().url(url)
                        .header("Content-Type", "application/json; charset=utf-8")
                        .post(requestBody).build();
                try {
                    Response response = new OkHttpClient.Builder()
                            .connectTimeout(180, TimeUnit.SECONDS)
                            .readTimeout(180, TimeUnit.SECONDS)
                            .writeTimeout(180, TimeUnit.SECONDS)
                            .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                            .build().newCall(request).execute();

                    String msg = response.body().string();
                    response.close();
                    Logger.d(msg);
                    callback.onSuccess(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed("请求失败");
                }
            }
        });
    }
}
