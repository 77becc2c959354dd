package com.bl.twd.network.bean;

/**
 * A page of the VIP centre's feature menu: title, description and banner picture.
 */
public class VipCenterMenu {
    private final String title;
    private final String titleDes;
    private final int imgsrc;

    public VipCenterMenu(String title, String titleDes, int imgsrc) {
        this.title = title;
        this.titleDes = titleDes;
        this.imgsrc = imgsrc;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleDes() {
        return titleDes;
    }

    public int getImgsrc() {
        return imgsrc;
    }
}
