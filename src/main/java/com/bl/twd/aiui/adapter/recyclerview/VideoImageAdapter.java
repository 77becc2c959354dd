/*
 * Shows video editor images with their titles, plus a check icon for beans whose selected flag is
 * set. Selection lives on the beans themselves. selectItem clears every set flag and marks one, so
 * after it at most one bean is selected. getSelectedIndex returns the first flagged index, or -1
 * when none is set.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class VideoImageAdapter extends BaseQuickAdapter<TextBean, VideoImageAdapter.ImageViewHolder> {

    public VideoImageAdapter() {
        super(R.layout.item_video_editor_image);
    }

    public VideoImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull ImageViewHolder holder, TextBean bean) {
        // Disk and memory caching are both off, so each bind loads the image from imgUrl again,
        // with a dark gray placeholder while it loads.
        Glide.with(getContext())
                .load(bean.imgUrl)
                .placeholder(android.R.color.darker_gray)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.cover);

        if (bean.selected) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.GONE);
        }
        holder.titleView.setText(bean.title);
    }

    /**
     * Scans in list order. An empty list or no flag gives -1.
     */
    public int getSelectedIndex() {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).selected) {
                return i;
            }
        }
        return -1;
    }

    public void selectItem(int position) {
        // An out-of-range position returns before anything is cleared, so the current selection
        // stays.
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).selected) {
                getData().get(i).selected = false;
                // Each previously selected row is redrawn so its check icon is hidden.
                notifyItemChanged(i);
            }
        }
        getData().get(position).selected = true;
        notifyItemChanged(position);
    }

    static class ImageViewHolder extends BaseViewHolder {

        private final ImageView cover;
        private final TextView titleView;
        private final ImageView selectedIcon;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = findView(R.id.iv);
            titleView = findView(R.id.tv);
            selectedIcon = findView(R.id.selected_iv);
        }
    }
}
