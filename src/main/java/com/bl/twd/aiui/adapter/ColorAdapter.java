package com.bl.twd.aiui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.ColorData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Subtitle colour swatches. Each swatch is filled with its "#RRGGBB" colour, and the selected one
 * is marked as selected.
 */
public class ColorAdapter extends BaseQuickAdapter<ColorData, BaseViewHolder> {
    /**
     * -1 means no colour is selected.
     */
    private int selectedPosition = -1;

    public ColorAdapter() {
        super(R.layout.item_color);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ColorData item) {
        holder.setBackgroundColor(R.id.view, Color.parseColor(item.getColor()));
        holder.itemView.setSelected(getItemPosition(item) == selectedPosition);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
