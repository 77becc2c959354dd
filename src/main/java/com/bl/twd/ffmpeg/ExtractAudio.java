/*
 * Drops the video stream and writes the audio as mono 128 kb/s MP3, started from the constructor;
 * the callback sees outPath on code 0 and a fixed message otherwise.
 */
package com.bl.twd.ffmpeg;

import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;

/**
 * 提取音频
 */
public class ExtractAudio extends FFmpegTask {

    public ExtractAudio(String videoPath, String outPath,ConvertCallback callback) {
        command = " -i \"" + videoPath + "\"  -vn -b:a 128k -c:a mp3 -ac 1 -y \"" + outPath + "\"";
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
