package com.bl.twd.ffmpeg;

import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;

/**
 * gif 转 mp4
 */
public class GifToMp4 extends FFmpegTask {
    /**
     * Turns the gif (width x height) into an mp4 of the video's aspect ratio (width / height), the
     * picture fitted inside and padded black.
     */
    public GifToMp4(String gifPath, String outputPath, int width, int height, float ratio, ConvertCallback callback) {
        int w = width;
        int h = ratio > 0 ? Math.round(width / ratio) : height;
        if (h < height) {
            h = height;
            w = Math.round(height * ratio);
        }
        w += w % 2;
        h += h % 2;
        command = "-i \"" + gifPath + "\" -vf \"scale=" + w + ":" + h + ":force_original_aspect_ratio=decrease,pad=" + w + ":" + h
                + ":(ow-iw)/2:(oh-ih)/2:black,format=yuv420p\" -c:v libx264 -movflags +faststart -y \"" + outputPath + "\"";
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync((code, message) -> {
                if (code == 0) {
                    callback.onSuccess(code, outputPath);
                } else {
                    callback.onError(code, "gif转换失败");
                }
            }, command);
        }
    }
}
