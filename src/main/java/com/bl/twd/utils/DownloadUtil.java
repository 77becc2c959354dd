/*
 * Streams an HTTP GET into a file through one shared OkHttp client, and reports progress, success
 * or failure to a listener. download() only enqueues the call and returns at once. The file is
 * written inside the response callback. On an I/O error or a non-2xx reply, the target file is
 * deleted before the failure is reported.
 */
package com.bl.twd.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into dir/name on OkHttp's worker threads; the listener is called there.
 */
public class DownloadUtil {
    /**
     * Eager singleton, so every caller shares the one client and its connection pool.
     */
    private static final DownloadUtil instance = new DownloadUtil();
    private final OkHttpClient client = new OkHttpClient();

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /**
         * The share downloaded so far, 0–100.
         */
        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }

    public static DownloadUtil get() {
        return instance;
    }

    public void download(URL url, String dir, String name, OnDownloadListener listener) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File target = new File(dir, name);
                try (ResponseBody body = response.body()) {
                    // A non-2xx reply or a missing body is turned into an IOException, so it takes
                    // the same delete-and-fail path as a broken stream.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    FileUtil.createDir(dir);
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            done += len;
                            // contentLength() is -1 when the size is unknown, and then no progress
                            // is reported; the product is taken in long so large files don't
                            // overflow, e.g. 4096 of 8192 bytes gives 50.
                            if (total > 0) {
                                listener.onDownloading((int) (done * 100 / total));
                            }
                        }
                    }
                    // Called only after both streams are closed, so the file is complete when the
                    // listener sees it.
                    listener.onDownloadSuccess(target);
                } catch (IOException e) {
                    target.delete();
                    listener.onDownloadFailed(e);
                }
            }
        });
    }
}
