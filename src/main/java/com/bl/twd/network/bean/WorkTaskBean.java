/*
 * Holds a task's reply: a numeric code, a message that tells its state, and a nested DataBean with
 * three result URLs. The public no-argument constructors leave every field at its default. The
 * package-private constructors let WorkTaskBean2.toWorkTaskBean build an equal instance from its
 * array layout.
 */
package com.bl.twd.network.bean;

/**
 * State of a server task (poll 1028): {code, message, data:{picUrl, mp3Url, srtUrl}}. message
 * "已完成"/"生成成功" means done, "生成失败" failed; picUrl is a comma-separated list.
 */
public class WorkTaskBean {
    private int code;
    private String message;
    private DataBean data;

    public WorkTaskBean() {
    }

    /**
     * Called by WorkTaskBean2.toWorkTaskBean, which passes a null data when its own data was null,
     * so getData can return null.
     */
    WorkTaskBean(int code, String message, DataBean data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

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
        private String picUrl;
        private String mp3Url;
        private String srtUrl;

        public DataBean() {
        }

        /**
         * picUrl here is the already-joined form, e.g. ["a","b"] becomes "a,b".
         */
        DataBean(String picUrl, String mp3Url, String srtUrl) {
            this.picUrl = picUrl;
            this.mp3Url = mp3Url;
            this.srtUrl = srtUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getMp3Url() {
            return mp3Url;
        }

        public String getSrtUrl() {
            return srtUrl;
        }
    }
}
