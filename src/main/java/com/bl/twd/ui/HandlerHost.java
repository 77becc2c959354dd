package com.bl.twd.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** 把任務投遞到主執行緒執行。以本物件作為 token 以便批量取消 */
public interface HandlerHost {

    /**
     * Interface fields are static, so every implementer shares this one main-looper Handler.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 把任務投遞到主執行緒執行
     *
     * @param block 要在主執行緒執行的任務
     * @return 若成功投遞回傳 true
     */
    default boolean post(Runnable block) {
        return postDelayed(block, 0);
    }

    /**
     * 延後 [delayMillis] 毫秒把任務投遞到主執行緒執行，負數視為 0
     *
     * @param block 要在主執行緒執行的任務
     * @return 若成功投遞回傳 true
     */
    default boolean postDelayed(Runnable block, long delayMillis) {
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        return postAt(block, SystemClock.uptimeMillis() + delayMillis);
    }

    /**
     * 在指定的 [uptimeMillis] 時間點把任務投遞到主執行緒執行
     *
     * @param block 要在主執行緒執行的任務
     * @return 若成功投遞回傳 true
     */
    default boolean postAt(Runnable block, long uptimeMillis) {
        // Passing this as the token lets cancelAll remove only this object's tasks.
        return handler.postAtTime(block, this, uptimeMillis);
    }

    /** 返回內部主執行緒處理器 */
    default Handler getHandler() {
        return handler;
    }

    /**
     * 從主執行緒移除指定的任務
     *
     * @param block 欲移除的任務
     */
    default void cancel(Runnable block) {
        // Removes the block whatever its token, so other implementers' posts of it go too.
        handler.removeCallbacks(block);
    }

    /** 移除以本物件為 token 投遞的全部任務 */
    default void cancelAll() {
        handler.removeCallbacksAndMessages(this);
    }
}
