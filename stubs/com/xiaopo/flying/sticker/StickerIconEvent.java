package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * Stand-in for StickerView (com.xiaopo.flying.sticker): what a touch on an icon of the selected
 * sticker does.
 */
public interface StickerIconEvent {

    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
