/*
 * Fills the whole view with one rectangle whose shader multiplies two gradients: a vertical
 * white-to-black one for value and a horizontal one from white to the pure hue for saturation.
 * setHue changes only the hue in the HSV array and redraws; both shaders are rebuilt on each draw
 * from the current size.
 */
package com.bl.twd.widget.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The saturation/value plate of the colour picker for one hue: saturation rises from left to
 * right and value falls from top to bottom.
 */
public class ColorPlateView extends View {

    private final Paint paint = new Paint();
    /**
     * Saturation and value stay at 1, so HSVToColor gives the brightest, fully saturated colour of
     * the hue.
     */
    private final float[] hsv = {0f, 1f, 1f};

    public ColorPlateView(Context context) {
        super(context);
    }

    public ColorPlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorPlateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHue(float hue) {
        hsv[0] = hue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        Shader value = new LinearGradient(0, 0, 0, h, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        Shader saturation = new LinearGradient(0, 0, w, 0, Color.WHITE, Color.HSVToColor(hsv), Shader.TileMode.CLAMP);
        // Multiply keeps the horizontal colours at the top and darkens them towards the bottom:
        // the top right corner is the pure hue and the whole bottom edge is black.
        paint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(0, 0, w, h, paint);
    }
}
