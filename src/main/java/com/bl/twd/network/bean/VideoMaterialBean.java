package com.bl.twd.network.bean;

/**
 * A video material of the second-creation screens (1093): a server clip, or a local one that is
 * uploaded (localUrl, then videoUrl).
 */
public class VideoMaterialBean {
    private int id;
    private String videoName;
    private String videoUrl;
    private String coverUrl;
    private String localUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }
}
