/*
 * Sends a piece of text as JSON to a fixed remote service on a newly started thread and passes the
 * raw reply body to the callback. Any exception is reported as the localized network_error string.
 * Each call creates its own thread and a default OkHttp client, and the callback runs on that new
 * thread.
 */
package com.bl.twd.api;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.bl.twd.R;
import com.bl.twd.callback.RequestCallback2;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.MediaType;
import okhttp3.Request;

public class TextSender {

    Context context;

    public TextSender(Context context) {
        this.context = context;
    }

    /**
     * str is sent under "content" together with "v":1 and "type":"txt", unencrypted. Replies with
     * HTTP error statuses are still passed to onSuccess.
     */
    public void sendText(String str,  RequestCallback2 callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject json_write = new JSONObject();
                json_write.put("v", 1);
                json_write.put("token", "YOUR_API_TOKEN");
                json_write.put("type", "txt");
                json_write.put("content", str);
                String json = json_write.toJSONString();

                String url = "https://www.lycecho.com/api/getOriginal";
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
                Request request = new Request.Builder().url(url)
                        .header("Content-Type", "application/json; charset=utf-8")
                        .post(requestBody).build();
                try {
                    // A default client is used here, so OkHttp's default timeouts apply rather
                    // than the 180-second limits used elsewhere.
                    Response response = new OkHttpClient().newCall(request).execute();
                    String msg = response.body().string();
                    response.close();
                    callback.onSuccess(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
}
