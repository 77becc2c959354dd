package com.bl.twd.network.bean;

/**
 * A category of the tools catalogue.
 */
public class ToolsTypeBean {
    private int id;
    private String name;
    public boolean selected;

    public String getIdStr() {
        return String.valueOf(id);
    }

    public String getName() {
        return name;
    }
}
