/*
 * ViewBinding-based counterpart of the rotation-aware video activity base. It hooks a GSY player
 * into an OrientationUtils helper across rotation, fullscreen, back presses and the activity
 * lifecycle. initVideo3 must be called first: it creates the helper with rotation off, binds the
 * fullscreen button, and builds the player with this activity as callback. onPrepared then enables
 * rotation and marks the activity initialised. Teardown differs from the plain variant: onDestroy
 * also calls releaseAllVideos on the global video manager.
 */
package com.bl.twd.aiui.activity;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.ui.ToastHelper;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationOption;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.Objects;

/**
 * 处理了旋转的逻辑。
 */
public abstract class GSYBaseBVActivityDetail<T extends GSYBaseVideoPlayer, VB extends ViewBinding> extends BaseVBFfmpegActivity<VB> implements VideoAllCallBack,
        ToastHelper {
    /**
     * Null until initOrientationUtils; enterFullscreen dereferences it without a check.
     */
    protected OrientationUtils orientationUtils;
    /**
     * isInited turns true in onPrepared and is never cleared. isPaused follows onPause and
     * onResume.
     */
    protected boolean isInited, isPaused;

    /**
     * Sends the screen back to portrait on fullscreen exit, if the helper exists.
     */
    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // Fails with NullPointerException when preparation arrives before initOrientationUtils.
        // Rotation is enabled only when isAutoRotateEnabled is true and isNeedLockFull is false.
        Objects.requireNonNull(orientationUtils, "initVideo() or initVideoBuilderMode() first");
        //开始播放了才能旋转和全屏
        orientationUtils.setEnable(isAutoRotateEnabled() && !isNeedLockFull());
        isInited = true;
    }

    /**
     * This and the following overrides are empty no-ops for subclasses to fill in.
     */
    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requires a non-null player; onResume does not check it as onDestroy does.
        getGSYVideoPlayer().getCurrentPlayer().onVideoResume();
        if (orientationUtils != null) {
            orientationUtils.setIsPause(false);
        }
        isPaused = false;
    }

    /**
     * 恢复播放
     */
    protected void resumeVideoDelayed() {
        // Posts the resume to the main looper, so it runs after the current main-thread message
        // instead of immediately.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                getGSYVideoPlayer().getCurrentPlayer().onVideoResume();
            }
        });
    }

    /**
     * 暂停播放
     */
    protected void pauseVideoDelayed() {
        // Deferred pause, posted the same way as resumeVideoDelayed.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the current player and flags the helper as paused, mirroring onResume.
        getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
        if (orientationUtils != null) {
            orientationUtils.setIsPause(true);
        }
        isPaused = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player only once playback was prepared and both player references are
        // non-null.
        if (isInited && getGSYVideoPlayer() != null && getGSYVideoPlayer().getCurrentPlayer() != null) {
            getGSYVideoPlayer().getCurrentPlayer().release();
        }
        // Removes the orientation listener whether or not playback started.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        // Runs on every destroy, independent of isInited, after the per-player release above.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // When backFromWindowFull reports that it left a fullscreen window, the back press is
        // consumed.
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //如果旋转了就全屏
        if (isInited && !isPaused) {
            // Skipped before preparation or while paused; otherwise the rotation is handed to the
            // player with the current bar flags.
            getGSYVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils, isShowActionBar(), isShowStatusBar());
        }
    }

    /**
     * Builds the helper from getOrientationOption, which is null unless overridden, and keeps
     * rotation off until onPrepared.
     */
    public void initOrientationUtils() {
        // 设置全屏按键功能
        orientationUtils = new OrientationUtils(this, getGSYVideoPlayer(), getOrientationOption());
        // 开始播放前不允许旋转
        orientationUtils.setEnable(false);

        // No listener is attached if the player exposes no fullscreen button.
        if (getGSYVideoPlayer().getFullscreenButton() != null) {
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //直接横屏
                    enterFullscreen();
                    // The subclass hook runs only after fullscreen has started.
                    onFullscreenClicked();
                }
            });
        }
    }

    public void enterFullscreen() {
        orientationUtils.getIsLand();
        // Starts window fullscreen using the overridable action-bar and status-bar flags.
        getGSYVideoPlayer().startWindowFullscreen(this, isShowActionBar(), isShowStatusBar());
    }


    /**
     * The helper must exist before build() because preparation calls onPrepared, which requires
     * it.
     */
    public void initVideo3() {
        initOrientationUtils();

        getGSYVideoOptionBuilder()
                .setVideoAllCallBack(this)
                .build(getGSYVideoPlayer());
    }

    /**
     * 是否启动旋转横屏，true表示启动
     */
    public abstract boolean isAutoRotateEnabled();

    /**
     * 是否锁定屏幕状态
     */
    public boolean isNeedLockFull() {
        // Returning true keeps rotation disabled after preparation.
        return false;
    }

    /**
     * 设置旋转
     *
     * @return OrientationOption
     */
    public OrientationOption getOrientationOption() {
        // Passed as-is to the OrientationUtils constructor.
        return null;
    }

    /**
     * 实例化GSYVideoPlayer的对象
     *
     * @return GSYVideoPlayer
     */
    public abstract T getGSYVideoPlayer();

    /**
     * Invoked by the fullscreen button click, after enterFullscreen.
     */
    public abstract void onFullscreenClicked();

    /**
     * GSYVideoOptionBuilder视频支持的一些属性配置
     *
     * @return GSYVideoOptionBuilder
     */
    public abstract com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /**
     * The default true applies to both fullscreen entry and rotation handling.
     */
    public boolean isShowActionBar() {
        return true;
    }

    /**
     * 显示上方状态栏
     */
    public boolean isShowStatusBar() {
        return true;
    }
}
