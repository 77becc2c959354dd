/*
 * Wraps several Baidu AI HTTP endpoints: two calls that obtain an OAuth access token, then text
 * and image censoring, news summarization and keyword extraction, each of which takes that token
 * as a query parameter. A caller therefore fetches a token first and passes it into the other
 * calls. Every method reports through a RequestCallback2, handing the raw response body (or the
 * extracted token) to onSuccess and an empty string to onFailed. All methods except censorText
 * start their own thread and build a fresh OkHttpClient per call, so their callbacks arrive on
 * that background thread.
 */
package com.bl.twd.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.bl.twd.anchor.TextEncoder;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.utils.HttpUtil;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.HashMap;

public class BaiduAiClient {

    Context context;

    public BaiduAiClient(Context context) {
        this.context = context;
    }


    // 请求access_token
    public void getAccessToken(RequestCallback2 callback) {
        // Runs the blocking OkHttp call on a new thread, so onSuccess or onFailed is invoked on
        // that thread, not on the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The token endpoint takes its credentials from the query string, so the POST body
                // is empty.
                okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), "");
                okhttp3.Request request = new okhttp3.Request.Builder()
                        .url("https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials&client_id=YOUR_API_KEY&client_secret=YOUR_SECRET_KEY")
                        .header("Content-Type", "application/json; charset=utf-8")
                        .post(body)
                        .build();

                try {
                    okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
                    // OkHttp throws only on transport failure; a reply with an HTTP error status
                    // still reaches the parsing below.
                    okhttp3.Response response = client.newCall(request).execute();
                    response.header("Content-Type");
                    String result = response.body().string();
                    response.close();
                    // fastjson's getString returns null for an absent key, so a JSON reply without
                    // access_token is delivered to onSuccess as null; a reply that is not JSON
                    // throws and goes to onFailed.
                    String access_token = JSON.parseObject(result).getString("access_token");
                    callback.onSuccess(access_token);
                } catch (Exception e) {
                    // Every failure path reports an empty string; the exception itself is only
                    // printed.
                    callback.onFailed("");
                    e.printStackTrace();
                }
            }
        }).start();
    }


    // 调用文本审核服务
    public void censorText(String token, String text, RequestCallback2 callback) {
        // Unlike the other methods, this one starts no thread: the request runs on the caller's
        // thread, and the callback fires there before the method returns.
        String url = "https://aip.baidubce.com/rest/2.0/solution/v1/text_censor/v2/user_defined?access_token=" + token;

        String body;
        try {
            // 对字符串进行转码
            body = "text=" + URLEncoder.encode(text, "utf-8");
        } catch (Exception e) {
            callback.onFailed("");
            e.printStackTrace();
            return;
        }

        try {
            // The token goes both into the URL and into HttpUtil.post as an argument, and the raw
            // response string is passed straight to onSuccess.
            String result = HttpUtil.post(url, token, body);
            callback.onSuccess(result);
        } catch (Exception e) {
            callback.onFailed("");
            e.printStackTrace();
        }
    }


    public void summarizeNews(String token, String content, RequestCallback2 callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // charset=UTF-8 in the query matches the UTF-8 JSON body that is built below.
                String url = "https://aip.baidubce.com/rpc/2.0/nlp/v1/news_summary?access_token=" + token + "&charset=UTF-8";
                HashMap<String, Object> body_map = new HashMap<>();
                body_map.put("content", content);
                body_map.put("max_summary_len", 400);

                Gson gson = new Gson();
                // Produces a body such as {"content":"...","max_summary_len":400}, with the length
                // sent as a JSON number rather than a string.
                String json = gson.toJson(body_map);
                okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json);
                okhttp3.Request request = new okhttp3.Request.Builder()
                        .url(url)
                        .header("Content-Type", "application/json; charset=utf-8")
                        .post(body)
                        .build();

                try {
                    okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
                    okhttp3.Response response = client.newCall(request).execute();
                    response.header("Content-Type");
                    String result = response.body().string();
                    response.close();

                    // The whole JSON reply is handed back rather than a parsed summary, so callers
                    // do the parsing themselves.
                    callback.onSuccess(result);
                } catch (Exception e) {
                    callback.onFailed("");
                    e.printStackTrace();
                }
            }
        }).start();
    }


    // 用备用凭据请求access_token
    public void getBackupAccessToken(RequestCallback2 callback) {
        // Identical to getAccessToken except for the client_id and client_secret pair in the token
        // URL.
        new Thread(new Runnable() {
            @Override
            public void run() {
                okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), "");
                okhttp3.Request request = new okhttp3.Request.Builder()
                        .url("https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials&client_id=YOUR_BACKUP_API_KEY&client_secret=YOUR_BACKUP_SECRET_KEY")
                        .header("Content-Type", "application/json; charset=utf-8")
                        .post(body)
                        .build();

                try {
                    okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
                    okhttp3.Response response = client.newCall(request).execute();
                    response.header("Content-Type");
                    String result = response.body().string();
                    response.close();
                    String access_token = JSON.parseObject(result).getString("access_token");
                    callback.onSuccess(access_token);
                } catch (Exception e) {
                    callback.onFailed("");
                    e.printStackTrace();
                }

            }
        }).start();
    }

    // 调用图片审核服务
    public void censorImage(String token, String image_data_base64, RequestCallback2 callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = "https://aip.baidubce.com/rest/2.0/solution/v1/img_censor/v2/user_defined?access_token=" + token;

                // The image value goes through TextEncoder.encode before it is placed in the form
                // body, and imgType=0 is appended as a second form field.
                String body = "image=" + TextEncoder.encode(image_data_base64) + "&imgType=0";

                okhttp3.RequestBody body_req = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/x-www-form-urlencoded"), body);
                okhttp3.Request request = new okhttp3.Request.Builder()
                        .url(url)
                        .method("POST", body_req)
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .addHeader("Accept", "application/json")
                        .build();

                try {
                    okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
                    okhttp3.Response response = client.newCall(request).execute();

                    // The raw body goes to onSuccess whatever the HTTP status, just as in the
                    // JSON-based calls.
                    String result = response.body().string();
                    response.close();

                    callback.onSuccess(result);
                } catch (Exception e) {
                    callback.onFailed("");
                    e.printStackTrace();
                }

            }
        }).start();
    }


    public void extractKeywords(String token, String text, RequestCallback2 callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = "https://aip.baidubce.com/rpc/2.0/nlp/v1/txt_keywords_extraction?access_token=" + token;
                // 文本按JSON字符串转义后再拼接
                String body = "{\"text\":[" + new Gson().toJson(text) + "],\"num\":20 }";

                okhttp3.RequestBody body_req = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body);
                okhttp3.Request request = new okhttp3.Request.Builder()
                        .url(url)
                        .header("Content-Type", "application/json; charset=utf-8")
                        .post(body_req)
                        .build();

                try {
                    okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
                    okhttp3.Response response = client.newCall(request).execute();
                    response.header("Content-Type");
                    String result = response.body().string();
                    response.close();

                    callback.onSuccess(result);
                } catch (Exception e) {
                    callback.onFailed("");
                    e.printStackTrace();
                }

            }
        }).start();
    }
}
