/*
 * Read-only description of one font: its code, display name, font name, and the addresses of the
 * font file and its preview.
 */
package com.bl.twd.network.bean;

/**
 * A subtitle font (1077). previewUrl is relative to the list's prefixUrl.
 */
public class FontBean {
    private String code;
    private String name;
    private String fontName;
    private String fontUrl;
    /**
     * Not a full address on its own; join it to prefixUrl before loading.
     */
    private String previewUrl;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getFontName() {
        return fontName;
    }

    public String getFontUrl() {
        return fontUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }
}
