/*
 * Adds the inflated layout straight to the activity's WindowManager, retries once the decor view
 * has a window token, and removes it when that activity is destroyed; the library instead wraps
 * the content in a root layout of its own.
 */
package com.hjq.window;

import android.app.Activity;
import android.app.Application;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hjq.window.draggable.SpringBackDraggable;

/**
 * Stand-in for EasyWindow (com.hjq.window): a small floating window over an activity, built with
 * chained settings and shown with show() once the activity has a window; it goes away with the
 * activity.
 */
public class EasyWindow<X extends EasyWindow<?>> {

    private final Activity activity;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private View contentView;
    private SpringBackDraggable draggable;

    private EasyWindow(Activity activity) {
        this.activity = activity;
        windowManager = activity.getWindowManager();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static EasyWindow<?> with(Activity activity) {
        return new EasyWindow(activity);
    }

    @SuppressWarnings("unchecked")
    private X self() {
        return (X) this;
    }

    public X setContentView(int layoutId) {
        contentView = LayoutInflater.from(activity).inflate(layoutId, new FrameLayout(activity), false);
        return self();
    }

    public X setGravity(int gravity) {
        params.gravity = gravity;
        return self();
    }

    public X setXOffset(int x) {
        params.x = x;
        return self();
    }

    public X setYOffset(int y) {
        params.y = y;
        return self();
    }

    public X setAnimStyle(int animStyle) {
        params.windowAnimations = animStyle;
        return self();
    }

    public X setDraggable(SpringBackDraggable draggable) {
        this.draggable = draggable;
        return self();
    }

    public X setImageDrawable(int viewId, int drawableId) {
        ((ImageView) contentView.findViewById(viewId)).setImageResource(drawableId);
        return self();
    }

    public <V extends View> X setOnClickListener(int viewId, OnClickListener<V> listener) {
        final V view = contentView.findViewById(viewId);
        view.setOnClickListener(v -> listener.onClick(this, view));
        return self();
    }

    public X show() {
        if (contentView.getParent() != null || activity.isFinishing()) {
            return self();
        }
        View decorView = activity.getWindow().getDecorView();
        if (decorView.getWindowToken() == null) {
            decorView.post(() -> show());
            return self();
        }
        params.token = decorView.getWindowToken();
        windowManager.addView(contentView, params);
        if (draggable != null) {
            draggable.start(windowManager, params, contentView);
        }
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == activity) {
                    cancel();
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
        return self();
    }

    private void cancel() {
        if (contentView != null && contentView.getParent() != null) {
            windowManager.removeViewImmediate(contentView);
        }
    }

    public interface OnClickListener<V extends View> {

        void onClick(EasyWindow<?> easyWindow, V view);
    }
}
