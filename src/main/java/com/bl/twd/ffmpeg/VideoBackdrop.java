package com.bl.twd.ffmpeg;

import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;

/**
 * 视频背景
 */
public class VideoBackdrop extends FFmpegTask {
    /**
     * Puts the video, scaled to fit and centred, on the backdrop (a picture or a video, looped);
     * the result has the backdrop's size and the video's length and sound. mode is not used.
     */
    public VideoBackdrop(String videoPath, String backdropPath, String outputPath, int mode, ConvertCallback callback) {
        this(videoPath, backdropPath, outputPath,
                "[1:v]scale=trunc(iw/2)*2:trunc(ih/2)*2[b];"
                + "[0:v][b]scale2ref=w='min(main_w,main_h*iw/ih)':h=-2[fg][bg];[bg][fg]overlay=(W-w)/2:(H-h)/2:shortest=1[v]", callback);
    }

    /**
     * Puts the video where the user placed it: the backdrop is made backdropWidth x
     * backdropHeight, the video videoWidth x videoHeight with its top left corner at (left, top),
     * given as fractions of the backdrop. cropLeft, cropTop and mode are not used.
     */
    public VideoBackdrop(String videoPath, String backdropPath, String outputPath, float left, float top,
                         float cropLeft, float cropTop, float videoWidth, float videoHeight,
                         float backdropWidth, float backdropHeight, int mode, ConvertCallback callback) {
        this(videoPath, backdropPath, outputPath, "[1:v]scale=" + even(backdropWidth) + ":" + even(backdropHeight)
                + ",setsar=1[bg];[0:v]scale=" + even(videoWidth) + ":" + even(videoHeight) + "[fg];[bg][fg]overlay="
                + Math.round(left * backdropWidth) + ":" + Math.round(top * backdropHeight) + ":shortest=1[v]", callback);
    }

    private static int even(float size) {
        int value = Math.round(size);
        return value + value % 2;
    }

    private VideoBackdrop(String videoPath, String backdropPath, String outputPath, String filter, ConvertCallback callback) {
        command = "-i \"" + videoPath + "\" -stream_loop -1 -i \"" + backdropPath + "\" -filter_complex \"" + filter + "\""
                + " -map \"[v]\" -map \"0:a?\" -c:v libx264 -preset veryfast -crf 23 -pix_fmt yuv420p -c:a aac -y \"" + outputPath + "\"";
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync((code, message) -> {
                if (code == 0) {
                    callback.onSuccess(code, outputPath);
                } else {
                    callback.onError(code, "视频背景合成失败");
                }
            }, command);
        }
    }
}
