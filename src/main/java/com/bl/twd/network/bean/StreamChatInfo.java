package com.bl.twd.network.bean;

/**
 * An event of the chat stream: {code, message, chatInfo}; chatInfo is the next piece of the reply.
 */
public class StreamChatInfo {
    public int code;
    public String message;
    private String chatInfo;

    public String getChatInfo() {
        return chatInfo;
    }
}
