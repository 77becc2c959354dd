/*
 * Builds and runs an FFmpeg command that changes a file's speed. The video filter and the atempo
 * audio chain are added only for streams whose flag is nonzero. Without a callback it runs through
 * execute; otherwise exit code 0 goes to onSuccess with the output path.
 */
package com.bl.twd.ffmpeg;

import android.annotation.SuppressLint;

import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;

import java.util.Locale;

/**
 * 视频变速
 */
public class VideoSpeedChange extends FFmpegTask {
    /**
     * Plays the picture (changeVideo != 0) and the sound (changeAudio != 0) speedRatio times as
     * fast; a stream whose flag is 0 keeps its speed. atempo takes 0.5 to 2 per step, so larger
     * changes are chained.
     */
    @SuppressLint("DefaultLocale")
    public VideoSpeedChange(String inputPath, String outputPath, int changeVideo, int changeAudio, float speedRatio,
                            ConvertCallback callback) {
        StringBuilder builder = new StringBuilder("-i \"").append(inputPath).append("\"");
        if (changeVideo != 0) {
            // PTS/1.500 for a ratio of 1.5 shows each frame sooner, so the picture plays 1.5 times
            // as fast.
            builder.append(String.format(Locale.US, " -filter:v \"setpts=PTS/%.3f\"", speedRatio));
        }
        if (changeAudio != 0) {
            builder.append(" -filter:a \"").append(atempo(speedRatio)).append("\"");
        }
        builder.append(" -y \"").append(outputPath).append("\"");
        command = builder.toString();
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync((code, message) -> {
                if (code == 0) {
                    callback.onSuccess(code, outputPath);
                } else {
                    callback.onError(code, "变速失败");
                }
            }, command);
        }
    }

    /**
     * Halves or doubles the ratio until it lies between 0.5 and 2, adding one fixed atempo step
     * per change: 5 gives atempo=2.0,atempo=2.0,atempo=1.250 and 0.2 gives
     * atempo=0.5,atempo=0.5,atempo=0.800, whose products are again 5 and 0.2.
     */
    static String atempo(float ratio) {
        StringBuilder chain = new StringBuilder();
        while (ratio > 2f) {
            chain.append("atempo=2.0,");
            ratio /= 2f;
        }
        while (ratio < 0.5f) {
            chain.append("atempo=0.5,");
            ratio *= 2f;
        }
        return chain.append(String.format(Locale.US, "atempo=%.3f", ratio)).toString();
    }
}
