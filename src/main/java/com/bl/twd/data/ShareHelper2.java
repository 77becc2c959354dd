/*
 * Uploads files under the labels opinion, AIDraw and Conf, and with a time limit for sharing, then
 * forwards results to the caller's callback. The single instance keeps the context of its first
 * getInstance call, and that context supplies the dialog button text and the toast context. share
 * goes through showResult, which shows a failure dialog itself. uploadAiDraw scales the image on
 * TaskExecutor before posting the upload.
 */
package com.bl.twd.data;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.R;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.oss.OssResultCallback;
import com.bl.twd.oss.OssUploader;
import com.bl.twd.ui.HandlerHost;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.Utils;
import logging.core.util.Logger;

public class ShareHelper2 extends CloudUploader implements HandlerHost {

    private static ShareHelper2 instance;

    private static final int MSG_SHOW_TOAST = 0;

    private ShareHelper2(Context context) {
        this.context = context;
    }

    /**
     * Double-checked creation: only the first call's context is kept, and later ones are ignored.
     */
    public static ShareHelper2 getInstance(Context context) {
        if (instance == null) {
            synchronized (ShareHelper2.class) {
                if (instance == null) {
                    instance = new ShareHelper2(context);
                }
            }
        }
        return (instance);
    }

    /**
     * Only success is forwarded; on failure showResult shows a dialog and the callback is never
     * called.
     */
    public void share(final Context context, String path, String name, final RequestCallback2 callback) {
        showResult(context, path, name, new RequestCallback2() {
            @Override
            public void onSuccess(String content) {
                callback.onSuccess(content);
            }
        });
    }

    public void shareOpinion(Context context, String path, String name, final SuccessCallback callback) {
        uploadFile("opinion", path, name, new CloudUploader.UploadCallback() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        }, context);
    }

    /**
     * The scaled path from Utils is uploaded with its extension as the name argument, and name
     * itself appears only in the log line. Errors and results reach callback only when it is
     * non-null.
     */
    public void uploadAiDraw(final Context context,String path,String name,final RequestCallback2 callback){
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Image scaling runs on TaskExecutor; the upload is then handed to post rather
                // than started from this worker.
                final String filePath = Utils.maximumResolutionOfOneSideOfAnImage(path);
                post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.log(name+"."+ FileUtil.getExtensionName(filePath));
                        uploadFileWithCancel("AIDraw",filePath, FileUtil.getExtensionName(filePath), new UploadCallback() {
                            @Override
                            public void onError(String message) {
                                if (callback!=null) {
                                    callback.onFailed(message);
                                }

                            }

                            @Override
                            public void onSuccess(String content) {
                                if (callback!=null) {
                                    callback.onSuccess(content);
                                }

                            }
                        },context);
                    }
                });
            }
        });
    }

    /**
     * Uploads with a time limit. The context must be an Activity, since it is cast to check
     * isFinishing. No dialog is shown once the activity is finishing, and the callback is not
     * called on failure.
     */
    void showResult(Context context, String path, String name, RequestCallback2 callback) {
        OssUploader.getInstance().uploadTimeLimited(path, name, "", new OssResultCallback() {
            @Override
            public void onResult(boolean result, String message, String content) {
                if (result) {
                    callback.onSuccess(content);
                } else {
                    if (!((Activity) context).isFinishing()) {
                        new AlertDialog.Builder(context).setTitle(null).setMessage(message).
                                setPositiveButton(ShareHelper2.this.context.getString(R.string.OK), null).show();
                    }
                }
            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }

    /**
     * For MSG_SHOW_TOAST, shows msg.obj as a toast, and that object must be a String; other
     * message codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SHOW_TOAST:
                    String text = (String) msg.obj;
                    ToastUtils.show(context, text);
                    break;
            }
        }
    };

    /**
     * Uploads without a dialog under the Conf label; only successful content reaches callback.
     */
    public void loadConf(Context context, String path, String name, final RequestCallback2 callback) {
        uploadWithoutDialog("Conf", path,name, new RequestCallback2() {
            @Override
            public void onSuccess(String content) {
                callback.onSuccess(content);
            }

            @Override
            public void onFailed(String message) {

            }
        }, context);
    }

}
