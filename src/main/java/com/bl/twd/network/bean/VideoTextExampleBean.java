package com.bl.twd.network.bean;

/**
 * An example text of a category (1187), with the drawing style it goes with.
 */
public class VideoTextExampleBean {
    private String title;
    private String example_text;
    private String style_id;

    public String getTitle() {
        return title;
    }

    public String getExample_text() {
        return example_text;
    }

    public String getStyle_id() {
        return style_id;
    }
}
