/*
 * Plays one url through a shared manager and keeps the play state in mCurrentState. startPlayLogic
 * ends the manager's previous listener with onCompletion, registers this view, prepares the url
 * and hands over the Surface if the TextureView already has one. onPrepared then seeks to any
 * pending position, and it either starts or stays paused if onVideoPause came first. Each state
 * change goes through setStateAndUi, which restarts the 300 ms progress poll only in PLAYING and
 * gives up audio focus in NORMAL or ERROR. Player calls act only while this view is the manager's
 * listener; otherwise positions come from mCurrentPosition and seeks wait in mSeekOnStart.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.io.File;
import java.util.Map;

/**
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the playing part of a player view. It
 * plays its url through its manager (GSYVideoManager unless getGSYVideoManager is overridden),
 * keeps the play state, shows the picture on a TextureView and reports progress.
 */
public abstract class GSYVideoView extends FrameLayout implements GSYMediaPlayerListener,
        TextureView.SurfaceTextureListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final long PROGRESS_INTERVAL = 300;

    protected int mCurrentState;
    protected String mUrl;
    protected String mTitle;
    protected Map<String, String> mMapHeadData;
    protected boolean mLooping;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mReleaseWhenLossAudio;
    protected boolean mPauseBeforePrepared;
    protected String mPlayTag;
    protected int mPlayPosition;
    protected long mSeekOnStart;
    protected long mCurrentPosition;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYStateUiListener mGSYStateUiListener;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected FrameLayout mTextureViewContainer;
    protected TextureView mTextureView;
    protected Surface mSurface;
    protected Handler mHandler;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            IPlayerManager player = currentPlayer();
            if (mCurrentState == CURRENT_STATE_PLAYING && player != null) {
                long position = player.getCurrentPosition();
                long duration = player.getDuration();
                int progress = duration > 0 ? (int) (position * 100 / duration) : 0;
                int secProgress = getGSYVideoManager().getBufferedPercentage();
                setProgressAndTime(progress, secProgress, position, duration);
                if (mGSYVideoProgressListener != null) {
                    mGSYVideoProgressListener.onProgress(progress, secProgress, position, duration);
                }
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    private final AudioManager.OnAudioFocusChangeListener audioFocusListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            if (mReleaseWhenLossAudio) {
                release();
            } else {
                onVideoPause();
            }
        }
    };

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        mTitle = "";
        mPlayTag = "";
        mPlayPosition = -22;
        mReleaseWhenLossAudio = true;
        mHandler = new Handler(Looper.getMainLooper());
        mTextureViewContainer = new FrameLayout(context);
        mTextureViewContainer.setBackgroundColor(Color.BLACK);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        mTextureViewContainer.addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mTextureViewContainer.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> resizeTexture());
        addView(mTextureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The manager this view plays through; a view with its own manager overrides this. */
    public GSYVideoBaseManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    protected boolean isCurrentMediaListener() {
        return getGSYVideoManager().listener() == this;
    }

    private IPlayerManager currentPlayer() {
        return isCurrentMediaListener() ? getGSYVideoManager().getPlayer() : null;
    }

    /** Sets what to play; it plays straight from the url, so the cache arguments are not used. */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData,
                             String title) {
        mUrl = url;
        mMapHeadData = mapHeadData;
        mTitle = title == null ? "" : title;
        if (!isInPlayingState()) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
        return true;
    }

    /** Prepares the url through the manager and plays it when ready, taking over from any other view. */
    public void startPlayLogic() {
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        GSYVideoBaseManager manager = getGSYVideoManager();
        GSYMediaPlayerListener previous = manager.listener();
        if (previous != null && previous != this) {
            previous.onCompletion();
        }
        manager.setListener(this);
        mPauseBeforePrepared = false;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        manager.prepare(getContext(), mUrl, mMapHeadData, mLooping);
        if (mSurface != null) {
            manager.setDisplay(mSurface);
        }
        AudioManager audioManager = (AudioManager) getContext().getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        mHandler.removeCallbacks(progressTask);
        if (state == CURRENT_STATE_PLAYING) {
            mHandler.post(progressTask);
        } else if (state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_ERROR) {
            setProgressAndTime(0, 0, 0, 0);
        }
        if (state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_ERROR) {
            ((AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE))
                    .abandonAudioFocus(audioFocusListener);
        }
        updateStartImage();
        if (mGSYStateUiListener != null) {
            mGSYStateUiListener.onStateChanged(state);
        }
    }

    /** Shows the state on the controls; the player view with controls overrides it. */
    protected void updateStartImage() {
    }

    /** Shows progress and times on the controls; the player view with controls overrides it. */
    protected void setProgressAndTime(int progress, int secProgress, long currentTime, long totalTime) {
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        return mCurrentState == CURRENT_STATE_PREPAREING || mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START || mCurrentState == CURRENT_STATE_PAUSE;
    }

    public long getCurrentPositionWhenPlaying() {
        IPlayerManager player = currentPlayer();
        return player != null && isInPlayingState() ? player.getCurrentPosition() : mCurrentPosition;
    }

    public long getDuration() {
        IPlayerManager player = currentPlayer();
        return player != null && mCurrentState != CURRENT_STATE_PREPAREING ? player.getDuration() : 0;
    }

    /** Seeks now if the media is ready, else once it is. */
    public void seekTo(long position) {
        IPlayerManager player = currentPlayer();
        if (player != null && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE)) {
            player.seekTo(position);
            mCurrentPosition = position;
        } else {
            mSeekOnStart = position;
        }
    }

    @Override
    public void onPrepared() {
        IPlayerManager player = currentPlayer();
        if (mCurrentState != CURRENT_STATE_PREPAREING || player == null) {
            return;
        }
        if (mSeekOnStart > 0) {
            player.seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        if (mPauseBeforePrepared) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        } else {
            player.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
        onVideoSizeChanged();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        }
    }

    @Override
    public void onCompletion() {
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onComplete(mUrl, mTitle, this);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onError(int what, int extra) {
        if (isCurrentMediaListener()) {
            getGSYVideoManager().releaseMediaPlayer();
        }
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
        }
    }

    @Override
    public void onVideoSizeChanged() {
        resizeTexture();
    }

    @Override
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
            return;
        }
        IPlayerManager player = currentPlayer();
        if (mCurrentState == CURRENT_STATE_PLAYING && player != null) {
            mCurrentPosition = player.getCurrentPosition();
            player.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    @Override
    public void onVideoResume() {
        onVideoResume(true);
    }

    @Override
    public void onVideoResume(boolean seek) {
        mPauseBeforePrepared = false;
        IPlayerManager player = currentPlayer();
        if (mCurrentState == CURRENT_STATE_PAUSE && player != null) {
            if (seek && mCurrentPosition > 0) {
                player.seekTo(mCurrentPosition);
            }
            player.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops and drops this view's media if it is the one playing. */
    public void release() {
        if (isCurrentMediaListener()) {
            getGSYVideoManager().releaseMediaPlayer();
            getGSYVideoManager().setListener(null);
        }
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Sizes the picture inside the view by GSYVideoType's show type. */
    protected void resizeTexture() {
        IPlayerManager player = currentPlayer();
        int width = mTextureViewContainer.getWidth();
        int height = mTextureViewContainer.getHeight();
        if (player == null || player.getVideoWidth() <= 0 || player.getVideoHeight() <= 0
                || width <= 0 || height <= 0) {
            return;
        }
        float scaleX = width / (float) player.getVideoWidth();
        float scaleY = height / (float) player.getVideoHeight();
        // Only SCREEN_TYPE_FULL crops, because the larger scale fills the box. Every other show
        // type fits the whole picture inside. This differs from GSYVideoPlayer, whose 16:9, 4:3
        // and match-full show types set their own shapes. For example, a 1920x1080 video in a
        // 1080x1080 box gives scales 0.5625 and 1.0, so fit makes it 1080x608 and full makes it
        // 1920x1080.
        float scale = GSYVideoType.getShowType() == GSYVideoType.SCREEN_TYPE_FULL
                ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        LayoutParams params = (LayoutParams) mTextureView.getLayoutParams();
        int newWidth = Math.round(player.getVideoWidth() * scale);
        int newHeight = Math.round(player.getVideoHeight() * scale);
        if (params.width != newWidth || params.height != newHeight) {
            params.width = newWidth;
            params.height = newHeight;
            mTextureView.post(() -> mTextureView.setLayoutParams(params));
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mSurface = new Surface(surface);
        if (isCurrentMediaListener()) {
            getGSYVideoManager().setDisplay(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (isCurrentMediaListener()) {
            getGSYVideoManager().setDisplay(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public String getKey() {
        return mPlayTag + mPlayPosition;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
        mIfCurrentIsFullscreen = ifCurrentIsFullscreen;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        mGSYStateUiListener = listener;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }
}
