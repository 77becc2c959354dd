package com.dmcbig.mediapicker.utils;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Stand-in for MediaPicker (com.dmcbig.mediapicker), in the app's fork: texts for sizes and
 * durations.
 */
public class FileUtils {

    /** Bytes as megabytes, up to one decimal, without the unit: 1572864 gives "1.5". */
    public static String getSizeInMB(long bytes) {
        return new DecimalFormat("0.#").format(bytes / 1024d / 1024d);
    }

    /** Milliseconds as mm:ss, or h:mm:ss from an hour on: 90000 gives "01:30". */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return seconds >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
