/*
 * A mutable frame record with a getter and setter per field, plus a public selected flag for list
 * selection. copy gives a separate bean for editing. The Parcel constructor and writeToParcel move
 * the same six fields in the same order, so they must change together.
 */
package com.bl.twd.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A storyboard frame: its lines (screenWords), picture prompt, role description and picture.
 * Sent to and returned by the storyboard requests (1023, 1034, 1080); passed between screens.
 */
public class StoryboardBean implements Parcelable {
    private String screenWords;
    private String screenPrompt;
    private String roleDesc;
    private List<String> roleDesclist;
    private String picUrl;
    /**
     * Public, with no accessors; copy and both parcel methods still carry it, so a selection
     * survives copying and passing between screens.
     */
    public boolean selected;

    public StoryboardBean() {
    }

    /**
     * Shallow copy: the strings cannot change, but roleDesclist is the same list object. Editing
     * that list through the copy also changes the original, while calling setRoleDesclist on the
     * copy keeps them apart.
     */
    public StoryboardBean copy() {
        StoryboardBean bean = new StoryboardBean();
        bean.screenWords = screenWords;
        bean.screenPrompt = screenPrompt;
        bean.roleDesc = roleDesc;
        bean.roleDesclist = roleDesclist;
        bean.picUrl = picUrl;
        bean.selected = selected;
        return bean;
    }

    public String getScreenWords() {
        return screenWords;
    }

    public void setScreenWords(String screenWords) {
        this.screenWords = screenWords;
    }

    public String getScreenPrompt() {
        return screenPrompt;
    }

    public void setScreenPrompt(String screenPrompt) {
        this.screenPrompt = screenPrompt;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }

    public List<String> getRoleDesclist() {
        return roleDesclist;
    }

    public void setRoleDesclist(List<String> roleDesclist) {
        this.roleDesclist = roleDesclist;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    protected StoryboardBean(Parcel in) {
        screenWords = in.readString();
        screenPrompt = in.readString();
        roleDesc = in.readString();
        // Pairs with writeStringList below; a null list reads back as null, not as an empty list.
        roleDesclist = in.createStringArrayList();
        picUrl = in.readString();
        // The flag travels as one byte, 1 or 0, and any nonzero byte reads as true.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(screenWords);
        dest.writeString(screenPrompt);
        dest.writeString(roleDesc);
        dest.writeStringList(roleDesclist);
        dest.writeString(picUrl);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StoryboardBean> CREATOR = new Creator<StoryboardBean>() {
        @Override
        public StoryboardBean createFromParcel(Parcel in) {
            return new StoryboardBean(in);
        }

        @Override
        public StoryboardBean[] newArray(int size) {
            return new StoryboardBean[size];
        }
    };
}
