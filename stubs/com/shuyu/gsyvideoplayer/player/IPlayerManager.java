package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the media engine a manager plays through.
 * It reports prepared, completion, buffering, error and size to the manager.
 */
public interface IPlayerManager {

    /** Opens url (a path or a uri) and starts preparing it; the manager is told when it is ready. */
    void initVideoPlayer(Context context, String url, Map<String, String> header, boolean looping,
                         GSYVideoBaseManager manager) throws IOException;

    void showDisplay(Surface surface);

    void setNeedMute(boolean needMute);

    void start();

    void pause();

    void seekTo(long time);

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    int getVideoWidth();

    int getVideoHeight();

    void release();
}
