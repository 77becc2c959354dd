/*
 * Runs the optional backdrop step of video composition after the preceding FFmpeg step. With no
 * usable backdrop it stops the timer and finishes through the manager; otherwise
 * FFmpegCommands.addBackdrop runs, and BackdropSrtCallback, reading this object's fields, finishes
 * the work.
 */
package com.bl.twd.data;

import com.bl.twd.ffmpeg.FFmpegCommands;
import com.bl.twd.ffmpeg.ProcessCallbacks;
import com.bl.twd.network.bean.DBWorkInfo;
import com.bl.twd.network.bean.VideoBackdropBean;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.StringUtil;

class BackdropCallback implements ProcessCallbacks.ConvertCallback {
    final VideoWorkManager manager;
    final DBWorkInfo info;
    /**
     * Outer listener handed to finishError or finishSuccess, both here and by BackdropSrtCallback.
     */
    final ProcessCallbacks.ConvertCallback callback;

    BackdropCallback(VideoWorkManager manager,DBWorkInfo info, ProcessCallbacks.ConvertCallback callback) {
        this.manager = manager;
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
        if (StringUtil.isNotBlank(info.bgmTemplate)) {
            VideoBackdropBean videoBackdropBean = GsonUtils.jsonToBean(info.bgmTemplate, VideoBackdropBean.class);

            // If the template names no local file or the file is gone, the work still ends as a
            // success with the incoming code. The error is only shown, and the timer gets the same
            // empty second argument as on the plain success path.
            if (StringUtil.isNotBlank(videoBackdropBean.getLocalPath()) && FileUtil.isExist(videoBackdropBean.getLocalPath())) {
                FFmpegCommands.addBackdrop(info.getWorksCacheSrtMp4Path(), videoBackdropBean.getLocalPath(), info.getWorksCacheVideoBackdropMp4Path(), 0, new BackdropSrtCallback(this));
            } else {
                manager.showError("视频背景丢失");
                TaskTimer.getInstance().stopTask("视频合成", "", manager.currentTask);
                manager.finishSuccess(info, callback, code);
            }
        } else {
            TaskTimer.getInstance().stopTask("视频合成", "", manager.currentTask);
            manager.finishSuccess(info, callback, code);
        }
    }
}
