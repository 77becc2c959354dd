package com.bl.twd.network.bean;

import java.util.ArrayList;

/**
 * A reply whose "data" is the item array itself.
 */
public class BaseNetListBean2<T> {
    private ArrayList<T> data;

    public ArrayList<T> getData() {
        return data;
    }
}
