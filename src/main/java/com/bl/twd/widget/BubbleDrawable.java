/*
 * Draws the bubble as one filled path: a rounded rectangle plus a triangle. Each setter stores a
 * size or colour and calls invalidateSelf, so a change shows on the next draw. getPadding and draw
 * both use arrowWidth on the same side, so the padding keeps content off the strip where the arrow
 * sits. Until the setters are called, arrowWidth, arrowHeight, radius and padding are 0, which
 * gives a plain square box with no arrow.
 */
package com.bl.twd.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

/**
 * A chat bubble: a rounded box in one colour with a small arrow on one side. The side is a
 * {@link Gravity} value (LEFT or RIGHT) and the arrow starts arrowOffset pixels from the top.
 * Its padding keeps the text clear of the arrow.
 */
public class BubbleDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();
    private final int gravity;
    private final int arrowOffset;
    private int arrowWidth;
    private int arrowHeight;
    private int radius;
    private int padding;

    public BubbleDrawable(int gravity, int arrowOffset) {
        this.gravity = gravity;
        this.arrowOffset = arrowOffset;
    }

    public void setArrowWidth(int arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidateSelf();
    }

    public void setArrowHeight(int arrowHeight) {
        this.arrowHeight = arrowHeight;
        invalidateSelf();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidateSelf();
    }

    public void setPadding(int padding) {
        this.padding = padding;
        invalidateSelf();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    /**
     * Only the horizontal bits are compared, so any value whose horizontal part is not LEFT
     * (RIGHT, 0, centred) puts the arrow on the right.
     */
    private boolean arrowOnLeft() {
        return (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
    }

    @Override
    public boolean getPadding(Rect outPadding) {
        // Returning true tells the framework this drawable supplies padding; the arrow side gets
        // arrowWidth on top of the even padding.
        outPadding.set(padding, padding, padding, padding);
        if (arrowOnLeft()) {
            outPadding.left += arrowWidth;
        } else {
            outPadding.right += arrowWidth;
        }
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        boolean left = arrowOnLeft();
        // The box gives up arrowWidth on the arrow side so the arrow fits inside the bounds. For
        // example, bounds 0..200 wide with arrowWidth 10 on the left give a box from 10 to 200.
        box.set(b.left + (left ? arrowWidth : 0), b.top, b.right - (left ? 0 : arrowWidth), b.bottom);
        path.reset();
        path.addRoundRect(box, radius, radius, Path.Direction.CW);
        float top = b.top + arrowOffset;
        float baseX = left ? box.left : box.right;
        float tipX = left ? b.left : b.right;
        // The triangle's base lies on the box edge, from arrowOffset to arrowOffset + arrowHeight
        // below the top. Its tip lies on the outer bound at the vertical middle, so the arrow is
        // exactly arrowWidth long.
        path.moveTo(baseX, top);
        path.lineTo(tipX, top + arrowHeight / 2f);
        path.lineTo(baseX, top + arrowHeight);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners and the space around the arrow are
        // left undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}
