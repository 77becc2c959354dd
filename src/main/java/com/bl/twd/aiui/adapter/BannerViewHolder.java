/*
 * Binds one ConvenientBanner page. initView finds the image view once and sets it to stretch, and
 * updateUI loads each TextBean's imgId into that view with Glide.
 */
package com.bl.twd.aiui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;
import com.bumptech.glide.Glide;

public class BannerViewHolder extends Holder<TextBean> {

    private ImageView imageView;

    public BannerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.iv_banner);
        // FIT_XY scales the image to fill the view exactly and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public void updateUI(TextBean data) {
        Glide.with(imageView.getContext()).load(data.imgId).into(imageView);
    }
}
