// Holds a stand-in: recognising the text in a photo is the OCR SDK's cloud work, which can't be
// had here. The image is checked and read by Debian's `tesseract` command (chi_sim+eng); the answer
// comes in the SDK's result shape, one words entry per non-empty line. Without the command, or
// when it fails, the answer holds no words.
package com.bl.twd.camera;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.core.util.Logger;

/**
 * Text recognition for the photo screens: {@link #startOcrCapture} reads the image at a path off
 * the main thread and hands the result JSON, {"words_result":[{"words":…},…]}, back on the main
 * thread. An image that can't be decoded gives an error_code/error_msg answer instead.
 */
public class CameraHelper {

    public interface OcrCallback {
        void onResult(String json);
    }

    private static final int ERROR_IMAGE_FORMAT = 216201;

    public static void startOcrCapture(Context context, String imagePath, OcrCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String json = recognize(imagePath);
            main.post(() -> callback.onResult(json));
        }, "ocr").start();
    }

    private static String recognize(String imagePath) {
        JSONObject result = new JSONObject();
        try {
            result.put("log_id", System.currentTimeMillis());
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                result.put("error_code", ERROR_IMAGE_FORMAT);
                result.put("error_msg", "image format error");
                return result.toString();
            }
            JSONArray words = new JSONArray();
            for (String line : tesseract(imagePath).split("\n")) {
                if (!line.trim().isEmpty()) {
                    words.put(new JSONObject().put("words", line.trim()));
                }
            }
            result.put("words_result_num", words.length());
            result.put("words_result", words);
        } catch (JSONException e) {
            Logger.e("ocr result: " + e.getMessage());
        }
        return result.toString();
    }

    /** The text tesseract reads in the image, or "" without the command or when it fails. */
    private static String tesseract(String imagePath) {
        try {
            Process process = new ProcessBuilder("tesseract", imagePath, "stdout", "-l", "chi_sim+eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            byte[] out = process.getInputStream().readAllBytes();
            return process.waitFor() == 0 ? new String(out, StandardCharsets.UTF_8) : "";
        } catch (IOException | InterruptedException e) {
            Logger.e("tesseract: " + e.getMessage());
            return "";
        }
    }
}
