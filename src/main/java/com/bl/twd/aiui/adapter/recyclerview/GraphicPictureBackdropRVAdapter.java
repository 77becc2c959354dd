/*
 * Shows backdrop choices from TextBean items. An item with id -1 is drawn as an add-image tile on
 * a plain colour, and any other item uses its imgId drawable as the background. selectedPosition
 * starts at 0 and changes only through setSelectedPosition. getSelectedItem returns the item at
 * that index.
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

/**
 * 图文笔触的画面背景-adapter
 */
public class GraphicPictureBackdropRVAdapter extends BaseQuickAdapter<TextBean, GraphicPictureBackdropRVAdapter.ViewHolder> {

    private int selectedPosition = 0;


    public GraphicPictureBackdropRVAdapter() {
        super(R.layout.item_graphic_picture_backdrop);
    }


    @Override
    protected void convert(@NonNull GraphicPictureBackdropRVAdapter.ViewHolder holder, TextBean item) {
        // id -1 marks the add slot. Other rows hide the add label and set their own background, so
        // a recycled tile does not keep the label or the colour.
        if (item.id == -1) {
            holder.showAddImage();
        } else {
            holder.showHotImage();
            holder.setImage(item.imgId);
        }
    }

    public static class ViewHolder extends BaseViewHolder {
        private final TextView addImageText;
        private final ImageView bgImage;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            addImageText = findView(R.id.add_image_tv);
            bgImage = findView(R.id.bg_iv);
        }

        /**
         * 显示添加图片的界面
         */
        void showAddImage() {
            addImageText.setVisibility(View.VISIBLE);
            bgImage.setBackgroundResource(R.color.backgroud7);
        }

        /**
         * 隐藏添加图片的文字
         */
        void showHotImage() {
            addImageText.setVisibility(View.GONE);
        }

        /**
         * 背景图片
         *
         * @param imageRes 图片
         */
        void setImage(int imageRes) {
            bgImage.setBackgroundResource(imageRes);
        }
    }


    public TextBean getSelectedItem() {
        // Reads the index directly. setSelectedPosition only stores in-range values, but the
        // default 0 still needs at least one item in the list.
        return getItem(selectedPosition);
    }

    /**
     * 改变选中位置
     *
     * @param selectedPosition 被选中的位置
     */
    public void setSelectedPosition(int selectedPosition) {
        // Out-of-range positions are ignored, and reselecting the current position returns without
        // refreshing any row.
        if (0 <= selectedPosition && selectedPosition < getItemCount()) {
            if (this.selectedPosition == selectedPosition) {
                return;
            }
            final int lastSelected = this.selectedPosition;
            this.selectedPosition = selectedPosition;
            notifyItemChanged(this.selectedPosition);
            if (0 <= lastSelected && lastSelected < getItemCount()) {
                notifyItemChanged(lastSelected);
            }
        }
    }
}
