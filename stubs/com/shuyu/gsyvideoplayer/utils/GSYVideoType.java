package com.shuyu.gsyvideoplayer.utils;

/**
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): how every player view sizes its picture.
 */
public class GSYVideoType {

    /** The whole picture shows, keeping its aspect; bars fill the rest. */
    public static final int SCREEN_TYPE_DEFAULT = 0;

    /** The picture fills the view, keeping its aspect; the overflow is cut. */
    public static final int SCREEN_TYPE_FULL = 4;

    private static int showType = SCREEN_TYPE_DEFAULT;

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
    }
}
