/*
 * Supplies ViewPager2 pages, one per image URL, each page being a single ImageView built in code.
 * URLs are only ever appended through addItem, which notifies just the new last slot, so existing
 * pages stay as they are. Glide loads each URL when its page binds, showing a placeholder
 * meanwhile and a default picture on failure.
 */
package com.bl.twd.aiui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of result images for a ViewPager2, one full-size image per URL.
 */
public class TutorialImageAdapter extends RecyclerView.Adapter<TutorialImageAdapter.ImageHolder> {

    private final List<String> items = new ArrayList<>();

    public void addItem(String url) {
        items.add(url);
        // Notifies only the inserted index (size minus 1, e.g. 2 after the third add) rather than
        // the whole data set.
        notifyItemInserted(items.size() - 1);
    }

    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewPager2 requires pages that fill the pager.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER scales the whole image to fit inside the page and keeps its aspect ratio, so
        // nothing is cropped.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // Loading into the same ImageView replaces any earlier request on it, so a rebound page
        // does not show the previous URL's image.
        Glide.with(holder.imageView)
                .load(items.get(position))
                .placeholder(R.mipmap.img_draw_defult_pic)
                .error(R.mipmap.icon_defult_pic)
                .into(holder.imageView);
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ImageHolder(@NonNull ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
