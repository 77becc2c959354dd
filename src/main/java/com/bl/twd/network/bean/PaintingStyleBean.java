/*
 * Carries a drawing style's ids, name, icon and resolution, and writes itself to an Android Parcel
 * so it can be passed between components. writeToParcel and the Parcel constructor must keep one
 * field order: the int id, then styleId, styleName, icon and resolution.
 */
package com.bl.twd.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A drawing style. It is also sent back to the server as the "style" of a drawing request.
 */
public class PaintingStyleBean implements Parcelable {
    private int id;
    private String styleId;
    private String styleName;
    private String icon;
    private String resolution;

    public PaintingStyleBean() {
    }

    /**
     * Builds a style from id and name only; styleId, icon and resolution stay null until they are
     * set.
     */
    public PaintingStyleBean(int id, String styleName) {
        this.id = id;
        this.styleName = styleName;
    }

    public int getId() {
        return id;
    }

    public String getStyleId() {
        return styleId;
    }

    public String getStyleName() {
        return styleName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must go at the
     * same position in both methods, or every later field is read from the wrong place.
     */
    protected PaintingStyleBean(Parcel in) {
        id = in.readInt();
        styleId = in.readString();
        styleName = in.readString();
        icon = in.readString();
        resolution = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(styleId);
        dest.writeString(styleName);
        dest.writeString(icon);
        dest.writeString(resolution);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaintingStyleBean> CREATOR = new Creator<PaintingStyleBean>() {
        @Override
        public PaintingStyleBean createFromParcel(Parcel in) {
            return new PaintingStyleBean(in);
        }

        @Override
        public PaintingStyleBean[] newArray(int size) {
            return new PaintingStyleBean[size];
        }
    };
}
