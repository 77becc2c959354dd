/*
 * Holds a track length and a selected range in milliseconds, and converts between those times and
 * x positions across the full view width. On ACTION_DOWN the nearer handle is chosen, and each
 * move places it at the finger's time without crossing the other handle. onDraw paints evenly
 * spaced bars, coloured inside the range, plus a full-height line at each end. setTotalDur must
 * come first: while the length is 0, touches are ignored. The listener hears only on lift, not on
 * cancel or from setCutRange.
 */
package com.bl.twd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Picks a part of a music track: a row of wave bars spanning the whole track, with the chosen
 * range between two handles. Dragging a handle moves that end; when the finger lifts, the
 * {@link DragListener} gets the range in milliseconds.
 */
public class WaveCutView extends View {

    public interface DragListener {
        void onDrag(int starts, int ends);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Distance between bar centres. At density 3 the bars are 12 px apart and 6 px thick.
     */
    private final float barStep;
    private int totalDur;
    private int startDur;
    private int endDur;
    /** 1 while the start handle is dragged, 2 for the end handle, 0 otherwise. */
    private int dragged;
    private DragListener dragListener;

    public WaveCutView(Context context) {
        this(context, null);
    }

    public WaveCutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveCutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        barStep = 4 * density;
        barPaint.setColor(Color.LTGRAY);
        barPaint.setStrokeWidth(2 * density);
        selectedPaint.setColor(0xFF4F8BE9);
        selectedPaint.setStrokeWidth(2 * density);
        handlePaint.setColor(0xFF275AF3);
        handlePaint.setStrokeWidth(3 * density);
    }

    public void setDragListener(DragListener listener) {
        this.dragListener = listener;
    }

    /** Sets the track length in milliseconds and selects all of it. */
    public void setTotalDur(int totalDur) {
        // A negative length becomes 0, which leaves the view untouchable and draws every time at x
        // 0.
        this.totalDur = Math.max(0, totalDur);
        startDur = 0;
        endDur = this.totalDur;
        invalidate();
    }

    public void setCutRange(int starts, int ends) {
        // Both ends are clamped to 0..totalDur, and the end is never before the start. With a
        // totalDur of 1000, (800, 300) becomes 800..800.
        startDur = Math.max(0, Math.min(starts, totalDur));
        endDur = Math.max(startDur, Math.min(ends, totalDur));
        invalidate();
    }

    private float timeToX(int time) {
        // Before a length is set, every time maps to x 0, so both handles draw at the left edge.
        return totalDur <= 0 ? 0 : (float) time / totalDur * getWidth();
    }

    private int xToTime(float x) {
        // x is clamped to the view first, so a drag past either side gives 0 or totalDur. For
        // example, a width of 500 and a totalDur of 60000 turn x 125 into 15000.
        return getWidth() <= 0 ? 0 : Math.round(Math.max(0, Math.min(x, getWidth())) / getWidth() * totalDur);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (totalDur <= 0) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // When the handles meet, a touch left of them takes the start and any other touch
                // takes the end, so the range can reopen in either direction. Otherwise the nearer
                // handle wins, and a tie goes to the start.
                dragged = startDur == endDur ? (x < timeToX(startDur) ? 1 : 2)
                        : (Math.abs(x - timeToX(startDur)) <= Math.abs(x - timeToX(endDur)) ? 1 : 2);
                // Stops a scrolling parent from taking over the gesture while a handle is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The chosen handle jumps to the touch point at once, before any move.
                moveHandle(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveHandle(x);
                return true;
            case MotionEvent.ACTION_UP:
                moveHandle(x);
                // Cleared before the listener runs, so later moves without a new ACTION_DOWN shift
                // no handle.
                dragged = 0;
                if (dragListener != null) {
                    dragListener.onDrag(startDur, endDur);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragged = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveHandle(float x) {
        int time = xToTime(x);
        if (dragged == 1) {
            // Each handle stops at the other one: the start goes no later than endDur, and the end
            // no earlier than startDur.
            startDur = Math.min(time, endDur);
        } else if (dragged == 2) {
            endDur = Math.max(time, startDur);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), mid = h / 2;
        float startX = timeToX(startDur), endX = timeToX(endDur);
        int i = 0;
        // Bars start half a step in and go on while their centre is left of the width, so a 500 px
        // view at a 12 px step gets 42 bars.
        for (float x = barStep / 2; x < getWidth(); x += barStep, i++) {
            // A fixed pattern of bar heights, only to show a wave.
            float half = mid * (0.3f + 0.6f * Math.abs((float) Math.sin(i * 0.7)));
            // A bar exactly at a handle's x counts as inside the range.
            Paint paint = x >= startX && x <= endX ? selectedPaint : barPaint;
            canvas.drawLine(x, mid - half, x, mid + half, paint);
        }
        canvas.drawLine(startX, 0, startX, h, handlePaint);
        canvas.drawLine(endX, 0, endX, h, handlePaint);
    }
}
