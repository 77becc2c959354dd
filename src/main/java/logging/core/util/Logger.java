/*
 * Forwards messages to android.util.Log under one fixed tag, with many static methods as aliases.
 * The debug-style ones use Log.d, info and i use Log.i, warn uses Log.w, and the error-style ones
 * use Log.e. Each message becomes text through String.valueOf, so a null message logs the word
 * null.
 */
package logging.core.util;

import android.util.Log;

/**
 * The app's logging class: every call writes one line through android.util.Log under one tag.
 */
public final class Logger {

    private static final String TAG = "twd";

    /**
     * No instances are made; every method is static.
     */
    private Logger() {
    }

    public static void log(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debugValue(Object value) {
        Log.d(TAG, String.valueOf(value));
    }

    public static void print(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void printLog(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void json(String json) {
        Log.d(TAG, String.valueOf(json));
    }

    public static void printJson(String json) {
        Log.d(TAG, String.valueOf(json));
    }

    /**
     * Logs only the value, true or false; a false condition does not throw.
     */
    public static void check(boolean condition) {
        Log.d(TAG, String.valueOf(condition));
    }

    /** Logs where it is called from. */
    public static void trace() {
        // Element 0 is trace itself, so element 1 is the method that called it.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        Log.d(TAG, stack.length > 1 ? stack[1].toString() : "trace");
    }

    public static void info(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void warn(Object msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * The given tag becomes a prefix of the message, not the Log tag.
     */
    public static void error(String tag, String msg) {
        Log.e(TAG, tag + ": " + msg);
    }

    public static void error(String msg, Throwable tr) {
        // Log.e appends the throwable's stack trace after the message.
        Log.e(TAG, msg, tr);
    }

    public static void logError(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void printError(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logException(Throwable tr) {
        // The throwable's own text is the message, followed by its stack trace.
        Log.e(TAG, String.valueOf(tr), tr);
    }
}
