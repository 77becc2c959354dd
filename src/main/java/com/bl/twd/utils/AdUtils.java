package com.bl.twd.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The ad attribution id of an install.
 */
public class AdUtils {

    /**
     * The TRACK_ID meta-data that the ad channel's package of the app carries; "" when the
     * package is not installed or has none.
     */
    public static String getTrackId(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Object id = info.metaData == null ? null : info.metaData.get("TRACK_ID");
            return id == null ? "" : String.valueOf(id);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
