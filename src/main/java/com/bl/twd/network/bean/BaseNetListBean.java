package com.bl.twd.network.bean;

import java.util.List;

/**
 * {code, message, data:{prefixUrl, record:[…], list:[…]}}: a page of items, with the URL prefix
 * that relative item paths are joined to.
 */
public class BaseNetListBean<T> {
    private int code;
    private String message;
    private DataBean<T> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean<T> getData() {
        return data;
    }

    public static class DataBean<T> {
        private String prefixUrl;
        private List<T> record;
        private List<T> list;

        public String getPrefixUrl() {
            return prefixUrl;
        }

        public List<T> getRecord() {
            return record;
        }

        public List<T> getList() {
            return list;
        }
    }
}
