/*
 * Shows a row of color swatches, one per TextBean whose title holds a color string, and marks one
 * of them as selected. selectedPosition is a data index: convert compares it with the holder's
 * position minus the header count, and setSelectedPosition redraws every row.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ColorAdapter extends BaseQuickAdapter<TextBean, ColorAdapter.ColorViewHolder> {
    /**
     * -1 means no swatch is selected, since no data index matches it.
     */
    public int selectedPosition = -1;

    public ColorAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ColorAdapter() {
        super(R.layout.item_color);
    }

    @Override
    protected void convert(@NonNull ColorViewHolder holder, TextBean item) {
        // Color.parseColor throws IllegalArgumentException when the title is not a color string it
        // understands.
        holder.colorView.setBackgroundColor(Color.parseColor(item.title));
        // Subtracting the header count turns the adapter position into a data index; with one
        // header, adapter position 3 is compared against index 2.
        holder.itemView.setSelected(holder.getAdapterPosition() - getHeaderLayoutCount() == selectedPosition);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    static class ColorViewHolder extends BaseViewHolder {
        private final View colorView = findView(R.id.view);
        public ColorViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
