/*
 * Sends an audio or video file to a remote transcription service and hands the extracted text to a
 * ResultListener. startRecordTrans is the entry point. Shared input is uploaded through
 * ShareHelper2, after FFmpeg converts it to mp3 unless it already ends in wav or mp3, and the
 * returned url is then transcribed; unshared input goes straight to startFileTranscriber with its
 * path. startFileTranscriber posts an encrypted videoTrans request on a TaskExecutor thread to get
 * a taskId, and waitLoop4Complete then polls getTransResult on that same thread until the task
 * finishes or the GrayControl limit is reached. Results are reported as onResult(2, text) on
 * success and onResult(3, message) on failure, and nothing is reported once the activity is null
 * or finishing.
 */
package com.bl.twd.utils;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.bl.baseutils.router.DateUtils;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.callback.ResultListener;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.ShareHelper2;
import com.bl.twd.data.TaskExecutor;
import com.bl.twd.ffmpeg.FFmpegCommands;
import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;
import com.bl.twd.ui.HandlerHost;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;


import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.MediaType;
import okhttp3.Request;
import rxhttp.RxHttp;
import logging.core.util.Logger;

public class ServerRecordTrans implements HandlerHost {

    /**
     * Shared by the submit and poll calls, which block their worker thread. Timeouts are 180
     * seconds each, and idle connections (up to 20) are kept for 5 minutes.
     */
    OkHttpClient okHttpClient;
    ResultListener onTransCallBackListener;

    Activity activity;
    /**
     * Number of poll requests made for the current task, compared against mMaxRequestTimes in
     * waitLoop4Complete.
     */
    private int mCurrentRequestTimes;
    private final int mMaxRequestTimes;

    public ServerRecordTrans(Activity activity, ResultListener onTransCallBackListener) {
        okHttpClient = new OkHttpClient.Builder().connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                .build();
        // The poll limit is read once here, so a later change in GrayControl does not affect this
        // instance.
        mMaxRequestTimes = GrayControl.getInstance().getMaxRequestTimes();
        mCurrentRequestTimes = 0;
        this.onTransCallBackListener = onTransCallBackListener;
        this.activity = activity;
    }

    /**
     * Runs the submit step off the calling thread: builds the videoTrans request for path, posts
     * it, reads taskId from the decrypted data field, then polls on the same worker thread.
     */
    private void startFileTranscriber(String path) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The command code 1054 in the url is the same literal given to encrypt2 and
                // decrypt2 for this exchange.
                String url = RxHttp.baseUrl + "/tuiwen/tts/api/c=1054&v=3.0&t="
                        + DateUtils.getTimestamp() + "&a=YOUR_APP_ID";
                HashMap<String, String> map = new HashMap<>();
                map.put("videoPath", path);

                JSONObject json = new JSONObject();
                json.put("cmd", "videoTrans");
                json.put("base", Utils.getBaseInfo());
                json.put("param", map);

                String paramstr = json.toJSONString();
                // The body is the encrypted string of the whole JSON payload, not the JSON itself.
                String enCode = Base64DES.encrypt2(paramstr, "1054");
                Logger.d(url);
                Logger.d(paramstr);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), enCode);
                Request request = new Request.Builder()
                        .url(url)
                        .header("Content-Type", "application/json; charset=utf-8")
                        .post(body)
                        .build();
                try {
                    Response response = okHttpClient.newCall(request).execute();
                    String responseStr = response.body().string();
                    // The body has already been read, but a closing or missing activity ends the
                    // work here with no listener call.
                    if (activity == null || activity.isFinishing()) {
                        response.close();
                        return;
                    }
                    Logger.d(responseStr);
                    org.json.JSONObject responseJson = new org.json.JSONObject(responseStr);
                    String code = responseJson.getString("code");
                    // The server's code field is compared as a string, so a numeric 200 read
                    // through getString still matches.
                    if (code.equals("200")) {
                        String data = responseJson.getString("data");
                        String decryptedData = Base64DES.decrypt2(data, "1054");
                        org.json.JSONObject dataJson = new org.json.JSONObject(decryptedData);
                        String taskId = dataJson.getString("taskId");
                        // Resets the shared counter so each new task gets the full poll allowance.
                        mCurrentRequestTimes = 0;
                        waitLoop4Complete(taskId);
                    } else {
                        // org.json getString throws when data is absent, which sends control to
                        // the outer catch and the generic failure text instead of the server
                        // message.
                        responseJson.getString("data");
                        try {
                        // The server message becomes the failure text; if it is missing, the inner
                        // catch falls back to the generic text.
                        String msg = responseJson.getString("message");
                            onTransCallBackListener.onResult(3, msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onTransCallBackListener.onResult(3, "提取失败!");
                        }
                    }
                    response.close();

                } catch (Exception ex) {
                    // Null-checked here, unlike the other listener calls in this method.
                    ResultListener listener = onTransCallBackListener;
                    if (listener != null) {
                       listener.onResult(3, "提取失败!");
                    }
                    ex.printStackTrace();
                }
            }
        });

    }

    /**
     * Polls recursively on the caller's thread, with a 5-second sleep between requests while the
     * task is pending. With a limit of 3, requests 1 to 3 return pending and sleep for 15 seconds
     * in total, then the fourth call finds 3 < 3 false and reports failure.
     */
    private void waitLoop4Complete(String taskId) {
        if (mCurrentRequestTimes < mMaxRequestTimes) {
            mCurrentRequestTimes++;
            String url = RxHttp.baseUrl + "/tuiwen/tts/api/c=1053&v=3.0&t="
                    + DateUtils.getTimestamp() + "&a=YOUR_APP_ID";
            HashMap<String, String> map = new HashMap<>();
            map.put("taskId", taskId);

            JSONObject json = new JSONObject();
            json.put("cmd", "getTransResult");
            json.put("base", Utils.getBaseInfo());
            json.put("param", map);

            String paramstr = json.toJSONString();
            String enCode = Base64DES.encrypt2(paramstr, "1053");
            Logger.d(url);
            Logger.d(paramstr);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), enCode);
            Request request = new Request.Builder()
                    .url(url)
                    .header("Content-Type", "application/json; charset=utf-8")
                    .post(body)
                    .build();
            try {
                Response response = okHttpClient.newCall(request).execute();
                String responseStr = response.body().string();
                if (activity == null || activity.isFinishing()) {
                    response.close();
                    return;
                }
                Logger.d(responseStr);
                org.json.JSONObject responseJson = new org.json.JSONObject(responseStr);

                String code = responseJson.getString("code");
                if ("200".equals(code)) {
                    String data = responseJson.getString("data");
                    String decryptedData = Base64DES.decrypt2(data, "1053");
                    org.json.JSONObject dataJson = new org.json.JSONObject(decryptedData);
                    // Status 2 means done with text in result, status 3 means failed, and any
                    // other value counts as still running.
                    String status = dataJson.getString("status");
                    if (status.equals("2")) {
                        //处理拿到音频文本
                        String text = dataJson.getString("result");
                        onTransCallBackListener.onResult(2, text);
                    } else if (status.equals("3")) {

                        onTransCallBackListener.onResult(3, "提取失败!");
                    } else {
                        // An interrupt during the sleep throws InterruptedException and is
                        // reported as failure by the catch below.
                        Thread.sleep(5000);
                        waitLoop4Complete(taskId);
                    }
                } else {
                    // The decrypted data is discarded; failure is reported whatever it holds.
                    String data = responseJson.getString("data");
                    Base64DES.decrypt2(data, "1053");
                    onTransCallBackListener.onResult(3, "提取失败!");
                }
                response.close();

            } catch (Exception e) {
                e.printStackTrace();
                ResultListener listener = onTransCallBackListener;
                if (listener != null) {
                    onTransCallBackListener.onResult(3, "提取失败!");
                }
            }
        } else {
            // Poll limit reached without a final status.
            onTransCallBackListener.onResult(3, "提取失败!");
        }
    }

    /**
     * File that uploadFile shares. It is set to the input path, or to the FFmpeg output once
     * extraction succeeds.
     */
    String mp3Path;

    /**
     * With isShared, the file is first uploaded and its url transcribed; without it, path itself
     * is sent as videoPath.
     */
    public void startRecordTrans(String path, boolean isShared) {
        if (isShared) {
            String savePath;
            mp3Path = path;
            // Suffix checks have no dot and are case-sensitive, so a file named clip.MP3 takes the
            // FFmpeg branch.
            if (path.endsWith("wav")) {
                uploadFile("wav");
            } else if (path.endsWith("mp3")) {
                uploadFile("mp3");
            } else {
                // Fixed file name, so each extraction overwrites the previous one.
                savePath = CommonConfig.getTmpPath3() + "extract.mp3";
                FFmpegCommands.extractAudio(path, savePath, new ConvertCallback() {
                    @Override
                    public void onError(int type, String message) {
                        Logger.d("code=" + type + ";errorMessage=" + message);
                        onTransCallBackListener.onResult(3, "提取失败!");
                    }

                    @Override
                    public void onSuccess(int type, String message) {
                        // mp3Path is switched only on success, so the upload reads the extracted
                        // file rather than the original.
                        mp3Path = savePath;
                        Logger.d(mp3Path);
                        Logger.d(FileUtil.isExist(mp3Path));
                        uploadFile("mp3");
                    }
                });
            }

        } else {
            mp3Path = path;
            startFileTranscriber(path);
        }
    }

    /**
     * suffix only names the remote copy, extract_<epoch seconds>.<suffix>; the file shared is
     * always mp3Path. Only onSuccess is overridden here, and it passes the url on to
     * transcription.
     */
    public void uploadFile(String suffix) {
        ShareHelper2.getInstance(activity).share(activity, mp3Path, "extract_" + System.currentTimeMillis() / 1000 + "." + suffix, new RequestCallback2() {
            @Override
            public void onSuccess(String url) {
                startFileTranscriber(url);
            }
        });
    }
}
