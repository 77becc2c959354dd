/*
 * Renders every adapter item of a RecyclerView, including those off screen, into one tall bitmap.
 * createLongScreenshot first makes sure it is on the main thread by re-posting itself there from
 * any other thread. It then binds a fresh view holder for each position, measures it at the list's
 * width and draws it into its own bitmap. Last, it stacks those bitmaps top to bottom over the
 * list's background.
 */
package com.bl.twd.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Draws every item of a list, including those scrolled out of view, one under the other.
 */
public class RecyclerViewScreenshotHelper {

    /**
     * The whole list as one bitmap on the list's background, or null when it has no items.
     * Binding (which loads the avatars with Glide) and drawing run on the main thread; a caller
     * on another thread waits for them there.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Bitmap createLongScreenshot(RecyclerView recyclerView) {
        // Off the main thread, the same method is wrapped in a FutureTask, posted to the main
        // looper, and the caller blocks on get until it finishes; the re-entered call then takes
        // the main-thread path below.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            FutureTask<Bitmap> task = new FutureTask<>(() -> createLongScreenshot(recyclerView));
            new Handler(Looper.getMainLooper()).post(task);
            try {
                return task.get();
            } catch (InterruptedException | ExecutionException e) {
                // Interruption or a failure inside the posted call both surface to the caller as
                // an unchecked IllegalStateException.
                throw new IllegalStateException(e);
            }
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A list that has not been laid out yet has width 0, so there is nothing to measure items
        // against.
        if (adapter == null || adapter.getItemCount() == 0 || recyclerView.getWidth() == 0) {
            return null;
        }
        int width = recyclerView.getWidth();
        int count = adapter.getItemCount();
        Bitmap[] items = new Bitmap[count];
        int height = 0;
        for (int i = 0; i < count; i++) {
            // New holders are created and bound outside the RecyclerView, so the on-screen
            // children are never moved or rebound.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            View view = holder.itemView;
            // The width is exact and the height unbounded, so each item takes its natural height
            // for the list's width.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            // Zero-height items leave a null slot and add no height. For example, heights 100, 0
            // and 50 give a 150 px result, with items drawn at tops 0 and 100.
            if (view.getMeasuredHeight() == 0) {
                continue;
            }
            items[i] = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(items[i]));
            height += view.getMeasuredHeight();
        }
        if (height == 0) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Drawable background = recyclerView.getBackground();
        if (background != null) {
            // The background is stretched over the whole stacked height, not just the visible
            // part.
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        }
        int top = 0;
        for (Bitmap item : items) {
            if (item != null) {
                canvas.drawBitmap(item, 0, top, null);
                top += item.getHeight();
                // Each item bitmap is freed as soon as it is copied into the result, so none of
                // them can be reused afterwards.
                item.recycle();
            }
        }
        return result;
    }
}
