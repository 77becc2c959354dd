/*
 * Binds video re-creation records to item_work_list rows and wraps BaseQuickAdapter's list
 * operations. convert splits on success: finished works hide both labels and load the result as
 * the cover, while the others show the default cover plus a status text. Clicks on the more icon
 * are registered as child clicks, so they reach the child-click listener rather than the item one.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.twd.R;
import com.bl.twd.network.bean.RecordsVideoSecondCreationBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Video re-creation works: name, a frame of the finished video as cover, and a status label while
 * the work is being made or after it failed. The more button is a child click.
 */
public class VideoCreationAdapter extends BaseQuickAdapter<RecordsVideoSecondCreationBean, BaseViewHolder> {

    public VideoCreationAdapter() {
        super(R.layout.item_work_list);
        addChildClickViewIds(R.id.iv_more);
    }

    public void setItems(@Nullable List<RecordsVideoSecondCreationBean> items) {
        setList(items);
    }

    public void addItems(@Nullable List<RecordsVideoSecondCreationBean> items) {
        // A null page is ignored, and the current items stay.
        if (items != null) {
            addData(items);
        }
    }

    public void removeItemAt(int position) {
        removeAt(position);
    }

    public void setEmptyEnabled(boolean enabled) {
        setUseEmpty(enabled);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RecordsVideoSecondCreationBean bean) {
        holder.setText(R.id.tv_name, bean.getTaskName());
        ImageView cover = holder.getView(R.id.iv);
        // Each branch sets every view it touches, so a reused row never keeps a previous work's
        // labels.
        if (bean.isSuccess()) {
            holder.setGone(R.id.tv_status, true);
            holder.setGone(R.id.err_tv, true);
            Glide.with(getContext()).load(bean.getResult()).placeholder(R.mipmap.ic_work_df).into(cover);
        } else {
            Glide.with(getContext()).load(R.mipmap.ic_work_df).into(cover);
            holder.setGone(R.id.tv_status, false);
            // The error label shows only for failed works. A work in progress, for example, shows
            // the status label with the in-progress text and no error label.
            holder.setGone(R.id.err_tv, !bean.isError());
            holder.setText(R.id.tv_status, bean.isError() ? "生成失败" : "生成中...");
        }
    }
}
