/*
 * Holds one drawing's id, image URLs, prompt, style id and resolution, filled from a reply or
 * through setters. It implements Parcelable, so it can be written to a Parcel and rebuilt from
 * one.
 */
package com.bl.twd.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A drawing of the drawing list (1195), or the result of the user's own drawing request.
 */
public class AiDrawInfo2 implements Parcelable {
    private String id;
    private String pic_url;
    private String thumb_url;
    private String prompt;
    private String style_id;
    private String resolution;

    /**
     * The no-argument constructor lets a caller build an instance and fill id, pic_url and prompt
     * through the setters; the other fields have no setters.
     */
    public AiDrawInfo2() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getStyle_id() {
        return style_id;
    }

    public String getResolution() {
        return resolution;
    }

    /**
     * Reads the six strings in the exact order writeToParcel writes them; a new field must be
     * added at the same place in both.
     */
    protected AiDrawInfo2(Parcel in) {
        id = in.readString();
        pic_url = in.readString();
        thumb_url = in.readString();
        prompt = in.readString();
        style_id = in.readString();
        resolution = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(pic_url);
        dest.writeString(thumb_url);
        dest.writeString(prompt);
        dest.writeString(style_id);
        dest.writeString(resolution);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by name to recreate instances; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Creator<AiDrawInfo2> CREATOR = new Creator<AiDrawInfo2>() {
        @Override
        public AiDrawInfo2 createFromParcel(Parcel in) {
            return new AiDrawInfo2(in);
        }

        @Override
        public AiDrawInfo2[] newArray(int size) {
            return new AiDrawInfo2[size];
        }
    };
}
