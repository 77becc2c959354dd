/*
 * Carries one material between the library reply, local storage and screens. Being Serializable,
 * it can travel whole in an Android Intent extra. Only id, title, cover URL, video URL and local
 * path have setters, so those are the values code changes after parsing.
 */
package com.bl.twd.network.bean;

import java.io.Serializable;

/**
 * A material (video clip) of the material library (1173), with the local copy once downloaded.
 * Also stored locally by DBManager and passed between screens.
 */
public class DBMaterialBean implements Serializable {
    /**
     * Fixed version, so stored or passed copies stay readable; a field change that breaks
     * compatibility needs a new value.
     */
    private static final long serialVersionUID = 1L;

    public int id;
    public String title;
    public String type;
    public String duration;
    public String corverurl;
    public String sampleurl;
    public String videourl;
    /**
     * Null until the clip has been downloaded and setLocalPath has been called.
     */
    public String localPath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public String getDuration() {
        return duration;
    }

    public String getCorverurl() {
        return corverurl;
    }

    public void setCorverurl(String corverurl) {
        this.corverurl = corverurl;
    }

    public String getSampleurl() {
        return sampleurl;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
