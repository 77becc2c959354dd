/*
 * After the preceding FFmpeg step succeeds, merges srtPath into the zoomed, black-boxed video with
 * mode 2 and writes outputPath, after which SrtMergeCallback continues the chain. A failure stops
 * the timer and finishes with an error.
 */
package com.bl.twd.data;

import com.bl.twd.ffmpeg.FFmpegCommands;
import com.bl.twd.ffmpeg.ProcessCallbacks;
import com.bl.twd.network.bean.DBWorkInfo;

class VideoMergeCallback implements ProcessCallbacks.ConvertCallback {
    final VideoWorkManager manager;
    final DBWorkInfo info;
    final String srtPath;
    final String outputPath;
    final ProcessCallbacks.ConvertCallback callback;

    VideoMergeCallback(VideoWorkManager manager, DBWorkInfo info, String srtPath, String outputPath, ProcessCallbacks.ConvertCallback callback) {
        this.manager = manager;
        this.info = info;
        this.srtPath = srtPath;
        this.outputPath = outputPath;
        this.callback = callback;
    }

    @Override
    public void onError(int code, String message) {
        TaskTimer.getInstance().stopTask("视频合成", "视频合成失败", manager.currentTask);
        manager.finishError(info, callback, code, message);
    }

    @Override
    public void onSuccess(int code, String output) {
        // The input comes from info, not from manager.currentTask's transfer path as in
        // Mp3Callback, and the finished step's output string is not used.
        FFmpegCommands.mergeMedia(info.getZoomAndBlackBoxVideoMp4Path(), srtPath, outputPath, 2, new SrtMergeCallback(this));
    }
}
