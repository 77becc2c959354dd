/*
 * Shows materials as cover thumbnails with titles, and an item whose id equals ADD_ITEM_ID is
 * drawn as an add tile. The cover is picked in this order: the cover URL, else a frame from the
 * local path, else a frame from the video URL. A non-zero editMode replaces every title with the
 * delete label and hides the selection mark. selectedPosition starts at 0 and changes through
 * setSelectedPosition or selectItem, and getSelectedItem falls back to the first item.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.baseutils.widget.RoundImageView;
import com.bl.twd.R;
import com.bl.twd.network.bean.DBMaterialBean;
import com.bl.twd.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 通用版推文--素材
 */
public class MontageTweetMaterialAdapter extends BaseQuickAdapter<DBMaterialBean, MontageTweetMaterialAdapter.Holder> {

    /**
     * Sentinel id; convert compares item.id with it to decide whether a row is the add tile.
     */
    public static final int ADD_ITEM_ID = -99;
    private int selectedPosition = 0;

    /**
     * 0:正常显示标题 其他:删除
     */
    private int editMode = 0;

    /**
     * Built lazily by getCacheOptions and then shared by every row that decodes a video frame.
     */
    private RequestOptions requestOptions;

    public MontageTweetMaterialAdapter() {
        super(R.layout.item_montage_tweet_material);
        // Taps on the title view are passed to the adapter's child click listener; in edit mode
        // that view shows the delete label.
        addChildClickViewIds(R.id.tv);
    }

    @NonNull
    private RequestOptions getCacheOptions(){
        if(requestOptions == null){
            //取视频帧作为封面的请求参数
            requestOptions = new RequestOptions().frame(1000*1000L)
                    .centerCrop();
        }
        return requestOptions;
    }
    @Override
    protected void convert(@NonNull Holder holder, DBMaterialBean item) {
        final int position = getItemPosition(item);
        if (editMode == 0) {
            holder.titleText.setText(item.getTitle());
        } else {
            holder.titleText.setText("删除");
        }
        // The add tile loads a plain drawable with no caching and hides the title. Its selection
        // mark stays hidden whatever selectedPosition holds.
        if (item.id == ADD_ITEM_ID) {
            Glide.with(getContext())
                    .load(R.drawable.rect_white_7)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true).into(holder.coverImage);
            holder.addText.setVisibility(View.VISIBLE);
            holder.titleText.setVisibility(View.GONE);
            holder.bgSelectImage.setVisibility(View.INVISIBLE);
        } else {
            // A cover URL wins. Otherwise a frame is decoded as a bitmap from the local file, and
            // only if both are empty from the video URL.
            if(StringUtil.isNotEmpty(item.getCorverurl())){
                Glide.with(getContext())
                        .load(item.getCorverurl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .error(R.drawable.default_image)
                        .into(holder.coverImage);
            }else if(StringUtil.isNotEmpty(item.getLocalPath())){
                Glide.with(getContext())
                        .asBitmap()
                        .load(item.getLocalPath())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .apply(getCacheOptions())
                        .error(R.drawable.default_image)
                        .into(holder.coverImage);
            }
            else{
                Glide.with(getContext())
                        .asBitmap()
                        .load(item.getVideourl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .apply(getCacheOptions())
                        .error(R.drawable.default_image)
                        .into(holder.coverImage);
            }
            // Non-add rows restore the visibilities that the add tile changed, since views are
            // recycled between the two kinds.
            holder.addText.setVisibility(View.GONE);
            holder.titleText.setVisibility(View.VISIBLE);
            // The selection mark appears only in normal mode, so delete mode shows no selected
            // row.
            if (position == selectedPosition && editMode == 0) {
                holder.bgSelectImage.setVisibility(View.VISIBLE);
            } else {
                holder.bgSelectImage.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * 设置编辑状态
     * @param editMode 编辑状态 0:正常显示标题 其他:删除
     */
    public void setEditMode(int editMode) {
        // Does not notify the adapter, so rows already bound keep their old title and mark until
        // they are bound again.
        this.editMode = editMode;
    }

    /**
     * 设置选中位置
     *
     * @param selectedPosition 选中的位置
     */
    public void setSelectedPosition(int selectedPosition) {
        // Out-of-range positions are ignored. Reselecting the same position refreshes that row
        // twice instead of returning early.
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
     * 获取编辑状态
     *
     * @return 编辑状态
     */
    public int getEditMode() {
        return editMode;
    }

    /**
     * 获取选中的数据
     *
     * @return 选中的数据
     */
    public DBMaterialBean getSelectedItem() {
        // Example: with 3 items and selectedPosition 5, item 0 is returned. An empty list gives
        // null.
        if (0 <= selectedPosition && selectedPosition < getItemCount()) {
            return getItem(selectedPosition);
        }
        if (getItemCount() > 0) {
            return getItem(0);
        }
        return null;
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 选中数据
     * @param item 数据
     */
    public int selectItem(DBMaterialBean item) {
        // getItemPosition gives -1 for an item that is not in the list. The selection is then left
        // unchanged, and -1 is returned to the caller.
        int itemPosition = getItemPosition(item);
        if (itemPosition != -1) {
            setSelectedPosition(itemPosition);
        }
        return itemPosition;
    }

    public static class Holder extends BaseViewHolder {
        private final TextView titleText;
        private final TextView addText;
        private final RoundImageView coverImage;
        private final RoundImageView bgSelectImage;

        public Holder(@NonNull View itemView) {
            super(itemView);
            titleText = findView(R.id.tv);
            addText = findView(R.id.add_tv);
            coverImage = findView(R.id.iv);
            bgSelectImage = findView(R.id.bg_select_iv);
        }
    }
}
