/*
 * Moves the window with the finger from its on-screen position and, on release, animates x to 0 or
 * to the screen width less the view width; only this horizontal spring-back exists here, while the
 * library can also spring back vertically.
 */
package com.hjq.window.draggable;

import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * Stand-in for EasyWindow (com.hjq.window): lets the user drag the window; let go, it slides back
 * to the nearer side of the screen. A touch that does not move stays a click.
 */
public class SpringBackDraggable implements View.OnTouchListener {

    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private float downX;
    private float downY;
    private int startX;
    private int startY;
    private boolean dragging;

    /** Called by EasyWindow when the window shows. */
    public void start(WindowManager windowManager, WindowManager.LayoutParams params, View decorView) {
        this.windowManager = windowManager;
        this.params = params;
        decorView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (!dragging && Math.hypot(dx, dy) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    params.gravity = Gravity.TOP | Gravity.START;
                    startX = location[0];
                    startY = location[1];
                }
                if (dragging) {
                    params.x = startX + (int) dx;
                    params.y = startY + (int) dy;
                    windowManager.updateViewLayout(view, params);
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
                int target = params.x + view.getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - view.getWidth();
                ValueAnimator animator = ValueAnimator.ofInt(params.x, target).setDuration(200);
                animator.addUpdateListener(animation -> {
                    if (view.isAttachedToWindow()) {
                        params.x = (int) animation.getAnimatedValue();
                        windowManager.updateViewLayout(view, params);
                    }
                });
                animator.start();
                return true;
            default:
                return false;
        }
    }
}
