/*
 * Lists the user's subtitle-removal tasks with name, creation time and a cover that depends on
 * task status, and registers the more icon for child-click callbacks.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.baseutils.image.ImageLoader;
import com.bl.baseutils.router.DateUtils;
import com.bl.twd.R;
import com.bl.twd.network.bean.WorkVideoRemoveSubtitlesBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WorkListAdapter extends BaseQuickAdapter<WorkVideoRemoveSubtitlesBean, WorkListAdapter.WorkViewHolder> {
    public WorkListAdapter() {
        super(R.layout.item_work_list);
        // Lets listeners set on the adapter receive taps on each row's more icon.
        addChildClickViewIds(R.id.iv_more);
    }

    @Override
    protected void convert(@NonNull WorkViewHolder holder, WorkVideoRemoveSubtitlesBean listBean) {
        holder.nameTv.setText(listBean.getTaskName());
        // Status 3 shows the cover image with a default fallback. Status 2 shows the default cover
        // and a visible failure label. Any other status hides the label and shows the second
        // placeholder.
        if (listBean.getStatus() == 3) {
            holder.statusTv.setVisibility(View.GONE);
            holder.statusTv.setText("已完成");
            ImageLoader.with(getContext()).defaultImage(R.mipmap.ic_work_df).load(listBean.getCoverUrl()).into(holder.coverIv);
        } else {
            Glide.with(getContext()).load(R.mipmap.ic_work_df).into(holder.coverIv);
            if (listBean.getStatus() == 2) {
                holder.statusTv.setVisibility(View.VISIBLE);
                holder.statusTv.setText("失败");
            } else {
                holder.statusTv.setVisibility(View.GONE);
                // This later load into the same view replaces the default cover loaded above.
                Glide.with(getContext()).load(R.mipmap.ic_work_df2).into(holder.coverIv);
            }
        }
        // Creation time is integer-divided by 1000 and passed as a decimal string, so
        // 1700000000123 becomes "1700000000".
        holder.descTv.setText(DateUtils.formatTime(listBean.getCreateTime() / 1000L + "", DateUtils.TIME_FORMAT));
    }

    public WorkListAdapter(int layoutResId) {
        super(layoutResId);
    }

    static class WorkViewHolder extends BaseViewHolder {
        private final TextView nameTv;
        private final TextView statusTv;
        private final TextView descTv;
        private final ImageView coverIv;
        private final ImageView moreIv;

        public WorkViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = findView(R.id.tv_name);
            statusTv = findView(R.id.tv_status);
            descTv = findView(R.id.tv_desc);
            coverIv = findView(R.id.iv);
            moreIv = findView(R.id.iv_more);
        }
    }
}
