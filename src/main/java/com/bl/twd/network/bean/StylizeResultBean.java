package com.bl.twd.network.bean;

/**
 * Result of an avatar stylization (1087): status 1 when done, with the picture.
 */
public class StylizeResultBean {
    private int status;
    private String picUrl;

    public int getStatus() {
        return status;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
