package com.bl.twd.network.bean;

import java.util.List;

/**
 * The "data" of a chat-path reply, or, when the reply is not in the usual shape, the whole reply
 * with its own code, message and data. illegalTexts lists the sensitive words that were hit.
 */
public class ChatInfo {
    public int code;
    public String message;
    public ChatInfo data;
    private List<String> illegalTexts;

    public List<String> getIllegalTexts() {
        return illegalTexts;
    }
}
