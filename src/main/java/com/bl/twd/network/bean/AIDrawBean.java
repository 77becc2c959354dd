package com.bl.twd.network.bean;

/**
 * Reply of the AI drawing requests (1082, 1083, 1092): {code, message, data:{results}}, where
 * results is an image URL or a comma-separated list of them.
 */
public class AIDrawBean {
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
        private String results;

        public String getResults() {
            return results;
        }
    }
}
