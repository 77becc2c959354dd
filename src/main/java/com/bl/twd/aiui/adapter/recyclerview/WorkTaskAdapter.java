/*
 * Renders work tasks with their name, a status label, the creation time and an image, and
 * registers iv_more for child clicks. Status 1 shows the task's cover and hides both the status
 * label and the error text. Any other status shows the default image plus a label: 2 is
 * generating, 0 is failed with the error text shown, 3 is queued, and any other value shows
 * TaskTimer.currentTask. loadFrameImage is a separate helper that loads a single frame of a video
 * at a given time into an ImageView.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;


import com.bl.baseutils.image.ImageLoader;
import com.bl.twd.R;
import com.bl.twd.network.bean.WorkTaskBean3;
import com.bl.twd.data.TaskTimer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.security.MessageDigest;
import logging.core.util.Logger;

public class WorkTaskAdapter extends BaseQuickAdapter<WorkTaskBean3, WorkTaskAdapter.WorkTaskHolder> {

    /**
     * Views are resolved in an instance initializer, which runs after the super(view) call, so the
     * item view is already set.
     */
    static class WorkTaskHolder extends BaseViewHolder {
        private final TextView tvName;
        private final TextView tvStatus;
        private final TextView tvDesc;
        private final TextView errTv;

        private final ImageView iv;
        private final ImageView ivMore;

        {
            tvName = findView(R.id.tv_name);
            tvStatus = findView(R.id.tv_status);
            tvDesc = findView(R.id.tv_desc);
            errTv = findView(R.id.err_tv);
            iv = findView(R.id.iv);
            ivMore = findView(R.id.iv_more);
        }

        public WorkTaskHolder(@NonNull View view) {
            super(view);
        }
    }

    public WorkTaskAdapter() {
        super(R.layout.item_work_list);
        // Clicks on iv_more go to the adapter's child-click listener, not to the item-click
        // listener.
        addChildClickViewIds(R.id.iv_more);
    }

    @Override
    protected void convert(@NonNull WorkTaskHolder holder, WorkTaskBean3 bean) {
        holder.tvName.setText(bean.getTaskName());
        // For a completed task, the cover URL is loaded with the default image as placeholder, and
        // both labels are hidden.
        if (bean.getStatus() == 1) {
            holder.tvStatus.setVisibility(View.GONE);
            holder.errTv.setVisibility(View.GONE);
            holder.tvStatus.setText("已完成");
            ImageLoader.with(getContext()).placeholder(R.mipmap.ic_work_df).load(bean.getCoverUrl()).into(holder.iv);
        } else {
            // Every unfinished task loads the default image explicitly, so a recycled row never
            // keeps another task's cover.
            Glide.with(getContext()).load(R.mipmap.ic_work_df).into(holder.iv);
            // Each status branch sets both labels' visibility, because recycled holders keep the
            // previous task's state. Only status 0 shows the error text.
            if (bean.getStatus() == 2) {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.errTv.setVisibility(View.GONE);
                holder.tvStatus.setText("生成中...");
            } else if (bean.getStatus() == 0) {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.errTv.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("生成失败");
            } else if (bean.getStatus() == 3) {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.errTv.setVisibility(View.GONE);
                holder.tvStatus.setText("排队中...");
            } else {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.errTv.setVisibility(View.GONE);
                // Any status outside 0 to 3 shows whatever text TaskTimer.currentTask holds at
                // bind time, so the label only changes when the row is rebound.
                holder.tvStatus.setText(TaskTimer.currentTask);
            }
        }
        // The creation time is shown exactly as the bean supplies it, whatever the status.
        holder.tvDesc.setText(bean.getCreateTime());
    }

    public WorkTaskAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 加载截帧图片
     *
     * @param url             地址
     * @param iv              imageview
     * @param frameTimeMicros 截帧时间点
     */
    @SuppressLint("CheckResult")
    public void loadFrameImage(final Context context, String url, ImageView iv, long frameTimeMicros) {
        // frameTimeMicros is in microseconds, so 2 seconds into the video is 2000000.
        Logger.log("frameTimeMicros = " + frameTimeMicros);
        // The returned options are changed in place by the calls below and their results are
        // ignored, which is why CheckResult is suppressed.
        BaseRequestOptions<?> options = RequestOptions.frameOf(frameTimeMicros);
        options.set(VideoDecoder.FRAME_OPTION, 3);
        // This transformation returns the decoded bitmap unchanged. It exists so that its cache
        // key, built from the package name and a fixed text, is mixed into the disk cache key for
        // these frame loads.
        options.transform(new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // getBytes with a charset name declares a checked exception, hence the catch.
                    // If it fails, this transformation adds nothing to the key.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }
        });
        // Loads the URL as a bitmap with the frame time and transformation applied, so the image
        // view shows one still frame rather than playing the video.
        Glide.with(context).asBitmap().load(url).apply(options).into(iv);
    }
}
