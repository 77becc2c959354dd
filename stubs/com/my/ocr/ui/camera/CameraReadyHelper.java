// Stand-in for the OCR camera library's com.my.ocr.ui.camera.CameraReadyHelper (a private library
// that can't be had here). The camera is Robolectric's stand-in and is always ready, so the task
// runs next on the main thread.
package com.my.ocr.ui.camera;

import android.os.Handler;
import android.os.Looper;

public class CameraReadyHelper {
    public static void runWhenReady(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
