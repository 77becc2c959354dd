package com.bl.twd.aiui.activity;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.o88o0ou30070;

import com.bumptech.glide.O8u3007u3007O8OO.ou30070o_2;
import com.shuyu.gsyvideoplayer.Ou3007Oou30070O00.u3007u3007ooO80_2;
import com.shuyu.gsyvideoplayer.utils.OrientationOption;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.Objects;

/**
 * 处理了旋转的逻辑。
 */
public abstract class GSYBaseActivityDetail<T extends GSYBaseVideoPlayer> extends BaseActivity implements u3007u3007ooO80_2 {
    protected boolean isPaused;
    protected OrientationUtils orientationUtils;
    protected boolean isInited;

    protected ou30070o_2 cacheConfig;

    /**
     * Built only on the first call and then reused, so every caller shares one instance, with the
     * chained settings fixed at creation.
     */
    @o88o0ou30070
    public ou30070o_2 getCacheConfig() {
        if (cacheConfig == null) {
            cacheConfig = new ou30070o_2().O8Oo0o080(1000000L).o0oO0o0();
        }
        return cacheConfig;
    }

    @Override
    public void oO8〇(String url, Object... objects) {
        // orientationUtils stays null until initOrientationUtils runs, so this callback does
        // nothing before that.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    @Override
    public void 〇〇〇o8oo8O(String url, Object... objects) {
        // Throws NullPointerException with this message if initOrientationUtils has not run yet;
        // initVideo2 runs it before the builder gets this callback.
        Objects.requireNonNull(orientationUtils, "initVideo() or initVideoBuilderMode() first");
        //开始播放了才能旋转和全屏
        orientationUtils.setEnable(isAutoRotateEnabled() && !isNeedLockFull());
        // Both onConfigurationChanged and onDestroy check this flag, so rotation handling and
        // player release only happen once this callback has fired.
        isInited = true;
    }

    /**
     * The remaining callbacks do nothing here; subclasses can override the ones they need.
     */
    @Override
    public void oo8O(String url, Object... objects) {

    }

    @Override
    public void o〇(String url, Object... objects) {

    }

    @Override
    public void O0O00ooo(String url, Object... objects) {

    }

    @Override
    public void 〇o8(String url, Object... objects) {

    }

    @Override
    public void oOOoo8(String url, Object... objects) {

    }

    @Override
    public void 〇〇O0o0(String url, Object... objects) {

    }

    @Override
    public void oO0(String url, Object... objects) {

    }

    @Override
    public void Ooo0(String url, Object... objects) {

    }

    @Override
    public void o〇0(String url, Object... objects) {

    }

    @Override
    public void oO0o8〇8(String url, Object... objects) {

    }

    @Override
    public void O88(String url, Object... objects) {

    }

    @Override
    public void 〇o0008(String url, Object... objects) {

    }

    @Override
    public void O8Oo0o080(String url, Object... objects) {

    }

    @Override
    public void o0〇0o8O0(String url, Object... objects) {

    }

    @Override
    public void oO8OO0(String url, Object... objects) {

    }

    @Override
    public void O0Oo0(String url, Object... objects) {

    }

    @Override
    public void OO888o〇(String url, Object... objects) {

    }

    @Override
    public void O8〇〇O8OO(String url, Object... objects) {

    }

    @Override
    public void O0〇888O(String url, Object... objects) {

    }

    @Override
    public void oo8o〇O〇00(String url, Object... objects) {

    }

    @Override
    public void oO(String url, Object... objects) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Not null-checked: getGSYVideoPlayer() and its current player must be non-null from the
        // first onResume onward.
        getGSYVideoPlayer().getCurrentPlayer().onVideoResume();
        if (orientationUtils != null) {
            orientationUtils.setIsPause(false);
        }
        // Cleared here and set in onPause, so onConfigurationChanged reacts to rotation only while
        // the activity is in the foreground.
        isPaused = false;
    }

    /**
     * 恢复播放
     */
    protected void resumeVideoDelayed() {
        // Posting to the main looper lets this be called from any thread, and the resume runs
        // after the current main-thread message has finished.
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
        // Same as resumeVideoDelayed: the pause runs later on the main thread, not during this
        // call.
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
        getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
        if (orientationUtils != null) {
            orientationUtils.setIsPause(true);
        }
        isPaused = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A player whose start callback never fired is not released here; the null checks cover a
        // subclass that returns no player at this point.
        if (isInited && getGSYVideoPlayer() != null && getGSYVideoPlayer().getCurrentPlayer() != null) {
            getGSYVideoPlayer().getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // If this returns true, the back press stops here and the activity is not finished.
        if (com.shuyu.gsyvideoplayer.o8u30070u3007_2.oo8o〇O〇00(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@o88o0ou30070 Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //如果旋转了就全屏
        if (isInited && !isPaused) {
            getGSYVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils, isShowActionBar(), isShowStatusBar());
        }
    }

    public void initVideo2() {
        // Must come before build(), because the start callback requires orientationUtils.
        initOrientationUtils();
        getGSYVideoOptionBuilder()
                .setVideoAllCallBack(this)
                .build(getGSYVideoPlayer());
    }

    public void enterFullscreen() {
        orientationUtils.getIsLand();
        // Needs orientationUtils, so call this only after initOrientationUtils.
        getGSYVideoPlayer().startWindowFullscreen(this, isShowActionBar(), isShowStatusBar());
    }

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
     * Rotation stays off until the start callback turns it on. The fullscreen button is wired only
     * if the player has one.
     */
    public void initOrientationUtils() {
        // 设置全屏按键功能
        orientationUtils = new OrientationUtils(this, getGSYVideoPlayer(), getOrientationOption());
        // 开始播放前不允许旋转
        orientationUtils.setEnable(false);
        if (getGSYVideoPlayer().getFullscreenButton() != null) {
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //直接横屏
                    enterFullscreen();
                    // Runs after enterFullscreen, so the subclass hook sees the player already
                    // fullscreen.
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
        // Returning true keeps rotation off even after playback starts.
        return false;
    }

    /**
     * 设置旋转
     *
     * @return OrientationOption
     */
    public OrientationOption getOrientationOption() {
        // Null unless overridden; the value goes unchanged into the OrientationUtils constructor.
        return null;
    }

    /**
     * 实例化GSYVideoPlayer的对象
     *
     * @return GSYVideoPlayer
     */
    public abstract T getGSYVideoPlayer();

    public abstract void onFullscreenClicked();

    /**
     * GSYVideoOptionBuilder视频支持的一些属性配置
     *
     * @return GSYVideoOptionBuilder
     */
    public abstract com.shuyu.gsyvideoplayer.Oo.Oo0_2 getGSYVideoOptionBuilder();

}
