/*
 * Shows image URLs in a row layout the caller chooses, which must contain an ImageView with the id
 * iv. Each bind passes the URL to Glide, with a placeholder while loading and a fallback picture
 * on error.
 */
package com.bl.twd.aiui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The content images of a tutorial, one full-width image per URL.
 */
public class TutorialImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TutorialImgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String url) {
        ImageView imageView = holder.getView(R.id.iv);
        Glide.with(getContext())
                .load(url)
                .placeholder(R.mipmap.img_draw_defult_pic)
                .error(R.mipmap.icon_defult_pic)
                .into(imageView);
    }
}
