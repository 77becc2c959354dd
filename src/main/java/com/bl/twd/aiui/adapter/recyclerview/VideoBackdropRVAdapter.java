/*
 * Shows video backdrop choices, each with a name, a cover image loaded through Glide, and an
 * overlay on the selected row. Items are matched by uniqueNo rather than by object identity, both
 * when convert finds a row's position and when a caller selects by id. Selection starts at 0, and
 * getSelectedItem falls back to the first item when the stored index no longer fits the list.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.baseutils.widget.RoundImageView;
import com.bl.twd.R;
import com.bl.twd.network.bean.VideoBackdropBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import logging.core.util.Logger;

public class VideoBackdropRVAdapter extends BaseQuickAdapter<VideoBackdropBean, VideoBackdropRVAdapter.Holder> {

    private int selectedPosition = 0;

    public VideoBackdropRVAdapter() {
        super(R.layout.item_video_backdrop);
    }

    @Override
    protected void convert(@NonNull Holder holder, VideoBackdropBean data) {
        // Uses the overridden lookup below, which matches by uniqueNo.
        int position = getItemPosition(data);
        holder.nameText.setText(data.getNameNoExtension());
        Glide.with(getContext())
                .load(data.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .error(R.drawable.default_image)
                .into(holder.coverImage);
        // INVISIBLE keeps the overlay's space, so rows do not change size when the selection
        // moves.
        if (position == selectedPosition) {
            holder.selectedBackground.setVisibility(View.VISIBLE);
        } else {
            holder.selectedBackground.setVisibility(View.INVISIBLE);
        }

    }

    // 按 uniqueNo 查找条目位置
    @Override
    public int getItemPosition(VideoBackdropBean data) {
        // Returns the index of the first item with the same uniqueNo, or -1 when none matches. An
        // exception, such as one from a null uniqueNo on the argument, is logged and also gives
        // -1.
        try {
            for(int i = 0; i < getItemCount(); ++i) {
                VideoBackdropBean tempData = getItem(i);
                if (data.getUniqueNo().equals(tempData.getUniqueNo()))
                    return i;
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }

        return -1;
    }

    public int selectByUniqueNo(String uniqueNo) {
        // Selects and returns the first matching index. It returns -1 with the selection unchanged
        // when nothing matches or an exception is logged.
        try {
            for(int i = 0; i < getItemCount(); ++i) {
                if (getItem(i).getUniqueNo().equals(uniqueNo)) {
                    setSelectedPosition(i);
                    return i;
                }
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }

        return -1;
    }

    public VideoBackdropBean getSelectedItem() {
        // Falls back to the first item when selectedPosition is out of range, and returns null
        // only for an empty list.
        if (selectedPosition>=0 && selectedPosition < getItemCount()) {
            return getItem(selectedPosition);
        } else if (getItemCount() > 0) {
            return getItem(0);
        }
        return null;
    }

    public void setSelectedPosition(int position) {
        if (position < 0 || position > this.getItemCount()) {
            return;
        }
        // Both the new and the previous rows are rebound so the overlay moves.
        int prePos = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
        notifyItemChanged(prePos);
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public static class Holder extends BaseViewHolder {

        private final TextView nameText;
        private final RoundImageView coverImage;
        private final RoundImageView selectedBackground;

        public Holder(@NonNull View view) {
            super(view);
            nameText = findView(R.id.tv);
            coverImage = findView(R.id.iv);
            selectedBackground = findView(R.id.bg_select_iv);
        }


    }


}
