/*
 * Shows storyboard frames as cover images loaded through Glide, each with a numbered label and a
 * marker that appears when the bean's selected flag is set. getSelectedIndex reads the flags back,
 * and selectIndex clears every set flag before setting the chosen one. Only rows whose flag
 * changed are refreshed.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.StoryboardBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StoryboardAdapter extends BaseQuickAdapter<StoryboardBean, StoryboardAdapter.StoryboardHolder> {

    static class StoryboardHolder extends BaseViewHolder {
        private final ImageView ivCover;
        private final TextView tvIndex;
        private final ImageView ivSelected;

        {
            ivCover = findView(R.id.iv);
            tvIndex = findView(R.id.tv);
            ivSelected = findView(R.id.selected_iv);
        }

        public StoryboardHolder(@NonNull View view) {
            super(view);
        }
    }

    public StoryboardAdapter() {
        super(R.layout.item_video_editor_image);
    }

    @Override
    protected void convert(@NonNull StoryboardHolder holder, StoryboardBean bean) {
        // The label number comes from the bean's place in the data rather than from the holder,
        // and it is shown one-based: position 0 displays "分镜1".
        int position = getItemPosition(bean);
        Glide.with(getContext())
                .load(bean.getPicUrl())
                .placeholder(android.R.color.darker_gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(holder.ivCover);
        // Both branches set visibility, because a recycled holder may still show the marker from
        // its previous item.
        if (bean.selected) {
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
        }
        holder.tvIndex.setText("分镜" + (position + 1));
    }

    /**
     * Returns the first index whose flag is set, or -1 when none is.
     */
    public int getSelectedIndex() {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).selected) {
                return i;
            }
        }
        return -1;
    }

    public void selectIndex(int index) {
        // An index out of range returns early and leaves the current selection unchanged.
        if (index < 0 || index >= getItemCount()) {
            return;
        }
        // Each previously selected row is cleared and refreshed on its own, so only changed rows
        // rebind.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).selected) {
                getData().get(i).selected = false;
                notifyItemChanged(i);
            }
        }
        // If index was already the selected one, it is cleared above and set again here, and that
        // row is notified twice.
        getData().get(index).selected = true;
        notifyItemChanged(index);
    }

    public StoryboardAdapter(int layoutResId) {
        super(layoutResId);
    }
}
