/*
 * A broad item, mostly of public fields, that screens fill in different ways. Each overloaded
 * constructor sets a different subset (id, title, text, content, image ids, ratio) and leaves the
 * rest at their defaults. It nests itself through mTextBean and roleList. The Parcel constructor
 * and writeToParcel move every field in one fixed order, so a field added to one must be added at
 * the same place in the other.
 */
package com.bl.twd.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * General item of the app's option lists (tools, menus, ratios, colours, fonts, pages) and the
 * text and background style of the text-on-picture screens. Parcelable, because lists of it and
 * single items travel in intents.
 */
public class TextBean implements Parcelable {
    public int id;
    public String title;
    public String content;
    public String text;
    public String firstContent;
    public int imgId;
    public int imgId2;
    public String imgUrl;
    public boolean selected;
    /** A second, nested choice that belongs to this item. */
    public TextBean mTextBean;
    /**
     * Child items of this same type, parcelled as a typed list, so each child is written and
     * rebuilt with this class's own parcel methods.
     */
    public List<TextBean> roleList;

    /** Video ratio as width / height, with its "WxH" resolution. */
    public float radio;
    public String resolution;

    /** Position in seconds of a video frame thumbnail. */
    public float time;

    /** Background: image resource, image path/URL or colour string, and its opacity. */
    public String colorStr;
    /**
     * Defaults to fully opaque. A bean from any constructor keeps 1f until it is changed, and the
     * parcel carries the current value.
     */
    public float alpha = 1f;

    /** Text style. -1 for an interval means "not set". */
    public int ttfId;
    public String fontPath;
    public String fontColorStr;
    /**
     * Field initializers run before every constructor body, so a bean from any constructor gets
     * size 10, margins of 10 and 25 frames. A bean rebuilt from a parcel then overwrites these
     * with the written values.
     */
    public int fontSize = 10;
    public int fontInterval = -1;
    public int lineInterval = -1;
    public int top = 10;
    public int left = 10;
    public int right = 10;
    public int frameRate = 25;

    public TextBean() {
    }

    public TextBean(String title) {
        this.title = title;
    }

    public TextBean(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public TextBean(int id, int imgId) {
        this.id = id;
        this.imgId = imgId;
    }

    public TextBean(String title, int id, boolean selected) {
        this.title = title;
        this.id = id;
        this.selected = selected;
    }

    public TextBean(int id, String title, String text) {
        this.id = id;
        this.title = title;
        this.text = text;
    }

    public TextBean(int id, String title, int imgId) {
        this.id = id;
        this.title = title;
        this.imgId = imgId;
    }

    public TextBean(String title, String text, int id, int imgId) {
        this.title = title;
        this.text = text;
        this.id = id;
        this.imgId = imgId;
    }

    public TextBean(int id, String title, String text, int imgId) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.imgId = imgId;
    }

    public TextBean(int id, String title, int imgId, int imgId2) {
        this.id = id;
        this.title = title;
        this.imgId = imgId;
        this.imgId2 = imgId2;
    }

    public TextBean(int id, String title, String content, String firstContent, List<TextBean> roleList) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.firstContent = firstContent;
        this.roleList = roleList;
    }

    public TextBean(int id, String title, String content, int imgId, int imgId2) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.imgId = imgId;
        this.imgId2 = imgId2;
    }

    /**
     * Ratio entries pass width divided by height, e.g. 1080 by 1920 gives radio 0.5625 with
     * resolution "1080x1920".
     */
    public TextBean(int id, String title, int imgId, float radio, String resolution) {
        this.id = id;
        this.title = title;
        this.imgId = imgId;
        this.radio = radio;
        this.resolution = resolution;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Flips this item only; in a single-choice list the caller must clear the other items.
     */
    public void toggleSelected() {
        selected = !selected;
    }

    protected TextBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        content = in.readString();
        text = in.readString();
        firstContent = in.readString();
        imgId = in.readInt();
        imgId2 = in.readInt();
        imgUrl = in.readString();
        selected = in.readByte() != 0;
        // Uses this class's loader to rebuild the nested bean; a null written by writeParcelable
        // reads back as null.
        mTextBean = in.readParcelable(TextBean.class.getClassLoader());
        // Each element is built through CREATOR; a null roleList written by writeTypedList reads
        // back as null, not as an empty list.
        roleList = in.createTypedArrayList(CREATOR);
        radio = in.readFloat();
        resolution = in.readString();
        time = in.readFloat();
        colorStr = in.readString();
        alpha = in.readFloat();
        ttfId = in.readInt();
        fontPath = in.readString();
        fontColorStr = in.readString();
        fontSize = in.readInt();
        fontInterval = in.readInt();
        lineInterval = in.readInt();
        top = in.readInt();
        left = in.readInt();
        right = in.readInt();
        frameRate = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(text);
        dest.writeString(firstContent);
        dest.writeInt(imgId);
        dest.writeInt(imgId2);
        dest.writeString(imgUrl);
        dest.writeByte((byte) (selected ? 1 : 0));
        // This write sits between selected and roleList to match the read order. Nested beans are
        // written in full, recursively, so what hangs off mTextBean and roleList must form a tree,
        // not a cycle.
        dest.writeParcelable(mTextBean, flags);
        dest.writeTypedList(roleList);
        dest.writeFloat(radio);
        dest.writeString(resolution);
        dest.writeFloat(time);
        dest.writeString(colorStr);
        dest.writeFloat(alpha);
        dest.writeInt(ttfId);
        dest.writeString(fontPath);
        dest.writeString(fontColorStr);
        dest.writeInt(fontSize);
        dest.writeInt(fontInterval);
        dest.writeInt(lineInterval);
        dest.writeInt(top);
        dest.writeInt(left);
        dest.writeInt(right);
        dest.writeInt(frameRate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel and intent extras find this constant by its name, CREATOR, and use it to rebuild
     * beans and the typed roleList.
     */
    public static final Creator<TextBean> CREATOR = new Creator<TextBean>() {
        @Override
        public TextBean createFromParcel(Parcel in) {
            return new TextBean(in);
        }

        @Override
        public TextBean[] newArray(int size) {
            return new TextBean[size];
        }
    };
}
