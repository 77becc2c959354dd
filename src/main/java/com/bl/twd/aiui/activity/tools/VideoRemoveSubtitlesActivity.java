/*
 * Shows two sample videos in players that share one play tag. It also opens a selection screen for
 * the user's own video and links to the work list when the user is logged in. Which player is in
 * fullscreen is kept in currentKey. That key is set on entering fullscreen, reset on quitting, and
 * handed to VideoManager on back press so fullscreen is left before the screen is. VideoManager
 * also pauses every player on pause and releases them all on destroy. When the selection screen
 * returns PickerConfig.RESULT_CODE, this screen finishes too.
 */
package com.bl.twd.aiui.activity.tools;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bl.twd.binding.ActivityVideoRemoveSubtitlesBinding;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VideoManager;
import com.bl.twd.utils.Utils;
import com.bl.twd.video.MultiSampleVideo;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dmcbig.mediapicker.PickerConfig;

public class VideoRemoveSubtitlesActivity extends BaseVBActivity<ActivityVideoRemoveSubtitlesBinding> {
    MultiSampleVideo firstPlayer;
    MultiSampleVideo secondPlayer;

    private ImageView coverImage;
    private static final String TAG = "VideoRemoveSubtitlesAct";
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * The literal text "null" marks that no player is in fullscreen; it is not a null reference.
     */
    private String currentKey = "null";

    @Override
    protected void initView() {
        applyImmersionBarView(getBinding2().titleBar.root);
        setTitleText("视频去字幕");
        RxBus.get().register(this);
        firstPlayer = getBinding2().videoPlayer1;
        secondPlayer = getBinding2().videoPlayer2;
        coverImage = new ImageView(this);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        firstPlayer.getTitleTextView().setVisibility(View.GONE);
        firstPlayer.getBackButton().setVisibility(View.GONE);

        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onResult
        );

        // Both players share TAG but get distinct positions 0 and 1, which tells them apart in the
        // shared video manager.
        setupPlayer(firstPlayer, 0, "https://media.example/wxapp/sample2.mp4");
        setupPlayer(secondPlayer, 1, "https://media.example/wxapp/sample1.mp4");

        getBinding2().uploadVideoTv.setOnClickListener(this::onSubtitleClick);
        getBinding2().myWorkTv.setOnClickListener(this::onWorkListClick);
    }


    private void onSubtitleClick(View view) {
        Intent intent = new Intent(this, VideoRemoveSubtitlesSelectActivity.class);
        resultLauncher.launch(intent);
    }

    private void onWorkListClick(View view) {
        // Logged-out users are sent to login instead of the work list.
        if (UserProfile.getInstance().isLogin()) {
            Intent intent = new Intent(this, WorkListActivity.class);
            startActivity(intent);
        } else {
            Utils.goLogin(VideoRemoveSubtitlesActivity.this);
        }
    }

    private void setupPlayer(MultiSampleVideo player, int position, String url) {
        player.setPlayTag(TAG);
        player.setPlayPosition(position);

        // Lazy setup is skipped while the player is already playing, so calling this again does
        // not reset ongoing playback.
        if (!player.getCurrentPlayer().isInPlayingState()) {
            player.setUpLazy(url, false, null, null, null);
        }

        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startFullscreen(player);
            }
        });
        player.setRotateViewAuto(true);
        // Fullscreen here rotates automatically and locks to landscape, unlike the single-player
        // tool screens.
        player.setLockLand(true);
        player.setReleaseWhenLossAudio(false);
        player.setShowFullAnimation(false);
        player.setIsTouchWiget(true);
        player.setNeedLockFull(true);

        player.setNeedOrientationUtils(false);
        player.loadCoverImage(url, R.drawable.default_image);
        player.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                currentKey = "null";
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                // Assumes the first extra object is a String, and uses it as the fullscreen title.
                player.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                // Records which player went fullscreen so that onBackPressed can exit it.
                currentKey = player.getKey();
            }
        });
    }

    private void onResult(ActivityResult result) {
        // Only the picker's result code closes this screen; any other result, including a plain
        // back, keeps it open.
        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
            finish();
        }
    }

    private void startFullscreen(StandardGSYVideoPlayer player) {
        player.startWindowFullscreen(this, false, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing goes through VideoManager for every player rather than through the two fields.
        VideoManager.pauseAll();
    }

    @Override
    public void onBackPressed() {
        // When VideoManager leaves fullscreen for currentKey, the back press is used up and the
        // activity stays open.
        if (VideoManager.exitFullscreenIfShowing(this, currentKey)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Players are released only after the base destroy has run.
        VideoManager.releaseAll();
    }
}
