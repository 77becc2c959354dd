package com.bl.twd.utils;

import android.app.Activity;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Puts images that FFmpeg wrote into the gallery folder and the MediaStore.
 */
public class ImageSaver {
    public static final ImageSaver INSTANCE = new ImageSaver();

    private ImageSaver() {
    }

    /**
     * Copies the image into the gallery folder unless it is there already, and registers it.
     */
    public void saveFFmpegImageToGallery(Activity activity, String path) {
        File file = new File(path);
        String target = CommonConfig.getWorksPath() + file.getName();
        if (!file.getAbsolutePath().equals(target) && !FileUtil.copyFile(path, target)) {
            return;
        }
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtil.getExtensionName(target).toLowerCase());
        FileUtil.saveToMediaStore(activity, target, mime == null ? "image/*" : mime);
    }
}
