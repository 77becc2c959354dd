package com.bl.twd.network.bean;

/**
 * A saved writing result, as it is inserted into the history.
 */
public class DBHistoryRecords {
    public String record;
}
