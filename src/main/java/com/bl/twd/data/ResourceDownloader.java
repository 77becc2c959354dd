package com.bl.twd.data;

import android.os.Handler;
import android.os.Looper;

import com.bl.twd.network.bean.DBWorkInfo;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Downloads the app's resources (materials, fonts, drawings, backdrops, the images and speech of a
 * work) into the folders the callers name. A file is stored as dir + name + the URL's extension,
 * or under the URL's own file name when name is empty. The single downloads report on the main
 * thread; the two steps of a work (downloadImages, downloadTtsFiles) report on their worker thread,
 * where VideoWorkManager goes on composing.
 */
public class ResourceDownloader {

    private static volatile ResourceDownloader instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ResourceDownloader getInstance() {
        if (instance == null) {
            synchronized (ResourceDownloader.class) {
                if (instance == null) {
                    instance = new ResourceDownloader();
                }
            }
        }
        return instance;
    }

    static String fileName(String url, String name) {
        if (StringUtil.isEmpty(name)) {
            return FileUtil.extractFileName(url.split("[?#]")[0]);
        }
        String extension = FileUtil.getExtensionNameFromUrl(url);
        return extension.isEmpty() || name.endsWith("." + extension) ? name : name + "." + extension;
    }

    private static File target(String url, String dir, String name) {
        return new File(dir, fileName(url, name));
    }

    public void download(String url, String dir, String name, FileDownloader.DownloadCallback callback) {
        TaskExecutor.getInstance().execute(() -> {
            try {
                String path = FileDownloader.download(url, target(url, dir, name), null).getAbsolutePath();
                mainHandler.post(() -> callback.onSuccess(url, path));
            } catch (IOException | RuntimeException e) {
                mainHandler.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }
        });
    }

    /**
     * On success the callback gets onSuccess(), onSuccess(localPath) and onComplete(url, localPath).
     */
    public void download2(String url, String dir, String name, CloudUploader.UploadCallback callback) {
        TaskExecutor.getInstance().execute(() -> {
            try {
                String path = FileDownloader.download(url, target(url, dir, name), null).getAbsolutePath();
                mainHandler.post(() -> {
                    callback.onSuccess();
                    callback.onSuccess(path);
                    callback.onComplete(url, path);
                });
            } catch (IOException | RuntimeException e) {
                mainHandler.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }
        });
    }

    public void enqueueDownload(String url, String dir, String name, CloudUploader.UploadCallback callback) {
        download2(url, dir, name, callback);
    }

    /**
     * Saves the work's images as "<index>.<extension>" in its image folder, in order; onSuccess
     * gets that folder.
     */
    public void downloadImages(DBWorkInfo workInfo, CloudUploader.UploadCallback callback) {
        TaskExecutor.getInstance().execute(() -> {
            String dir = workInfo.getSaveImagePath();
            List<String> images = workInfo.getImages();
            try {
                for (int i = 0; i < images.size(); i++) {
                    FileDownloader.download(images.get(i), target(images.get(i), dir, String.valueOf(i)), null);
                }
            } catch (IOException | RuntimeException e) {
                callback.onError(String.valueOf(e.getMessage()));
                return;
            }
            callback.onSuccess(dir);
        });
    }

    /**
     * Saves the work's speech (mp3Url) and, when there is one, its subtitles (srtUrl) in its tts
     * folder; onSuccess gets that folder.
     */
    public void downloadTtsFiles(DBWorkInfo workInfo, CloudUploader.UploadCallback callback) {
        TaskExecutor.getInstance().execute(() -> {
            try {
                FileDownloader.download(workInfo.mp3Url, new File(workInfo.getSaveTtsMp3Path()), null);
                if (StringUtil.isNotEmpty(workInfo.srtUrl)) {
                    FileDownloader.download(workInfo.srtUrl, new File(workInfo.getSaveTtsSrtPath()), null);
                }
            } catch (IOException | RuntimeException e) {
                callback.onError(String.valueOf(e.getMessage()));
                return;
            }
            callback.onSuccess(workInfo.getSaveTtsPath());
        });
    }
}
