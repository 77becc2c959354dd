package com.bl.twd.network.bean;

/**
 * Reply of 1108, a share link parsed to its video: {code, data:{url}}.
 */
public class VideoParseInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
