package com.bl.twd.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import com.bl.twd.callback.RequestCallback2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Random;

/**
 * File helpers: existence, copies, deletes, names, assets and raw resources, and saving into the
 * public gallery folder (CommonConfig.getWorksPath(), scanned into the MediaStore).
 */
public class FileUtil {

    public static boolean isExist(String path) {
        return !StringUtil.isEmpty(path) && new File(path).exists();
    }

    public static boolean isExistFolder(String path) {
        return !StringUtil.isEmpty(path) && new File(path).isDirectory();
    }

    public static void createDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static void delFile(String path) {
        if (!StringUtil.isEmpty(path)) {
            new File(path).delete();
        }
    }

    /**
     * Deletes everything inside the folder and keeps the folder itself.
     */
    public static void delAllFile(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                delAllFile(file.getAbsolutePath());
            }
            file.delete();
        }
    }

    /**
     * Deletes the folder with everything in it.
     */
    public static void deleteDir(String path) {
        delAllFile(path);
        new File(path).delete();
    }

    public static void copyFile(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source)) {
            writeStream(in, target);
        }
    }

    public static boolean copyFile(String source, String target) {
        try {
            copyFile(new File(source), new File(target));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies on a worker thread; the callback gets the target path, or the error text, on that
     * thread.
     */
    public static void copyFile(String source, String target, RequestCallback2 callback) {
        new Thread(() -> {
            try {
                copyFile(new File(source), new File(target));
                callback.onSuccess(target);
            } catch (IOException e) {
                callback.onFailed(e.getMessage());
            }
        }).start();
    }

    /**
     * Copies the file and appends a few random bytes, so the copy plays the same but has another
     * MD5.
     */
    public static void copyFileAndChangeMd5(String source, String target) {
        if (!copyFile(source, target)) {
            return;
        }
        byte[] tail = new byte[8];
        new Random().nextBytes(tail);
        try (OutputStream out = new FileOutputStream(target, true)) {
            out.write(tail);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getFileMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns false when the file could not be written.
     */
    public static boolean saveFile(String path, String content, boolean append) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(content);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void saveFileFromInternalStorage(String path, String content, boolean append) {
        saveFile(path, content, append);
    }

    public static void saveBitmapToFile(Bitmap bitmap, String path) {
        saveBitmapToFile(bitmap, Bitmap.CompressFormat.JPEG, path);
    }

    public static void saveBitmapToFile(Bitmap bitmap, Bitmap.CompressFormat format, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The size in bytes of a file path or of a content:// uri; 0 when it cannot be read.
     */
    public static long getFileSize(Context context, String path) {
        if (path != null && path.startsWith("content://")) {
            try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(Uri.parse(path), "r")) {
                return fd == null ? 0 : fd.getStatSize();
            } catch (Exception e) {
                return 0;
            }
        }
        return path == null ? 0 : new File(path).length();
    }

    /**
     * The duration of a media file in milliseconds.
     */
    public static long getMp4Duration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The text of an asset file, or "" when it cannot be read.
     */
    public static String readJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void copyFilesFromRaw(Context context, int resId, String fileName, String dir) {
        createDir(dir);
        copyResourceToPath(context, resId, new File(dir, fileName).getAbsolutePath());
    }

    /**
     * Writes the resource's bytes (a raw file or an image as packaged) to the path.
     */
    public static void copyResourceToPath(Context context, int resId, String savePath) {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            writeStream(in, new File(savePath));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes a file in the public gallery folder known to the MediaStore.
     */
    public static void saveToMediaStore(Context context, String path, String mimeType) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, new String[]{mimeType}, null);
    }

    /**
     * Copies a private file into the gallery folder, registers it and tells the user.
     */
    public static void saveToMediaStore(File file, Activity activity) {
        saveMediaFileToGallery(activity, file);
    }

    public static void saveMediaFileToGallery(Activity activity, File file) {
        String target = CommonConfig.getWorksPath() + file.getName();
        boolean saved = file.getAbsolutePath().equals(target) || copyFile(file.getAbsolutePath(), target);
        if (saved) {
            MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{target}, null, null);
        }
        activity.runOnUiThread(() -> Toast.makeText(activity, saved ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show());
    }

    /**
     * Saves the bitmap as a PNG into the gallery folder and registers it.
     */
    public static void saveImageToGallery2(Activity activity, Bitmap bitmap) {
        String path = CommonConfig.getWorksPath() + System.currentTimeMillis() + ".png";
        saveBitmapToFile(bitmap, Bitmap.CompressFormat.PNG, path);
        saveToMediaStore(activity, path, "image/png");
    }

    /**
     * Writes the text to a .txt in the Download folder and shows where it went.
     */
    public static void exportTxt(String text, Activity activity) {
        String path = CommonConfig.getWorksPath2() + System.currentTimeMillis() + ".txt";
        if (!saveFile(path, text, false)) {
            Toast.makeText(activity, "导出失败", Toast.LENGTH_LONG).show();
            return;
        }
        saveToMediaStore(activity, path, "text/plain");
        Toast.makeText(activity, "已导出到" + path, Toast.LENGTH_LONG).show();
    }

    /**
     * The folder of a path, without the trailing separator.
     */
    public static String getPath(String path) {
        return new File(path).getParent();
    }

    /**
     * The last path segment with its extension.
     */
    public static String extractFileName(String path) {
        return new File(path).getName();
    }

    public static String extractFileNameAndExByPath(String path) {
        return extractFileName(path);
    }

    /**
     * The last path segment without its extension.
     */
    public static String extractFileNameByPath(String path) {
        return getFileNameNoEx(extractFileName(path));
    }

    public static String getFileNameFromAbsolutePath(String path) {
        return extractFileNameByPath(path);
    }

    public static String getFileNameNoEx(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    /**
     * The extension after the last '.', without the dot; "" when there is none.
     */
    public static String getExtensionName(String fileName) {
        String name = fileName == null ? "" : new File(fileName).getName();
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    /**
     * The extension of a URL's path, with the query and fragment ignored, e.g. "gif" for
     * "https://a/b.gif?x=1".
     */
    public static String getExtensionNameFromUrl(String url) {
        if (url == null) {
            return "";
        }
        String path = url.split("[?#]")[0];
        return getExtensionName(path);
    }

    private static void writeStream(InputStream in, File target) throws IOException {
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }
}
