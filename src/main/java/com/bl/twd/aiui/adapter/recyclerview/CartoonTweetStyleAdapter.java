/*
 * Shows painting styles as image tiles with names. One selected position is kept in an adapter
 * field that starts at 0, and a highlight is drawn behind that tile. An entry whose id is
 * MORE_STYLE_ID shows a fixed icon instead of a loaded image. The selection can be changed by
 * position, by numeric id or by style id string, and each change rebinds only the old and new
 * rows. getSelectedStyle may rewrite the chosen bean's resolution from the current ratio setting
 * before returning it.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.baseutils.widget.RoundImageView;
import com.bl.twd.R;
import com.bl.twd.data.DataManager;
import com.bl.twd.network.bean.PaintingStyleBean;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import logging.core.util.Logger;

public class CartoonTweetStyleAdapter extends BaseQuickAdapter<PaintingStyleBean, CartoonTweetStyleAdapter.Holder> {

    public static class Holder extends BaseViewHolder {

        private final TextView titleText = findView(R.id.tv);

        private final RoundImageView styleImage = findView(R.id.iv);

        private final ImageView moreImage = findView(R.id.more_iv);

        private final RoundImageView selectedBackground = findView(R.id.bg_select_iv);

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * The selected index is 0 by default. It becomes -1 after selectByStyleId finds no match, and
     * getSelectedStyle treats that value as out of range.
     */
    private int selectedPosition = 0;

    public CartoonTweetStyleAdapter() {
        super(R.layout.item_cartoom_tweet_style);
    }

    public CartoonTweetStyleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull Holder holder, PaintingStyleBean item) {
        // getItemPosition gives the item's index in the data, which is compared with
        // selectedPosition below.
        int position = getItemPosition(item);
        // The entry tile gets a fixed icon and a hidden title, with no network load.
        if (item.getId() == MORE_STYLE_ID) {
            holder.styleImage.setImageResource(R.mipmap.icon_more_style);
            holder.moreImage.setVisibility(View.GONE);
            holder.titleText.setVisibility(View.GONE);
        } else {
            // Style icons are cached on disk and in memory, and a default image is shown until the
            // icon loads.
            Glide.with(getContext())
                    .load(item.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .placeholder(R.drawable.default_image)
                    .into(holder.styleImage);
            holder.titleText.setText(item.getStyleName());
            holder.titleText.setVisibility(View.VISIBLE);
            holder.moreImage.setVisibility(View.GONE);
        }
        // Using INVISIBLE rather than GONE keeps the tile's layout the same whether it is selected
        // or not.
        if (position == selectedPosition) {
            holder.selectedBackground.setVisibility(View.VISIBLE);
        } else {
            holder.selectedBackground.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 获取选择样式
     *
     * @return 选择样式
     */
    public PaintingStyleBean getSelectedStyle() {
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            PaintingStyleBean paintingStyleBean = getItem(selectedPosition);
            if (paintingStyleBean != null) {
                // Reads the ratio option at the stored video ratio position. When that option's id
                // is 4, the style bean's own resolution is overwritten with "1280:960", and the
                // change stays on the bean.
                TextBean textBean = DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition());
                if (textBean.id == 4) {
                    paintingStyleBean.setResolution("1280:960");
                }
            }
            return paintingStyleBean;
        }
        // When the position is out of range, for example -1, the first item is returned but
        // selectedPosition is not changed. An empty list gives null.
        if (getItemCount() > 0) {
            return getItem(0);
        }
        return null;
    }

    /**
     * 根据ID选择
     */
    public int selectPositionById(String selectStyleId) {
        try {
            // A non-numeric id throws NumberFormatException, which is caught and logged. Both that
            // case and no match return -1.
            int selectId = Integer.parseInt(selectStyleId);
            for (int i = 0; i < getItemCount(); i++) {
                PaintingStyleBean paintingStyleBean = getItem(i);
                if (paintingStyleBean.getId() == selectId) {
                    setSelectedPosition(i);
                    return i;
                }
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return -1;
    }

    /**
     * 获取选择位置
     *
     * @return 位置
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 根据样式id来选择
     */
    public PaintingStyleBean selectByStyleId(String aiStyleId) {
        for (int i = 0; i < getItemCount(); i++) {
            PaintingStyleBean paintingStyleBean = getItem(i);
            // Matches on the string style id, unlike selectPositionById, which matches the numeric
            // id.
            if (StringUtil.isNotEmpty(paintingStyleBean.getStyleId()) && paintingStyleBean.getStyleId().equals(aiStyleId)) {
                setSelectedPosition(i);
                return getItem(i);
            }
        }
        // With no match, the selection becomes -1 and null is returned. The previously selected row
        // is rebound.
        int preSelectedPosition = selectedPosition;
        selectedPosition = -1;
        if (preSelectedPosition >= 0 && preSelectedPosition < getItemCount()) {
            notifyItemChanged(preSelectedPosition);
        }
        return null;
    }

    /**
     * 设置选择位置
     */
    public void setSelectedPosition(int selectedPosition) {
        // Out-of-range values are ignored and the selection stays as it was. Otherwise the new row
        // and, when valid, the previous row are rebound, so only those two highlights change.
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            int preSelectedPosition = this.selectedPosition;
            this.selectedPosition = selectedPosition;
            notifyItemChanged(selectedPosition);
            if (preSelectedPosition >= 0 && preSelectedPosition < getItemCount()) {
                notifyItemChanged(preSelectedPosition);
            }
        }
    }

    // “更多样式”入口项的id
    public final static int MORE_STYLE_ID = -999;

}
