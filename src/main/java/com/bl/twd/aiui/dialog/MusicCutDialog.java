/*
 * Bottom-sheet dialog that lets the user pick a time range of a background track on a WaveCutView,
 * preview that range, and confirm it. The caller must set the track with setMusicConfig and the
 * listener with setResultCallback before showing. onCreate resolves the file path and total
 * length. Each drag on the wave view stores the range in whole seconds and restarts preview
 * through the shared AudioPlayer, while a Handler drives a 200 ms position refresh and a 1 s
 * counter that stops at the range end. Confirming either cuts the range with FFmpeg or keeps the
 * whole file, records the choice in CommonSetting, reports whether a cut was made, and dismisses.
 */
package com.bl.twd.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bl.baseutils.router.DateUtils;
import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.callback.BooleanCallback;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.R;
import com.bl.twd.data.AudioPlayer;
import com.bl.twd.ffmpeg.FFmpegCommands;
import com.bl.twd.bean.DownloadTask;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.widget.WaveCutView;
import com.google.gson.Gson;

import java.io.File;
import logging.core.util.Logger;

public class MusicCutDialog extends Dialog implements DialogInterface.OnDismissListener,
        View.OnClickListener, SeekBar.OnSeekBarChangeListener, RequestCallback2,
        WaveCutView.DragListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    /**
     * Re-posted every 1000 ms by startPlayback and tickPlayTimer, whereas MSG_PROGRESS is
     * re-posted every 200 ms by updateProgress.
     */
    private static final int MSG_PLAY_CHANGED = 2000;
    private static final int MSG_PROGRESS = 2;

    Context context;

    RelativeLayout rootLayout, loadingLayout;
    WaveCutView cutView;
    ImageView playButton;
    ImageView loadingImage;
    TextView okButton, totalDurText, playDurText, infoText;
    SeekBar durationBar;
    /**
     * Must be set through setMusicConfig before the dialog is shown, because onCreate reads it and
     * dismisses when it is null.
     */
    DownloadTask musicConfig;

    /**
     * Receives true after a successful cut and false when the whole track is kept. It is called
     * without a null check, so it must be set before the user confirms or taps outside.
     */
    BooleanCallback resultCallback;

    boolean isPlaying = false;

    /**
     * Becomes true on the first drag of the wave view and is never reset; it decides whether OK
     * runs an FFmpeg cut.
     */
    private boolean rangeSelected = false;

    /**
     * Range bounds in whole seconds, truncated from the milliseconds the wave view reports;
     * playedSeconds counts seconds elapsed since the range start in the current preview.
     */
    int startSeconds;
    int endSeconds;
    int playedSeconds;
    String musicPath;
    /**
     * Range start as formatted time text, passed to the cut as its tag name; null until the first
     * drag.
     */
    String musicName;
    /**
     * Range length in seconds kept as a decimal string, parsed back to int for comparisons and
     * passed as the cut length; a 15 s to 45 s range gives "30".
     */
    String lengthText;


    public MusicCutDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_music_cut);
        Window window = getWindow();
        if (window != null) {
            getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }

        rootLayout = findViewById(R.id.m_root_rl);
        cutView = findViewById(R.id.m_cut_view);
        playButton = findViewById(R.id.m_play_iv);
        okButton = findViewById(R.id.ok);
        durationBar = findViewById(R.id.dur_bar);
        playDurText = findViewById(R.id.play_dur);
        totalDurText = findViewById(R.id.total_dur);
        infoText = findViewById(R.id.txt_info);
        loadingImage = findViewById(R.id.imageView);
        loadingLayout = findViewById(R.id.load);

        durationBar.setOnSeekBarChangeListener(this);
        // Without a track there is nothing to play or cut, so the dialog closes before any
        // listener other than the seek bar is attached.
        if (musicConfig == null) {
            ToastUtils.show(context,"音乐异常，请退出重试!");
            this.dismiss();
            return;
        }
        // Resolves the file used for preview; store paths get ".mp3" appended unless they already
        // end in "mp3".
        switch (musicConfig.sourceType) {

            case Raw:
                musicPath = CommonConfig.getMusicPath() + "diamond.mp3";
                break;
            case Store:
                if (musicConfig.path.endsWith("mp3")) {
                    musicPath = musicConfig.path;
                } else {
                    musicPath = musicConfig.path + ".mp3";
                }
                break;
            case Local:
                musicPath = musicConfig.path;
                break;
        }

        startSeconds = 0;
        long duration;
        // The total length is read from the file itself; a raw-resource track is first copied out
        // as diamond.mp3 into the music folder, only when that copy is missing.
        if (musicConfig.rawResId == 0) {

            if (musicConfig.path.endsWith("mp3")) {
                duration = AudioPlayer.getDuration(musicConfig.path);
            } else {
                duration = AudioPlayer.getDuration(musicConfig.path + ".mp3");

            }
            cutView.setTotalDur((int) duration);
        } else {
            if (!(new File(CommonConfig.getMusicPath() + "diamond.mp3")).exists())
                FileUtil.copyFilesFromRaw(context, R.raw.diamond,
                        "diamond.mp3", CommonConfig.getMusicPath());
            duration = AudioPlayer.getDuration(
                    CommonConfig.getMusicPath() + "diamond.mp3");
            cutView.setTotalDur((int) duration);
        }

        // Duration is in milliseconds, so 215000 gives endSeconds 215 and lengthText "215", making
        // the whole track the initial range.
        endSeconds = (int) duration / 1000;
        lengthText = "" + (endSeconds - startSeconds);

        Logger.d("startTime = " + startSeconds + ";end = " + endSeconds);
        CommonSetting.instance().setBackgroundMusicName(musicConfig.name);
        totalDurText.setText(DateUtils.formatMillisecWithoutHours((int) duration));

        cutView.setDragListener(this);
        okButton.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        playButton.setOnClickListener(this);
        findViewById(R.id.m_bottom_ll).setOnClickListener(this);

        Logger.d(new Gson().toJson(musicConfig));
    }

    /**
     * Starts the spinning animation on the loading overlay shown while FFmpeg runs.
     */
    private void startLoadingAnimation() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.load_animation);
        animation.start();
        loadingImage.startAnimation(animation);
    }


    /**
     * Shows the loading overlay and hands the cut to FFmpegCommands. On failure the given callback
     * gets a fixed message and the overlay hides. On success the cut file at CommonConfig's mp3
     * temp path is saved as background music, timers and player stop, and the dialog closes; the
     * given callback is not told of success.
     */
    public void cutAudio(String label, String musicTagName, String cutTime,
                         RequestCallback2 callback) {
        loadingLayout.setVisibility(View.VISIBLE);
        startLoadingAnimation();
        FFmpegCommands.cutAudio(label, musicTagName, cutTime, new RequestCallback2() {
            @Override
            public void onFailed(String label) {
                callback.onFailed("裁剪失败");
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String label) {
                CommonSetting.instance().setBackgroundMusicUrl("");
                CommonSetting.instance().setBackgroundMusicName(musicConfig.name);
                CommonSetting.instance().setBackgroundMusicPath(musicConfig.name
                        + ";" + CommonConfig.getMp3TmpPath());
                resultCallback.onToggle(rangeSelected);
                handler.removeCallbacksAndMessages(null);
                AudioPlayer.release();
                loadingLayout.setVisibility(View.GONE);
                MusicCutDialog.this.dismiss();
            }
        });

    }

    public void setMusicConfig(DownloadTask musicConfig) {
        this.musicConfig = musicConfig;
    }

    /**
     * Back closes without calling resultCallback, only freeing the player.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AudioPlayer.release();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The content area takes its own no-op click so taps inside it do not reach the root
            // layout's close handler.
            case R.id.m_bottom_ll:
                break;
            // Tapping outside the content keeps the whole track: the original path is saved, false
            // is reported, and audio stops.
            case R.id.m_root_rl:
                CommonSetting.instance().setBackgroundMusicPath(musicConfig.name
                        + ";" + musicConfig.path);
                resultCallback.onToggle(false);
                handler.removeCallbacksAndMessages(null);
                AudioPlayer.release();
                MusicCutDialog.this.dismiss();
                break;
            case R.id.m_play_iv:
                // Pause keeps the player and only stops the timers; resuming replays from the
                // range start through playCutRange, not from the paused position.
                if (isPlaying) {
                    isPlaying = false;
                    playButton.setImageResource(R.mipmap.btn_play_black);
                    handler.removeCallbacksAndMessages(null);
                    AudioPlayer.pause();
                } else {
                    isPlaying = true;
                    playButton.setImageResource(R.mipmap.btn_pause_black);
                    playCutRange();
                }
                break;
            case R.id.ok:

                // A cut runs only after a drag; the source path follows the same rules as in
                // onCreate, and lengthText gives the cut length in seconds.
                if (rangeSelected) {
                    switch (musicConfig.sourceType) {
                        case Local:
                            cutAudio(musicConfig.path, musicName, lengthText, MusicCutDialog.this);
                            break;
                        case Store:
                            if (musicConfig.path.endsWith("mp3")) {
                                cutAudio(musicConfig.path, musicName, lengthText, MusicCutDialog.this);
                            } else {
                                cutAudio(musicConfig.path + ".mp3", musicName, lengthText, MusicCutDialog.this);
                            }
                            break;
                        case Raw:
                            cutAudio(CommonConfig.getMusicPath() + "diamond.mp3",
                                    musicName, lengthText, MusicCutDialog.this);
                            break;
                    }
                } else {
                    CommonSetting.instance().setBackgroundMusicPath(musicConfig.name
                            + ";" + musicConfig.path);
                    resultCallback.onToggle(rangeSelected);
                    handler.removeCallbacksAndMessages(null);
                    AudioPlayer.release();
                    MusicCutDialog.this.dismiss();
                }
                break;
        }
    }

    /**
     * Stops both timers and frees the shared player.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        handler.removeCallbacksAndMessages(null);
        AudioPlayer.release();
    }

    /**
     * Shows the cut failure message as a toast.
     */
    @Override
    public void onFailed(String label) {
        ToastUtils.show(context,label);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Progress is seconds from the range start, so with startSeconds 15 and progress 10 the player
     * seeks to 25000 ms. Dropping at the very end, where progress equals the range length, stops
     * the preview and rewinds to the range start instead. The player is paused in both cases and
     * not resumed here.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!AudioPlayer.isReleased()) {
            AudioPlayer.pause();
            Logger.d("seekBar.getMax() = " + durationBar.getMax());
            Logger.d("seekBar.getProgress() = " + durationBar.getProgress());
            Logger.d("Integer.parseInt(length) = " + Integer.parseInt(lengthText));
            int startMills = durationBar.getProgress() + startSeconds;
            playedSeconds = durationBar.getProgress();
            Logger.d("startMills = " + startMills);
            if (playedSeconds == Integer.parseInt(lengthText)) {
                isPlaying = false;
                playButton.setImageResource(R.mipmap.btn_play_black);
                AudioPlayer.seekTo(startSeconds * 1000);
            } else
                AudioPlayer.seekTo(startMills * 1000);
        }
    }


    /**
     * Runs once per second while previewing. When playedSeconds reaches the range length, for
     * example after 30 ticks for "30", the player is released and the counter and time text go
     * back to the range start; otherwise it re-posts itself.
     */
    private void tickPlayTimer() {
        playedSeconds++;
        if (playedSeconds < Integer.parseInt(lengthText)) {
            handler.sendEmptyMessageDelayed(MSG_PLAY_CHANGED, 1000);
        } else {
            playedSeconds = 0;
            isPlaying = false;
            playButton.setImageResource(R.mipmap.btn_play_black);
            AudioPlayer.release();
            playDurText.setText(DateUtils.formatMillisecWithoutHours(startSeconds * 1000));
        }
    }

    /**
     * Prepared step of a preview: clears old timers, seeks to the range start, sizes the seek bar
     * to the range length in seconds, then starts the position refresh after 200 ms and the second
     * counter after 1 s.
     */
    private void startPlayback(MediaPlayer mp) {
        isPlaying = true;
        handler.removeCallbacksAndMessages(null);
        playedSeconds = 0;
        playButton.setImageResource(R.mipmap.btn_pause_black);
        AudioPlayer.seekTo(startSeconds * 1000);
        Message msg = handler.obtainMessage(MSG_PROGRESS);
        handler.sendMessageDelayed(msg, 200);
        durationBar.setMax(endSeconds - startSeconds);
        handler.sendEmptyMessageDelayed(MSG_PLAY_CHANGED, 1000);
        Logger.d("startTime = " + startSeconds + ";end = " + endSeconds);
        totalDurText.setText(DateUtils.formatMillisecWithoutHours(endSeconds * 1000));
    }

    /**
     * Maps the player position to seek-bar units: 27400 ms with startSeconds 15 gives progress 12.
     * Once the player is released it stops re-posting, which ends the loop.
     */
    private void updateProgress() {
        if (!AudioPlayer.isReleased()) {
            playDurText.setText(DateUtils.formatMillisecWithoutHours(AudioPlayer.getCurrentPosition()));
            durationBar.setProgress(AudioPlayer.getCurrentPosition() / 1000 - startSeconds);
            Message msg = handler.obtainMessage(MSG_PROGRESS);
            handler.sendMessageDelayed(msg, 200);
        }
    }

    /**
     * Completion step: shows the play icon, rewinds the bar and time text to the range start,
     * shows the player's duration as the total, then releases the player.
     */
    private void resetPlayback(MediaPlayer mp) {
        isPlaying = false;
        playButton.setImageResource(R.mipmap.btn_play_black);
        durationBar.setProgress(0);
        playDurText.setText(DateUtils.formatMillisecWithoutHours(startSeconds * 1000));
        String currentDur = DateUtils.formatMillisecWithoutHours(AudioPlayer.getCurrentDuration());
        Logger.d("startTime = " + startSeconds + ";formatMillisecWithoutHours = " + currentDur);
        totalDurText.setText(currentDur);
        AudioPlayer.release();
    }

    // MSG_PROGRESS refreshes the play position, MSG_PLAY_CHANGED counts the played seconds
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PLAY_CHANGED:
                    tickPlayTimer();
                    break;
                case MSG_PROGRESS:
                    updateProgress();
            }
            return false;
        }
    });

    /**
     * Plays the whole file with this dialog as both prepared and completion listener; those
     * methods are empty, so no timers run on this path.
     */
    @Override
    public void onSuccess(String label) {
        isPlaying = true;
        playButton.setImageResource(R.mipmap.btn_pause_black);
        AudioPlayer.play(musicPath, this, this);
    }

    /**
     * Once prepared, startPlayback seeks to the range start and starts the timers; on completion,
     * resetPlayback cleans up.
     */
    private void playCutRange() {
        AudioPlayer.play(musicPath, mp -> {
            startPlayback(mp);
        }, mp -> {
            resetPlayback(mp);
        });
    }

    /**
     * Bounds arrive in milliseconds: 15500 and 45200 become startSeconds 15, endSeconds 45,
     * lengthText "30", with musicName formatted from 15500. The old player is released before the
     * new range starts playing.
     */
    @Override
    public void onDrag(int starts, int ends) {
        Logger.d("starts = " + starts + ";ends = " + ends);
        startSeconds = starts / 1000;
        endSeconds = ends / 1000;
        musicName = DateUtils.formatMillisecWithoutHours(starts);
        lengthText = "" + (endSeconds - startSeconds);
        rangeSelected = true;
        isPlaying = false;
        playButton.setImageResource(R.mipmap.btn_play_black);
        cutView.setCutRange(starts, ends);
        AudioPlayer.release();
        playCutRange();

    }

    public void setResultCallback(BooleanCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }
}
