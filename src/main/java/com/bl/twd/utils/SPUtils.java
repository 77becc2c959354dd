/*
 * Stores and reads single values in private SharedPreferences files: the main file FILE_NAME and a
 * separate LINK_FILE_NAME. put picks the typed editor method from the runtime type of the value
 * and writes with apply. get picks the typed getter from the runtime type of the default, so a key
 * has to be read with a default of the same type it was written with, or SharedPreferences throws
 * a ClassCastException. The anchor and rewrite accessors are thin wrappers over put and get on the
 * main file.
 */
package com.bl.twd.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bl.twd.BaseApplication;

/**
 * Values kept in SharedPreferences. get returns the stored value in the type of the default
 * (String, Integer, Boolean, Float or Long), or the default when the key is absent.
 */
public class SPUtils {
    public static final String FILE_NAME = "share_data";
    private static final String LINK_FILE_NAME = "link_data";

    private static final String KEY_CURRENT_ANCHOR = "current_anchor";
    private static final String KEY_ANCHOR_SPEED = "anchor_speed";
    private static final String KEY_REWRITE_INTENSITY = "rewrite_intensity";

    /**
     * Every read and write goes through here, so all of them use the application context and
     * MODE_PRIVATE.
     */
    private static SharedPreferences prefs(String fileName) {
        return BaseApplication.getInstance2().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        put(FILE_NAME, key, value);
    }

    public static Object get(String key, Object defaultValue) {
        return get(FILE_NAME, key, defaultValue);
    }

    public static void put(String fileName, String key, Object value) {
        SharedPreferences.Editor editor = prefs(fileName).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, such as a Double or String, is stored as its toString text; a null
            // value is passed to putString, which removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // right after put already sees the new value.
        editor.apply();
    }

    public static Object get(String fileName, String key, Object defaultValue) {
        SharedPreferences sp = prefs(fileName);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // Any default that is not Integer, Boolean, Float or Long reads as a String. For example,
        // a Double default of 1.5 returns the stored string, or "1.5", as a String rather than a
        // Double.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void remove(String key) {
        prefs(FILE_NAME).edit().remove(key).apply();
    }

    /**
     * The link and extraction histories live in their own file.
     */
    public static void putLink(String key, Object value) {
        // These keys live in the link file, so remove, which only touches the main file, cannot
        // clear them.
        put(LINK_FILE_NAME, key, value);
    }

    public static Object getLink(String key, Object defaultValue) {
        return get(LINK_FILE_NAME, key, defaultValue);
    }

    public static void putCurrentAnchor(String anchorJson) {
        put(KEY_CURRENT_ANCHOR, anchorJson);
    }

    public static String getCurrentAnchor() {
        // The String cast holds because the default is a String; "" means nothing is stored.
        return (String) get(KEY_CURRENT_ANCHOR, "");
    }

    public static void putAnchorSpeed(int speed) {
        put(KEY_ANCHOR_SPEED, speed);
    }

    public static int getAnchorSpeed() {
        // The result is unboxed from Integer; 0 means no speed has been stored.
        return (int) get(KEY_ANCHOR_SPEED, 0);
    }

    public static void putRewriteIntensity(int intensity) {
        put(KEY_REWRITE_INTENSITY, intensity);
    }

    /**
     * The rewrite strength on the 0–100 seek bar; 50 until the user sets one.
     */
    public static int getRewriteIntensity() {
        return (int) get(KEY_REWRITE_INTENSITY, 50);
    }
}
