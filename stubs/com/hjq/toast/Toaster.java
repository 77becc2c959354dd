/*
 * Shows each text as a plain system Toast on the main thread, cancelling the toast before it; the
 * library instead draws its toasts through its own style view.
 */
package com.hjq.toast;

import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Stand-in for Toaster (com.hjq.toast): shows one toast at a time from any thread, a newer one
 * replacing the older; texts over 20 characters stay longer. init(application) must run first.
 */
public class Toaster {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application application;
    private static Toast current;

    public static void init(Application app) {
        application = app;
    }

    public static void show(int id) {
        try {
            show((Object) checkInit().getString(id));
        } catch (Resources.NotFoundException e) {
            show((Object) String.valueOf(id));
        }
    }

    public static void show(Object text) {
        String message = String.valueOf(text);
        post(message, message.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT, 0);
    }

    public static void delayedShow(Object text, long delayMillis) {
        String message = String.valueOf(text);
        post(message, message.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT, delayMillis);
    }

    public static void showShort(CharSequence text) {
        post(text, Toast.LENGTH_SHORT, 0);
    }

    public static void showLong(CharSequence text) {
        post(text, Toast.LENGTH_LONG, 0);
    }

    private static Application checkInit() {
        if (application == null) {
            throw new IllegalStateException("Toaster.init(application) has not been called");
        }
        return application;
    }

    private static void post(CharSequence text, int duration, long delayMillis) {
        Application app = checkInit();
        HANDLER.postDelayed(() -> {
            if (current != null) {
                current.cancel();
            }
            current = Toast.makeText(app, text, duration);
            current.show();
        }, delayMillis);
    }
}
