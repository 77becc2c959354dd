/*
 * Embeds an image into a video as its cover without re-encoding; the run starts inside the
 * constructor, blocking when no callback is given and asynchronous otherwise.
 */
package com.bl.twd.ffmpeg;

import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;

/**
 * 视频增加封面
 */
public class AttachCover extends FFmpegTask {

    public AttachCover(String videoPath, String coverPath, String outPath, ConvertCallback callback) {
        // 构建封面相关命令
        command = " -i \"" + videoPath + "\" -i \"" + coverPath + "\" -map 0 -map 1:0 -c copy -metadata:s:v:1 disposition:attached_pic=1 -y \"" + outPath + "\"";

        if (callback == null) {
            execute(null, command);
        } else {
            // The wrapper hands the caller outPath on code 0 and a fixed message on any other
            // code.
            executeAsync((code, message) -> {
                if (code == 0) {
                    callback.onSuccess(code, outPath);
                } else {
                    callback.onError(code, "视频增加封面失败");
                }
            }, command);
        }
    }

}
