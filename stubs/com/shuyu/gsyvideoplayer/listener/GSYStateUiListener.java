package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): told each state the player enters
 * (GSYVideoView.CURRENT_STATE_*).
 */
public interface GSYStateUiListener {

    void onStateChanged(int state);
}
