/*
 * Holds one selectable rewrite option: a label, a drawable resource id, the changeType code and a
 * selection flag. Only the flag can change after construction.
 */
package com.bl.twd.network.bean;

/**
 * An extra rewrite function of the pseudo-original screen; changeType is sent with the request.
 */
public class OriginalExtraInfo {
    private String extraText;
    private int imageResId;
    private int changeType;
    private boolean select;

    /**
     * New options start unselected; this delegates to the full constructor with select false.
     */
    public OriginalExtraInfo(String extraText, int imageResId, int changeType) {
        this(extraText, imageResId, changeType, false);
    }

    public OriginalExtraInfo(String extraText, int imageResId, int changeType, boolean select) {
        this.extraText = extraText;
        this.imageResId = imageResId;
        this.changeType = changeType;
        this.select = select;
    }

    public String getExtraText() {
        return extraText;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getChangeType() {
        return changeType;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Selection is stored per item, so keeping at most one option selected in a list is up to the
     * caller.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
