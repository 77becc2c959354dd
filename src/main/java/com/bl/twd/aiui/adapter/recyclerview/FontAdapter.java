package com.bl.twd.aiui.adapter.recyclerview;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Font tiles of the text-style dialog, each showing its preview image. The selected tile gets the
 * blue border, the others the grey one; -1 selects none.
 */
public class FontAdapter extends BaseQuickAdapter<TextBean, BaseViewHolder> {

    private int selectedPosition = -1;

    public FontAdapter() {
        super(R.layout.item_font_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TextBean bean) {
        holder.setImageResource(R.id.iv, bean.imgId);
        holder.setBackgroundResource(R.id.rl, getItemPosition(bean) == selectedPosition
                ? R.drawable.rect_white_5_stroke_blue
                : R.drawable.rect_white_5_stroke_gray);
    }

    public void setSelectedPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(old);
        notifyItemChanged(position);
    }
}
