package me.pqpo.smartcropperlib;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;

/**
 * Stand-in for SmartCropper (me.pqpo.smartcropperlib), without its native edge detector: finds the
 * corners of a document (a region that stands out from the background) by the edges in a small
 * grey copy of the picture.
 */
public class SmartCropper {

    private static final int SCAN_SIZE = 200;

    /**
     * The document's corners in the bitmap, in the order left-top, right-top, right-bottom,
     * left-bottom; the whole bitmap when no clear edges are found.
     */
    public static Point[] scan(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float factor = Math.min(1f, SCAN_SIZE / (float) Math.max(width, height));
        int w = Math.max(3, Math.round(width * factor));
        int h = Math.max(3, Math.round(height * factor));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] grey = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            grey[i] = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
        }
        // Corners are the edge points that lie furthest towards each corner of the picture.
        int[][] best = new int[4][];
        int[] score = {Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE};
        int edges = 0;
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int gx = grey[y * w + x + 1] - grey[y * w + x - 1];
                int gy = grey[(y + 1) * w + x] - grey[(y - 1) * w + x];
                if (gx * gx + gy * gy < 60 * 60) {
                    continue;
                }
                edges++;
                int[] point = {x, y};
                if (x + y < score[0]) {
                    score[0] = x + y;
                    best[0] = point;
                }
                if (x - y > score[1]) {
                    score[1] = x - y;
                    best[1] = point;
                }
                if (x + y > score[2]) {
                    score[2] = x + y;
                    best[2] = point;
                }
                if (x - y < score[3]) {
                    score[3] = x - y;
                    best[3] = point;
                }
            }
        }
        if (edges < (w + h) / 2) {
            return new Point[]{new Point(0, 0), new Point(width, 0), new Point(width, height), new Point(0, height)};
        }
        Point[] corners = new Point[4];
        for (int i = 0; i < 4; i++) {
            corners[i] = new Point(Math.round(best[i][0] / factor), Math.round(best[i][1] / factor));
        }
        return corners;
    }
}
