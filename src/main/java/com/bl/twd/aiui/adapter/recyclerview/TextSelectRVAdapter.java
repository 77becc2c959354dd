/*
 * Lists TextBean titles as selectable rows, marking the row whose index equals selectedPosition as
 * selected. The selection starts at the first item, and the getters read the selected bean
 * straight from the data, so the list must not be empty when they are called.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TextSelectRVAdapter extends BaseQuickAdapter<TextBean, TextSelectRVAdapter.TextSelectViewHolder> {

    /**
     * Starts at 0, so the first row counts as selected before any call.
     */
    public int selectedPosition = 0;

    public TextSelectRVAdapter() {
        super(R.layout.item_text_select2);
    }

    /**
     * Lets a caller use another row layout; that layout must contain content_tv for the holder.
     */
    public TextSelectRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull TextSelectViewHolder holder, TextBean txtBean) {
        int actualPosition = getItemPosition(txtBean);
        holder.contentTv.setText(txtBean.title);
        // 是否选中
        holder.contentTv.setSelected(selectedPosition == actualPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Stores the position without a range check and rebinds the old and new rows.
     */
    public void setSelectedPosition(int selectedPos) {
        int oldPos = selectedPosition;
        selectedPosition = selectedPos;
        notifyItemChanged(oldPos);
        notifyItemChanged(selectedPosition);

    }

    public TextBean getSelectedItem() {
        // Throws IndexOutOfBoundsException when the data is empty or selectedPosition lies outside
        // it.
        return getData().get(selectedPosition);
    }

    public String getSelectedExtension() {
        // Builds a file extension from the title. Example: the title "MP4" gives ".mp4".
        return "." + getData().get(selectedPosition).title.toLowerCase();
    }

    static class TextSelectViewHolder extends BaseViewHolder {
        private final TextView contentTv;

        public TextSelectViewHolder(@NonNull View view) {
            super(view);
            contentTv = findView(R.id.content_tv);
        }
    }

}
