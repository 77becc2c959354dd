package com.bl.twd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Picks the part of a video to keep. It lies over the strip of thumbnails that spans the whole
 * video: the kept range is framed between two handles and the rest is shaded. Each change, by a
 * drag or by {@link #setStartDur(int)} / {@link #setEndDur(int)}, is held inside the video and
 * reported to the {@link DragListener} in milliseconds.
 */
public class WaveCutView2 extends View {

    public interface DragListener {
        void onRangeChanged(int start, int end);
    }

    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleWidth;
    private long totalDur;
    private int startDur;
    private int endDur;
    /**
     * 1 while the start handle is dragged, 2 for the end handle, 3 while the handles meet and no
     * side is chosen yet, 0 otherwise.
     */
    private int dragged;
    private DragListener dragListener;

    public WaveCutView2(Context context) {
        this(context, null);
    }

    public WaveCutView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveCutView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        handleWidth = 8 * density;
        shadePaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        handlePaint.setColor(Color.WHITE);
    }

    public void setDragListener(DragListener listener) {
        this.dragListener = listener;
    }

    /** Sets the video length in milliseconds and keeps all of it. */
    public void setTotalDur(long totalDur) {
        this.totalDur = Math.max(0, totalDur);
        startDur = 0;
        endDur = (int) this.totalDur;
        invalidate();
    }

    /** Moves the start, held between 0 and the end. */
    public void setStartDur(int start) {
        startDur = Math.max(0, Math.min(start, endDur));
        changed();
    }

    /** Moves the end, held between the start and the video length. */
    public void setEndDur(int end) {
        endDur = (int) Math.max(startDur, Math.min(end, totalDur));
        changed();
    }

    private void changed() {
        invalidate();
        if (dragListener != null) {
            dragListener.onRangeChanged(startDur, endDur);
        }
    }

    private float timeToX(int time) {
        return totalDur <= 0 ? 0 : (float) (time * (double) getWidth() / totalDur);
    }

    private int xToTime(float x) {
        return getWidth() <= 0 ? 0 : (int) Math.round(Math.max(0, Math.min(x, getWidth())) * (double) totalDur / getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (totalDur <= 0) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = startDur == endDur ? 3 : Math.abs(x - timeToX(startDur)) <= Math.abs(x - timeToX(endDur)) ? 1 : 2;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int time = xToTime(x);
                if (dragged == 3 && time != startDur) {
                    dragged = time < startDur ? 1 : 2;
                }
                if (dragged == 1) {
                    setStartDur(time);
                } else if (dragged == 2) {
                    setEndDur(time);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    dragged = 0;
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragged = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float startX = timeToX(startDur), endX = timeToX(endDur);
        canvas.drawRect(0, 0, startX, h, shadePaint);
        canvas.drawRect(endX, 0, w, h, shadePaint);
        canvas.drawRect(startX, 0, endX, h, framePaint);
        canvas.drawRect(Math.max(0, startX - handleWidth / 2), 0, startX + handleWidth / 2, h, handlePaint);
        canvas.drawRect(endX - handleWidth / 2, 0, Math.min(w, endX + handleWidth / 2), h, handlePaint);
    }
}
