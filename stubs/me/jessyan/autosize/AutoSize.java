package me.jessyan.autosize;

import android.app.Activity;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Stand-in for AndroidAutoSize (me.jessyan.autosize): sets an activity's density by the design
 * size (see AutoSizeCompat), unless the activity implements CancelAdapt.
 */
public class AutoSize {

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        if (activity instanceof CancelAdapt) {
            return;
        }
        AutoSizeCompat.autoConvertDensity(activity.getResources(), sizeInDp, isBaseOnWidth);
    }
}
