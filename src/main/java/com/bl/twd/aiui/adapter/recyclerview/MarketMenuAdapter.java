/*
 * Shows menu entries from MakeMoneyStrategyBean as an icon, a title and a description. The holder
 * looks up its three views once, and convert fills them, loading the icon through Glide.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.MakeMoneyStrategyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MarketMenuAdapter extends BaseQuickAdapter<MakeMoneyStrategyBean, MarketMenuAdapter.MarketMenuViewHolder> {
    public MarketMenuAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MarketMenuAdapter() {
        super(R.layout.item_market_menu);
    }

    @Override
    protected void convert(@NonNull MarketMenuViewHolder holder, MakeMoneyStrategyBean item) {
        holder.descText.setText(item.getDesc());
        holder.titleText.setText(item.getName());
        // skipMemoryCache(false) keeps Glide's memory cache in use, and the fixed menu icon
        // replaces the image when the icon URL fails to load.
        com.bumptech.glide.Glide.with(getContext()).load(item.getIcon()).skipMemoryCache(false).error(R.mipmap.ic_market_menu_01).into(holder.iconView);
    }

    static class MarketMenuViewHolder extends BaseViewHolder {
        /**
         * These initializers run after the BaseViewHolder constructor stores the view, so findView
         * searches this row.
         */
        private final TextView titleText = findView(R.id.tv);
        private final TextView descText = findView(R.id.tvDes);
        private final ImageView iconView = findView(R.id.iv);

        public MarketMenuViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
