/*
 * Resource and service shortcuts for any implementer that supplies a Context through getContext,
 * which every method calls anew. Drawables, colors and system services go through ContextCompat,
 * and formatted strings go through getResources.
 */
package com.bl.twd.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

public interface ContextHelper {

    Context getContext();

    default String getString(@StringRes int id) {
        return getContext().getString(id);
    }

    default String getString(@StringRes int id, Object... formatArgs) {
        return getResources().getString(id, formatArgs);
    }

    default Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    /**
     * ContextCompat looks the service up by class, and the result is null when no such service is
     * available.
     */
    default <S> S getSystemService(@NonNull Class<S> serviceClass) {
        return ContextCompat.getSystemService(getContext(), serviceClass);
    }

    @ColorInt
    default int getColor(@ColorRes int id) {
        // The result is a resolved color int, not the resource id passed in.
        return ContextCompat.getColor(getContext(), id);
    }

    default Resources getResources() {
        return getContext().getResources();
    }
}
