package com.bl.twd.network.bean;

/**
 * An error message that is itself JSON: {result}.
 */
public class MessageResultBean {
    private String result;

    public String getResult() {
        return result;
    }
}
