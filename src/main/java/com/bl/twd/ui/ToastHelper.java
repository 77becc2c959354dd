package com.bl.twd.ui;

import androidx.annotation.StringRes;

import com.hjq.toast.u3007o08u30078888;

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
        u3007o08u30078888.o〇(id);
    }

    /**
     * 显示 Toast
     *
     * @param text      文本{@link CharSequence} 或者 {@link Object}
     */
    default void showToast(Object text) {
        u3007o08u30078888.OO888o〇(text);
    }

    /**
     * 显示延迟 Toast
     *
     * @param text      文本{@link CharSequence} 或者 {@link Object}
     * @param duration  延迟时间
     */
    default void showToastDelayed(Object text, long duration) {
        // The duration is passed through unchanged; its unit is not converted here.
        u3007o08u30078888.o〇0o(text, duration);
    }

    /**
     * 显示 Toast
     *
     * @param text 文本{@link CharSequence}
     */
    default void showShort(CharSequence text) {
        u3007o08u30078888.O8(text);
    }

    /**
     * 显示 Toast
     *
     * @param text 文本{@link CharSequence}
     */
    default void showLong(CharSequence text) {
        u3007o08u30078888.Ooo0(text);
    }

}
