package com.bl.twd.ffmpeg;

import android.annotation.SuppressLint;

import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;

/**
 * 去音
 */
public class StripAudio extends FFmpegTask {
    /**
     * 去音频方法
     *
     * @param videoPath 视频路径
     * @param outPath   输出路径
     * @param callback  回调
     */
    @SuppressLint("DefaultLocale")
    public StripAudio(String videoPath, String outPath, ConvertCallback callback) {
        // e.g: ffmpeg -i 'oldVideoIn.ext' -an -c copy 'newVideoOut.ext'
        command = " -i \"" + videoPath + "\" -an -c copy -y \"" + outPath + "\"";
        // The command drops audio with -an and copies the video stream without re-encoding, so it
        // is fast and lossless. Both paths are quoted and may contain spaces.
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync((code, message) -> {
                if (code == 0) {
                    callback.onSuccess(code, outPath);
                } else {
                    // onError gets a fixed message.
                    callback.onError(code, "失败");
                }
            }, command);
        }
    }
}
