/*
 * Makes new bitmaps from a source picture: split() cuts it into equal tiles, and each draw method
 * works on a mutable ARGB copy, so the source stays untouched. The text helpers share one Paint
 * builder. The three numbering methods all go through drawNumbers, with a fixed three columns and
 * one, two or three rows.
 */
package com.bl.twd.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bl.twd.network.bean.ImagePiece;

import java.util.ArrayList;
import java.util.List;

/**
 * Cuts pictures into grid tiles and writes titles and tile numbers onto them. Text sizes and
 * paddings are in dp.
 */
public class ImageUtil {

    /**
     * The picture cut into columns x rows tiles, row by row.
     */
    public static List<ImagePiece> split(Bitmap bitmap, int columns, int rows) {
        List<ImagePiece> pieces = new ArrayList<>();
        // Integer division drops the leftover pixels at the right and bottom, e.g. a 1000 px wide
        // picture in 3 columns gives 333 px tiles and loses 1 px; columns and rows must be above
        // zero.
        int pieceWidth = bitmap.getWidth() / columns;
        int pieceHeight = bitmap.getHeight() / rows;
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                ImagePiece piece = new ImagePiece();
                piece.bitmap = Bitmap.createBitmap(bitmap, column * pieceWidth, row * pieceHeight, pieceWidth, pieceHeight);
                pieces.add(piece);
            }
        }
        return pieces;
    }

    /**
     * Anti-aliased paint whose text size is the dp value passed through Utils.dip2px.
     */
    private static Paint paint(Context context, int sizeDp, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(Utils.dip2px(context, sizeDp));
        return paint;
    }

    /**
     * Canvas needs a mutable bitmap, and copying also leaves the caller's bitmap unchanged.
     */
    private static Bitmap copy(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public static Bitmap drawTextToLeftTop(Context context, Bitmap bitmap, String text, int sizeDp, int color, int paddingLeftDp, int paddingTopDp) {
        Bitmap result = copy(bitmap);
        Paint paint = paint(context, sizeDp, color);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // drawText takes y as the baseline, so the text height is added to the top padding to
        // bring the glyphs below it.
        new Canvas(result).drawText(text, Utils.dip2px(context, paddingLeftDp),
                Utils.dip2px(context, paddingTopDp) + bounds.height(), paint);
        return result;
    }

    public static Bitmap drawTextToRightTop(Context context, Bitmap bitmap, String text, int sizeDp, int color, int paddingRightDp, int paddingTopDp) {
        Bitmap result = copy(bitmap);
        Paint paint = paint(context, sizeDp, color);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // x is placed so the text ends the right padding short of the edge, e.g. width 1080, text
        // 200 px and padding 16 px give x = 864.
        new Canvas(result).drawText(text, result.getWidth() - bounds.width() - Utils.dip2px(context, paddingRightDp),
                Utils.dip2px(context, paddingTopDp) + bounds.height(), paint);
        return result;
    }

    /**
     * Numbers the tiles of a 3-column grid of one row.
     */
    public static Bitmap drawTextToThird(Context context, Bitmap bitmap, boolean ascending, int sizeDp, int color) {
        return drawNumbers(context, bitmap, 1, ascending, sizeDp, color);
    }

    public static Bitmap drawTextToSix(Context context, Bitmap bitmap, boolean ascending, int sizeDp, int color) {
        return drawNumbers(context, bitmap, 2, ascending, sizeDp, color);
    }

    public static Bitmap drawTextToNine(Context context, Bitmap bitmap, boolean ascending, int sizeDp, int color) {
        return drawNumbers(context, bitmap, 3, ascending, sizeDp, color);
    }

    /**
     * Writes 1..n (or n..1) in the centre of each tile of a 3-column grid, row by row.
     */
    private static Bitmap drawNumbers(Context context, Bitmap bitmap, int rows, boolean ascending, int sizeDp, int color) {
        Bitmap result = copy(bitmap);
        Canvas canvas = new Canvas(result);
        Paint paint = paint(context, sizeDp, color);
        paint.setTextAlign(Paint.Align.CENTER);
        // One, two or three rows give 3, 6 or 9 tiles; descending uses count - i, so with 6 tiles
        // the first tile gets 6 and the last gets 1.
        int count = 3 * rows;
        float cellWidth = result.getWidth() / 3f;
        float cellHeight = result.getHeight() / (float) rows;
        for (int i = 0; i < count; i++) {
            String number = String.valueOf(ascending ? i + 1 : count - i);
            float x = (i % 3 + 0.5f) * cellWidth;
            // With CENTER alignment, x is the tile's middle; ascent is negative, so subtracting
            // half of ascent + descent lowers the baseline until the glyphs sit centred on the
            // row's middle.
            float y = (i / 3 + 0.5f) * cellHeight - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(number, x, y, paint);
        }
        return result;
    }
}
