/*
 * Re-encodes a file to outputPath, with ffmpeg choosing the output format from the path's
 * extension.
 */
package com.bl.twd.ffmpeg;

import android.annotation.SuppressLint;

import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;

/**
 * 视频转码
 */
public class VideoTranscodeTask extends FFmpegTask {


    @SuppressLint("DefaultLocale")
    public VideoTranscodeTask(String inputPath, String outputPath, ConvertCallback callback) {
        command = String.format(" -i \"%s\" -threads 5 -y \"%s\"", inputPath, outputPath);

        if (callback == null) {
            execute(null, command);
        } else {
            // Exit code 0 reports outputPath through onSuccess; any other code goes to onError
            // together with that code.
            executeAsync((result, message) -> {
                if (result == 0) {
                    callback.onSuccess(result, outputPath);
                } else {
                    callback.onError(result, "失败");
                }
            }, command);
        }
    }
}
