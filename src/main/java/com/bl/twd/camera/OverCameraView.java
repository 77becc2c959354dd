package com.bl.twd.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import com.bl.twd.callback.ListCallback;

import java.util.Collections;
import java.util.List;

/**
 * Lies over the camera preview and focuses the camera on a point: it draws a square there while
 * the camera focuses, and points the camera's focus area at it.
 */
public class OverCameraView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF focusRect = new RectF();
    private final float halfSize;
    private boolean focusing;
    private boolean showFocus;

    public OverCameraView(Context context) {
        this(context, null);
    }

    public OverCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        halfSize = 36 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.GREEN);
    }

    /**
     * Focuses the camera on (x, y) in this view's pixels; the camera reports to
     * focusCallback. If the camera refuses, listCallback's onEmpty is called instead.
     */
    public void startFocus(Camera camera, Camera.AutoFocusCallback focusCallback, float x, float y, ListCallback listCallback) {
        focusing = true;
        showFocus = true;
        focusRect.set(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        invalidate();
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(focusAreaAt(x, y));
            }
            List<String> modes = parameters.getSupportedFocusModes();
            if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(parameters);
            camera.autoFocus(focusCallback);
        } catch (RuntimeException e) {
            focusing = false;
            hideFocusView();
            if (listCallback != null) {
                listCallback.onEmpty();
            }
        }
    }

    /** The camera's focus area around (x, y): the camera's coordinates run from -1000 to 1000. */
    private List<Camera.Area> focusAreaAt(float x, float y) {
        int w = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int h = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        int cx = clamp((int) (x / w * 2000 - 1000));
        int cy = clamp((int) (y / h * 2000 - 1000));
        Rect area = new Rect(clamp(cx - 100), clamp(cy - 100), clamp(cx + 100), clamp(cy + 100));
        return Collections.singletonList(new Camera.Area(area, 1000));
    }

    private static int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }

    public void setFoucuing(boolean focusing) {
        this.focusing = focusing;
    }

    public void hideFocusView() {
        showFocus = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showFocus) {
            canvas.drawRect(focusRect, paint);
        }
    }
}
