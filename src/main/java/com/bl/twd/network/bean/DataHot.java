package com.bl.twd.network.bean;

import java.util.List;

/**
 * A page of hot novels.
 */
public class DataHot {
    private List<Item0> list;

    public List<Item0> getList() {
        return list;
    }
}
