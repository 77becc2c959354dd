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

import o8u30070u3007.O88.Oo0.Oo0_2;

import ou30070o.O0O00ooo;
import ou30070o.O0u3007888O;
import ou30070o.O88;
import ou30070o.OO888ou3007;
import ou30070o.Oo80O;
import ou30070o.Ooo0;

public class ServerRecordTrans implements HandlerHost {

    OO888ou3007 okHttpClient;
    ResultListener onTransCallBackListener;

    Activity activity;
    private int mCurrentRequestTimes;
    private final int mMaxRequestTimes;

    public ServerRecordTrans(Activity activity, ResultListener onTransCallBackListener) {
        okHttpClient = new OO888ou3007.Oo0_2().〇oOOo8(180, TimeUnit.SECONDS)
                .〇0088008o(180, TimeUnit.SECONDS)
                .o〇8(180, TimeUnit.SECONDS)
                .o0oO0o0(new O88(20, 5, TimeUnit.MINUTES))
                .O〇Oo〇0O00();
        mMaxRequestTimes = GrayControl.getInstance().getMaxRequestTimes();
        mCurrentRequestTimes = 0;
        this.onTransCallBackListener = onTransCallBackListener;
        this.activity = activity;
    }

    private void startFileTranscriber(String path) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String path2 = "https://api.service.example/tuiwen/tts/api/c=1054&v=3.0&t="
                        + DateUtils.getTimestamp() + "&a=YOUR_APP_ID";
                HashMap<String, String> map = new HashMap<>();
                map.put("videoPath", path);

                JSONObject json = new JSONObject();
                json.put("cmd", "videoTrans");
                json.put("base", Utils.getBaseInfo());
                json.put("param", map);

                String paramstr = json.toJSONString();
                String enCode = Base64DES.encrypt2(paramstr, "1054");
                Oo0_2.Oo0〇8(path2);
                Oo0_2.Oo0〇8(paramstr);
                O0O00ooo body = O0O00ooo.create(Oo80O.oo("application/json"), enCode);
                Ooo0 request = new Ooo0.Oo0_2()
                        .oo8o〇O〇00(path2)
                        .〇o0008("Content-Type", "application/json; charset=utf-8")
                        .O8〇〇O8OO(body)
                        .〇0〇oO08();
                try {
                    O0u3007888O response = okHttpClient.Oo0(request).execute();
                    String responseStr = response.o〇0().string();
                    if (activity == null || activity.isFinishing()) {
                        response.close();
                        return;
                    }
                    Oo0_2.Oo0〇8(responseStr);
                    org.json.JSONObject responseJson = new org.json.JSONObject(responseStr);
                    String code = responseJson.getString("code");
                    if (code.equals("200")) {
                        String data = responseJson.getString("data");
                        String response2 = Base64DES.decrypt2(data, "1054");
                        org.json.JSONObject json2 = new org.json.JSONObject(response2);
                        String taskId = json2.getString("taskId");
                        mCurrentRequestTimes = 0;
                        waitLoop4Complete(taskId);
                    } else {
                        responseJson.getString("data");
                        try {
                        String msg = responseJson.getString("message");
                            onTransCallBackListener.onResult(3, msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onTransCallBackListener.onResult(3, "提取失败!");
                        }
                    }
                    response.close();

                } catch (Exception ex) {
                    ResultListener listener = onTransCallBackListener;
                    if (listener != null) {
                       listener.onResult(3, "提取失败!");
                    }
                    ex.printStackTrace();
                }
            }
        });

    }

    private void waitLoop4Complete(String taskId) {
        if (mCurrentRequestTimes < mMaxRequestTimes) {
            mCurrentRequestTimes++;
            String path2 = "https://api.service.example/tuiwen/tts/api/c=1053&v=3.0&t="
                    + DateUtils.getTimestamp() + "&a=YOUR_APP_ID";
            HashMap<String, String> map = new HashMap<>();
            map.put("taskId", taskId);

            JSONObject json = new JSONObject();
            json.put("cmd", "getTransResult");
            json.put("base", Utils.getBaseInfo());
            json.put("param", map);

            String paramstr = json.toJSONString();
            String enCode = Base64DES.encrypt2(paramstr, "1053");
            Oo0_2.Oo0〇8(path2);
            Oo0_2.Oo0〇8(paramstr);
            O0O00ooo body = O0O00ooo.create(Oo80O.oo("application/json"), enCode);
            Ooo0 request = new Ooo0.Oo0_2()
                    .oo8o〇O〇00(path2)
                    .〇o0008("Content-Type", "application/json; charset=utf-8")
                    .O8〇〇O8OO(body)
                    .〇0〇oO08();
            try {
                O0u3007888O response = okHttpClient.Oo0(request).execute();
                String responseStr = response.o〇0().string();
                if (activity == null || activity.isFinishing()) {
                    response.close();
                    return;
                }
                Oo0_2.Oo0〇8(responseStr);
                org.json.JSONObject responseJson = new org.json.JSONObject(responseStr);

                String code = responseJson.getString("code");
                if ("200".equals(code)) {
                    String data = responseJson.getString("data");
                    String response2 = Base64DES.decrypt2(data, "1053");
                    org.json.JSONObject json2 = new org.json.JSONObject(response2);
                    String status = json2.getString("status");
                    if (status.equals("2")) {
                        //处理拿到音频文本
                        String text = json2.getString("result");
                        onTransCallBackListener.onResult(2, text);
                    } else if (status.equals("3")) {

                        onTransCallBackListener.onResult(3, "提取失败!");
                    } else {
                        Thread.sleep(5000);
                        waitLoop4Complete(taskId);
                    }
                } else {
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
        }
    }

    String mp3Path;

    public void startRecordTrans(String path, boolean isShared) {
        if (isShared) {
            String savePath;
            mp3Path = path;
            if (path.endsWith("wav")) {
                uploadFile("wav");
            } else if (path.endsWith("mp3")) {
                uploadFile("mp3");
            } else {
                savePath = CommonConfig.getTmpPath3() + "extract.mp3";
                FFmpegCommands.extractAudio(path, savePath, new ConvertCallback() {
                    @Override
                    public void onError(int type, String message) {
                        Oo0_2.Oo0〇8("code=" + type + ";errorMessage=" + message);
                    }

                    @Override
                    public void onSuccess(int type, String message) {
                        mp3Path = savePath;
                        Oo0_2.Oo0〇8(mp3Path);
                        Oo0_2.Oo0〇8(FileUtil.isExist(mp3Path));
                        uploadFile("mp3");
                    }
                });
            }

        } else {
            mp3Path = path;
            startFileTranscriber(path);
        }
    }

    public void uploadFile(String suffix) {
        ShareHelper2.getInstance(activity).share(activity, mp3Path, "extract_" + System.currentTimeMillis() / 1000 + "." + suffix, new RequestCallback2() {
            @Override
            public void onSuccess(String path2) {
                startFileTranscriber(path2);
            }
        });
    }
}
