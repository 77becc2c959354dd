/*
 * String keys for refresh notices; EVENT_MUSIC_KEY's value equals EventNames.EVENT_MUSIC.
 */
package com.bl.twd.event;

public class RefreshKeys {
    public static final String ANCHOR_REFRESH = "ANCHOR_refresh";
    public static final String EVENT_MUSIC_KEY = "music";
    // 刷新
    public static final String REFRESH = "refresh";
    public static final String RECORD = "record";
}
