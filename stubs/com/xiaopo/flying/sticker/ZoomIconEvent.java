package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * Stand-in for StickerView (com.xiaopo.flying.sticker): dragging the icon scales and turns the
 * selected sticker about its centre.
 */
public class ZoomIconEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.zoomFinished();
    }
}
