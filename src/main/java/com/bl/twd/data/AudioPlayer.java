/*
 * Wraps one shared MediaPlayer in static methods, so one audio file plays at a time across the
 * app. play creates the player on first use or resets the existing one, then prepares
 * asynchronously and never starts playback itself; the caller's prepared listener or start does
 * that. The paused flag records only pauses made through pause, so resume restarts only those.
 * Durations come from file metadata, not from the player.
 */
package com.bl.twd.data;

import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;

public class AudioPlayer {
    static String currentPath;
    private static boolean paused;
    private static MediaPlayer player;

    public static void play(String currentPath, MediaPlayer.OnPreparedListener listener, MediaPlayer.OnCompletionListener completionListener) {
        AudioPlayer.currentPath = currentPath;
        paused = false;
        if (player == null) {
            player = new MediaPlayer();
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning false makes MediaPlayer also call the completion listener after
                    // this error.
                    player.reset();//重置后进入idle状态
                    return false;
                }
            });
        } else {
            // A reused player must be reset back to idle before setDataSource, or that call fails
            // with an illegal state.
            player.reset();
        }
        // Any exception here is swallowed, so a bad path gives the caller neither a prepared
        // callback nor an error.
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(completionListener);
            player.setDataSource(currentPath);
            player.prepareAsync();
            player.setVolume(1, 1);
            player.setOnPreparedListener(listener);
        } catch (Exception e) {

        }
    }

    public static void release() {
        if (player != null) {
            player.release();
            player = null;
            paused = false;
        }
    }

    public static boolean isReleased() {
        return player == null;
    }

    public static void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    public static boolean isPaused() {
        return paused;
    }

    public static boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }

    public static void resume() {
        if (player != null && paused) {
            player.start();
            paused = false;
        }
    }

    /**
     * Unlike resume, this has no null check and leaves paused unchanged, so it must follow play,
     * typically inside the prepared listener.
     */
    public static void start() {
        player.start();
    }

    public static void seekTo(int position) {
        if (player != null) {
            player.seekTo(position);
            player.start();
        }
    }

    /**
     * A position of zero or less skips the seek and starts from where the player already is.
     */
    public static void seekAndStart(int p) {
        if (p > 0)
            player.seekTo(p);
        player.start();
    }

    public static int getCurrentPosition() {
        if (player == null)
            return 0;
        return player.getCurrentPosition();
    }

    /**
     * Uses the last path given to play, so it returns 0 before any play and still works after
     * release.
     */
    public static int getCurrentDuration() {
        return getDuration(currentPath).intValue();
    }

    /**
     * Returns milliseconds, or 0 for a null, empty, unreadable or non-numeric input; the retriever
     * is released in every case.
     */
    public static Long getDuration(String filePath) {
        if (filePath == null || filePath.isEmpty()) {
            return 0L;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Long duration;
        try {
            retriever.setDataSource(filePath);
            // 获取音频时长，单位为毫秒
            duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            duration = 0L;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return duration;
    }
}
