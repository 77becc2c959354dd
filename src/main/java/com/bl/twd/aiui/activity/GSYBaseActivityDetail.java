/*
 * Base activity that ties a GSY video player to an OrientationUtils helper so that rotation,
 * fullscreen, back presses and the activity lifecycle stay in step with playback. Subclasses
 * supply the player, the option builder, the auto-rotate flag and a fullscreen-click hook.
 * initVideo2 must run first: it creates the helper with rotation disabled, wires the fullscreen
 * button, and builds the player with this activity as the callback. onPrepared then enables
 * rotation and sets isInited. Configuration changes and player release in onDestroy happen only
 * after that point.
 */
package com.bl.twd.aiui.activity;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationOption;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.Objects;

/**
 * 处理了旋转的逻辑。
 */
public abstract class GSYBaseActivityDetail<T extends GSYBaseVideoPlayer> extends BaseActivity implements VideoAllCallBack {
    /**
     * Set true in onPause and false in onResume. While it is true, onConfigurationChanged does not
     * forward rotations to the player.
     */
    protected boolean isPaused;
    /**
     * Null until initOrientationUtils runs. Most callers null-check it, but enterFullscreen uses
     * it directly.
     */
    protected OrientationUtils orientationUtils;
    /**
     * Becomes true only in onPrepared and is never reset. It gates both rotation forwarding and
     * player release in onDestroy.
     */
    protected boolean isInited;

    /**
     * Lazily filled by getCacheConfig, then reused on every later call.
     */
    protected RequestOptions cacheConfig;

    /**
     * Builds the Glide options once, on first call. Glide's frame() takes microseconds, so
     * 1000000L picks the frame one second into the video, shown centre-cropped.
     */
    @NonNull
    public RequestOptions getCacheConfig() {
        if (cacheConfig == null) {
            cacheConfig = new RequestOptions().frame(1000000L).centerCrop();
        }
        return cacheConfig;
    }

    /**
     * Returns the screen to portrait when the player leaves fullscreen, provided the helper has
     * been created.
     */
    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // Throws NullPointerException if initOrientationUtils has not run before the player
        // prepares. Rotation is on only when auto-rotate is enabled and lock is off. For example,
        // true with false enables it, while true with true keeps it disabled.
        Objects.requireNonNull(orientationUtils, "initVideo() or initVideoBuilderMode() first");
        //开始播放了才能旋转和全屏
        orientationUtils.setEnable(isAutoRotateEnabled() && !isNeedLockFull());
        isInited = true;
    }

    /**
     * This and the following callbacks are empty no-ops that subclasses may override.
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
        // Assumes getGSYVideoPlayer returns non-null here, unlike onDestroy, which checks it.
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
        // Posting to the main looper defers the resume until the current main-thread message
        // finishes, even when called from the main thread.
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
        // Deferred the same way as resumeVideoDelayed, but pauses instead.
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
        // Mirrors onResume: pauses the current player and tells the helper it is paused.
        getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
        if (orientationUtils != null) {
            orientationUtils.setIsPause(true);
        }
        isPaused = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player only if playback reached onPrepared and the player and its current
        // player exist.
        if (isInited && getGSYVideoPlayer() != null && getGSYVideoPlayer().getCurrentPlayer() != null) {
            getGSYVideoPlayer().getCurrentPlayer().release();
        }
        // Detaches the helper's orientation listener, whether or not playback ever started.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // backFromWindowFull returns true when it closed a fullscreen window. In that case the
        // back press is consumed and the activity stays open.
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
            // Forwards the rotation only after preparation and while resumed, passing the bar
            // flags so fullscreen shows the same bars as enterFullscreen.
            getGSYVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils, isShowActionBar(), isShowStatusBar());
        }
    }

    /**
     * The helper is created before build() so that it already exists when the player calls back
     * into onPrepared.
     */
    public void initVideo2() {
        initOrientationUtils();
        getGSYVideoOptionBuilder()
                .setVideoAllCallBack(this)
                .build(getGSYVideoPlayer());
    }

    public void enterFullscreen() {
        orientationUtils.getIsLand();
        // Opens the player's window fullscreen using the subclass's action-bar and status-bar
        // choices.
        getGSYVideoPlayer().startWindowFullscreen(this, isShowActionBar(), isShowStatusBar());
    }

    /**
     * Overridable; the default true is passed to both fullscreen entry and configuration changes.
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

    /**
     * The helper receives the subclass's OrientationOption, which is null by default, and stays
     * disabled until onPrepared.
     */
    public void initOrientationUtils() {
        // 设置全屏按键功能
        orientationUtils = new OrientationUtils(this, getGSYVideoPlayer(), getOrientationOption());
        // 开始播放前不允许旋转
        orientationUtils.setEnable(false);
        // The fullscreen button may be null, in which case no click handling is attached.
        if (getGSYVideoPlayer().getFullscreenButton() != null) {
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //直接横屏
                    enterFullscreen();
                    // The subclass hook runs after fullscreen has been started.
                    onFullscreenClicked();
                }
            });
        }
    }

    /**
     * 是否启动旋转横屏，true表示启动
     */
    public abstract boolean isAutoRotateEnabled();

    /**
     * 是否锁定屏幕状态
     */
    public boolean isNeedLockFull() {
        // Overridable; returning true keeps rotation disabled even after onPrepared.
        return false;
    }

    /**
     * 设置旋转
     *
     * @return OrientationOption
     */
    public OrientationOption getOrientationOption() {
        // The null default is handed straight to the OrientationUtils constructor.
        return null;
    }

    /**
     * 实例化GSYVideoPlayer的对象
     *
     * @return GSYVideoPlayer
     */
    public abstract T getGSYVideoPlayer();

    /**
     * Called from the fullscreen button's click handler, after enterFullscreen.
     */
    public abstract void onFullscreenClicked();

    /**
     * GSYVideoOptionBuilder视频支持的一些属性配置
     *
     * @return GSYVideoOptionBuilder
     */
    public abstract com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder getGSYVideoOptionBuilder();

}
