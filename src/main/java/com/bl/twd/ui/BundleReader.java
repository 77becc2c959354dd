/*
 * Typed accessors over an optional Bundle that the implementer supplies through getBundle, which
 * every accessor calls afresh. When getBundle returns null, the primitive getters return their
 * default and the object getters return null. Otherwise each delegates to the matching Bundle
 * getter with the same key. The no-default variants pass 0 or false to the two-argument forms.
 */
package com.bl.twd.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

public interface BundleReader {

    @Nullable Bundle getBundle();

    /**
     * A missing bundle and a missing key both yield 0.
     */
    default int getIntValue(String key) {
        return getInt( key, 0);
    }

    default int getInt(String key, int defaultValue) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getInt(key, defaultValue);
    }

    default long getLongValue(String key) {
        return getLongOr( key, 0);
    }

    /**
     * The default is declared as int and widened to long, so callers cannot pass a default beyond
     * the int range; Bundle.getLong returns it when the key is absent.
     */
    default long getLongOr(String key, int defaultValue) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getLong(key, defaultValue);
    }

    default float getFloatValue(String key) {
        return getFloat( key, 0);
    }

    /**
     * The default is an int widened to float, so a fractional default such as 0.5 cannot be passed
     * here.
     */
    default float getFloat(String key, int defaultValue) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getFloat(key, defaultValue);
    }

    default double getDoubleValue(String key) {
        return getDoubleOr( key, 0);
    }

    /**
     * The int default is widened to double before Bundle.getDouble uses it for an absent key.
     */
    default double getDoubleOr(String key, int defaultValue) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getDouble(key, defaultValue);
    }

    default boolean getBooleanValue(String key) {
        return getBoolean( key, false);
    }

    default boolean getBoolean(String key, boolean defaultValue) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getBoolean(key, defaultValue);
    }

    // 获取字符串数据
    default String getString(String key) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getString(key);
    }

    default ArrayList<Integer> getIntegerArrayList(String key) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getIntegerArrayList(key);
    }

    default ArrayList<String> getStringArrayList(String key) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getStringArrayList(key);
    }

    default <S extends Serializable> S getSerializable(String key) {
        Bundle bundle = getBundle();
        // The cast is unchecked, so a stored value of another Serializable type fails with
        // ClassCastException where the caller assigns the result, not inside this method.
        return bundle == null ? null : (S) bundle.getSerializable(key);
    }

    default <P extends Parcelable> P getParcelable(String key) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getParcelable(key);
    }
}
