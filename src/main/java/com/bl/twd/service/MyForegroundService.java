/*
 * Creates its notification channel when bound and hands back a binder that holds a reference to
 * the service. Each progress update rebuilds a notification and posts it under one fixed id,
 * replacing the previous one. Unbinding cancels that id.
 */
package com.bl.twd.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

/**
 * Runs beside the background generation of a video work (VideoWorkManager binds it) and shows the
 * work's progress in an ongoing notification; at 100 the last message (done or failed) stays as a
 * plain notification. Unbinding removes it.
 */
public class MyForegroundService extends Service {

    private static final String CHANNEL_ID = "work_progress";
    /**
     * One id for every update, so each notify replaces the earlier notification rather than adding
     * another.
     */
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public IBinder onBind(Intent intent) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0 (API 26); on older versions the
        // builder ignores the channel id. Low importance keeps updates silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "作品生成", NotificationManager.IMPORTANCE_LOW));
        }
        return new ProgressBinder(this);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        return super.onUnbind(intent);
    }

    void showProgress(String message, int progress) {
        // Example: 40 gives an ongoing bar at 40 of 100 with the download icon. 100 gives max 0,
        // which shows no bar, the done icon and a notification the user can swipe away. Math.max
        // turns a negative progress into 0, and setOnlyAlertOnce keeps repeated updates from
        // alerting again.
        boolean running = progress < 100;
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(running ? android.R.drawable.stat_sys_download : android.R.drawable.stat_sys_download_done)
                .setContentTitle(message)
                .setProgress(running ? 100 : 0, Math.max(progress, 0), false)
                .setOngoing(running)
                .setOnlyAlertOnce(true)
                .build();
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
    }
}
