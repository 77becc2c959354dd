/*
 * Binds a list of TextBean items into RecyclerView rows, each showing the item's title as text and
 * its imgId as an image resource. The base adapter creates one ImageTextHolder per row, and that
 * holder finds its two views once, so convert only assigns values.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ImageTextRVAdapter extends BaseQuickAdapter<TextBean, ImageTextRVAdapter.ImageTextHolder> {

    public ImageTextRVAdapter() {
        super(R.layout.item_image_text);
    }

    @Override
    protected void convert(@NonNull ImageTextHolder helper, TextBean item) {
        helper.titleView.setText(item.title);
        helper.iconView.setImageResource(item.imgId);
    }

    /**
     * Uses a caller-chosen layout, which still needs views with ids tv and iv, because the holder
     * binds both and convert writes to both.
     */
    public ImageTextRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    static class ImageTextHolder extends BaseViewHolder {

        private final TextView titleView;
        private final ImageView iconView;

        public ImageTextHolder(@NonNull View view) {
            super(view);
            titleView = findView(R.id.tv);
            iconView = findView(R.id.iv);
        }
    }
}
