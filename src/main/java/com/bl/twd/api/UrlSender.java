/*
 * Sends a URL as JSON under the key "url" with request code "1108" on a new background thread. It
 * uses requestApiWithCode with the extra argument 0 and forwards each outcome to the caller's
 * RequestCallback2. The success body is passed through unchanged.
 */
package com.bl.twd.api;

import android.content.Context;

import com.bl.twd.callback.RequestCallback2;
import com.google.gson.Gson;

import java.util.HashMap;

public class UrlSender {
    Context context;

    public UrlSender(Context context) {
        this.context = context;
    }

    public void sendUrl(final String url, final RequestCallback2 callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> maps = new HashMap<>();
                maps.put("url", url);

                NetworkRequest.requestApiWithCode(context, "1108", new Gson().toJson(maps), 0, new RequestCallback2() {
                    @Override
                    public void onFailed(String s) {
                        callback.onFailed(s);
                    }

                    @Override
                    public void onSuccess(String s) {
                        callback.onSuccess(s);
                    }

                    // A failure that carries a code forwards only descInfo and drops the code.
                    // Only this path checks callback for null.
                    @Override
                    public void onFailed(String code, String descInfo) {
                        if(callback != null) {
                            callback.onFailed(descInfo);
                        }
                    }
                });
            }
        }).start();
    }
}
