package com.bl.twd.manager;

import android.app.Activity;
import android.content.Context;

import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.oss.VideoOssUploader;
import com.bl.twd.utils.FileUtil;

/**
 * Uploads a picture for the avatar stylizing and hands back its URL, in the "AIDraw" category the
 * other drawing uploads use.
 */
public class ImageUploadManager {

    private static volatile ImageUploadManager instance;

    public static ImageUploadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageUploadManager.class) {
                if (instance == null) {
                    instance = new ImageUploadManager();
                }
            }
        }
        return instance;
    }

    /**
     * onSuccess gets the picture's URL; a result that comes after the activity has finished is
     * dropped.
     */
    public void uploadImage(Activity activity, String path, String objectKey, RequestCallback2 callback) {
        VideoOssUploader.getInstance().upload(path, "AIDraw", objectKey, FileUtil.getExtensionName(path), null,
                (success, message, url) -> {
                    if (activity.isFinishing()) {
                        return;
                    }
                    if (success) {
                        callback.onSuccess(url);
                    } else {
                        callback.onFailed(message);
                    }
                });
    }
}
