/*
 * Re-encodes a video with libx264 at 2 Mb/s, running from the constructor; -max_muxing_queue_size
 * lets FFmpeg buffer up to 1024 packets per stream before the muxer starts writing.
 */
package com.bl.twd.ffmpeg;

import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;

/**
 * 视频转码
 */
public class TranscodeVideo extends FFmpegTask {
    public TranscodeVideo(String videoPath, String outputPath, ConvertCallback callback) {
        // videoPath and outputPath are both quoted, so either may contain spaces.
        command = " -i \"" + videoPath + "\" -b:v 2M -max_muxing_queue_size 1024 -c:v libx264 -y \"" + outputPath + "\"";
        // Without braces each branch is one statement; code 0 yields outputPath.
        if (callback == null)
            execute(null, command);
        else
            executeAsync((code, message) -> {
                if (code == 0) {
                    callback.onSuccess(code, outputPath);
                } else {
                    callback.onError(code, "格式化失败");
                }
            }, command);
    }

}
