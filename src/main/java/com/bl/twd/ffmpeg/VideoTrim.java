package com.bl.twd.ffmpeg;

import android.annotation.SuppressLint;

import java.util.Locale;

import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;

/**
 * 视频补齐到指定时长
 */
public class VideoTrim extends FFmpegTask {
    /**
     * Plays the clip in a loop and cuts the result at duration seconds, so a short clip (a gif
     * turned into video) fills its share of the speech.
     *
     * @param inputPath  输入视频路径
     * @param outputPath 输出视频路径
     * @param duration   输出时长(秒)
     * @param showToast  失败时提示
     */
    @SuppressLint("DefaultLocale")
    public VideoTrim(String inputPath, String outputPath, float duration, boolean showToast, ConvertCallback callback) {
        command = String.format(Locale.US, "-stream_loop -1 -i \"%s\" -t %.1f -c:v libx264 -preset veryfast -crf 23 -pix_fmt yuv420p -an -y \"%s\"",
                inputPath, duration, outputPath);
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync((code, message) -> {
                if (code == 0) {
                    callback.onSuccess(code, outputPath);
                } else {
                    if (showToast) {
                        showShort("视频处理失败");
                    }
                    callback.onError(code, "视频处理失败");
                }
            }, command);
        }
    }
}
