package com.bl.twd.network.bean;

import java.util.List;

/**
 * The other layout of a task state, where picUrl is an array of URLs.
 */
public class WorkTaskBean2 {
    private int code;
    private String message;
    private DataBean data;

    public WorkTaskBean toWorkTaskBean() {
        WorkTaskBean.DataBean d = null;
        if (data != null) {
            String pics = data.picUrl == null ? null : String.join(",", data.picUrl);
            d = new WorkTaskBean.DataBean(pics, data.mp3Url, data.srtUrl);
        }
        return new WorkTaskBean(code, message, d);
    }

    static class DataBean {
        private List<String> picUrl;
        private String mp3Url;
        private String srtUrl;
    }
}
