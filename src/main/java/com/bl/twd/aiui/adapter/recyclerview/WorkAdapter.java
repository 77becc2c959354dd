package com.bl.twd.aiui.adapter.recyclerview;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bl.baseutils.router.DateUtils;
import com.bl.twd.R;
import com.bl.twd.data.TaskTimer;
import com.bl.twd.network.bean.DBWorkInfo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Locally made works: title, the saved cover once the video is done, the creation time, and while
 * a work is being made the step it is at. The more button is a child click.
 */
public class WorkAdapter extends BaseQuickAdapter<DBWorkInfo, BaseViewHolder> {

    public WorkAdapter() {
        super(R.layout.item_work_list);
        addChildClickViewIds(R.id.iv_more);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DBWorkInfo work) {
        holder.setText(R.id.tv_name, work.getTitle());
        holder.setText(R.id.tv_desc, DateUtils.formatTime(work.timeStamp / 1000L + "", DateUtils.TIME_FORMAT));
        ImageView cover = holder.getView(R.id.iv);
        if (work.isError()) {
            Glide.with(getContext()).load(R.mipmap.ic_work_df).into(cover);
            holder.setGone(R.id.tv_status, false);
            holder.setGone(R.id.err_tv, false);
            holder.setText(R.id.tv_status, "生成失败");
        } else if (work.isNotGenerating()) {
            Glide.with(getContext()).load(R.mipmap.ic_work_df).into(cover);
            holder.setGone(R.id.tv_status, false);
            holder.setGone(R.id.err_tv, true);
            holder.setText(R.id.tv_status, TaskTimer.currentTask);
        } else {
            holder.setGone(R.id.tv_status, true);
            holder.setGone(R.id.err_tv, true);
            Glide.with(getContext()).load(work.getCoverUrl()).placeholder(R.mipmap.ic_work_df).into(cover);
        }
    }
}
