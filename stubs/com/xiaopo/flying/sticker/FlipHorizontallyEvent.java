package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * Stand-in for StickerView (com.xiaopo.flying.sticker): tapping the icon mirrors the selected
 * sticker left to right.
 */
public class FlipHorizontallyEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker();
    }
}
