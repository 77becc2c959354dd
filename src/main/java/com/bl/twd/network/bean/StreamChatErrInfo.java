/*
 * A read-only view of an error event. data and its results list stay null when the event lacks
 * them, so callers must check both before use.
 */
package com.bl.twd.network.bean;

import java.util.List;

/**
 * The error shape of a stream event: {code, message, data:{results:[…]}}.
 */
public class StreamChatErrInfo {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> results;

        public List<String> getResults() {
            return results;
        }
    }
}
