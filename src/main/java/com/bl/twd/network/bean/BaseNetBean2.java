package com.bl.twd.network.bean;

/**
 * A reply whose payload sits under "data", with no status key.
 */
public class BaseNetBean2<T> {
    private T data;

    public T getData() {
        return data;
    }
}
