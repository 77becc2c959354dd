package com.bl.twd.aiui.adapter.recyclerview;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Page thumbnails under the page list, numbered from 1. The thumbnail of the page in view has the
 * stroked background.
 */
public class ThumbnailAdapter extends BaseQuickAdapter<TextBean, BaseViewHolder> {

    private int selectedPosition = 0;

    /**
     * Keeps the caller's list, which the caller refills in place.
     */
    public ThumbnailAdapter(List<TextBean> pages) {
        super(R.layout.item_text, pages);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TextBean page) {
        int position = getItemPosition(page);
        holder.setText(R.id.content_tv, String.valueOf(position + 1));
        holder.setBackgroundResource(R.id.content_tv, position == selectedPosition
                ? R.drawable.rect_white_5_stroke_blue
                : R.drawable.rect_white_5_stroke_gray);
    }

    public void setSelectedPosition(int position) {
        if (position == selectedPosition) {
            return;
        }
        int old = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(old);
        notifyItemChanged(position);
    }
}
