/*
 * Read-only category pair: an id and a display name.
 */
package com.bl.twd.network.bean;

/**
 * A material category (1174).
 */
public class MaterialTypeBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
