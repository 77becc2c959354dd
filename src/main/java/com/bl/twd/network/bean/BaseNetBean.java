package com.bl.twd.network.bean;

/**
 * The "data" style reply of the backend: {code, message, data}. Some replies carry the payload
 * under "list" instead of "data".
 */
public class BaseNetBean<T> {
    private int code;
    private String message;
    private T data;
    private T list;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public T getList() {
        return list;
    }
}
