/*
 * Shows ChargeInfo packages as selectable cards with a title, a contents line, a struck-out
 * original price and a promotion price. One position is selected. convert sets that card's
 * background to selected and changes its text colours, and setSelectedPosition moves the selection
 * by redrawing only the old and new cards. A hot badge appears only for the product id
 * "twd.oil.senior".
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bl.twd.R;
import com.bl.twd.manager.bean.ChargeInfo;
import com.bl.twd.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/*卡片*/
public class VipCenterRefuelingBagRVAdapter extends BaseQuickAdapter<ChargeInfo, VipCenterRefuelingBagRVAdapter.ViewHolder> {

    /**
     * Index of the selected card; it starts at 0, so the first card is selected at first.
     */
    private int selectedPosition = 0;

    public VipCenterRefuelingBagRVAdapter() {
        super(R.layout.item_vip_center_refueling_bag);
    }

    @Override
    protected void convert(@NonNull ViewHolder helper, ChargeInfo item) {
        int position = getItemPosition(item);
        helper.titleView.setText(item.getTitle());
        // Toggles the background view's selected state; only the card at selectedPosition is
        // selected.
        helper.bgView.setSelected(position == selectedPosition);
        // For example, a duration of "30" and oil_aiimg_num 50 give "30视频时长   50张绘画张数".
        helper.tipView.setText(String.format("%s视频时长   %s张绘画张数", item.getOilVideoDuration(), item.oil_aiimg_num));
        // The original price goes through Utils.setFormat with the pattern "#.##", while
        // promotionPrice is shown as given after the ￥ sign.
        helper.originalPriceView.setText(String.format("原价%s", Utils.setFormat("#.##", item.getPrice())));
        // setFlags replaces every paint flag with strike-through, clearing anti-aliasing, which is
        // why the next line turns it back on.
        helper.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.originalPriceView.getPaint().setAntiAlias(true);//抗锯齿
        helper.priceView.setText(String.format("￥%s", item.promotionPrice));

        // The selected card uses the vip colours and the other cards use greys; both branches set
        // all three colours because holders are reused.
        if (position == selectedPosition) {
            helper.titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.vip_name));
            helper.tipView.setTextColor(ContextCompat.getColor(getContext(), R.color._FF9F887B));
            helper.priceView.setTextColor(ContextCompat.getColor(getContext(), R.color.vip_price));
        } else {
            helper.titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            helper.tipView.setTextColor(ContextCompat.getColor(getContext(), R.color._FF9595A3));
            helper.priceView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        }
        // The id is compared from the literal side, so a null productId hides the badge instead of
        // throwing.
        if ("twd.oil.senior".equals(item.productId)) {
            helper.hotView.setVisibility(View.VISIBLE);
        } else {
            helper.hotView.setVisibility(View.GONE);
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
        // Choosing the current card returns early, so nothing is redrawn.
        if (position == old) {
            return;
        }
        this.selectedPosition = position;
        // Rebinds the new card and, while it is still in range, the old one, so only one card
        // shows as selected.
        notifyItemChanged(position);
        if (old >= 0 && old < getItemCount()) {
            notifyItemChanged(old);
        }
    }


    static
    public class ViewHolder extends BaseViewHolder {

        final TextView titleView;
        final TextView tipView;
        final TextView priceView;
        final TextView originalPriceView;
        ImageView bgView;

        final TextView hotView;

        /**
         * Views are looked up with findViewById on the item view; all six ids are read when the
         * holder is created.
         */
        public ViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title_tv);
            tipView = view.findViewById(R.id.tip_tv);
            priceView = view.findViewById(R.id.price_tv);
            originalPriceView = view.findViewById(R.id.original_price_tv);
            bgView = view.findViewById(R.id.bg_iv);
            hotView = view.findViewById(R.id.hot_tv);
        }
    }
}
