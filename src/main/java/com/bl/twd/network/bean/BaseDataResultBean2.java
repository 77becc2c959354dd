package com.bl.twd.network.bean;

import java.util.List;

/**
 * A page of records, as the "data" of a task-list reply.
 */
public class BaseDataResultBean2<T> {
    private List<T> records;

    public List<T> getRecords() {
        return records;
    }
}
