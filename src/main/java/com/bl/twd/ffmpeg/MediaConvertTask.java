package com.bl.twd.ffmpeg;

import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;

/**
 * 提取音频(按输出扩展名编码)
 */
public class MediaConvertTask extends FFmpegTask {
    /**
     * Drops the video and writes the audio in the format the output's extension names.
     */
    public MediaConvertTask(String inputPath, String outputPath, ConvertCallback callback) {
        command = "-i \"" + inputPath + "\" -vn -y \"" + outputPath + "\"";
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
}
