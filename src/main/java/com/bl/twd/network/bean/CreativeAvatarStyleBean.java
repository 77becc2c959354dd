/*
 * Read-only pair of a style's display name and image address.
 */
package com.bl.twd.network.bean;

/**
 * An avatar style (1088).
 */
public class CreativeAvatarStyleBean {
    private String dictName;
    private String dictImg;

    public String getDictName() {
        return dictName;
    }

    public String getDictImg() {
        return dictImg;
    }
}
