package com.bl.twd.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Ticks on the main thread while a player runs, so the position label and seek bar can follow.
 */
public class PlayerTimer {
    private static final long TICK_MILLIS = 200;

    public interface Callback {
        /**
         * The milliseconds since start.
         */
        void onTick(long ms);
    }

    private final Callback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            callback.onTick(SystemClock.uptimeMillis() - startTime);
            handler.postDelayed(this, TICK_MILLIS);
        }
    };

    public PlayerTimer(Callback callback) {
        this.callback = callback;
    }

    /**
     * Starts ticking after the delay in ms; a running timer restarts.
     */
    public void start(long delay) {
        stop();
        startTime = SystemClock.uptimeMillis() + delay;
        handler.postDelayed(tick, delay);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
