/*
 * Sends text to Tencent Cloud's TextModeration action over a plain HttpURLConnection on a
 * background thread. The text's bytes are passed through Base64Codec.encode and placed in the
 * Content field of a JSON payload, and TencentUtils.signStr builds the Authorization header from
 * that same payload and the request timestamp. The reply body reaches onSuccess as one string, and
 * any exception becomes onFailed with the network_error string resource.
 */
package com.bl.twd.api;

import android.content.Context;

import com.bl.twd.codec.Base64Codec;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.R;
import com.bl.twd.utils.TencentUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class TencentTextModeration {
    Context context;

    public TencentTextModeration(Context context) {
        this.context = context;
    }

    public void moderateText(String text, RequestCallback2 callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Seconds since the epoch; this one string feeds both signStr and
                    // X-TC-Timestamp, so the two values always agree.
                    String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                    URL url = new URL("https://cvm.tencentcloudapi.com");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Content", Base64Codec.encode(text.getBytes()));
                    String payload = jsonObject.toString();

                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    // Only the connect phase is bounded, at 20 seconds; no read timeout is set.
                    connection.setConnectTimeout(20000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);

                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("host", "tms.tencentcloudapi.com");
                    connection.setRequestProperty("Authorization", TencentUtils.signStr(timestamp, payload));
                    connection.setRequestProperty("X-TC-Action", "TextModeration");
                    connection.setRequestProperty("X-TC-Timestamp", timestamp);
                    connection.setRequestProperty("X-TC-Version", "2020-12-29");
                    connection.setRequestProperty("X-TC-Region", "ap-shanghai");
                    connection.connect();

                    String content = "";
                    OutputStreamWriter out = null;
                    BufferedReader reader = null;
                    try {
                        out = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
                        out.write(payload);
                        out.flush();

                        // getInputStream throws on an HTTP error status, so such replies end in
                        // the outer catch as network_error and never reach onSuccess.
                        InputStream in = connection.getInputStream();
                        reader = new BufferedReader(new InputStreamReader(in));
                        String line = null;
                        while ((line = reader.readLine()) != null) {
                            // Lines are joined without separators, so any newlines in the reply
                            // are dropped.
                            content += line;
                        }
                    } finally {
                        if (out != null) {
                            try { out.close(); } catch (Exception ignored) { }
                        }
                        if (reader != null) {
                            try { reader.close(); } catch (Exception ignored) { }
                        }
                        // The finally block runs even when writing or reading fails, before the
                        // exception reaches the outer catch.
                        connection.disconnect();
                    }
                    callback.onSuccess(content);
                } catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
}
