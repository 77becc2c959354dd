/*
 * Draws a row of indicator dots, one per TextBean, with only the dot at selectedIndex selected.
 * setSelectedIndex stores the new index and rebinds just the old and new rows. convert then works
 * out each dot's state from its item's position.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import logging.core.util.Logger;

public class IndicatorAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<TextBean, IndicatorAdapter.IndicatorHolder> {
    /**
     * Starts at the first dot. setSelectedIndex does not check the value against the item count.
     */
    private int selectedIndex = 0; // 默认选中第一个

    public IndicatorAdapter(@Nullable List<TextBean> data) {
        super(R.layout.item_indicator, data);
    }

    @Override
    protected void convert(@NonNull IndicatorHolder holder, TextBean item) {
        int itemPosition = getItemPosition(item);
        Logger.debug("mSelectedIndex = "+selectedIndex+";itemPosition = "+itemPosition);
        // The selected state is the only thing bound; the item's text and images are not used.
        holder.dot.setSelected(selectedIndex == itemPosition);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        int oldIndex = selectedIndex;
        selectedIndex = index;
        Logger.debug("mSelectedIndex = "+selectedIndex+";oldIndex = "+oldIndex);
        notifyItemChanged(oldIndex);
        notifyItemChanged(selectedIndex);
    }

    static class IndicatorHolder extends BaseViewHolder {
        private final ImageView dot;

        public IndicatorHolder(@NonNull View view) {
            super(view);
            dot = (ImageView) view.findViewById(R.id.iv_indicator);
        }
    }
}
