/*
 * Shows a list of image URL strings in a BaseQuickAdapter and loads each one into a RoundImageView
 * with Glide. The no-argument constructor uses the adapter_img_details layout. The other
 * constructor accepts any layout that contains an imageView id.
 */
package com.bl.twd.aiui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bl.baseutils.widget.RoundImageView;

public class ImageDetailsAdapter extends BaseQuickAdapter<String, ImageDetailsAdapter.ImageViewHolder> {

    public ImageDetailsAdapter() {
        super(R.layout.adapter_img_details);
    }

    public ImageDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(@NonNull ImageViewHolder helper, String item) {

        RoundImageView imageView = helper.getView(R.id.imageView);

        // The corner radius is 1 dp converted to the device's pixels. The placeholder shows while
        // the image loads, and the error image replaces it if the load fails.
        Glide
                .with(imageView)
                .load(item)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(Utils.dip2px(getContext(), 1.0F))))
                .placeholder(R.mipmap.img_draw_defult_pic)
                .error(R.mipmap.icon_defult_pic)
                .into(imageView);
    }

    /**
     * Adds nothing to BaseViewHolder. It names the holder type in the adapter's generics.
     */
    static class ImageViewHolder extends BaseViewHolder {
        public ImageViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
