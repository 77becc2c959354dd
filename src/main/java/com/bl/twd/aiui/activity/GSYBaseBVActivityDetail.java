package com.bl.twd.aiui.activity;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.o88o0ou30070;
import androidx.viewbinding.u30070u3007oO08_2;

import com.bl.twd.ui.ToastHelper;
import com.shuyu.gsyvideoplayer.Ou3007Oou30070O00.u3007u3007ooO80_2;
import com.shuyu.gsyvideoplayer.utils.OrientationOption;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.Objects;

/**
 * 处理了旋转的逻辑。
 */
public abstract class GSYBaseBVActivityDetail<T extends GSYBaseVideoPlayer, VB extends u30070u3007oO08_2> extends BaseVBFfmpegActivity<VB> implements u3007u3007ooO80_2,
        ToastHelper {
    protected OrientationUtils orientationUtils;
    /**
     * isInited turns true in the start callback. isPaused follows onPause and onResume. Together
     * they gate rotation handling and player release.
     */
    protected boolean isInited, isPaused;

    @Override
    public void oO8〇(String url, Object... objects) {
        // Null until initOrientationUtils runs, so an early callback does nothing.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    @Override
    public void 〇〇〇o8oo8O(String url, Object... objects) {
        // Throws with this message if initOrientationUtils has not run; initVideo3 runs it before
        // build().
        Objects.requireNonNull(orientationUtils, "initVideo() or initVideoBuilderMode() first");
        //开始播放了才能旋转和全屏
        orientationUtils.setEnable(isAutoRotateEnabled() && !isNeedLockFull());
        isInited = true;
    }

    /**
     * The remaining callbacks do nothing here; subclasses can override them.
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
        // getGSYVideoPlayer() and its current player must be non-null by the first onResume; there
        // is no check here.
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
        // Posted to the main looper, so callers on any thread get the resume on the main thread
        // after the current message.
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
        // The pause runs later on the main thread, not during this call.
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
        // The player is released only if the start callback fired.
        if (isInited && getGSYVideoPlayer() != null && getGSYVideoPlayer().getCurrentPlayer() != null) {
            getGSYVideoPlayer().getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        // Unlike GSYBaseActivityDetail, this class also makes this static call on every destroy,
        // even when isInited is false.
        com.shuyu.gsyvideoplayer.o8u30070u3007_2.oO8OO0();
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // A true result means the back press stops here and super is skipped.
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

    /**
     * Rotation is disabled until the start callback. The click listener is set only when the
     * player exposes a fullscreen button.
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
                    // Called after enterFullscreen has started fullscreen.
                    onFullscreenClicked();
                }
            });
        }
    }

    /**
     * Throws NullPointerException if initOrientationUtils has not run.
     */
    public void enterFullscreen() {
        orientationUtils.getIsLand();
        getGSYVideoPlayer().startWindowFullscreen(this, isShowActionBar(), isShowStatusBar());
    }


    public void initVideo3() {
        // Must come before build() so that orientationUtils exists when the start callback fires.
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
        return false;
    }

    /**
     * 设置旋转
     *
     * @return OrientationOption
     */
    public OrientationOption getOrientationOption() {
        // Null unless overridden; passed as is to OrientationUtils.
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
