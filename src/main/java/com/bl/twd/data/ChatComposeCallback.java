/*
 * Ends the chat/scrolling composition after its FFmpeg step. On success it either merges the music
 * file into the works cache path through ChatMp3Callback or, with no music path, copies the
 * transfer file there through ChatCopyCallback. Both finishers and onError pass null to the
 * manager and report to RequestCallback2 themselves, and a success gives it the works cache path.
 */
package com.bl.twd.data;

import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.ffmpeg.FFmpegCommands;
import com.bl.twd.ffmpeg.ProcessCallbacks;
import com.bl.twd.network.bean.DBWorkInfo;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.StringUtil;
import logging.core.util.Logger;

class ChatComposeCallback implements ProcessCallbacks.ConvertCallback {
    final VideoWorkManager manager;
    final DBWorkInfo info;
    final RequestCallback2 callback;

    ChatComposeCallback(VideoWorkManager manager, DBWorkInfo info, RequestCallback2 callback) {
        this.manager = manager;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void onError(int code, String message) {
        TaskTimer.getInstance().stopTask("视频合成", "聊天/滚动推文失败", manager.currentTask);
        // The manager gets null here; the caller's RequestCallback2 is told after it, as in the
        // music step.
        manager.finishError(info, null, code, message);
        if (callback != null) {
            callback.onFailed("聊天/滚动推文失败");
        }
    }

    @Override
    public void onSuccess(int code, String output) {
        Logger.log("compositeVideoAddMP3");
        if (StringUtil.isNotEmpty(info.bgmPath)) {
            // The music merge reads manager.currentTask's transfer path, while the copy reads info's.
            // Both write info.getWorksCachePath().
            String transferOutputPath = manager.currentTask.getWorksCacheTransferPath();
            FFmpegCommands.mergeMedia(transferOutputPath, info.bgmPath, info.getWorksCachePath(), 1,
                    new ChatMp3Callback(this));
        } else {
            // The code of this step is stored in ChatCopyCallback, since a copy result carries no
            // code of its own.
            FileUtil.copyFile(info.getWorksCacheTransferPath(), info.getWorksCachePath(), new ChatCopyCallback(this,code));
        }
    }
}
