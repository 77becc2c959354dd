/*
 * Holds a work's storyboard frames, font parameters, ratio, voice and work paths and subtitle
 * switch, all read through getters. It is parcelled field by field in a fixed order, and the frame
 * list goes through StoryboardBean's own parcel methods so each frame comes back as a
 * StoryboardBean.
 */
package com.bl.twd.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The editable state of a server work (1073): its storyboards and the settings it was made with,
 * sent back with the edit (1074).
 */
public class VideoEditBean implements Parcelable {
    private ArrayList<StoryboardBean> list;
    /**
     * The values are untyped. When parcelled through writeMap, each one must be a type
     * Parcel.writeValue accepts, or writing fails at runtime.
     */
    private Map<String, Object> fontParam;
    private int ratio;
    private String voicePath;
    private String workPath;
    private boolean enableSrt;

    public ArrayList<StoryboardBean> getList() {
        return list;
    }

    public Map<String, Object> getFontParam() {
        return fontParam;
    }

    public int getRatio() {
        return ratio;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public String getWorkPath() {
        return workPath;
    }

    public boolean isEnableSrt() {
        return enableSrt;
    }

    /**
     * readHashMap returns a raw map that is assigned to Map<String, Object>, which is why the
     * warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    protected VideoEditBean(Parcel in) {
        // StoryboardBean.CREATOR rebuilds each frame through its parcel constructor; a null list
        // reads back as null.
        list = in.createTypedArrayList(StoryboardBean.CREATOR);
        // Pairs with writeMap in writeToParcel; the entries come back in a new HashMap, so the key
        // order of the original map is not kept.
        fontParam = in.readHashMap(HashMap.class.getClassLoader());
        ratio = in.readInt();
        voicePath = in.readString();
        workPath = in.readString();
        enableSrt = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
        dest.writeMap(fontParam);
        dest.writeInt(ratio);
        dest.writeString(voicePath);
        dest.writeString(workPath);
        dest.writeByte((byte) (enableSrt ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoEditBean> CREATOR = new Creator<VideoEditBean>() {
        @Override
        public VideoEditBean createFromParcel(Parcel in) {
            return new VideoEditBean(in);
        }

        @Override
        public VideoEditBean[] newArray(int size) {
            return new VideoEditBean[size];
        }
    };
}
