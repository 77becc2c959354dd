package com.bl.twd.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Form POSTs to the cloud AI services, authorised by an access token in the query.
 */
public class HttpUtil {

    /**
     * Posts the url-encoded form and returns the reply text; the token is added to the URL unless
     * it is there already.
     */
    public static String post(String url, String accessToken, String params) throws Exception {
        String fullUrl = url.contains("access_token=") ? url
                : url + (url.contains("?") ? "&" : "?") + "access_token=" + accessToken;
        HttpURLConnection connection = (HttpURLConnection) new URL(fullUrl).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(20000);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(params.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                result.write(buffer, 0, len);
            }
            return result.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
