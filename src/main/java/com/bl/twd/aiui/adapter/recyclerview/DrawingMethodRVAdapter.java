/*
 * Lists drawing-method choices from TextBean items, each row showing an icon, a title and text,
 * with at most one row marked selected. setSelectedPosition stores the index and redraws the newly
 * and previously selected rows. convert compares each row's index with that stored index to set
 * the row's selected state.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DrawingMethodRVAdapter extends BaseQuickAdapter<TextBean, DrawingMethodRVAdapter.DrawingMethodViewHolder> {
    /**
     * -1 means no row is selected; only setSelectedPosition changes it.
     */
    int selectedPosition = -1;

    public DrawingMethodRVAdapter(@Nullable List<TextBean> data) {
        super(R.layout.item_storyboard_drawing_method, data);
    }

    @Override
    protected void convert(@NonNull DrawingMethodViewHolder holder, TextBean bean) {
        // Looks the bean up in the data to get the index used for the selection check.
        int itemPosition = getItemPosition(bean);
        holder.titleView.setText(bean.title);
        holder.contentView.setText(bean.text);
        holder.itemLayout.setSelected(selectedPosition == itemPosition);
        holder.icon.setBackgroundResource(bean.imgId);
        // The style area shows only when the bean carries a nested TextBean.
        if (bean.mTextBean != null) {
            holder.styleLayout.setVisibility(View.VISIBLE);
        } else {
            holder.styleLayout.setVisibility(View.GONE);
        }
    }

    static class DrawingMethodViewHolder extends BaseViewHolder {

        final ImageView icon;
        final TextView contentView;
        final TextView titleView;
        final View itemLayout;
        final View styleLayout;


        public DrawingMethodViewHolder(@NonNull View view) {
            super(view);
            icon = findView(R.id.iv);
            titleView = findView(R.id.title_tv);
            contentView = findView(R.id.content_tv);
            styleLayout = findView(R.id.style_ll);
            itemLayout = findView(R.id.item_ll);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int pos) {
        // Out-of-range positions and reselecting the current row change nothing. Otherwise the new
        // row is rebound, and the old row is rebound too when it still lies inside the list.
        if (pos >= 0 && pos < getItemCount()) {
            int oldPos = selectedPosition;
            if (oldPos == pos) return;
            selectedPosition = pos;
            notifyItemChanged(selectedPosition);
            if (oldPos >= 0 && oldPos < getItemCount()) {
                notifyItemChanged(oldPos);
            }
        }
    }

}
