package com.bl.twd.network.bean;

/**
 * An event of the writing stream: {code, message, chatInfo}.
 */
public class StreamChatStrInfo {
    public int code;
    public String message;
    private String chatInfo;

    public String getChatInfo() {
        return chatInfo;
    }
}
