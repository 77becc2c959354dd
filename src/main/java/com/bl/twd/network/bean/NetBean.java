package com.bl.twd.network.bean;

import com.google.gson.JsonElement;

/**
 * A reply whose "data" is handed on as text: a string as it is, any other JSON value as its JSON.
 */
public class NetBean {
    private JsonElement data;

    public String getData() {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }
}
