/*
 * Mutable description of one local audio file, filled field by field through its setters. Every
 * value is a string except duration.
 */
package com.bl.twd.network.bean;

/**
 * A local audio file. duration is in milliseconds.
 */
public class Mp3Info {
    private String title;
    private String artist;
    private String fileName;
    private String url;
    /**
     * Kept as text rather than a number, so sorting by it follows string order.
     */
    private String createTime;
    /**
     * Milliseconds as a long, so a 90-second file is stored as 90000.
     */
    private long duration;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
