package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Stand-in for SmartCropper (me.pqpo.smartcropperlib): shows a picture with four crop points
 * (left-top, right-top, right-bottom, left-bottom, in picture pixels) that the user drags; crop
 * straightens the picture inside them into an upright rectangle.
 */
public class CropImageView extends ImageView {

    private static final float TOUCH_RADIUS_DP = 24;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint();
    private Bitmap bitmap;
    private Point[] cropPoints;
    private int draggedPoint = -1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(0xFF00C853);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        pointPaint.setColor(Color.WHITE);
        maskPaint.setColor(0x88000000);
    }

    /** Shows the bitmap; points set before stay, else the crop starts as the whole picture. */
    public void setImageToCrop(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        // Unlike SmartCropper, whose setImageToCrop detects the document's edges in the picture
        // and sets the crop points from them when auto-scan is on, this stub detects nothing: it
        // keeps four points set earlier, or else starts from the picture's corners.
        if (bitmap != null && (cropPoints == null || cropPoints.length != 4)) {
            cropPoints = fullPoints(bitmap);
        }
        invalidate();
    }

    public void setCropPoints(Point[] points) {
        cropPoints = points != null && points.length == 4 ? points : (bitmap == null ? null : fullPoints(bitmap));
        invalidate();
    }

    private static Point[] fullPoints(Bitmap bitmap) {
        return new Point[]{new Point(0, 0), new Point(bitmap.getWidth(), 0),
                new Point(bitmap.getWidth(), bitmap.getHeight()), new Point(0, bitmap.getHeight())};
    }

    /** The picture inside the crop points, straightened; null without a picture. */
    public Bitmap crop() {
        if (bitmap == null || cropPoints == null) {
            return null;
        }
        Point[] p = cropPoints;
        int width = (int) Math.max(length(p[0], p[1]), length(p[3], p[2]));
        int height = (int) Math.max(length(p[0], p[3]), length(p[1], p[2]));
        if (width < 1 || height < 1) {
            return null;
        }
        float[] src = {p[0].x, p[0].y, p[1].x, p[1].y, p[2].x, p[2].y, p[3].x, p[3].y};
        float[] dst = {0, 0, width, 0, width, height, 0, height};
        Matrix matrix = new Matrix();
        if (!matrix.setPolyToPoly(src, 0, dst, 0, 4)) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    private static double length(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    private float[] toView(Point[] points) {
        float[] mapped = new float[8];
        for (int i = 0; i < 4; i++) {
            mapped[i * 2] = points[i].x;
            mapped[i * 2 + 1] = points[i].y;
        }
        getImageMatrix().mapPoints(mapped);
        for (int i = 0; i < 8; i += 2) {
            mapped[i] += getPaddingLeft();
            mapped[i + 1] += getPaddingTop();
        }
        return mapped;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || cropPoints == null) {
            return;
        }
        float[] v = toView(cropPoints);
        Path outline = new Path();
        outline.moveTo(v[0], v[1]);
        for (int i = 2; i < 8; i += 2) {
            outline.lineTo(v[i], v[i + 1]);
        }
        outline.close();
        Path mask = new Path();
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addPath(outline);
        canvas.drawPath(mask, maskPaint);
        canvas.drawPath(outline, linePaint);
        float radius = TOUCH_RADIUS_DP * getResources().getDisplayMetrics().density / 3;
        for (int i = 0; i < 8; i += 2) {
            canvas.drawCircle(v[i], v[i + 1], radius, pointPaint);
            canvas.drawCircle(v[i], v[i + 1], radius, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || cropPoints == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] v = toView(cropPoints);
                float limit = TOUCH_RADIUS_DP * getResources().getDisplayMetrics().density;
                draggedPoint = -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(v[i * 2] - event.getX(), v[i * 2 + 1] - event.getY()) <= limit) {
                        draggedPoint = i;
                    }
                }
                return draggedPoint >= 0;
            case MotionEvent.ACTION_MOVE:
                if (draggedPoint >= 0) {
                    Matrix inverse = new Matrix();
                    getImageMatrix().invert(inverse);
                    float[] point = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
                    inverse.mapPoints(point);
                    cropPoints[draggedPoint] = new Point(
                            Math.round(Math.max(0, Math.min(bitmap.getWidth(), point[0]))),
                            Math.round(Math.max(0, Math.min(bitmap.getHeight(), point[1]))));
                    invalidate();
                }
                return true;
            default:
                draggedPoint = -1;
                return true;
        }
    }
}
