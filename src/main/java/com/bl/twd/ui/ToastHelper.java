package com.bl.twd.ui;

import androidx.annotation.StringRes;

import com.hjq.toast.Toaster;

/**
 * Each method forwards straight to one static call on the imported class, with no checks of its
 * own.
 */
public interface ToastHelper {
    /**
     * 显示 Toast
     *
     * @param id        字符串资源 id
     */
    default void showToast(@StringRes int id) {
        Toaster.show(id);
    }

    /**
     * 显示 Toast
     *
     * @param text      文本{@link CharSequence} 或者 {@link Object}
     */
    default void showToast(Object text) {
        Toaster.show(text);
    }

    /**
     * 显示延迟 Toast
     *
     * @param text      文本{@link CharSequence} 或者 {@link Object}
     * @param duration  延迟时间
     */
    default void showToastDelayed(Object text, long duration) {
        // The duration is passed through unchanged; its unit is not converted here.
        Toaster.delayedShow(text, duration);
    }

    /**
     * 显示 Toast
     *
     * @param text 文本{@link CharSequence}
     */
    default void showShort(CharSequence text) {
        Toaster.showShort(text);
    }

    /**
     * 显示 Toast
     *
     * @param text 文本{@link CharSequence}
     */
    default void showLong(CharSequence text) {
        Toaster.showLong(text);
    }

    /**
     * 显示错误 Toast
     *
     * @param text 文本{@link CharSequence}
     */
    default void showError(CharSequence text) {
        Toaster.showShort(text);
    }

    /**
     * 显示提示消息 Toast
     *
     * @param text 文本
     */
    default void showMessage(String text) {
        Toaster.show(text);
    }

}
