/*
 * Soft-keyboard helpers for Android views and activities. isOutsideEditText tests a touch against
 * an EditText's bounds in window coordinates. The hide, toggle and show methods fetch the
 * InputMethodManager from the given view's context, and return silently when the view or the
 * manager is null. setAdjustResize changes the activity window's soft-input mode.
 */
package com.bl.twd.ui;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public interface InputMethodHelper {

    /** 判断触摸点是否在 EditText 的范围之外 */
    default boolean isOutsideEditText(View v, MotionEvent event) {
        // A null view or a non-EditText view never counts as outside, so the method returns false
        // for it.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // The bounds come from the window location plus the view's size: an EditText at (100,
            // 200) that is 300 by 50 spans x from 100 to 400 and y from 200 to 250.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge, such as x equal to 100,
            // counts as outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏输入法键盘
     *
     * @param view 任意一个 View
     */
    default void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // HIDE_NOT_ALWAYS keeps the keyboard up when it was shown with SHOW_FORCED, the flag that
        // showKeyboard below uses.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 显示|隐藏输入法键盘
     *
     * @param view 任意一个 View
     */
    default void toggleKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Flags 0 and 0 add no show or hide modifiers; the view serves only to reach the manager.
        imm.toggleSoftInput(0, 0);
    }

    /**
     * 显示输入法键盘
     *
     * @param view 任意一个 View
     */
    default void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Focus is requested before showSoftInput so that the keyboard can attach to this view.
        view.requestFocus();
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }


    /** 设置软键盘始终隐藏 */
    default void setAdjustResize(Activity activity) {
        if (activity == null) {
            return;
        }
        // Only the soft-input state is set, to keep the keyboard hidden when the window gains
        // focus; no adjust flag is passed.
        activity.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
