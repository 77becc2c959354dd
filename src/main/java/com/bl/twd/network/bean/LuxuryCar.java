/*
 * Read-only luxury-car dubbing template: a title and cover, the template's number, name and URL,
 * and its length. Serializable, so a chosen template can be passed whole to another screen.
 */
package com.bl.twd.network.bean;

import java.io.Serializable;

/**
 * A luxury-car dubbing template (1059). duration is in seconds.
 */
public class LuxuryCar implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String coverURL;
    private String templateNo;
    private String templateName;
    private String templateUrl;
    /**
     * Whole seconds as an int; 0 when the reply does not set it.
     */
    private int duration;

    public String getTitle() {
        return title;
    }

    public String getCoverURL() {
        return coverURL;
    }

    public String getTemplateNo() {
        return templateNo;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public int getDuration() {
        return duration;
    }
}
