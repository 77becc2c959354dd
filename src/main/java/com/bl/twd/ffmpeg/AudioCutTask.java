/*
 * Cuts a span of the input audio into the temp MP3 path from CommonConfig and runs the command
 * asynchronously. Exit code 0 becomes onSuccess with an empty string, and any other code becomes
 * onFailed.
 */
package com.bl.twd.ffmpeg;

import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.utils.CommonConfig;
import logging.core.util.Logger;

/**
 * 音频裁剪
 */
public class AudioCutTask extends FFmpegTask {

    /**
     * @param inputPath 待裁剪音频文件路径
     * @param start     开始时间(时分秒)，如00:00:00或00:01:23
     * @param end       裁剪时长(时分秒)，如00:00:00或00:01:23
     */
    public AudioCutTask(String inputPath, String start, String end, RequestCallback2 callback) {
        command = " -y -i \"" + inputPath + "\" -ss " + start + " -t " + end + " " + CommonConfig.getMp3TmpPath();
        Logger.info(command);
        executeAsync((result, message) -> {
            if (result == 0) {
                callback.onSuccess("");
            } else {
                callback.onFailed("裁剪失败");
            }
        }, command);
    }
}
