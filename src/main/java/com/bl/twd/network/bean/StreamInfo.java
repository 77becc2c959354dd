package com.bl.twd.network.bean;

/**
 * A chat message {role, content}; role is "user", "assistant", or "load" for the waiting row.
 * sensitiveWords marks a message that hit sensitive words.
 */
public class StreamInfo {
    private String role;
    private String content;
    private boolean sensitiveWords;

    public StreamInfo(String role) {
        this.role = role;
    }

    public String getRole() {
        return role;
    }

    public boolean isAssistant() {
        return "assistant".equals(role);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSensitiveWords() {
        return sensitiveWords;
    }

    public void setSensitiveWords(boolean sensitiveWords) {
        this.sensitiveWords = sensitiveWords;
    }
}
