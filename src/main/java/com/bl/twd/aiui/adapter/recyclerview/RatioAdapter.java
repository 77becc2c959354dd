/*
 * Shows aspect-ratio choices as text labels and highlights one of them. selectedPosition is
 * compared with each item's index in the data: the selected label is marked selected and turns
 * white, while the others use the title color. setSelectedPosition redraws only the old and new
 * rows. getSelectedItem clamps the stored index before returning the item.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RatioAdapter extends BaseQuickAdapter<TextBean, RatioAdapter.RatioViewHolder> {
    /**
     * Starts on the first item.
     */
    private int selectedPosition = 0;

    public RatioAdapter(int layoutResId) {
        super(layoutResId);
    }

    public RatioAdapter() {
        super(R.layout.item_video_ratio2);
    }

    @Override
    protected void convert(@NonNull RatioViewHolder holder, TextBean item) {
        // The index comes from looking the item up in the data rather than from the holder, so it
        // is a data index unaffected by headers.
        int position = getItemPosition(item);
        if (selectedPosition == position) {
            holder.ratioText.setSelected(true);
            holder.ratioText.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            holder.ratioText.setSelected(false);
            holder.ratioText.setTextColor(getContext().getResources().getColor(R.color.title_color));
        }
        holder.ratioText.setText(item.title);
    }

    static class RatioViewHolder extends BaseViewHolder {
        final TextView ratioText;
        public RatioViewHolder(View view) {
            super(view);
            ratioText = view.findViewById(R.id.tv_ratio);
        }
    }

    /**
     * Clamps the stored selection into the list bounds before reading it. For example, position 5
     * with 3 items becomes 2. With no items it returns null.
     */
    public TextBean getSelectedItem() {
        if (getItemCount() == 0) {
            return null;
        }
        if (selectedPosition < 0) {
            selectedPosition = 0;
        }
        if (selectedPosition >= getItemCount()) {
            selectedPosition = getItemCount() - 1;
        }
        // The clamped value is written back, so getSelectedPosition afterwards returns the
        // corrected index.
        return getItem(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        int lastSelectedPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // Both rows are redrawn so the old one loses its highlight; if the two positions are
        // equal, the same row is notified twice.
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(this.selectedPosition);
    }
}
