/*
 * Binds DBMaterialBean rows to a title, a duration text and a SampleCoverVideo player that is set
 * up lazily with the sample URL and a cover image. Tapping the fullscreen button, or tapping start
 * while the player state is 0 or 5, opens window fullscreen before the normal start handling.
 * selectedPosition starts at -1, meaning nothing is selected, and is shown through the item
 * layout's selected state. getSelectedItem returns null until a valid position has been set.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.twd.R;
import com.bl.twd.network.bean.DBMaterialBean;
import com.bl.twd.video.SampleCoverVideo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;


import java.util.List;
import logging.core.util.Logger;

public class MaterialListRVAdapter extends BaseQuickAdapter<DBMaterialBean, MaterialListRVAdapter.ViewHolder> {

    private static final String TAG = "MaterialListRVAdapter";

    private int selectedPosition = -1;

    public MaterialListRVAdapter(@Nullable List<DBMaterialBean> data) {
        super(R.layout.item_material_list, data);
        // Taps on the player view are also passed to the adapter's child click listener.
        addChildClickViewIds(R.id.video_item_player);
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, DBMaterialBean item) {
        int position = getItemPosition(item);
        holder.nameText.setText(item.getTitle());
        holder.descText.setText(item.getDuration());
        // Uses the view's selected state, so selected-state drawables in the layout show the
        // choice.
        holder.itemLayout.setSelected(selectedPosition == position);

        holder.videoPlayer.loadCoverImage(item.corverurl, android.R.color.darker_gray);

        holder.videoPlayer.setUpLazy(item.getSampleurl(), true, null, null, item.title);
        // Hides the title, back button and total time, and makes the bottom seek bar invisible
        // while keeping its space.
        holder.videoPlayer.getTitleTextView().setVisibility(View.GONE);
        holder.videoPlayer.getBackButton().setVisibility(View.GONE);
        holder.videoPlayer.getTotalTimeTextView().setVisibility(View.GONE);
        holder.videoPlayer.getBottomSeekBar().setVisibility(View.INVISIBLE);

        //全屏按钮：进入窗口全屏
        holder.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.videoPlayer.startWindowFullscreen(getContext(), false, true);
            }
        });
        //开始按钮：未播放或暂停时先进入全屏
        holder.videoPlayer.getStartButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log("getCurrentState::" + holder.videoPlayer.getCurrentState());
                // Only states 0 and 5 switch to fullscreen first. In every state the tap then goes
                // on to onStartButtonClick.
                if(holder.videoPlayer.getCurrentState()==5 || holder.videoPlayer.getCurrentState() ==0)
                    holder.videoPlayer.startWindowFullscreen(getContext(), false, true);

                holder.videoPlayer.onStartButtonClick();
            }
        });
        // The tag and the bound position are set again on every bind, so a recycled player carries
        // the current row's position.
        holder.videoPlayer.setPlayTag(TAG);
        holder.videoPlayer.setPlayPosition(position);
        //音频焦点冲突时是否释放
        holder.videoPlayer.setReleaseWhenLossAudio(false);
        //全屏动画
        holder.videoPlayer.setShowFullAnimation(false);
        //小屏时不触摸滑动
        holder.videoPlayer.setIsTouchWiget(false);
        holder.videoPlayer.setAutoFullWithSize(true);
        //设置旋转
        holder.videoPlayer.setRotateViewAuto(false);
        holder.videoPlayer.setLockLand(false);
        holder.videoPlayer.setNeedLockFull(true);
        holder.videoPlayer.setIfCurrentIsFullscreen(true);
        holder.videoPlayer.setNeedOrientationUtils(false);
        //设置滑动快进的比例
        holder.videoPlayer.setSeekRatio(1);

    }

    public DBMaterialBean getSelectedItem() {
        // Returns null while nothing is selected or when the stored index is past the end of the
        // list.
        if (0 <= selectedPosition && selectedPosition < getItemCount()) {
            return getItem(selectedPosition);
        }
        return null;
    }

    public void setSelectedPosition(int position) {
        if (0 <= position && position < getItemCount()) {
            // Reselecting returns without a refresh. The old row is refreshed only if its index is
            // still in range, which skips the initial -1.
            if (selectedPosition == position) {
                return;
            }
            int lastSelected = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(position);
            if (0 <= lastSelected && lastSelected < getItemCount()) {
                notifyItemChanged(lastSelected);
            }

        }
    }

    public static class ViewHolder extends BaseViewHolder {

        TextView nameText;

        TextView descText;

        public View itemLayout;
        public SampleCoverVideo videoPlayer;



        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout =findView(R.id.item_ll);
            nameText = findView(R.id.tv_name);
            descText = findView(R.id.tv_desc);
            videoPlayer = findView(R.id.video_item_player);
            // Stores the holder as the item view's tag, so code that has only the item view can
            // reach the player through getTag().
            itemView.setTag(this);
        }

    }
}
