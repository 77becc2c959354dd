/*
 * Lists chosen Media items as rows of inline video players with move up, move down and delete
 * buttons, so videos can be put in order. convert points each row's SampleCoverVideo at the item's
 * path, sets its cover and hides its title and back button. It also tags each player with TAG and
 * the row position. moveUp and moveDown swap neighbours in the data list and report a move. The
 * three buttons are registered as child click ids, so taps on them reach the adapter's child click
 * listener.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.twd.R;
import com.bl.twd.video.SampleCoverVideo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dmcbig.mediapicker.entity.Media;

import java.util.List;
import logging.core.util.Logger;


public class VideoStitchingRVAdapter extends BaseQuickAdapter<Media, VideoStitchingRVAdapter.ViewHolder> {

    /**
     * Used as the play tag on every player in this list.
     */
    private static final String TAG = "VideoStitchingRVAdapter";

    /**
     * The given list becomes the adapter's data, and moveUp and moveDown edit it in place through
     * getData().
     */
    public VideoStitchingRVAdapter(@Nullable List<Media> data) {
        super(R.layout.item_video_stitching, data);
        addChildClickViewIds(R.id.move_up_tv, R.id.move_down_tv, R.id.delete_tv);
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, Media item) {
        Logger.d(item.path);
        int position = getItemPosition(item);
        // Both the cover and the lazy player setup come from item.path; the item name is passed as
        // the title, although the title view is hidden just after.
        holder.player.loadCoverImage(item.path, android.R.color.darker_gray);
        holder.player.setUpLazy(item.path, true, null, null, item.name);
        holder.player.getTitleTextView().setVisibility(View.GONE);
        holder.player.getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
        holder.player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.player.startWindowFullscreen(getContext(), false, true);
            }
        });
        // Tag and position mark the player as belonging to this list and this row. The position is
        // the index at bind time, and a move does not update it until the row is bound again.
        holder.player.setPlayTag(TAG);
        holder.player.setPlayPosition(position);
        holder.player.setAutoFullWithSize(false);
        holder.player.setReleaseWhenLossAudio(false);
        holder.player.setShowFullAnimation(false);
        holder.player.setIsTouchWiget(false);
        holder.player.setNeedOrientationUtils(false);
    }

    /**
     * 下移
     */
    public void moveDown(int position) {
        // The last row has no row below it, so it is ignored; with 3 items, position 1 swaps items
        // 1 and 2 and reports a move from 1 to 2.
        if (position < getData().size() - 1) {
            Media item = getData().get(position);
            getData().set(position, getData().get(position + 1));
            getData().set(position + 1, item);
            // notifyItemMoved moves the rows on screen without calling convert on them.
            notifyItemMoved(position, position + 1);
        }
    }

    /**
     * 上移
     */
    public void moveUp(int position) {
        // Row 0 has no row above it, so it is ignored; position 2 swaps items 2 and 1 and reports
        // a move from 2 to 1.
        if (position >= 1) {
            Media item = getData().get(position);
            getData().set(position, getData().get(position - 1));
            getData().set(position - 1, item);
            notifyItemMoved(position, position - 1);
        }
    }

    public static class ViewHolder extends BaseViewHolder {

        public SampleCoverVideo player;// 视频播放装载控件
        public final FrameLayout playerContainer;
        public final TextView moveUpView;
        public final TextView moveDownView;
        public final TextView deleteView;

        public ViewHolder(@NonNull View view) {
            super(view);
            player = findView(R.id.video_item_player);
            playerContainer = findView(R.id.player_container);
            moveUpView = findView(R.id.move_up_tv);
            moveDownView = findView(R.id.move_down_tv);
            deleteView = findView(R.id.delete_tv);
            // Storing the holder as the view's tag lets code that has the item view get its holder
            // back through getTag().
            view.setTag(this);
        }


    }

}
