/*
 * Draws a full grey track and a red arc over it whose sweep is progress/max of a turn, starting at
 * the top. Progress changes only through animateProgress. Its ValueAnimator calls setProgress on
 * each frame, which redraws and passes (progress, max) to the listener. max starts at 100.
 */
package com.bl.twd.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring that fills clockwise from the top as its progress rises from 0 to {@link #getMax()}.
 * {@link #animateProgress(float, long)} runs the fill over a given time and reports each step to
 * the {@link OnChangeListener}.
 */
public class CircleProgressView extends View {

    public interface OnChangeListener {
        void onChange(float current, float total);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float max = 100f;
    private float progress;
    private ValueAnimator animator;
    private OnChangeListener onChangeListener;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 4 dp stroke is converted to pixels with the screen density, so the ring looks
        // equally thick on all screens.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.RED);
    }

    public float getMax() {
        return max;
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.onChangeListener = listener;
    }

    /** Fills the ring from 0 to target over duration milliseconds. */
    public void animateProgress(float target, long duration) {
        // Cancelling a running animation first stops two animators from writing progress in turn.
        if (animator != null) {
            animator.cancel();
        }
        // The end value is capped at max, so the arc never sweeps past a full turn. The fill
        // always restarts at 0.
        animator = ValueAnimator.ofFloat(0f, Math.min(target, max));
        // A negative duration becomes 0.
        animator.setDuration(Math.max(0, duration));
        animator.setInterpolator(new LinearInterpolator());
        // Each animation frame lands here, so the listener hears every step, not just the end.
        animator.addUpdateListener(animation -> setProgress((float) animation.getAnimatedValue()));
        animator.start();
    }

    private void setProgress(float value) {
        progress = value;
        invalidate();
        if (onChangeListener != null) {
            onChangeListener.onChange(progress, max);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops frame updates and listener calls once the view has left the
        // window.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke width so the stroke's outer half is not cut off at
        // the view edges.
        float half = trackPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // An angle of -90 starts the arc at twelve o'clock. With progress 25 of 100 it sweeps 90
        // degrees, a quarter ring clockwise.
        canvas.drawArc(oval, -90, 360 * progress / max, false, progressPaint);
    }
}
