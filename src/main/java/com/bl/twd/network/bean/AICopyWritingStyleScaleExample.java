/*
 * Holds the text-to-image options parsed from a reply: lists of styles, sizes and sample prompts,
 * with getters only. Both nested types implement Parcelable, so single entries can be written to a
 * Parcel and rebuilt from it. Each nested type writes and reads its fields in one fixed order.
 */
package com.bl.twd.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * What the text-to-image screen offers: drawing styles, picture sizes and sample prompts.
 */
public class AICopyWritingStyleScaleExample {
    /**
     * Each list stays null when the reply lacks its key.
     */
    private List<PaintingStyleBean> styles;
    private List<ResolutionsBean> resolutions;
    private List<TextSamplesBean> textSamples;

    public List<PaintingStyleBean> getStyles() {
        return styles;
    }

    public List<ResolutionsBean> getResolutions() {
        return resolutions;
    }

    public List<TextSamplesBean> getTextSamples() {
        return textSamples;
    }

    /**
     * A picture size: {id, pixelW, pixelH, resolution (its label), selected, url (icon: a URL or
     * the name of a mipmap)}.
     */
    public static class ResolutionsBean implements Parcelable {
        /**
         * Only selected has a setter; the other fields are filled when the reply is parsed or read
         * back from a Parcel.
         */
        private String id;
        private String pixelW;
        private String pixelH;
        private String resolution;
        private boolean selected;
        private String url;

        public String getId() {
            return id;
        }

        public String getResolution() {
            return resolution;
        }

        /**
         * The icon is held in the field named url.
         */
        public String getIcon() {
            return url;
        }

        /** The size as the drawing requests take it, "W:H". */
        public String getPixel() {
            // Joins the two strings as they stand: pixelW "1024" and pixelH "768" give "1024:768",
            // and a missing side shows as "null".
            return pixelW + ":" + pixelH;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * This is the only mutable state; a caller sets it to mark the chosen size.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Reads the fields in the order writeToParcel writes them; changing one order without the
         * other shifts every later value.
         */
        protected ResolutionsBean(Parcel in) {
            id = in.readString();
            pixelW = in.readString();
            pixelH = in.readString();
            resolution = in.readString();
            // The boolean travels as one byte, 1 for true, and any nonzero byte reads back as
            // true.
            selected = in.readByte() != 0;
            url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(pixelW);
            dest.writeString(pixelH);
            dest.writeString(resolution);
            dest.writeByte((byte) (selected ? 1 : 0));
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this field by name to rebuild instances from a Parcel; newArray sizes
         * arrays for typed array reads.
         */
        public static final Creator<ResolutionsBean> CREATOR = new Creator<ResolutionsBean>() {
            @Override
            public ResolutionsBean createFromParcel(Parcel in) {
                return new ResolutionsBean(in);
            }

            @Override
            public ResolutionsBean[] newArray(int size) {
                return new ResolutionsBean[size];
            }
        };
    }

    /**
     * A sample prompt: {name, desc, styleId, resolutionId}.
     */
    public static class TextSamplesBean implements Parcelable {
        private String name;
        private String desc;
        private String styleId;
        private String resolutionId;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getStyleId() {
            return styleId;
        }

        public String getResolutionId() {
            return resolutionId;
        }

        /**
         * Uses the same read order as writeToParcel below: name, desc, styleId, resolutionId.
         */
        protected TextSamplesBean(Parcel in) {
            name = in.readString();
            desc = in.readString();
            styleId = in.readString();
            resolutionId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(desc);
            dest.writeString(styleId);
            dest.writeString(resolutionId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds entries through the protected Parcel constructor.
         */
        public static final Creator<TextSamplesBean> CREATOR = new Creator<TextSamplesBean>() {
            @Override
            public TextSamplesBean createFromParcel(Parcel in) {
                return new TextSamplesBean(in);
            }

            @Override
            public TextSamplesBean[] newArray(int size) {
                return new TextSamplesBean[size];
            }
        };
    }
}
