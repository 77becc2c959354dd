/*
 * Uploads local files to OSS storage, with or without a cancellable progress dialog, and downloads
 * files, reporting through callback interfaces. The two dialog variants build a new dialog, show
 * it at 0, name the object with a fresh random UUID and convert progress fractions to percent on
 * the UI thread. When the result arrives, they close the dialog if the Activity is still alive,
 * store the URL in CommonSetting and fire both onSuccess overloads, or show an alert with the
 * error. The Context passed in must be an Activity, since every callback casts it.
 */
package com.bl.twd.data;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.bl.twd.R;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.upload.OssUploadCallback;
import com.bl.twd.oss.OssUploader;
import com.bl.twd.oss.VideoOssUploader;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.DownloadUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;
import logging.core.util.Logger;


public class CloudUploader {

    Context context;
    /**
     * Holds the dialog of the latest dialog upload; the result and progress callbacks reach it
     * through this field, not through a local copy.
     */
    com.bl.twd.aiui.dialog.UploadProgressDialog progressDialog;
    static final int UPLOAD_MODE_NONE = 0;//不分享
    static final int UPLOAD_MODE_LINK = 1;//生成链接
    static final int UPLOAD_MODE_CLOUD = 2;//上传到云端

    public enum ExportType {
        ExportVideoAlbumType,// save to system album
        ExportVideoType,// export video
        ExportFileType,// export video url
        ExportLinkType,// export url link
        ExportCardType,// export user card
        ExportToQQ,
        ExportToWX,
        ExportToUStorage,
        ExportToOther,
        RealCardType,//user card
        RealToQQ,
        RealToWX,
        RealToUStorage,
        RealToOther,

        RealAlbumType,// save to system album
        RealVideoType,// export video

    }

    /**
     * Uploads through VideoOssUploader, with objectPre as the object prefix; cancelling from the
     * dialog calls OssUploader.getInstance().cancelUpload() and reports onError with a cancel
     * message, checking callback for null first.
     */
    void uploadFileWithCancel(String inPath, String objectPre, String srcExtension, UploadCallback callback, Context context) {
        progressDialog = new com.bl.twd.aiui.dialog.UploadProgressDialog(context, new com.bl.twd.aiui.dialog.UploadProgressDialog.DialogListener() {
            @Override
            public void onConfirm() {}
            @Override
            public void onCancel() {
                OssUploader.getInstance().cancelUpload();
                if (callback!=null)callback.onError("取消上传");
            }
        });

        progressDialog.showWithText(context.getString(R.string.UploadFileToCloud), "取消");
        progressDialog.setProgressValue(0);
        UUID uuid = UUID.randomUUID();
        // A fresh UUID string names each uploaded object, so repeated uploads of the same file get
        // distinct names.
        VideoOssUploader.getInstance().upload(objectPre, inPath, uuid.toString(), srcExtension, null, new OssUploadCallback() {
            @Override
            public void onResult(boolean isSuccess, String errorMessage, String url) {
                // The dialog is closed only while the Activity is neither finishing nor destroyed,
                // to avoid touching a dialog whose window is gone.
                if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                    progressDialog.close();
                }
                if (isSuccess) {
                    // Any successful upload here is stored as the feedback URL, whatever the
                    // extension.
                    CommonSetting.instance().setFeedBackUrl(url);
                    callback.onSuccess();//result screen back btn disable
                    callback.onSuccess(url);
                } else {
                    // The alert and onError both run only while the Activity is not finishing;
                    // otherwise the caller hears nothing about the failure.
                    if (!((Activity) context).isFinishing()) {
                        new AlertDialog.Builder(context).setTitle(null).setMessage(errorMessage)
                                .setPositiveButton(context.getString(R.string.OK), null).show();
                        callback.onError(errorMessage);
                    }
                }
            }
            @Override
            public void onProgress(float progress) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // progress is a fraction scaled onto a max of 100, so 0.456 becomes (int)
                        // 45.6 = 45.
                        progressDialog.updateProgress(100, (int) (progress * 100));
                    }
                }); // runOnUiThread
            }
        });
    }

    /**
     * Uploads by category through OssUploader; cancelling from this dialog only stops the upload
     * and sends no callback.
     */
    void uploadFile(String inPath, String category, String srcExtension, UploadCallback callback, Context context) {
        progressDialog = new com.bl.twd.aiui.dialog.UploadProgressDialog(context, new com.bl.twd.aiui.dialog.UploadProgressDialog.DialogListener() {
            @Override
            public void onConfirm() {}
            @Override
            public void onCancel() {
                OssUploader.getInstance().cancelUpload();
            }
        });

        progressDialog.showWithText(context.getString(R.string.UploadFileToCloud), "取消");
        progressDialog.setProgressValue(0);
        UUID uuid = UUID.randomUUID();
        OssUploader.getInstance().uploadByCategory(category, inPath, uuid.toString(), srcExtension, null, new OssUploadCallback() {
            @Override
            public void onResult(boolean isSuccess, String errorMessage, String url) {
                if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                    progressDialog.close();
                }
                if (isSuccess) {
                    // The extension picks which CommonSetting URL is stored: mp3 sets the
                    // background music URL, png the feedback URL, and any other extension the
                    // video URL.
                    if (srcExtension.equals("mp3")) {
                        CommonSetting.instance().setBackgroundMusicUrl(url);
                    } else if (srcExtension.equals("png")) {
                        CommonSetting.instance().setFeedBackUrl(url);
                    } else {
                        CommonSetting.instance().setVideoUrl(url);
                    }
                    callback.onSuccess();//result screen back btn disable
                    callback.onSuccess(url);
                } else {
                    // On failure this variant shows the alert but never calls onError.
                    if (!((Activity) context).isFinishing()) {
                        new AlertDialog.Builder(context).setTitle(null).setMessage(errorMessage)
                                .setPositiveButton(context.getString(R.string.OK), null).show();
                    }
                }
            }
            @Override
            public void onProgress(float progress) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.updateProgress(100, (int) (progress * 100));
                    }
                }); // runOnUiThread
            }
        });
    }

    /**
     * Same category upload with no dialog and no progress handling; it passes an empty string
     * where the dialog variants pass null, stores nothing in CommonSetting, and on failure only
     * shows an alert without telling the callback.
     */
    void uploadWithoutDialog(String inPath, String category, String srcExtension, RequestCallback2 callback, Context context) {

        OssUploader.getInstance().uploadByCategory(category, inPath, UUID.randomUUID().toString(), srcExtension, "", new OssUploadCallback() {

            @Override
            public void onResult(boolean isSuccess, String errorMessage, String url) {
                if (isSuccess) {
                    callback.onSuccess(url);
                } else {
                    if (!((Activity) context).isFinishing()) {
                        new AlertDialog.Builder(context).setTitle(null).setMessage(errorMessage)
                                .setPositiveButton(context.getString(R.string.OK), null).show();
                    }
                }
            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }

    /**
     * A malformed URL fails synchronously in the catch with the exception message, while download
     * errors arrive later through onDownloadFailed; success calls only onSuccess(), without the
     * File.
     */
    void downloadFile(String url, String dir, String filePath, UploadCallback callback) {

        try {
            DownloadUtil.get().download(new URL(url), dir , filePath, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    Logger.d("onSuccess url = " + url);
                    callback.onSuccess();
                }

                @Override
                public void onDownloading(int progress) {

                }

                @Override
                public void onDownloadFailed(Exception e) {
                    callback.onError(e.getMessage());
                }
            });
        } catch (MalformedURLException e) {
            callback.onError(e.getMessage());
            e.printStackTrace();
        }
    }

    public interface SuccessCallback {
        void onSuccess();
    }

    /**
     * Every method defaults to a no-op, so callers override only what they need; onComplete is
     * never called from this class.
     */
    public interface UploadCallback {
        default void onSuccess() {}
        default void onSuccess(String url) {}
        default void onComplete(String url, String objectKey) {}
        default void onError(String error) {}
    }
}
