/*
 * Slides single rows of a RecyclerView sideways by scrolling each row's own content.
 * onInterceptTouchEvent remembers the row under ACTION_DOWN, closes a different row that was left
 * open, and takes the gesture once a mostly horizontal move past the touch slop starts on a row
 * with a menu. onTouchEvent then scrolls that row and, on lift or cancel, snaps it fully open or
 * shut and records it in openItem. Vertical moves, and rows whose menu width is 0, stay with
 * RecyclerView's own handling.
 */
package com.bl.twd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows can be slid left to show a menu (such as a delete button) laid out past
 * the row's right edge. A slide past half the menu opens it; touching another row closes it.
 * Rows with nothing past their right edge don't slide.
 */
public class SlideRecyclerView extends RecyclerView {

    private final int touchSlop;
    /**
     * The row under the last ACTION_DOWN, or null when the touch fell between rows.
     */
    private View touchedItem;
    /**
     * At most one row is kept here: a touch on any other row closes it first.
     */
    private View openItem;
    /**
     * downX and downY anchor the slop test; lastX is the previous x, so each move scrolls the row
     * by its own step.
     */
    private float downX, downY, lastX;
    private boolean sliding;

    public SlideRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** How far the row's content reaches past its right edge. */
    private static int menuWidth(View item) {
        if (!(item instanceof ViewGroup) || ((ViewGroup) item).getChildCount() == 0) {
            return 0;
        }
        ViewGroup group = (ViewGroup) item;
        // Only the last child is measured. A 1080 px row whose last child ends at 1280 has a 200
        // px menu; a last child that ends inside the row gives 0.
        return Math.max(0, group.getChildAt(group.getChildCount() - 1).getRight() - item.getWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = y;
                sliding = false;
                touchedItem = findChildViewUnder(x, y);
                // Touching the open row itself leaves it open, so it can be slid shut or its menu
                // tapped.
                if (openItem != null && openItem != touchedItem) {
                    openItem.scrollTo(0, 0);
                    openItem = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - downX, dy = y - downY;
                // The horizontal distance must beat both the slop and the vertical distance, so a
                // diagonal drag of (20, 25) stays a list scroll.
                if (touchedItem != null && menuWidth(touchedItem) > 0
                        && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    sliding = true;
                    // Resetting lastX here makes the first scroll step start from this point, so
                    // the distance covered before interception is not applied as a jump.
                    lastX = x;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public void onChildDetachedFromWindow(@NonNull View child) {
        // A recycled row comes back closed.
        child.scrollTo(0, 0);
        // The detached view may be bound to another item later, so it must no longer count as the
        // open row.
        if (child == openItem) {
            openItem = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding || touchedItem == null) {
            return super.onTouchEvent(e);
        }
        int menu = menuWidth(touchedItem);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving left makes lastX minus x positive and raises scrollX, which reveals the
                // menu; the next line clamps the result to 0..menu.
                int scroll = (int) (touchedItem.getScrollX() + lastX - e.getX());
                touchedItem.scrollTo(Math.max(0, Math.min(scroll, menu)), 0);
                lastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a 200 px menu, a scroll of 101 snaps open and a scroll of 100 snaps shut.
                boolean open = touchedItem.getScrollX() > menu / 2;
                touchedItem.scrollTo(open ? menu : 0, 0);
                openItem = open ? touchedItem : null;
                sliding = false;
                break;
        }
        // Every event of a slide is consumed, so the list doesn't also scroll during it.
        return true;
    }
}
