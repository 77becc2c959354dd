package com.bl.twd.data;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a URL into a local file over OkHttp. The body goes to "<file>.part" first and is renamed
 * when complete, so a broken download never looks like a finished file.
 */
public class FileDownloader {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .build();

    public interface DownloadCallback {
        void onSuccess(String url, String localPath);

        void onError(String msg);
    }

    public interface ProgressListener {
        /** total is -1 when the server does not tell the length. */
        void onProgress(long downloaded, long total);
    }

    /**
     * Blocks until target holds the whole body, or throws. listener may be null.
     */
    public static File download(String url, File target, ProgressListener listener) throws IOException {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            File part = new File(target.getPath() + ".part");
            long total = body.contentLength();
            long done = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    if (listener != null) {
                        listener.onProgress(done, total);
                    }
                }
            }
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                throw new IOException("cannot write " + target);
            }
            return target;
        }
    }
}
