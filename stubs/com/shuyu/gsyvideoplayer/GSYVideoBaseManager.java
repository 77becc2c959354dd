/*
 * Prepares media on the calling thread and calls the current listener straight from each engine
 * event; the library instead prepares on a handler thread of its own and posts listener calls to
 * the main thread.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): owns one media engine and passes its
 * events to the player view that plays now (listener); lastListener is the small view behind a
 * fullscreen one.
 */
public class GSYVideoBaseManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener {

    protected IPlayerManager playerManager;
    protected int bufferPoint;
    private WeakReference<GSYMediaPlayerListener> listener;
    private WeakReference<GSYMediaPlayerListener> lastListener;

    protected void init() {
        bufferPoint = 0;
    }

    protected IPlayerManager getPlayManager() {
        return new IjkPlayerManager();
    }

    public IPlayerManager getPlayer() {
        return playerManager;
    }

    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    public GSYMediaPlayerListener lastListener() {
        return lastListener == null ? null : lastListener.get();
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener == null ? null : new WeakReference<>(lastListener);
    }

    public int getBufferedPercentage() {
        return bufferPoint;
    }

    /** Drops the current media and starts preparing url; a failure to open it is an error event. */
    public void prepare(Context context, String url, Map<String, String> header, boolean looping) {
        releaseMediaPlayer();
        playerManager = getPlayManager();
        try {
            playerManager.initVideoPlayer(context.getApplicationContext(), url, header, looping, this);
        } catch (Exception e) {
            onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    public void setDisplay(Surface surface) {
        if (playerManager != null) {
            playerManager.showDisplay(surface);
        }
    }

    public void releaseMediaPlayer() {
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
        bufferPoint = 0;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (listener() != null) {
            listener().onPrepared();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener() != null) {
            listener().onAutoCompletion();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        bufferPoint = percent;
        if (listener() != null) {
            listener().onBufferingUpdate(percent);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (listener() != null) {
            listener().onError(what, extra);
        }
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (listener() != null) {
            listener().onVideoSizeChanged();
        }
    }
}
