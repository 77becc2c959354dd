/*
 * Draws a 270° arc with round caps and moves its start angle forward on each frame while the view
 * is visible, so the gap seems to spin.
 */
package com.bl.twd.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An endless loading spinner: an arc that turns while the view is shown.
 */
public class ProgressWheel extends View {

    /**
     * At 60 frames per second this is 480° a second, about one turn in 0.75 s.
     */
    private static final float DEGREES_PER_FRAME = 8f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float angle;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        // Default thickness is 3 dp, converted to pixels.
        barPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        barPaint.setColor(0xFF4F8BE9);
    }

    /** Sets the thickness of the arc in pixels. */
    public void setBarWidth(int barWidth) {
        barPaint.setStrokeWidth(barWidth);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke, so the arc's outer edge stays inside the view.
        float half = barPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, angle, 270, false, barPaint);
        // When the view is hidden, no further frame is requested, so the spinner stops until the
        // view is drawn again.
        if (isShown()) {
            angle = (angle + DEGREES_PER_FRAME) % 360;
            postInvalidateOnAnimation();
        }
    }
}
