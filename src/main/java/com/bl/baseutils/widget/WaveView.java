/*
 * Draws a static sine line across the full width around the vertical centre, with a 2dp stroke in
 * a fixed blue.
 */
package com.bl.baseutils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain wave line across the view, shown by the recorder screen.
 */
public class WaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        // 2dp stroke, so 6px at density 3.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF4F8BE9);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), mid = getHeight() / 2f;
        path.reset();
        path.moveTo(0, mid);
        // Steps 4px at a time. The line is therefore a polyline whose smoothness depends on the
        // view's width.
        for (float x = 0; x <= w; x += 4) {
            // The amplitude is 60% of half the height. x/w·4π gives two full periods across the
            // width; at x = w/8 the sine is 1, so y = 1.6·mid, below the centre because y grows
            // downward.
            path.lineTo(x, mid + mid * 0.6f * (float) Math.sin(x / w * 4 * Math.PI));
        }
        canvas.drawPath(path, paint);
    }
}
