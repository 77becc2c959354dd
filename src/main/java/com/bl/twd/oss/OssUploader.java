package com.bl.twd.oss;

import android.os.Handler;
import android.os.Looper;

import com.bl.twd.utils.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import rxhttp.RxHttp;

/**
 * Uploads a local file to the app's backend and hands back its URL. Each file is stored as an
 * object of a category, PUT to <base URL>/oss/<category>/<object name>, and is then served at that
 * same URL. Progress (0 to 1) is reported on the upload thread, the result on the main thread as
 * onResult(success, object name or error message, URL).
 */
public class OssUploader {

    private static volatile OssUploader instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Call current;

    public static OssUploader getInstance() {
        if (instance == null) {
            synchronized (OssUploader.class) {
                if (instance == null) {
                    instance = new OssUploader();
                }
            }
        }
        return instance;
    }

    /**
     * The object is named objectKey, with "." + extension when one is given. extra is not used.
     */
    public void uploadByCategory(String localPath, String category, String objectKey, String extension, String extra,
                                 UploadCallback callback) {
        upload(localPath, category, objectName(objectKey, extension), callback);
    }

    /**
     * A short-lived upload, for the server's own use of the file (transcription): it goes to the
     * "tmp" category under name. extra is not used.
     */
    public void uploadTimeLimited(String localPath, String name, String extra, UploadCallback callback) {
        upload(localPath, "tmp", name, callback);
    }

    public void cancelUpload() {
        if (current != null) {
            current.cancel();
        }
    }

    static String objectName(String objectKey, String extension) {
        return StringUtil.isEmpty(extension) ? objectKey : objectKey + "." + extension;
    }

    void upload(String localPath, String category, String objectName, UploadCallback callback) {
        File file = new File(localPath == null ? "" : localPath);
        if (!file.isFile()) {
            mainHandler.post(() -> callback.onResult(false, "文件不存在", ""));
            return;
        }
        String url = RxHttp.baseUrl + "/oss/" + category + "/" + objectName;
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = file.length();
                long done = 0;
                byte[] buffer = new byte[64 * 1024];
                try (InputStream in = new FileInputStream(file)) {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        sink.write(buffer, 0, len);
                        done += len;
                        callback.onProgress(total == 0 ? 1f : done / (float) total);
                    }
                }
            }
        };
        Call call = client.newCall(new Request.Builder().url(url).put(body).build());
        current = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onResult(false, call.isCanceled() ? "取消上传" : "上传失败", ""));
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = response.isSuccessful();
                response.close();
                mainHandler.post(() -> callback.onResult(ok, ok ? objectName : "上传失败", ok ? url : ""));
            }
        });
    }
}
