/*
 * Binds MakeMoneyStrategyBean items into item_make_money_strategy rows through BaseQuickAdapter,
 * setting each row's name, description and icon.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.MakeMoneyStrategyBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MakeMoneyStrategyAdapter extends BaseQuickAdapter<MakeMoneyStrategyBean, MakeMoneyStrategyAdapter.MakeMoneyStrategyViewHolder> {
    public MakeMoneyStrategyAdapter() {
        super(R.layout.item_make_money_strategy);
        // Registers the error text and the go-make-money view for the library's child click
        // callback, so a click on either reaches the listener set on this adapter with the row
        // position. The layoutId constructor below does not register them.
        addChildClickViewIds(R.id.err_tv, R.id.go_make_money_tv);
    }

    static class MakeMoneyStrategyViewHolder extends BaseViewHolder {
        private final TextView nameView = findView(R.id.tv_name);
        private final TextView statusView = findView(R.id.tv_status);
        private final TextView descView = findView(R.id.tv_desc);
        private final TextView errView = findView(R.id.err_tv);
        private final ImageView iconView = findView(R.id.iv);
        private final ImageView moreView = findView(R.id.iv_more);


        public MakeMoneyStrategyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    protected void convert(@NonNull MakeMoneyStrategyViewHolder holder, MakeMoneyStrategyBean item) {
        holder.nameView.setText(item.getName());
        holder.descView.setText(item.getDesc());
        // Glide loads the icon asynchronously into the image view; the status, error and more
        // views keep what the layout defines.
        Glide.with(getContext()).load(item.getIcon()).into(holder.iconView);
    }

    public MakeMoneyStrategyAdapter(int layoutId) {
        super(layoutId);
    }
}
