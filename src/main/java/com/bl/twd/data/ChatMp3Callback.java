/*
 * Ends the music branch of the chat/scrolling composition. Either outcome stops the timer and
 * reaches the manager with a null callback, after which RequestCallback2, if given, gets a fixed
 * failure text or the works cache path; the FFmpeg message goes only to the manager, and the
 * output string is not used.
 */
package com.bl.twd.data;

import com.bl.twd.ffmpeg.ProcessCallbacks;

class ChatMp3Callback implements ProcessCallbacks.ConvertCallback {
    final ChatComposeCallback parent;

    ChatMp3Callback(ChatComposeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onError(int code, String message) {
        TaskTimer.getInstance().stopTask("视频合成", "聊天/滚动推文失败", parent.manager.currentTask);
        parent.manager.finishError(parent.info, null, code, message);
        if (parent.callback != null) {
            parent.callback.onFailed("聊天/滚动推文失败");
        }
    }

    @Override
    public void onSuccess(int code, String output) {
        TaskTimer.getInstance().stopTask("视频合成", "聊天/滚动推文", parent.manager.currentTask);
        parent.manager.finishSuccess(parent.info, null, code);
        if (parent.callback != null) {
            parent.callback.onSuccess(parent.info.getWorksCachePath());
        }
    }
}
