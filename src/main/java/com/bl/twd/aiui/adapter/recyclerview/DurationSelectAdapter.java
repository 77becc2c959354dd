/*
 * Shows duration options as a list of titles. Tracks one selected index, starting at 0, that
 * highlights a row by setting its text view's selected state. Selection is kept as an index rather
 * than on the beans.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 视频时长选择列表
 */
public class DurationSelectAdapter extends BaseQuickAdapter<TextBean, DurationSelectAdapter.DurationViewHolder> {
    //选中的下标
    public int selectedPosition = 0;

    public DurationSelectAdapter() {
        super(R.layout.item_video_duration_select);
    }

    public DurationSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull DurationViewHolder holder, TextBean bean) {
        // The bean's index is looked up so it can be compared with selectedPosition.
        int position = getItemPosition(bean);
        holder.contentView.setText(bean.title);
        holder.contentView.setSelected(selectedPosition == position);

    }

    public TextBean getSelectedItem() {
        // An out-of-range index falls back to the first item. For example, 5 with three items
        // returns item 0.
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            return getItem(selectedPosition);
        }
        return getItem(0);
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * 设置当前选中的下标
     */
    public void setSelectedPosition(int selectedPosition) {
        int pre = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // Both the old and the new row are redrawn so the old highlight is removed. When the two
        // are equal, the same row is simply notified twice.
        notifyItemChanged(pre);
        notifyItemChanged(this.selectedPosition);
    }


    static class DurationViewHolder extends BaseViewHolder {

        private final TextView contentView;

        public DurationViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = findView(R.id.content_tv);
        }
    }

}
