package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): keeps the name of its IJK engine, but
 * plays through Android's MediaPlayer.
 */
public class IjkPlayerManager implements IPlayerManager {

    private MediaPlayer mediaPlayer;
    private boolean needMute;

    /**
     * In the real IJK manager an IjkMediaPlayer is set up from the library's play options; here
     * each call builds an Android MediaPlayer and hands the manager to its prepared, completion,
     * buffering, error and size listeners, so the manager must implement those MediaPlayer
     * interfaces.
     */
    @Override
    public void initVideoPlayer(Context context, String url, Map<String, String> header, boolean looping,
                                GSYVideoBaseManager manager) throws IOException {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());
        mediaPlayer.setOnPreparedListener(manager);
        mediaPlayer.setOnCompletionListener(manager);
        mediaPlayer.setOnBufferingUpdateListener(manager);
        mediaPlayer.setOnErrorListener(manager);
        mediaPlayer.setOnVideoSizeChangedListener(manager);
        mediaPlayer.setLooping(looping);
        setNeedMute(needMute);
        Uri uri = url.contains("://") ? Uri.parse(url) : Uri.fromFile(new File(url));
        mediaPlayer.setDataSource(context, uri, header);
        mediaPlayer.prepareAsync();
    }

    @Override
    public void showDisplay(Surface surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (mediaPlayer != null) {
            float volume = needMute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void seekTo(long time) {
        if (mediaPlayer != null) {
            // Android's MediaPlayer.seekTo takes an int of milliseconds, so the long is narrowed
            // here, unlike IjkMediaPlayer, whose seekTo takes a long.
            mediaPlayer.seekTo((int) time);
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public int getVideoWidth() {
        return mediaPlayer != null ? mediaPlayer.getVideoWidth() : 0;
    }

    @Override
    public int getVideoHeight() {
        return mediaPlayer != null ? mediaPlayer.getVideoHeight() : 0;
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
