package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): what a manager tells the player view
 * that it currently plays for.
 */
public interface GSYMediaPlayerListener {

    void onPrepared();

    void onAutoCompletion();

    /** The view stops being the one that plays; its media is released by the manager. */
    void onCompletion();

    void onBufferingUpdate(int percent);

    void onError(int what, int extra);

    void onVideoSizeChanged();

    /** Leaves the fullscreen window that this (small) view opened. */
    void onBackFullscreen();

    void onVideoPause();

    void onVideoResume();

    void onVideoResume(boolean seek);
}
