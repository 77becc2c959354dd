package com.bl.twd.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Locates the primary shared storage and, when the device has one, a second (removable) volume.
 */
public class SDCardHelper {
    private static String secondStorage;

    public static String getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Looks for a second mounted volume among the app's external folders.
     */
    public static void detectSecondStorage(Context context) {
        secondStorage = null;
        File[] dirs = context.getExternalFilesDirs(null);
        for (int i = 1; i < dirs.length; i++) {
            if (dirs[i] != null && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dirs[i]))) {
                // The volume root is the part before the app's Android/data folder.
                String path = dirs[i].getAbsolutePath();
                int index = path.indexOf("/Android/data");
                secondStorage = index > 0 ? path.substring(0, index) : path;
                return;
            }
        }
    }

    /**
     * The second volume found by detectSecondStorage, or the primary one when there is none.
     */
    public static String getSecondStorageDirectory() {
        return secondStorage != null ? secondStorage : getExternalStorageDirectory();
    }
}
