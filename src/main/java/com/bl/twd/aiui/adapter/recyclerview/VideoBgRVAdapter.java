/*
 * Shows background choices as tiles. An item whose id equals UPLOAD_BG_LABEL is drawn as an upload
 * tile using a local drawable and the add label. Every other item shows its remote bg_url under
 * the label "背景" followed by its position. A single selected position is kept; convert frames the
 * row at that position, and setSelectedPosition redraws only the new and old rows.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.baseutils.widget.RoundImageView;
import com.bl.twd.R;
import com.bl.twd.network.bean.MarketStyleAndBgsBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class VideoBgRVAdapter extends BaseQuickAdapter<MarketStyleAndBgsBean, VideoBgRVAdapter.Holder> {

    /**
     * Sentinel id: convert draws an item whose getId() equals this string as the upload tile
     * rather than as a background.
     */
    public static final String UPLOAD_BG_LABEL = "上传背景";

    /**
     * Adapter position of the framed row; it starts at 0, so the first row is selected before any
     * call.
     */
    private int selectedPosition = 0;

    public VideoBgRVAdapter() {
        super(R.layout.item_video_backdrop);
    }

    @Override
    protected void convert(@NonNull Holder helper, MarketStyleAndBgsBean item) {
        // The item's index in the data serves both as the label number and for the selection
        // check.
        int position = getItemPosition(item);
        if (item.getId().equals(UPLOAD_BG_LABEL)) {
            // The upload tile loads a local drawable with disk and memory caching turned off and
            // shows add_tv.
            Glide.with(getContext())
                    .load(R.drawable.rect_black_7)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(helper.imageView);
            helper.addView.setVisibility(View.VISIBLE);
            // This hides the frame, but the selection check below shows it again if the upload
            // tile is at selectedPosition.
            helper.selectView.setVisibility(View.INVISIBLE);
            helper.titleView.setText("上传背景");
        } else {
            // Remote backgrounds are cached on disk and in memory, and they show default_image if
            // loading fails.
            Glide.with(getContext())
                    .load(item.getBg_url())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .error(R.drawable.default_image)
                    .into(helper.imageView);
            helper.addView.setVisibility(View.GONE);
            // For example, with the upload tile at index 0, the next item is labelled "背景1".
            helper.titleView.setText("背景" + position);
        }
        // The frame is reset on every bind because holders are recycled, and a reused holder may
        // still show a previous row's frame.
        if (position == selectedPosition) {
            helper.selectView.setVisibility(View.VISIBLE);
        } else {
            helper.selectView.setVisibility(View.INVISIBLE);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        // Negative positions and positions above the item count are ignored.
        if (position < 0 || position > getItemCount()) {
            return;
        }
        int old = this.selectedPosition;
        this.selectedPosition = position;
        // Both rows are notified so convert runs again, framing the new row and unframing the old
        // one; moving from 1 to 3 redraws rows 3 and 1. Choosing the current row notifies it
        // twice.
        notifyItemChanged(position);
        if (old >= 0 && old < getItemCount()) {
            notifyItemChanged(old);
        }
    }

    public static class Holder extends BaseViewHolder {

        private final TextView titleView;

        private final TextView addView;

        private final RoundImageView imageView;

        private final RoundImageView selectView;

        public Holder(@NonNull View view) {
            super(view);
            titleView = findView(R.id.tv);
            addView = findView(R.id.add_tv);
            imageView = findView(R.id.iv);
            selectView = findView(R.id.bg_select_iv);
        }
    }
}
