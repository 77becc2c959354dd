package com.bl.twd.network.bean;

/**
 * A tool of the tools page: its name, the screen (class name in this app) it opens, and the
 * "key" extra (cacode) that screen gets.
 */
public class CategoryTwo {
    private String name;
    private String cacode;
    private String activityClass;

    public String getName() {
        return name;
    }

    public String getCacode() {
        return cacode;
    }

    public String getActivityClass() {
        return activityClass;
    }
}
