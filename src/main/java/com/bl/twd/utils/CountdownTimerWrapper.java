package com.bl.twd.utils;

import android.os.CountDownTimer;

/**
 * A restartable countdown that reports the time left on each tick.
 */
public class CountdownTimerWrapper {
    private final long totalMillis;
    private final long intervalMillis;
    private CountDownTimer timer;
    private String tag;

    public interface CountdownListener {
        void onProgress(long millisLeft);

        void onCountdownEnd();
    }

    public CountdownTimerWrapper(long totalMillis, long intervalMillis) {
        this.totalMillis = totalMillis;
        this.intervalMillis = intervalMillis;
    }

    /**
     * Starts the countdown afresh; a running one is cancelled first. The tag names the timer in
     * the logs.
     */
    public void startTimer(CountdownListener listener, String tag) {
        this.tag = tag;
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(totalMillis, intervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onProgress(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onCountdownEnd();
            }
        }.start();
        logging.core.util.Logger.d("countdown " + tag + " started");
    }
}
