/*
 * Shows each extra-function option as a tile with its text and icon. A selected item gets the
 * theme text colour and the stroked background, and any other item gets the title colour and the
 * grey background. The holder looks up its three views once, when it is created, so convert only
 * sets them.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.twd.R;
import com.bl.twd.network.bean.OriginalExtraInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ExtraFunctionAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<OriginalExtraInfo, ExtraFunctionAdapter.ExtraHolder> {
    public ExtraFunctionAdapter() {
        super(R.layout.adapter_original_extra_function);
    }

    @Override
    protected void convert(@NonNull ExtraHolder holder, OriginalExtraInfo item) {
        holder.text.setText(item.getExtraText());
        holder.icon.setImageResource(item.getImageResId());

        // Both branches set the colour and the background, because a recycled holder keeps the
        // look of the item it showed before.
        if(item.isSelect()){
            holder.text.setTextColor(getContext().getResources().getColor(R.color.theme_color));
            holder.container.setBackgroundResource(R.drawable.stoke_theme_ce8efff_r12);
        }else{
            holder.text.setTextColor(getContext().getResources().getColor(R.color.title_color));
            holder.container.setBackgroundResource(R.drawable.rect_f5f5f5_r12);
        }

    }

    static class ExtraHolder extends BaseViewHolder {
        /**
         * Field initialisers run after super(view), so findView already has the item view to
         * search.
         */
        private final TextView text = (TextView) findView(R.id.original_function_btn);
        private final ImageView icon = (ImageView) findView(R.id.title_iv);
        private final ConstraintLayout container =  (ConstraintLayout) findView(R.id.item_cl);

        public ExtraHolder(@NonNull View view) {
            super(view);
        }
    }
}
