/*
 * Lists market styles, each with a name and a thumbnail loaded by Glide, and shows a selection
 * background on the selected one. selectedPosition starts at 0 and changes through
 * setSelectedPosition or selectById, which searches the items for a matching id. getSelectedItem
 * falls back to the first item when the stored index no longer fits the list.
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

import java.util.Objects;
import logging.core.util.Logger;


public class MarketTweetStyleAdapter extends BaseQuickAdapter<MarketStyleAndBgsBean, MarketTweetStyleAdapter.Holder> {


    private int selectedPosition = 0;

    public MarketTweetStyleAdapter(){
        super(R.layout.item_market_detail_style);
    }

    /**
     * Lets a different item layout be used; that layout must contain the tv, iv and bg_select_iv
     * views that Holder looks up.
     */
    public MarketTweetStyleAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(@NonNull Holder holder, MarketStyleAndBgsBean bean) {
        // The position is found by looking up the bean in the data list.
        final int positon = getItemPosition(bean);

        holder.nameText.setText(bean.getStyle_name());

        Glide.with(getContext())
                .load(bean.getTemplate())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .error(R.drawable.default_image)
                .into(holder.thumbImage);
        // INVISIBLE rather than GONE keeps the selection view's space, so rows keep the same size
        // whether or not they are selected.
        if (positon == selectedPosition){
            holder.selectBgImage.setVisibility(View.VISIBLE);
        }else{
            holder.selectBgImage.setVisibility(View.INVISIBLE);
        }
    }


    public static class Holder extends BaseViewHolder {
        private final TextView nameText;
        private final RoundImageView thumbImage;
        private final RoundImageView selectBgImage;

        public Holder(@NonNull View itemView) {
            super(itemView);
            nameText = findView(R.id.tv);
            thumbImage = findView(R.id.iv);
            selectBgImage = findView(R.id.bg_select_iv);
        }
    }


    /**
     * 获取选中的数据
     *
     * @return 选中的数据
     */
    public MarketStyleAndBgsBean getSelectedItem() {
        // Example: if the list shrinks to 2 items while selectedPosition is 4, item 0 is returned.
        // An empty list gives null.
        if (0 <= selectedPosition && selectedPosition < getItemCount()) {
            return getItem(selectedPosition);
        }
        if (getItemCount() > 0) {
            return getItem(0);
        }
        return null;
    }

    /**
     * 设置选中位置
     *
     * @param selectedPosition 选中的位置
     */
    public void setSelectedPosition(int selectedPosition) {
        // Unlike the backdrop adapter, reselecting the same position does not return early; that
        // row is simply refreshed twice.
        if (0 <= selectedPosition && selectedPosition < getItemCount()) {
            final int lastSelected = this.selectedPosition;
            this.selectedPosition = selectedPosition;
            notifyItemChanged(this.selectedPosition);
            if (0 <= lastSelected && lastSelected < getItemCount()) {
                notifyItemChanged(lastSelected);
            }
        }
    }

    /**
     * 获取选中的位置
     *
     * @return 获取选中的位置
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 根据id选中
     *
     * @param id id
     * @return 选中的position，未找到返回-1
     */
    public int selectById(String id) {
        // Any exception thrown while reading items or ids is logged, and the method returns -1.
        try {
            for (int i = 0; i < getItemCount(); i++) {
                // Objects.equals lets a null id match items whose id is null. The first match is
                // selected and returned.
                if (Objects.equals(getItem(i).getId(), id)) {
                    setSelectedPosition(i);
                    return i;
                }
            }
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
        return -1;
    }
}
