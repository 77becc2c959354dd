/*
 * Holds the crop box in cut and draws a shade over everything outside it, plus a white border. A
 * touch-down picks a mode with hitTest: one of four corners, MOVE, or NONE. Move events then shift
 * the box or hand the drag to resizeTo. The mode lasts until up or cancel. refreshCutRect resets
 * the box whenever the view size changes. setAspect only stores the ratio, so the box takes it at
 * the next refreshCutRect.
 */
package com.bl.twd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A crop box over a video frame. The box can be moved by dragging inside it and resized by
 * dragging a corner; with an aspect ratio set, it keeps that ratio. {@link #getCutArr()} gives
 * the box as left, top, right, bottom in this view's pixels, against {@link #getRectWidth()} by
 * {@link #getRectHeight()}.
 */
public class CutView extends View {

    /**
     * Drag modes chosen on touch-down. The corner modes name the corner that follows the finger.
     */
    private static final int NONE = 0, MOVE = 1, LEFT_TOP = 2, RIGHT_TOP = 3, LEFT_BOTTOM = 4, RIGHT_BOTTOM = 5;

    private final RectF cut = new RectF();
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * touchRadius (24 dp) is how close a touch must be to an edge to count as being on it. minSize
     * (40 dp) is the smallest side length a resize allows.
     */
    private final float touchRadius;
    private final float minSize;
    /** Width over height of the box; 0 or less leaves it free. */
    private float aspect = -1f;
    private int mode = NONE;
    private float lastX, lastY;

    public CutView(Context context) {
        this(context, null);
    }

    public CutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        minSize = 40 * density;
        shadePaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
    }

    public void setAspect(float aspect) {
        this.aspect = aspect;
    }

    /** Rebuilds the box for the current size: the whole view, or the largest centred box of the aspect. */
    public void refreshCutRect() {
        float w = getWidth(), h = getHeight();
        // Before layout the view has no size, so the box is left as it is. onSizeChanged calls
        // again later.
        if (w <= 0 || h <= 0) {
            return;
        }
        if (aspect <= 0) {
            cut.set(0, 0, w, h);
        } else {
            // The box starts at full width and shrinks to full height if it would be too tall. For
            // example, 1080x600 with aspect 16/9: the height 607.5 is too tall, so the box becomes
            // about 1066.7x600, with about 6.7 px on each side.
            float boxW = w, boxH = w / aspect;
            if (boxH > h) {
                boxH = h;
                boxW = h * aspect;
            }
            cut.set((w - boxW) / 2, (h - boxH) / 2, (w + boxW) / 2, (h + boxH) / 2);
        }
        invalidate();
    }

    public float[] getCutArr() {
        return new float[]{cut.left, cut.top, cut.right, cut.bottom};
    }

    public float getRectWidth() {
        return getWidth();
    }

    public float getRectHeight() {
        return getHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refreshCutRect();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = hitTest(x, y);
                lastX = x;
                lastY = y;
                // Returning false when the touch misses the box means this view receives no
                // further events of that gesture.
                return mode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    // The step is clamped so the box stays inside the view. With cut.left at 5 and
                    // a drag of -20, dx becomes -5. lastX and lastY are updated after each move,
                    // so steps are measured from the previous event.
                    float dx = Math.max(-cut.left, Math.min(x - lastX, getWidth() - cut.right));
                    float dy = Math.max(-cut.top, Math.min(y - lastY, getHeight() - cut.bottom));
                    cut.offset(dx, dy);
                } else if (mode != NONE) {
                    resizeTo(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return mode != NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int hitTest(float x, float y) {
        // Corners are tested before MOVE, so a touch near a corner resizes even when it is inside
        // the box. When the box is smaller than two touch radii, the left and top corners win
        // because they are tested first.
        boolean left = Math.abs(x - cut.left) < touchRadius, right = Math.abs(x - cut.right) < touchRadius;
        boolean top = Math.abs(y - cut.top) < touchRadius, bottom = Math.abs(y - cut.bottom) < touchRadius;
        if (left && top) return LEFT_TOP;
        if (right && top) return RIGHT_TOP;
        if (left && bottom) return LEFT_BOTTOM;
        if (right && bottom) return RIGHT_BOTTOM;
        return cut.contains(x, y) ? MOVE : NONE;
    }

    /** Moves the dragged corner to (x, y); the opposite corner stays where it is. */
    private void resizeTo(float x, float y) {
        boolean leftSide = mode == LEFT_TOP || mode == LEFT_BOTTOM;
        boolean topSide = mode == LEFT_TOP || mode == RIGHT_TOP;
        // The corner opposite the dragged one stays fixed. maxW and maxH are the distances from it
        // to the view edges on the dragged side.
        float fixedX = leftSide ? cut.right : cut.left;
        float fixedY = topSide ? cut.bottom : cut.top;
        float maxW = leftSide ? fixedX : getWidth() - fixedX;
        float maxH = topSide ? fixedY : getHeight() - fixedY;
        // The min against maxW and maxH is applied first and minSize last, so minSize wins if
        // there is less room than that. The absolute value means that dragging past the fixed
        // corner still grows the box on its original side.
        float w = Math.max(minSize, Math.min(Math.abs(x - fixedX), maxW));
        float h = Math.max(minSize, Math.min(Math.abs(y - fixedY), maxH));
        if (aspect > 0) {
            // With a ratio set, the width decides the height, and if that height does not fit, the
            // height is capped and the width shrunk to match. For example, fixed corner (100,100),
            // drag to (400,250), aspect 1, view 500x500: w=300, h becomes 300, and the box is
            // 100,100,400,400.
            h = w / aspect;
            if (h > maxH) {
                h = maxH;
                w = h * aspect;
            }
        }
        float l = leftSide ? fixedX - w : fixedX;
        float t = topSide ? fixedY - h : fixedY;
        cut.set(l, t, l + w, t + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // Four strips cover the outside of the box: full-width strips above and below, then left
        // and right strips between its top and bottom, so no area is shaded twice.
        canvas.drawRect(0, 0, w, cut.top, shadePaint);
        canvas.drawRect(0, cut.bottom, w, h, shadePaint);
        canvas.drawRect(0, cut.top, cut.left, cut.bottom, shadePaint);
        canvas.drawRect(cut.right, cut.top, w, cut.bottom, shadePaint);
        canvas.drawRect(cut, borderPaint);
    }
}
