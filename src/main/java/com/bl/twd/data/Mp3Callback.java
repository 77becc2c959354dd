package com.bl.twd.data;

import com.bl.twd.ffmpeg.FFmpegCommands;
import com.bl.twd.ffmpeg.ProcessCallbacks;
import com.bl.twd.network.bean.DBWorkInfo;
import logging.core.util.Logger;

/**
 * On success, merges srtPath into manager.currentTask's transfer file with mode 2 and writes
 * outputPath. The output string of the finished step is not used. A failure is reported as the
 * subtitle step's is.
 */
class Mp3Callback implements ProcessCallbacks.ConvertCallback {
    final VideoWorkManager manager;
    final String srtPath;
    final String outputPath;
    final DBWorkInfo info;
    final ProcessCallbacks.ConvertCallback callback;

    Mp3Callback(VideoWorkManager manager, String srtPath, String outputPath, DBWorkInfo info, ProcessCallbacks.ConvertCallback callback) {
        this.manager = manager;
        this.srtPath = srtPath;
        this.outputPath = outputPath;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void onError(int code, String message) {
        TaskTimer.getInstance().stopTask("视频合成", "视频合成失败", manager.currentTask);
        manager.finishError(info, callback, code, message);
    }

    @Override
    public void onSuccess(int code, String output) {
        Logger.log("compositeVideoAddMP3");
        FFmpegCommands.mergeMedia(manager.currentTask.getWorksCacheTransferPath(), srtPath, outputPath, 2, new Mp3SrtCallback(this));
    }
}
