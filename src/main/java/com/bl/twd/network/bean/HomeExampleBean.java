/*
 * Carries one example video or tutorial category between screens through Android's Parcelable. The
 * same fields serve both replies, so a category entry fills only id and name. Writing and reading
 * must keep the same field order, because a Parcel holds bare values without names.
 */
package com.bl.twd.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An example video of the home page (1210), also a tutorial category (1204: id, name).
 * belong_type names the tool that makes it ("1" picture film … "7" marketing).
 */
public class HomeExampleBean implements Parcelable {
    private String id;
    private String name;
    private String cat_id;
    private String belong_type;
    private String resource_name;
    private String cover_url;
    private String video_url;
    private String example_text;

    /**
     * Empty constructor, for building the object without a Parcel.
     */
    public HomeExampleBean() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCat_id() {
        return cat_id;
    }

    /**
     * The only setter, so cat_id is the only value code can assign after the object is built.
     */
    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getBelong_type() {
        return belong_type;
    }

    public String getResource_name() {
        return resource_name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getExample_text() {
        return example_text;
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them. A new field must be added
     * to both methods at the same position, or every later value shifts.
     */
    protected HomeExampleBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        cat_id = in.readString();
        belong_type = in.readString();
        resource_name = in.readString();
        cover_url = in.readString();
        video_url = in.readString();
        example_text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(cat_id);
        dest.writeString(belong_type);
        dest.writeString(resource_name);
        dest.writeString(cover_url);
        dest.writeString(video_url);
        dest.writeString(example_text);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild single objects and arrays from a Parcel.
     */
    public static final Creator<HomeExampleBean> CREATOR = new Creator<HomeExampleBean>() {
        @Override
        public HomeExampleBean createFromParcel(Parcel in) {
            return new HomeExampleBean(in);
        }

        @Override
        public HomeExampleBean[] newArray(int size) {
            return new HomeExampleBean[size];
        }
    };
}
