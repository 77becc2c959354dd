package com.bl.twd.aiui.adapter.recyclerview;

/**
 * Font picker of the creative-avatar editor. A font is downloaded under its file name, the code
 * plus the extension of its URL, so getSelectedFontName names the same file that
 * getSelectedFontFileName looks for.
 */
public class FontRVAdapter extends FontListAdapter {

    public String getSelectedFontFileName() {
        return getSelectedFileName();
    }

    /**
     * The font's path relative to the URL prefix; empty for a font that needs no download.
     */
    public String getSelectedFontPath() {
        return getData().get(selectedPosition).getFontUrl();
    }

    @Override
    public String getSelectedFontName() {
        return getSelectedFileName();
    }
}
