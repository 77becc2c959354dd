/*
 * Hosts a bottom dialog that previews video effects. It holds a horizontal effect list, a player
 * that plays the tapped effect's clip, and a close button that releases video before dismissing.
 * updateList supplies the effects; the first call builds the list and auto-plays the first clip.
 * currentKey tracks the fullscreen player, and the dialog hides or shows itself as fullscreen
 * starts and ends.
 */
package com.bl.twd.aiui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.R;
import com.bl.twd.aiui.adapter.recyclerview.VideoEffectSelectAdapter;
import com.bl.twd.data.VideoManager;
import com.bl.twd.network.bean.VideoVfxTypeBeans;
import com.bl.twd.ui.ToastHelper;
import com.bl.twd.video.MultiSampleVideo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;


import java.util.List;
import logging.core.util.Logger;

public class VfxInstructionsHolder {

    private static final String TAG = "VfxInstructionsDialog";

    public final static class VfxInstructionsDialog extends BottomDialog.Builder<VfxInstructionsDialog> implements ToastHelper {

        /**
         * The literal text "null", not a null reference, marks that no player is fullscreen, so
         * callers comparing it must use that string.
         */
        private String currentKey = "null";

        public VfxInstructionsDialog(Context context) {
            super(context);
            setContentView(R.layout.dialog_vfx_instruction);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(R.style.BottomAnimStyle);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            playerMain = (MultiSampleVideo) findViewById(R.id.video_player);
            playerSecond = (MultiSampleVideo) findViewById(R.id.video_player2);
            recyclerView = (RecyclerView) findViewById(R.id.vfx_select_rv);
            View ivClose = findViewById(R.id.iv_close);
            ivClose.setOnClickListener(this::onCloseClicked);
        }

        MultiSampleVideo playerMain;
        MultiSampleVideo playerSecond;
        RecyclerView recyclerView;
        List<VideoVfxTypeBeans.VideoVfxTypeBean> vfxList;
        VideoEffectSelectAdapter vfxAdapter;

        /**
         * Each clip is set on the given player with the same tag and the position the caller
         * passes, so a new clip takes over from the old one.
         */
        private void playVideo(final MultiSampleVideo player, int position, String url) {
            player.setPlayTag(TAG);
            player.setPlayPosition(position);

            // A clip that is still playing is released first, so the previous clip stops before
            // the new URL is set up.
            boolean isPlaying = player.getCurrentPlayer().isInPlayingState();
            Logger.d("isPlaying::" + isPlaying);
            if (isPlaying) {
                player.getCurrentPlayer().release();
            }
            player.setUpLazy(url, false, null, null, null);
            player.getTitleTextView().setVisibility(View.GONE);
            //设置返回键
            player.getBackButton().setVisibility(View.GONE);
            //设置全屏按键功能
            player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resolveFullscreen(player);
                }
            });
            //设置旋转
            player.setRotateViewAuto(true);
            player.setLockLand(true);
            player.setReleaseWhenLossAudio(false);
            player.setShowFullAnimation(false);
            player.setIsTouchWiget(true);
            //是否需要全屏锁定屏幕功能
            player.setNeedLockFull(true);
            //不需要屏幕旋转
            player.setNeedOrientationUtils(false);

            // The clip URL is passed as the cover source, with default_image as the fallback
            // drawable.
            player.loadCoverImage(url, R.drawable.default_image);

            player.setVideoAllCallBack(new GSYSampleCallBack() {
                @Override
                public void onAutoComplete(String url, Object... objects) {
                    Logger.d("onAutoComplete");
                    super.onAutoComplete(url, objects);
                }

                @Override
                public void onQuitFullscreen(String url, Object... objects) {
                    Logger.d("onQuitFullscreen");
                    super.onQuitFullscreen(url, objects);
                    currentKey = "null";
                    show();
                }

                @Override
                public void onEnterFullscreen(String url, Object... objects) {
                    // Entering fullscreen toggles the dialog: it is dismissed if showing and shown
                    // otherwise. onQuitFullscreen always shows it again and resets currentKey.
                    if (isShowing()) {

                        dismiss();
                    } else {
                        show();
                    }

                    Logger.d("onEnterFullscreen");
                    //刷新title
                    super.onEnterFullscreen(url, objects);
                    // objects[0] is cast to String and used as the fullscreen title, and then the
                    // player's key is recorded as currentKey.
                    player.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    currentKey = player.getKey();
                }
            });
            // A failure to start is only logged; the caller is not told.
            try {
                player.startPlayLogic();
            } catch (Exception e) {
                Logger.d(e.getMessage());
            }
        }


        private void resolveFullscreen(final StandardGSYVideoPlayer player) {
            Logger.d("resolveFullBtn");
            boolean autoFullWithSize = false;
            boolean autoRotate = true;
            // Opens the player's window fullscreen from this dialog's context, passing false and
            // then true as the two flags.
            player.startWindowFullscreen(getContext(), autoFullWithSize, autoRotate);

        }

        private void onCloseClicked(View view) {
            // Video is released through VideoManager before the dialog goes away.
            VideoManager.releaseAll();
            dismiss();
        }

        public void setCurrentKey(String key) {
            this.currentKey = key;
        }

        public String getCurrentKey() {
            return currentKey;
        }

        @SuppressLint("NotifyDataSetChanged")
        public void updateList(List<VideoVfxTypeBeans.VideoVfxTypeBean> newList) {
            // Keeps the new list. On the first call even a null or empty list builds the adapter,
            // but nothing is played.
            this.vfxList = newList;
            if (vfxAdapter == null) {
                setupRecycler();
            } else {
                // setNewInstance skips the list the adapter already holds, so a list changed in
                // place is redrawn by the notify.
                vfxAdapter.setNewInstance(vfxList);
                vfxAdapter.notifyDataSetChanged();
            }
        }

        private void setupRecycler() {
            vfxAdapter = new VideoEffectSelectAdapter();
            vfxAdapter.setNewInstance(vfxList);
            // The first item is selected as soon as the adapter has its data, which matches the
            // clip auto-played below.
            vfxAdapter.toggleSelect(0);
            vfxAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    vfxAdapter.toggleSelect(position);
                    VideoVfxTypeBeans.VideoVfxTypeBean item = vfxAdapter.getItem(position);

                    // Each tap selects the item and plays its video in playerMain at position 0.
                    playVideo(playerMain, 0, item.getVideo());
                }
            });

            // The first clip starts only when the list has items, so a null or empty list leaves
            // the player idle.
            if (vfxList != null && !vfxList.isEmpty()) {
                VideoVfxTypeBeans.VideoVfxTypeBean item = vfxAdapter.getItem(0);

                playVideo(playerMain, 0, item.getVideo());
            }

            recyclerView.setAdapter(vfxAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        }
    }

}
