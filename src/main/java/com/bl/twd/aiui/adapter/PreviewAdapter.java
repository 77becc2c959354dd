/*
 * Feeds a list of image paths or URLs to a grid. Each cell loads its source through Glide into a
 * reused image view, showing a placeholder while loading and a fallback image on failure.
 */
package com.bl.twd.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bl.twd.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Grid of preview images, one cell per image path or URL.
 */
public class PreviewAdapter extends BaseAdapter {

    Context context;
    List<String> data;

    public PreviewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list and refreshes at once. Passing null shows an empty grid.
     */
    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells keep their layout, but the ImageView is looked up again on every bind
        // because no holder is kept.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_img_details, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.imageView);
        // Glide clears the earlier request on a reused ImageView before starting this one, so a
        // recycled cell does not keep the previous cell's image.
        Glide.with(context)
                .load(data.get(position))
                .placeholder(R.mipmap.img_draw_defult_pic)
                .error(R.mipmap.icon_defult_pic)
                .into(imageView);
        return convertView;
    }
}
