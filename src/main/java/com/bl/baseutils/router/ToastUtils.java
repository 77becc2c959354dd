/*
 * Shows short toasts from any thread by posting each one to a handler on the main looper. Every
 * overload resolves its text and passes it to show(Context, CharSequence).
 */
package com.bl.baseutils.router;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts, shown on the main thread whichever thread asks.
 */
public class ToastUtils {
    /**
     * Bound to the main looper when the class loads, so a toast posted from a worker thread still
     * runs on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(Context context, CharSequence text) {
        // The posted lambda keeps only the application context, so an activity that finishes
        // before the toast runs is not held by the queue.
        Context app = context.getApplicationContext();
        MAIN.post(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
    }

    public static void show(Context context, int resId) {
        // The string resource is resolved on the calling thread, before anything is posted.
        show(context, context.getString(resId));
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showShort(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showText(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showResource(Context context, int resId) {
        show(context, resId);
    }
}
