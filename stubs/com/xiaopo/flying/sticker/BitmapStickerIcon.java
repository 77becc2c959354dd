package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for StickerView (com.xiaopo.flying.sticker): an icon drawn in a circle at one corner of
 * the selected sticker (gravity 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom); a touch on
 * it goes to its icon event.
 */
public class BitmapStickerIcon extends DrawableSticker {

    final int gravity;
    float x;
    float y;
    float radius = 30;
    private StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        super(drawable);
        this.gravity = gravity;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    void draw(Canvas canvas, Paint paint) {
        canvas.drawCircle(x, y, radius, paint);
        drawable.setBounds((int) (x - radius * 0.7f), (int) (y - radius * 0.7f),
                (int) (x + radius * 0.7f), (int) (y + radius * 0.7f));
        drawable.draw(canvas);
    }
}
