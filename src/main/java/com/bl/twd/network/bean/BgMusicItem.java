package com.bl.twd.network.bean;

import java.io.Serializable;

/**
 * A piece of online background music. size is in MB; score is the coin price. Lists of it are
 * handed to the list page in its arguments.
 */
public class BgMusicItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String name;
    public String score;
    public String size;
    public String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
