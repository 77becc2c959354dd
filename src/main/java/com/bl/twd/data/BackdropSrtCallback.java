/*
 * Final step of the backdrop branch that BackdropCallback starts: it stops the composition timer
 * and finishes the work through the parent's manager, info and outer callback, passing a failure
 * label only on error; the output string is not used.
 */
package com.bl.twd.data;

import com.bl.twd.ffmpeg.ProcessCallbacks;

class BackdropSrtCallback implements ProcessCallbacks.ConvertCallback {

    final BackdropCallback parent;


    BackdropSrtCallback(BackdropCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onError(int code, String message) {
        TaskTimer.getInstance().stopTask("视频合成", "视频合成失败", parent.manager.currentTask);
        parent.manager.finishError(parent.info, parent.callback, code, message);
    }

    @Override
    public void onSuccess(int code, String output) {
        TaskTimer.getInstance().stopTask("视频合成", "", parent.manager.currentTask);
        parent.manager.finishSuccess(parent.info, parent.callback, code);
    }
}
