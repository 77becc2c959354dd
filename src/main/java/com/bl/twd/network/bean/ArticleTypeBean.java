/*
 * Holds an article type's label, its selected and unselected icon strings and a list of sub-type
 * strings. It implements Parcelable so it can travel in a Parcel.
 */
package com.bl.twd.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An article type (1197 "articleType") with its sub-types, passed on to the advanced setup
 * screen.
 */
public class ArticleTypeBean implements Parcelable {
    private String content;
    private String selectIcon;
    private String unSelectIcon;
    /**
     * Sub-type names; with no setters, this is filled only by parsing or by the Parcel
     * constructor.
     */
    private List<String> list;

    public String getContent() {
        return content;
    }

    public String getSelectIcon() {
        return selectIcon;
    }

    public String getUnSelectIcon() {
        return unSelectIcon;
    }

    public List<String> getList() {
        return list;
    }

    /**
     * Reads back in the order written below; createStringArrayList pairs with writeStringList and
     * gives a fresh ArrayList, or null when null was written.
     */
    protected ArticleTypeBean(Parcel in) {
        content = in.readString();
        selectIcon = in.readString();
        unSelectIcon = in.readString();
        list = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(selectIcon);
        dest.writeString(unSelectIcon);
        dest.writeStringList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name; it rebuilds each instance through the protected
     * constructor.
     */
    public static final Creator<ArticleTypeBean> CREATOR = new Creator<ArticleTypeBean>() {
        @Override
        public ArticleTypeBean createFromParcel(Parcel in) {
            return new ArticleTypeBean(in);
        }

        @Override
        public ArticleTypeBean[] newArray(int size) {
            return new ArticleTypeBean[size];
        }
    };
}
