// Stand-in for Xiaomi MiLink's com.mi.milink.core.utils.CoreUtils (a vendor library that can't be
// had here): the one member the app calls.
package com.mi.milink.core.utils;

import android.os.Handler;
import android.os.Looper;

public class CoreUtils {
    /** Runs the task at once on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
