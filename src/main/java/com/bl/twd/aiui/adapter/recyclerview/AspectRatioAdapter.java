/*
 * Shows a row of selectable TextBean options, with one option highlighted by index. selectedIndex
 * is the only shared state. convert compares it with each item's position to pick the highlighted
 * or gray background. setSelectedIndex redraws just the previous and new rows, and getSelectedItem
 * pulls the index back into range before reading it.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AspectRatioAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<TextBean, AspectRatioAdapter.RatioHolder> {
    /**
     * Setters do not check this against the list size; only getSelectedItem clamps it.
     */
    private int selectedIndex = 0; // 默认选中第一个
    public AspectRatioAdapter() {
        super(R.layout.item_video_ratio);
    }

    public AspectRatioAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull RatioHolder holder, TextBean item) {
        int index = getItemPosition(item);

        holder.container.setBackgroundResource(selectedIndex==index?R.drawable.rect_eaeeff_stroke_8:R.drawable.rect_gray_stroke_8);
        // The icon view is optional, so a layout passed to the second constructor may leave out
        // iv_ratio.
        if (holder.icon != null) {
            holder.icon.setImageResource(item.imgId);
        }
        holder.label.setText(item.title);
    }

    /**
     * Clamps selectedIndex into [0, count-1] before reading it. With an empty list it returns null.
     */
    public TextBean getSelectedItem() {
        if (getData().isEmpty()) {
            return null;
        }

        if(selectedIndex<0){
            selectedIndex = 0;
        }
        // Example: with 3 items and selectedIndex 5, the index becomes 2 and the third item is
        // returned.
        if(selectedIndex>=getItemCount()){
            selectedIndex = getItemCount()-1;
        }
        return getItem(selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        int old = this.selectedIndex;
        this.selectedIndex = index;
        // Rebinding the old row clears its highlight, and rebinding the new row applies it, so the
        // rest of the list is not redrawn.
        notifyItemChanged(old);
        notifyItemChanged(selectedIndex);
    }

    static class RatioHolder extends BaseViewHolder {
        RelativeLayout container;
        ImageView icon;
        TextView label;
        public RatioHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_ratio);
            label = view.findViewById(R.id.tv_ratio);
            container = view.findViewById(R.id.rl_ratio);
        }
    }
}
