/*
 * Two FFmpeg edits share this class, each picked by its constructor and started at once: a time
 * cut that copies streams, and a crop that re-encodes. Both report the output path on code 0 and
 * one fixed message otherwise.
 */
package com.bl.twd.ffmpeg;

import android.annotation.SuppressLint;

import java.util.Locale;

import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;

/**
 * 视频编辑
 */
public class VideoEditor extends FFmpegTask {
    @SuppressLint("DefaultLocale")
    public VideoEditor(String inputPath, String startTime, float duration, String outputPath, ConvertCallback callback) {
        // -ss before -i seeks the input, and with -c copy the cut starts at a keyframe. %.1f
        // rounds the duration, e.g. 12.34 gives 12.3, always with a dot as decimal
        // separator.
        command = String.format(Locale.US, "-ss %s -t %.1f -i \"%s\" -c copy -y \"%s\"", startTime, duration, inputPath, outputPath);
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync((code, message) -> {
                if (code == 0) {
                    callback.onSuccess(code, outputPath);
                } else {
                    callback.onError(code, "提取失败");
                }
            }, command);
        }
    }

    /**
     * Cropping changes the pixels, so video is re-encoded with libx264 at CRF 23 and audio with
     * AAC at 128k. %.0f rounds to whole pixels, e.g. a width of 640.6 becomes 641, and prints no
     * decimal separator, so the default locale can't add a comma.
     */
    @SuppressLint("DefaultLocale")
    public VideoEditor(String videoPath, float width, float height, float cropLeft, float cropTop, String outPath, ConvertCallback callback) {
        command = String.format(
                "-i \"%s\" -vf " +
                        "\"crop=%.0f:%.0f:%.0f:%.0f\" " +
                        "-c:v libx264 -preset veryfast -crf 23 " +
                        "-c:a aac -b:a 128k " +
                        "-y \"%s\"",
                videoPath,
                width, height, cropLeft, cropTop,
                outPath
        );


        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync((code, message) -> {
                if (code == 0) {
                    callback.onSuccess(code, outPath);
                } else {
                    callback.onError(code, "提取失败");
                }
            }, command);
        }
    }
}
