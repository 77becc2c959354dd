package com.bl.twd.network.bean;

/**
 * Reply of 1217, a novel's detail: {data:{…}}.
 */
public class NoveInfo {
    private DataInfo data;

    public DataInfo getData() {
        return data;
    }
}
