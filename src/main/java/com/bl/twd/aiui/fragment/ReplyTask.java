/*
 * Handles one streamed server event on the main thread for a single question and its reply,
 * updating the fragment's shared lists and adapter. Code 406 or 400 marks both turns sensitive,
 * drops them from the request history, cancels the stream and types the server's message as the
 * reply; 406 also shows a ban dialog. A code of 200 either starts the reply, charging one coin and
 * replacing the loading row, or appends to it. A body that cannot be handled falls back to being
 * read as an error payload.
 */
package com.bl.twd.aiui.fragment;

import com.bl.twd.api.ConsumeManager;
import com.bl.twd.data.BanManager;
import com.bl.twd.data.UserProfile;
import com.bl.twd.network.bean.MessageResultBean;
import com.bl.twd.network.bean.StreamChatErrInfo;
import com.bl.twd.network.bean.StreamChatInfo;
import com.bl.twd.network.bean.StreamInfo;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;


import org.json.JSONObject;

import okhttp3.sse.EventSource;
import logging.core.util.Logger;

class ReplyTask implements Runnable {
    final ChatFragment fragment;
    final StreamInfo assistantInfo;
    final EventSource call;
    final StreamInfo userInfo;
    final String responseJson;

    ReplyTask(ChatFragment fragment, StreamInfo assistantInfo, StreamInfo userInfo, String responseJson, EventSource call) {
        this.fragment = fragment;
        this.assistantInfo = assistantInfo;
        this.userInfo = userInfo;
        this.responseJson = responseJson;
        this.call = call;
    }

    @Override
    public void run() {
        try {
            JSONObject ret = new JSONObject(responseJson);
            if ("406".equals(ret.getString("code"))) {
                assistantInfo.setSensitiveWords(true);
                userInfo.setSensitiveWords(true);
                fragment.requestInfos.remove(userInfo);
                fragment.requestInfos.remove(assistantInfo);

                call.cancel();

                BanManager.getInstance().showBanDialog(fragment.requireActivity(), UserProfile.getInstance().userId);
                fragment.showPartialReply(ret,assistantInfo);
                return;
            }
            StreamChatInfo info = GsonUtils.jsonToBean(responseJson,StreamChatInfo.class);
            if (info != null && info.code == 200) {
                // No content yet means this is the first chunk. Empty chunks are skipped, so the
                // coin is charged and the loader replaced only once there is text.
                if (assistantInfo.getContent() == null) {
                    if (StringUtil.isEmpty(info.getChatInfo())) return;
                    new ConsumeManager(fragment.requireActivity()).consume(1);
                    assistantInfo.setContent(info.getChatInfo().substring(0, 1));
                    // The last row is the loading row here, so it becomes the reply. The first
                    // character shows now and the rest is typed 50 ms later.
                    fragment.chatAdapter.getItems().set(fragment.chatAdapter.getItemCount()-1,assistantInfo);
                    fragment.requestInfos.add(assistantInfo);
                    fragment.postDelayed(()->appendReplyChunk(info), 50);
                } else {
                    // Later chunks are appended whole to the row being typed.
                    fragment.postDelayed(() -> updateReplyChunk(info), 50);
                }
            } else if (info.code == 400) {
                assistantInfo.setSensitiveWords(true);
                userInfo.setSensitiveWords(true);
                fragment.requestInfos.remove(userInfo);
                fragment.requestInfos.remove(assistantInfo);

                call.cancel();

                if (StringUtil.isEmpty(info.message)) info.message = "服务器错误，请修改后重试!";
                // The message may itself be JSON with a result field; when it is, that text is
                // shown instead.
                MessageResultBean messageResultBean = GsonUtils.jsonToBean(info.message, MessageResultBean.class);
                if (messageResultBean != null && !StringUtil.isEmpty(messageResultBean.getResult()))
                    info.message = messageResultBean.getResult();
                assistantInfo.setContent(info.message.substring(0, 1));
                fragment.chatAdapter.getItems().set(fragment.chatAdapter.getItemCount()-1,assistantInfo);
                fragment.postDelayed(()->appendReplyMessage(info), 50);

            } else if ("用户id不存在".equals(info.message)){
                call.cancel();
                Utils.goLogin(fragment.requireActivity());
            }else {
                // For any other code, the message is shown as a toast and the loading row is
                // removed.
                fragment.showToast(info.message);
                fragment.chatAdapter.getItems().remove(fragment.loadingInfo);
                fragment.chatAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.log(e.getMessage());
            call.cancel();
            // On any failure above, the stream is cancelled and the body is reread as an error
            // payload. With code 200, its first result is shown as a sensitive reply, or its
            // message if the results cannot be read.
            StreamChatErrInfo errInfo = GsonUtils.jsonToBean(responseJson,StreamChatErrInfo.class);
            if (errInfo != null && errInfo.getCode() == 200){
                try {
                    assistantInfo.setContent(errInfo.getData().getResults().get(0));
                } catch (Exception e1) {
                    assistantInfo.setContent(errInfo.getMessage());
                }
                assistantInfo.setSensitiveWords(true);
                userInfo.setSensitiveWords(true);
                fragment.requestInfos.remove(userInfo);
                fragment.requestInfos.remove(assistantInfo);
                fragment.chatAdapter.getItems().remove(fragment.loadingInfo);
                fragment.chatAdapter.getItems().add(assistantInfo);
                fragment.chatAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The first character was set when the reply started, so only the rest is typed.
     */
    private void appendReplyChunk(StreamChatInfo streamInfo) {
        fragment.chatAdapter.notifyItemChanged(fragment.chatAdapter.getItemCount()-1);
        fragment.chatAdapter.appendText(streamInfo.getChatInfo().substring(1), fragment.chatAdapter.getItemCount()-1);
    }

    private void appendReplyMessage(StreamChatInfo streamInfo) {
        fragment.chatAdapter.notifyItemChanged(fragment.chatAdapter.getItemCount()-1);
        fragment.chatAdapter.appendText(streamInfo.message.substring(1), fragment.chatAdapter.getItemCount()-1);
    }

    private void updateReplyChunk(StreamChatInfo info) {
        fragment.chatAdapter.appendText(info.getChatInfo(), fragment.chatAdapter.getItemCount()-1);
    }
}
