/*
 * Success handler for the copy used when no music path is set: it stops the timer, finishes the
 * work with the code saved from the compose step, then gives the caller the works cache path.
 */
package com.bl.twd.data;

import com.bl.twd.callback.RequestCallback2;

class ChatCopyCallback implements RequestCallback2 {
    final ChatComposeCallback parent;
    final  int code;
   ChatCopyCallback(ChatComposeCallback parent,int code){
       this.parent=parent;
       this.code=code;
   }

    @Override
    public void onSuccess(String content) {
        TaskTimer.getInstance().stopTask("视频合成", "聊天/滚动推文", parent.manager.currentTask);
        parent.manager.finishSuccess(parent.info, null, code);
        if (parent.callback != null) {
            parent.callback.onSuccess(parent.info.getWorksCachePath());
        }
    }
}
