/*
 * Follows the subtitle merge that Mp3Callback starts. A failure stops the timer and finishes with
 * an error, while success, without stopping the timer, passes the parent's info, outer callback
 * and code to composeSubtitleAndBgm.
 */
package com.bl.twd.data;

import com.bl.twd.ffmpeg.ProcessCallbacks;
import logging.core.util.Logger;

class Mp3SrtCallback implements ProcessCallbacks.ConvertCallback {
    final Mp3Callback parent;

    Mp3SrtCallback(Mp3Callback parent) {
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
