/*
 * Shows text as a sticker sized to the text itself, shrinking it one pixel at a time until each
 * line fits 80% of the screen width, whereas the library's TextSticker keeps the box of its
 * background drawable and shrinks the text to that box's height.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * Stand-in for StickerView (com.xiaopo.flying.sticker): a sticker showing text. resizeText picks the
 * largest size from the max text size down to the min that keeps every line within 80% of the
 * screen width, and sizes the sticker to the text, keeping its centre where it was.
 */
public class TextSticker extends Sticker {

    private final Context context;
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private float maxTextSizePixels;
    private float minTextSizePixels;
    private StaticLayout layout;

    public TextSticker(Context context) {
        this.context = context;
        maxTextSizePixels = toPixels(32);
        minTextSizePixels = toPixels(12);
        resizeText();
    }

    private float toPixels(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public TextSticker setMaxTextSize(float sp) {
        maxTextSizePixels = toPixels(sp);
        return this;
    }

    public TextSticker setMinTextSize(float sp) {
        minTextSizePixels = toPixels(sp);
        return this;
    }

    public TextSticker setTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public TextSticker setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        return this;
    }

    public TextSticker resizeText() {
        PointF center = layout == null ? null : getMappedCenterPoint();
        int maxWidth = Math.round(context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        float size = maxTextSizePixels;
        while (true) {
            textPaint.setTextSize(size);
            float widest = 0;
            for (String line : text.split("\n", -1)) {
                widest = Math.max(widest, textPaint.measureText(line));
            }
            if (widest <= maxWidth || size <= minTextSizePixels) {
                int width = Math.max(1, Math.min(maxWidth, (int) Math.ceil(widest)));
                layout = new StaticLayout(text, textPaint, width, alignment, 1f, 0f, false);
                break;
            }
            size = Math.max(minTextSizePixels, size - 1);
        }
        if (center != null) {
            PointF moved = getMappedCenterPoint();
            matrix.postTranslate(center.x - moved.x, center.y - moved.y);
        }
        return this;
    }

    @Override
    public int getWidth() {
        return layout.getWidth();
    }

    @Override
    public int getHeight() {
        return Math.max(1, layout.getHeight());
    }

    @Override
    protected void drawContent(Canvas canvas) {
        layout.draw(canvas);
    }
}
