/*
 * Shows the remaining time as the text of a TextView, which this stub extends, unlike the
 * library's CountdownView, which extends View and draws the time itself.
 */
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for CountdownView (cn.iwgang.countdownview): counts down the time given to start and
 * shows what is left as text in the units the config shows ("1天 02:03:04"); at zero it tells its
 * end listener. A unit that is not shown is carried into the next one shown.
 */
public class CountdownView extends TextView {

    private DynamicConfig config = new DynamicConfig.Builder().build();
    private OnCountdownEndListener onCountdownEndListener;
    private long endTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                endTime = 0;
                show(0);
                if (onCountdownEndListener != null) {
                    onCountdownEndListener.onEnd(CountdownView.this);
                }
                return;
            }
            show(left);
            postDelayed(this, config.showMillisecond ? 10 : (left % 1000 == 0 ? 1000 : left % 1000));
        }
    };

    public CountdownView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Counts down millis from now. */
    public void start(long millis) {
        removeCallbacks(tick);
        endTime = SystemClock.elapsedRealtime() + millis;
        tick.run();
    }

    public void dynamicShow(DynamicConfig config) {
        this.config = config;
        show(Math.max(0, endTime - SystemClock.elapsedRealtime()));
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        onCountdownEndListener = listener;
    }

    private void show(long millis) {
        long seconds = millis / 1000;
        long days = config.showDay ? seconds / 86400 : 0;
        long hours = config.showHour ? seconds / 3600 - days * 24 : 0;
        long minutes = config.showMinute ? seconds / 60 - (days * 24 + hours) * 60 : 0;
        long secs = config.showSecond ? seconds - ((days * 24 + hours) * 60 + minutes) * 60 : 0;
        List<String> parts = new ArrayList<>();
        if (config.showHour) {
            parts.add(twoDigits(hours));
        }
        if (config.showMinute) {
            parts.add(twoDigits(minutes));
        }
        if (config.showSecond) {
            parts.add(twoDigits(secs));
        }
        setText((config.showDay ? days + "天 " : "") + TextUtils.join(":", parts)
                + (config.showMillisecond ? "." + twoDigits(millis % 1000 / 10) : ""));
    }

    private static String twoDigits(long value) {
        return String.format(Locale.US, "%02d", value);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (endTime > 0) {
            removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }

    public interface OnCountdownEndListener {

        void onEnd(CountdownView cv);
    }
}
