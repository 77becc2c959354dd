package com.dmcbig.mediapicker.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * Stand-in for MediaPicker (com.dmcbig.mediapicker), in the app's fork: one picked image or video.
 * mediaType is MediaStore's (1 image, 3 video); cutPath is the fork's second path, where a tool
 * puts the file it cut from this one.
 */
public class Media implements Parcelable {

    public String path;
    public String name;
    public long time;
    public int mediaType;
    public long size;
    public int id;
    public String cutPath;

    public Media(String path, String name, long time, int mediaType, long size, int id) {
        this.path = path;
        this.name = name;
        this.time = time;
        this.mediaType = mediaType;
        this.size = size;
        this.id = id;
    }

    /** A media for a video url or path that was not picked. */
    public Media(String videoUrl) {
        this(videoUrl, new File(videoUrl).getName(), System.currentTimeMillis(), 3, 0, 0);
    }

    protected Media(Parcel in) {
        path = in.readString();
        name = in.readString();
        time = in.readLong();
        mediaType = in.readInt();
        size = in.readLong();
        id = in.readInt();
        cutPath = in.readString();
    }

    public Media copy() {
        Media media = new Media(path, name, time, mediaType, size, id);
        media.cutPath = cutPath;
        return media;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(time);
        dest.writeInt(mediaType);
        dest.writeLong(size);
        dest.writeInt(id);
        dest.writeString(cutPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
