/*
 * Shows one thumbnail per text item, each a frame taken from the single video at imagePath at that
 * item's time. convert scales the item's time and hands it to loadFrame, which asks Glide for a
 * bitmap of that frame with a pass-through transformation. setImagePath should be called before
 * rows bind, as every row reads the field.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.security.MessageDigest;
import java.util.List;
import logging.core.util.Logger;


public class FrameThumbAdapter extends BaseQuickAdapter<TextBean, FrameThumbAdapter.ThumbViewHolder> {

    public FrameThumbAdapter(@Nullable List<TextBean> data) {
        super(R.layout.item_thumb, data);
    }

    @Override
    protected void convert(@NonNull ThumbViewHolder holder, TextBean item) {
        // time is multiplied by 1000 and truncated to long; a time of 2.5 gives 2500.
        loadFrame(getContext(), imagePath, holder.thumbIv, (long) (item.time * 1000f));
    }


    static class ThumbViewHolder extends BaseViewHolder {

        final ImageView thumbIv;

        public ThumbViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbIv = findView(R.id.item_thumb_iv);
        }
    }

    /**
     * Path of the video whose frames are shown; every row reads it.
     */
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    @SuppressLint("CheckResult")
    public void loadFrame(Context mContext, String videoPath, ImageView imageView, long frameTimeMicros) {
        Logger.log("frameTimeMicros = " + frameTimeMicros);
        // frameOf sets the frame time in microseconds; the FRAME_OPTION entry is handed to Glide's
        // VideoDecoder.
        BaseRequestOptions<?> options = RequestOptions.frameOf(frameTimeMicros);
        options.set(VideoDecoder.FRAME_OPTION, 3);
        options.transform(new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    messageDigest.update((mContext.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
                return bitmap;
            }
        });
        Glide.with(mContext).asBitmap().load(videoPath).apply(options).into(imageView);
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
