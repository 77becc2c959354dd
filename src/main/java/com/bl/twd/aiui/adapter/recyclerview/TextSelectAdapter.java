/*
 * Single-choice list of text titles in which the row at selectedPosition is drawn in its selected
 * state.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TextSelectAdapter extends BaseQuickAdapter<TextBean, TextSelectAdapter.TextSelectViewHolder> {

    /**
     * Index of the highlighted row; -1 highlights none. Writing the field directly skips the
     * refresh that setSelectedPosition does.
     */
    public int selectedPosition = -1;

    public TextSelectAdapter() {
        super(R.layout.item_text5);
    }

    @Override
    protected void convert(@NonNull TextSelectViewHolder holder, TextBean item) {
        // The position comes from the item's place in the data list and is compared with
        // selectedPosition.
        int position = getItemPosition(item);
        holder.textTv.setText(item.title);
        holder.textTv.setSelected(selectedPosition == position);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Every row is rebound, so the old highlight is cleared in the same pass that sets the new
        // one.
        notifyDataSetChanged();
    }

    public TextSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    static class TextSelectViewHolder extends BaseViewHolder {
        private final TextView textTv;

        public TextSelectViewHolder(@NonNull View itemView) {
            super(itemView);
            textTv = findView(R.id.tv);
        }
    }
}
