package com.bl.baseutils.router;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and duration formatting. Times given as text are seconds since the epoch.
 */
public class DateUtils {
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm";

    private static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Formats seconds since the epoch with the pattern, e.g. "1700000000" with "yyyy-MM-dd".
     */
    public static String format(String seconds, String pattern) {
        return formatDate(new Date(Long.parseLong(seconds.trim()) * 1000L), pattern);
    }

    public static String formatTime(String seconds, String pattern) {
        return format(seconds, pattern);
    }

    /**
     * A duration in milliseconds as "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String formatTime(long millis) {
        long total = millis / 1000;
        long hours = total / 3600;
        long minutes = total % 3600 / 60;
        long seconds = total % 60;
        return hours > 0
                ? String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    public static String formatDuration(long millis) {
        return formatTime(millis);
    }

    /**
     * A duration in milliseconds as "mm:ss", minutes running past 59.
     */
    public static String formatMillisecWithoutHours(int millis) {
        int total = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", total / 60, total % 60);
    }

    /**
     * The current time in seconds since the epoch.
     */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * The current time in milliseconds, for unique file names.
     */
    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getCurrentTimeString() {
        return formatDate(new Date(), "yyyyMMddHHmmssSSS");
    }

    public static String formatCurrentTime() {
        return formatDate(new Date(), "yyyyMMddHHmmss");
    }

    public static String formatCurrentDate() {
        return formatDate(new Date(), "yyyyMMdd_HHmmss");
    }

    /**
     * Seconds since the epoch of a date written with the pattern; "0" when it does not parse.
     */
    public static String dateToTimestamp(String date, String pattern) {
        try {
            return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime() / 1000);
        } catch (ParseException | NullPointerException e) {
            return "0";
        }
    }

    public static String parse(String date, String pattern) {
        return dateToTimestamp(date, pattern);
    }
}
