/*
 * A read-only pair of type id and display name, with no setters.
 */
package com.bl.twd.network.bean;

/**
 * A drawing type (1194).
 */
public class SampleModelPaintTypeBean {
    private String id;
    private String type_name;

    public String getId() {
        return id;
    }

    public String getType_name() {
        return type_name;
    }
}
