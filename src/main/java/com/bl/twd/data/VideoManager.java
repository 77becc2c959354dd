/*
 * Keeps one GSYVideoBaseManager per string key in a static map, so several video players run side
 * by side, each backed by its own IjkPlayerManager. getPlayer creates and registers a manager the
 * first time a key is used; the bulk methods walk the map and forward pause, resume or release to
 * each entry's listener by key. The fullscreen helpers look for a view with fullId in the
 * activity's content view. Only getPlayer and getPlayers are synchronized; the other static
 * methods reach the map without locking.
 */
package com.bl.twd.data;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bl.twd.R;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.HashMap;
import java.util.Map;

public class VideoManager extends GSYVideoBaseManager {

    public final static int smallId = R.id.custom_small_id;

    public final static int fullId = R.id.custom_full_id;

    public static String TAG = "GSYVideoManager";

    private static Map<String, VideoManager> players = new HashMap<>();

    public VideoManager() {
        init();
    }

    public static void pauseAll() {
        if (players.size() > 0) {
            for (Map.Entry<String, VideoManager> entry : players.entrySet()) {
                VideoManager player = entry.getValue();
                player.pausePlayer(entry.getKey());
            }
        }
    }

    /**
     * releasePlayer finds each key already in the map, so the loop adds no entries; the map is
     * then cleared, dropping every manager.
     */
    public static void releaseAll() {
        if (players.size() > 0) {
            for (Map.Entry<String, VideoManager> entry : players.entrySet()) {
                releasePlayer(entry.getKey());
            }
        }
        players.clear();
    }

    public static synchronized Map<String, VideoManager> getPlayers() {
        return players;
    }

    /**
     * A null or empty key throws IllegalStateException; an unknown key creates and stores a new
     * manager, so this never returns null.
     */
    public static synchronized VideoManager getPlayer(String key) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalStateException("key not be empty");
        }
        VideoManager videoManager = players.get(key);
        if (videoManager == null) {
            videoManager = new VideoManager();
            players.put(key, videoManager);
        }
        return videoManager;
    }

    /**
     * Only tests whether a fullId view exists; a view of another type there fails the cast with
     * ClassCastException.
     */
    public static boolean hasFullscreenPlayer(Activity activity) {
        ViewGroup vp = (ViewGroup) CommonUtil.scanForActivity(activity).findViewById(android.R.id.content);
        View full = vp.findViewById(VideoManager.fullId);
        GSYVideoPlayer gsyVideoPlayer = null;
        if (full != null) {
            gsyVideoPlayer = (GSYVideoPlayer) full;
        }
        return gsyVideoPlayer != null;
    }

    public static void resumeAll() {
        if (players.size() > 0) {
            for (Map.Entry<String, VideoManager> entry : players.entrySet()) {
                entry.getValue().resumePlayer(entry.getKey());
            }
        }
    }

    /**
     * The listener gets onCompletion before the media player is released; the key stays in the map
     * until removePlayer, and an unknown key first creates a manager.
     */
    public static void releasePlayer(String key) {
        if (getPlayer(key).listener() != null)
            getPlayer(key).listener().onCompletion();
        getPlayer(key).releaseMediaPlayer();
    }

    /**
     * When a fullscreen view exists it hides the navigation keys, tells the key's last listener to
     * leave fullscreen and returns true; otherwise nothing changes.
     */
    public static boolean exitFullscreenIfShowing(Context context, String key) {
        boolean exit = false;
        ViewGroup vp = (ViewGroup) CommonUtil.scanForActivity(context).findViewById(android.R.id.content);
        View full = vp.findViewById(VideoManager.fullId);
        if (full != null) {
            exit = true;
            CommonUtil.hideNavKey(context);
            if (getPlayer(key).lastListener() != null)
                getPlayer(key).lastListener().onBackFullscreen();
        }

        return exit;
    }

    public static void removePlayer(String key) {
        players.remove(key);
    }

    public static void resumeAllWithFlag(boolean flag) {
        if (players.size() > 0) {
            for (Map.Entry<String, VideoManager> entry : players.entrySet()) {
                entry.getValue().resumeWithFlag(entry.getKey(), flag);
            }
        }
    }

    /**
     * Looks the manager up by key instead of using this, so it acts on whichever manager that key
     * maps to.
     */
    public void pausePlayer(String key) {
        if (getPlayer(key).listener() != null)
            getPlayer(key).listener().onVideoPause();
    }

    @Override
    protected IPlayerManager getPlayManager() {
        return new IjkPlayerManager();
    }


    public void resumePlayer(String key) {
        if (getPlayer(key).listener() != null)
            getPlayer(key).listener().onVideoResume();
    }

    /**
     * seek is passed to the listener's onVideoResume overload unchanged.
     */
    public void resumeWithFlag(String key, boolean seek) {
        if (getPlayer(key).listener() != null)
            getPlayer(key).listener().onVideoResume(seek);
    }

}
