/*
 * Plays a file in a VideoView as soon as it is prepared, and shows the file's first frame as the
 * view background until video frames render. The constructor installs both listeners once, and
 * loadVideo then sets that background before passing the path to the view.
 */
package com.bl.twd.anchor;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.widget.VideoView;

import java.io.File;

public class VideoPreview {

    private MediaMetadataRetriever retriever;
    private VideoView videoView;

    /**
     * 播放视频
     *
     * @param videoView VideoView
     */
    @SuppressLint("CheckResult")
    public VideoPreview(VideoView videoView) {
        this.videoView = videoView;

        this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });

        this.videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int arg1) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // Clearing the frame image here keeps it from covering the video once
                    // rendering starts.
                    VideoPreview.this.videoView.setBackgroundColor(Color.TRANSPARENT);
                }
                return true;
            }
        });
    }

    /**
     * 显示视频第一帧画面
     *
     * @param videoPath 视频路径
     */
    private void showFirstFrame(String videoPath) {
        // If the file does not exist, the current background stays unchanged, but the path is
        // still passed to the view.
        if (new File(videoPath).exists()) {
            retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);
                // The time argument is in microseconds, so this asks for the frame nearest the
                // very start.
                Bitmap bitmap = retriever.getFrameAtTime(1);
                videoView.setBackground(new BitmapDrawable(null, bitmap));
            } finally {
                // Release runs even when setDataSource throws; that exception then propagates out
                // of loadVideo.
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
                retriever = null;
            }
        }
    }

    /**
     * 加载视频
     *
     * @param path 视频路径
     */
    public void loadVideo(String path) {
        showFirstFrame(path);
        this.videoView.setVideoPath(path);
    }

}
