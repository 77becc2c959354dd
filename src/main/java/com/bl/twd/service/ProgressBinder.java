package com.bl.twd.service;

import android.os.Binder;

/**
 * What VideoWorkManager holds once it has bound MyForegroundService: it passes the state of the
 * running work on to the service's notification.
 */
public class ProgressBinder extends Binder {

    private final MyForegroundService service;

    ProgressBinder(MyForegroundService service) {
        this.service = service;
    }

    /**
     * progress is in percent, 0 to 100.
     */
    public void updateProgress(String message, int progress) {
        service.showProgress(message, progress);
    }
}
