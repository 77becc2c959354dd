package com.bl.twd.ffmpeg;

import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;
import com.bl.twd.utils.FileUtil;

/**
 * 字幕烧录(默认样式)
 */
public class TextStyleDialog extends FFmpegTask {
    /**
     * Burns the srt subtitles into the video in the default style. The result is written beside
     * the video as "<name>_srt.mp4"; on success the callback gets its path.
     */
    public TextStyleDialog(String srtPath, String videoPath, ConvertCallback callback) {
        String outputPath = FileUtil.getPath(videoPath) + "/" + FileUtil.extractFileNameByPath(videoPath) + "_srt.mp4";
        command = "-i \"" + videoPath + "\" -vf \"subtitles=" + srtPath + "\" -c:v libx264 -c:a copy -y \"" + outputPath + "\"";
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync((code, message) -> {
                if (code == 0) {
                    callback.onSuccess(code, outputPath);
                } else {
                    callback.onError(code, "字幕合成失败");
                }
            }, command);
        }
    }
}
