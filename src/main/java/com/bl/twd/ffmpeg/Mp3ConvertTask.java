/*
 * Extracts a file's audio into a mono 16 kHz MP3 at outputPath, overwriting any existing file.
 * With a callback, exit code 0 reports outputPath as success and any other code reports failure.
 */
package com.bl.twd.ffmpeg;

import com.bl.twd.callback.RequestCallback2;

/**
 * mp4 转 mp3
 */
public class Mp3ConvertTask extends FFmpegTask {
    public Mp3ConvertTask(String inputMp4, String outputPath, RequestCallback2 callback) {
        command = " -i \"" + inputMp4 + "\" -f mp3 -ac 1 -ar 16000 -acodec libmp3lame -y \"" + outputPath + "\"";
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync((result, message) -> {
                if (result == 0) {
                    callback.onSuccess(outputPath);
                } else {
                    callback.onFailed("导出MP4文件失败");
                }
            }, command);
        }

    }
}
