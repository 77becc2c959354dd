package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.Locale;

/**
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a player view with plain controls (back,
 * title, start, times, seek bar, fullscreen, lock), touch seeking, a cover (thumb) and a
 * fullscreen window: a copy of the view laid over the activity's content that takes over the
 * playback until it is closed.
 */
public abstract class GSYBaseVideoPlayer extends GSYVideoView implements SeekBar.OnSeekBarChangeListener,
        View.OnTouchListener {

    protected TextView mBackButton;
    protected TextView mTitleTextView;
    protected TextView mStartButton;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected TextView mFullscreenButton;
    protected TextView mLockScreen;
    protected SeekBar mProgressBar;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;

    protected boolean mIsTouchWiget;
    protected boolean mLockLand;
    protected boolean mRotateViewAuto;
    protected boolean mNeedLockFull;
    protected boolean mNeedOrientationUtils;
    protected boolean mShowFullAnimation;
    protected boolean mAutoFullWithSize;
    protected boolean mLockCurScreen;
    protected float mSeekRatio;

    /** The fullscreen copy while one shows (on the small view), and the small view (on the copy). */
    protected GSYBaseVideoPlayer mFullPlayer;
    protected GSYBaseVideoPlayer mSmallPlayer;
    protected OrientationUtils mOrientationUtils;

    private boolean mTouchingProgressBar;
    private boolean mSeeking;
    private float mDownX;
    private long mSeekStart;
    private long mSeekTarget;
    private int mSavedOrientation;
    private int mSavedSystemUi;
    private boolean mActionBarHidden;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The library's player view inflates a layout resource and finds its controls by id; in this
     * stub the controls are plain TextViews and a SeekBar built here in code, so no layout
     * resource is read.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        mIsTouchWiget = true;
        mRotateViewAuto = true;
        mNeedOrientationUtils = true;
        mShowFullAnimation = true;
        mSeekRatio = 1;

        mThumbImageViewLayout = new android.widget.FrameLayout(context);
        mThumbImageViewLayout.setOnClickListener(v -> {
            if (mCurrentState == CURRENT_STATE_NORMAL) {
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickStartThumb(mUrl, mTitle, this);
                }
                startPlayLogic();
            }
        });
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = bar(context);
        mBackButton = button(context, "返回");
        mBackButton.setOnClickListener(v -> {
            if (mSmallPlayer != null) {
                mSmallPlayer.clearFullscreenLayout();
            }
        });
        mTitleTextView = text(context);
        top.addView(mBackButton);
        top.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTopContainer = top;
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStartButton = button(context, "播放");
        mStartButton.setOnClickListener(v -> clickStartIcon());
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout bottom = bar(context);
        mCurrentTimeTextView = text(context);
        mProgressBar = new SeekBar(context);
        mProgressBar.setMax(100);
        mProgressBar.setOnSeekBarChangeListener(this);
        mTotalTimeTextView = text(context);
        mFullscreenButton = button(context, "全屏");
        mFullscreenButton.setOnClickListener(v -> {
            if (mSmallPlayer != null) {
                mSmallPlayer.clearFullscreenLayout();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        });
        bottom.addView(mCurrentTimeTextView);
        bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(mTotalTimeTextView);
        bottom.addView(mFullscreenButton);
        mBottomContainer = bottom;
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mLockScreen = button(context, "锁定");
        mLockScreen.setVisibility(GONE);
        mLockScreen.setOnClickListener(v -> {
            mLockCurScreen = !mLockCurScreen;
            mLockScreen.setText(mLockCurScreen ? "解锁" : "锁定");
            showControls(!mLockCurScreen);
        });
        addView(mLockScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        mTextureViewContainer.setOnTouchListener(this);
        setProgressAndTime(0, 0, 0, 0);
    }

    private static LinearLayout bar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x88000000);
        return bar;
    }

    private static TextView text(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setSingleLine();
        int pad = Math.round(6 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        return text;
    }

    private static TextView button(Context context, String label) {
        TextView button = text(context);
        button.setText(label);
        button.setBackgroundColor(0x88000000);
        return button;
    }

    private static String stringForTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return seconds >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The start button's action: start, pause or resume by the state. */
    protected void clickStartIcon() {
        boolean full = mIfCurrentIsFullscreen;
        // The library's view returns early when the url is empty and can ask for a mobile-network
        // confirmation before starting; this stub starts without either check.
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (mVideoAllCallBack != null) {
                if (mCurrentState == CURRENT_STATE_ERROR) {
                    mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
                }
            }
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null) {
                if (full) {
                    mVideoAllCallBack.onClickStopFullscreen(mUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
            if (mVideoAllCallBack != null) {
                if (full) {
                    mVideoAllCallBack.onClickResumeFullscreen(mUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
                }
            }
        }
    }

    public void onStartButtonClick() {
        clickStartIcon();
    }

    @Override
    protected void updateStartImage() {
        if (mStartButton == null) {
            return;
        }
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                mStartButton.setText("暂停");
                break;
            case CURRENT_STATE_PREPAREING:
                mStartButton.setText("加载中");
                break;
            case CURRENT_STATE_ERROR:
                mStartButton.setText("重试");
                break;
            default:
                mStartButton.setText("播放");
        }
        boolean coverShows = mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_PREPAREING
                || mCurrentState == CURRENT_STATE_ERROR;
        mThumbImageViewLayout.setVisibility(coverShows && mThumbImageView != null ? VISIBLE : INVISIBLE);
        mTitleTextView.setText(mTitle);
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, long currentTime, long totalTime) {
        if (mProgressBar == null || mTouchingProgressBar || mSeeking) {
            return;
        }
        mProgressBar.setProgress(progress);
        mProgressBar.setSecondaryProgress(secProgress);
        mCurrentTimeTextView.setText(stringForTime(currentTime));
        mTotalTimeTextView.setText(stringForTime(totalTime));
    }

    private void showControls(boolean show) {
        int visibility = show ? VISIBLE : INVISIBLE;
        mTopContainer.setVisibility(visibility);
        mBottomContainer.setVisibility(visibility);
        mStartButton.setVisibility(visibility);
        mLockScreen.setVisibility(mIfCurrentIsFullscreen && mNeedLockFull && (show || mLockCurScreen) ? VISIBLE : GONE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            mCurrentTimeTextView.setText(stringForTime(progress * getDuration() / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        if (mVideoAllCallBack != null) {
            if (mIfCurrentIsFullscreen) {
                mVideoAllCallBack.onClickSeekbarFullscreen(mUrl, mTitle, this);
            } else {
                mVideoAllCallBack.onClickSeekbar(mUrl, mTitle, this);
            }
        }
        long duration = getDuration();
        if (duration > 0) {
            seekTo(seekBar.getProgress() * duration / seekBar.getMax());
        }
    }

    /** A tap shows or hides the controls; a sideways drag seeks, always in fullscreen, else if touch is on. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // This stub acts only on sideways drags and never calls onTouchScreenSeekVolume or
        // onTouchScreenSeekLight, unlike the library's view, which also changes volume and
        // brightness on vertical drags.
        if (mIfCurrentIsFullscreen && mLockCurScreen) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mLockScreen.setVisibility(mLockScreen.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
            return true;
        }
        boolean touchSeek = (mIfCurrentIsFullscreen || mIsTouchWiget)
                && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)
                && getDuration() > 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mSeeking = false;
                mSeekStart = getCurrentPositionWhenPlaying();
                return true;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - mDownX;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!mSeeking && touchSeek && Math.abs(deltaX) > slop) {
                    mSeeking = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mSeeking) {
                    long target = mSeekStart + (long) (deltaX * getDuration() * mSeekRatio / Math.max(1, getWidth()));
                    mSeekTarget = Math.max(0, Math.min(getDuration(), target));
                    mCurrentTimeTextView.setText(stringForTime(mSeekTarget));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mSeeking) {
                    mSeeking = false;
                    seekTo(mSeekTarget);
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack.onTouchScreenSeekPosition(mUrl, mTitle, this);
                    }
                } else {
                    showControls(mBottomContainer.getVisibility() != VISIBLE);
                    if (mVideoAllCallBack != null) {
                        if (mIfCurrentIsFullscreen) {
                            mVideoAllCallBack.onClickBlankFullscreen(mUrl, mTitle, this);
                        } else {
                            mVideoAllCallBack.onClickBlank(mUrl, mTitle, this);
                        }
                    }
                }
                return true;
            default:
                mSeeking = false;
                return false;
        }
    }

    /** The view that shows the playback now: the fullscreen copy while it is up, else this view. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    /** Id the fullscreen copy gets in the activity; a view with its own manager overrides it. */
    protected int getFullId() {
        return GSYVideoManager.FULLSCREEN_ID;
    }

    /**
     * Lays a copy of this view (made through its (Context) constructor) over the activity's content
     * and hands the playback to it. It turns the activity landscape unless autoFullWithSize is on
     * and the video is upright.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewById(getFullId());
        if (old != null) {
            content.removeView(old);
        }
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a public (Context) constructor", e);
        }
        full.setId(getFullId());
        full.mIfCurrentIsFullscreen = true;
        full.mSmallPlayer = this;
        cloneParams(this, full);
        mFullPlayer = full;
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mSavedSystemUi = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Here a false actionBar or statusBar hides that bar, unlike the library, where passing
        // true asks for the bar to be hidden.
        if (!statusBar) {
            activity.getWindow().getDecorView().setSystemUiVisibility(mSavedSystemUi | SYSTEM_UI_FLAG_FULLSCREEN);
        }
        mActionBarHidden = !actionBar && activity instanceof AppCompatActivity
                && ((AppCompatActivity) activity).getSupportActionBar() != null;
        if (mActionBarHidden) {
            ((AppCompatActivity) activity).getSupportActionBar().hide();
        }
        mSavedOrientation = activity.getRequestedOrientation();
        GSYVideoBaseManager manager = getGSYVideoManager();
        boolean upright = manager.getPlayer() != null
                && manager.getPlayer().getVideoHeight() > manager.getPlayer().getVideoWidth();
        if (!(mAutoFullWithSize && upright)) {
            activity.setRequestedOrientation(mLockLand || !mRotateViewAuto
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        if (mNeedOrientationUtils && mRotateViewAuto && !mLockLand) {
            full.mOrientationUtils = new OrientationUtils(activity, full, null);
        }

        manager.setLastListener(this);
        if (isCurrentMediaListener()) {
            manager.setListener(full);
            if (full.mSurface != null) {
                manager.setDisplay(full.mSurface);
            }
        }
        full.mCurrentPosition = mCurrentPosition;
        full.setStateAndUi(mCurrentState);
        full.showControls(true);
        if (mShowFullAnimation) {
            full.setAlpha(0f);
            full.animate().alpha(1f).setDuration(300).start();
        }
        if (full.mVideoAllCallBack != null) {
            full.mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mMapHeadData = from.mMapHeadData;
        to.mLooping = from.mLooping;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mReleaseWhenLossAudio = from.mReleaseWhenLossAudio;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mGSYStateUiListener = from.mGSYStateUiListener;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mSeekRatio = from.mSeekRatio;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mLockLand = from.mLockLand;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mAutoFullWithSize = from.mAutoFullWithSize;
    }

    /** Closes the fullscreen copy this view opened and takes the playback back. */
    protected void clearFullscreenLayout() {
        GSYBaseVideoPlayer full = mFullPlayer;
        if (full == null) {
            return;
        }
        mFullPlayer = null;
        GSYVideoBaseManager manager = getGSYVideoManager();
        if (manager.listener() == full) {
            manager.setListener(this);
            manager.setDisplay(mSurface);
        }
        manager.setLastListener(null);
        mCurrentPosition = full.mCurrentPosition;
        if (full.mOrientationUtils != null) {
            full.mOrientationUtils.releaseListener();
        }
        full.mHandler.removeCallbacksAndMessages(null);
        if (full.getParent() != null) {
            ((ViewGroup) full.getParent()).removeView(full);
        }
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (activity != null) {
            activity.setRequestedOrientation(mSavedOrientation);
            activity.getWindow().getDecorView().setSystemUiVisibility(mSavedSystemUi);
            if (mActionBarHidden) {
                ((AppCompatActivity) activity).getSupportActionBar().show();
            }
        }
        setStateAndUi(full.mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    @Override
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    /** Opens fullscreen when the activity turns landscape and closes it when it turns upright. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean actionBar, boolean statusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mFullPlayer == null && !mIfCurrentIsFullscreen) {
                startWindowFullscreen(activity, actionBar, statusBar);
            }
        } else {
            clearFullscreenLayout();
            if (orientationUtils != null) {
                orientationUtils.setEnable(true);
            }
        }
    }

    public void setThumbImageView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        updateStartImage();
    }

    public View getBackButton() {
        return mBackButton;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public TextView getCurrentTimeTextView() {
        return mCurrentTimeTextView;
    }

    public TextView getTotalTimeTextView() {
        return mTotalTimeTextView;
    }

    public SeekBar getBottomSeekBar() {
        return mProgressBar;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setNeedOrientationUtils(boolean needOrientationUtils) {
        mNeedOrientationUtils = needOrientationUtils;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setSeekRatio(float seekRatio) {
        mSeekRatio = seekRatio;
    }
}
