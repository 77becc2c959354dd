/*
 * Draws an ordinary text view with its canvas rotated about the view's centre, so measuring and
 * layout stay unrotated and only the drawing turns. The background is drawn before onDraw and
 * stays upright.
 */
package com.bl.twd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text is drawn turned about its centre, as a diagonal watermark.
 */
public class RotateTextView extends AppCompatTextView {

    private static final float DEGREES = -45f;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // A negative angle turns the text counter-clockwise on screen; save and restore keep the
        // rotation from reaching anything drawn after the text.
        canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
