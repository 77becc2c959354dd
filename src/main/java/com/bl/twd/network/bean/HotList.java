package com.bl.twd.network.bean;

/**
 * Reply of 1216, the hot novels: {status, data:{list:[…]}}.
 */
public class HotList {
    private String status;
    private DataHot data;

    public String getStatus() {
        return status;
    }

    public DataHot getData() {
        return data;
    }
}
