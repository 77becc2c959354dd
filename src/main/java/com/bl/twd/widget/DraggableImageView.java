/*
 * Lets an image view be dragged around by changing its translation, while its laid-out position
 * stays the same. On ACTION_DOWN, onTouchEvent records the raw screen point and the current
 * translation. Once the finger has moved farther than the touch slop, the gesture becomes a drag,
 * and every later move hands the start translation plus the finger offset to moveTo, which clamps
 * it to the parent's bounds. A gesture that never passed the slop ends in performClick on
 * ACTION_UP.
 */
package com.bl.twd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A floating image button that the user can drag anywhere inside its parent. A touch that does
 * not move past the touch slop is a click.
 */
public class DraggableImageView extends AppCompatImageView {

    /**
     * The system's scaled slop in pixels; moves shorter than this still count as a press.
     */
    private final int touchSlop;
    /**
     * Set on ACTION_DOWN and read by every later move, so each move is measured from the first
     * touch rather than from the previous event.
     */
    private float downRawX, downRawY, startTx, startTy;
    private boolean dragging;

    public DraggableImageView(Context context) {
        this(context, null);
    }

    public DraggableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are relative to the screen, so they don't shift when the view is
                // translated under the finger; view-local coordinates would.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startTx = getTranslationX();
                startTy = getTranslationY();
                dragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX, dy = event.getRawY() - downRawY;
                // With a slop of 8, a move of (5, 6) has length of about 7.8 and stays a press,
                // while (6, 6) gives about 8.5 and starts the drag. Once set, dragging stays true
                // until the next ACTION_DOWN.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    setPressed(false);
                }
                if (dragging) {
                    moveTo(startTx + dx, startTy + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                // An ACTION_UP after any drag gives no click; ACTION_CANCEL never clicks.
                if (!dragging) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
        }
        // Any other action, such as an extra pointer, goes to the base class.
        return super.onTouchEvent(event);
    }

    /** Sets the translation, kept so the view stays inside its parent. */
    private void moveTo(float tx, float ty) {
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            // Translation is measured from the laid-out edges, so -getLeft() puts the view at the
            // parent's left edge and the parent's width minus getRight() at its right edge. For
            // example, left 100, right 200 and parent width 1080 limit tx to -100..880.
            tx = Math.max(-getLeft(), Math.min(tx, parent.getWidth() - getRight()));
            ty = Math.max(-getTop(), Math.min(ty, parent.getHeight() - getBottom()));
        }
        setTranslationX(tx);
        setTranslationY(ty);
    }
}
