package com.bl.twd.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A tutorial (1205): its pictures, and the resource to download (belong_type "1" a file, "2" a
 * video), with its size.
 */
public class TutorialOnTweetBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String size;
    private String belong_type;
    private String resource_url;
    private List<String> content_imgs;

    public String getTitle() {
        return title;
    }

    public String getSize() {
        return size;
    }

    public String getBelong_type() {
        return belong_type;
    }

    public String getResource_url() {
        return resource_url;
    }

    public List<String> getContent_imgs() {
        return content_imgs;
    }
}
