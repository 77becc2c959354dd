package com.bl.twd.ffmpeg;

import com.bl.twd.callback.RequestCallback2;

/**
 * 去除音频首尾静音
 */
public class TrimAudioTask extends FFmpegTask {
    /**
     * Removes the silence at the start and at the end (below -50 dB); on success the callback gets
     * the output path.
     */
    public TrimAudioTask(String inputPath, String outputPath, RequestCallback2 callback) {
        command = "-i \"" + inputPath + "\" -af \"silenceremove=start_periods=1:start_threshold=-50dB,areverse,"
                + "silenceremove=start_periods=1:start_threshold=-50dB,areverse\" -y \"" + outputPath + "\"";
        executeAsync((code, message) -> {
            if (code == 0) {
                callback.onSuccess(outputPath);
            } else {
                callback.onFailed("裁剪失败");
            }
        }, command);
    }
}
