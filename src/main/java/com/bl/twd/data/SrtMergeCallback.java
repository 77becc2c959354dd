/*
 * Follows the subtitle merge that VideoMergeCallback starts and behaves as Mp3SrtCallback does: an
 * error stops the timer and finishes through the manager, and success hands info, callback and
 * code to composeSubtitleAndBgm.
 */
package com.bl.twd.data;

import com.bl.twd.ffmpeg.ProcessCallbacks;
import logging.core.util.Logger;

class SrtMergeCallback implements ProcessCallbacks.ConvertCallback {
    final VideoMergeCallback parent;

    SrtMergeCallback(VideoMergeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onError(int code, String message) {
        TaskTimer.getInstance().stopTask("视频合成", "视频合成失败", parent.manager.currentTask);
        parent.manager.finishError(parent.info, parent.callback, code, message);
    }

    @Override
    public void onSuccess(int code, String output) {
        Logger.log("addSrt");
        parent.manager.composeSubtitleAndBgm(parent.info, parent.callback, code);
    }
}
