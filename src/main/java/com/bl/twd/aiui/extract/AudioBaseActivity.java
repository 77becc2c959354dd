/*
 * Base activity for audio screens. It owns one MediaPlayer, plays a path through playAudio, and
 * releases the player on error and on destroy. playAudio resets the player, registers this
 * activity as the completion, error and prepared listener, and then prepares in the background;
 * onPrepared starts playback once preparation ends. The class also offers two custom toasts that
 * share one view built on first use, helpers for opening activities, and empty seek-bar and
 * completion handlers that subclasses can override.
 */
package com.bl.twd.aiui.extract;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.utils.Utils;
import com.dmcbig.mediapicker.entity.Media;

import java.io.IOException;
import java.util.ArrayList;

public class AudioBaseActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener  {
    /**
     * Message code that toastHandler turns into a long plain toast showing the message's String
     * payload.
     */
    private static final int MSG_TOAST = 1;
    protected ProgressDialog progressDialog;
    MediaPlayer mediaPlayer;
    ArrayList<Media> selectedMedia;
    protected String audioUrl;
    /**
     * None of these three flags is set by this class itself.
     */
    protected boolean isPlaying = false;
    protected boolean isPrepared = false;
    protected boolean isCompleted = false;
    private Toast toast;
    private Handler toastHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_TOAST)  {
                Toast.makeText(AudioBaseActivity.this, (String)msg.obj, Toast.LENGTH_LONG).show();
            }

            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });
    protected String pageTitle;
    protected String content;
    private ImageView toastIcon;
    private TextView toastText;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_base;
    }

    public void openActivity(Class<?> pClass) {
        startActivity(new Intent(this, pClass));
    }

    @Override
    protected void applyDefaultImmersionBar() {
        // Replaces the default immersion setup with only a translucent status bar.
        Window window = getWindow();
        window.addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public void releasePlayer() {
        // Works on a local copy and nulls the field afterward, so a second call, or a call after
        // onError, finds null and does nothing.
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            // Stops only a playing player; release then frees the player either way.
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            this.mediaPlayer = null;
        }
    }

    protected void showSuccessToast(String content) {
        // The toast and its view are built on first use and shared with showWarningToast, so the
        // two differ only in the icon they set. The view is placed at the centre, shifted
        // vertically by Utils.dip2px(this, -100).
        if (toast == null) {
            toast = new Toast(this);
            View view = LayoutInflater.from(this).inflate(R.layout.smssdk_error_toast_layout, null);
            toastText = view.findViewById(R.id.tvToast);
            toast.setView(view);
            toastIcon = view.findViewById(R.id.img_toast);
            toast.setGravity(Gravity.CENTER, 0, Utils.dip2px(this, -100));
        }
        toastIcon.setBackgroundResource(R.mipmap.toast_success);
        toastText.setText(content);
        toast.show();
    }

    @Override
    protected void initView() {
        // Gives the screen a player from the start; playAudio creates a new one if onError or
        // releasePlayer has cleared the field.
        mediaPlayer = new MediaPlayer();
    }


    protected void showWarningToast(String content) {
        if (toast == null) {
            toast = new Toast(this);
            View view = LayoutInflater.from(this).inflate(R.layout.smssdk_error_toast_layout, null);
            toastText = view.findViewById(R.id.tvToast);
            toast.setView(view);
            toastIcon = view.findViewById(R.id.img_toast);
            toast.setGravity(Gravity.CENTER, 0, Utils.dip2px(this, -100));
        }
        toastIcon.setBackgroundResource(R.mipmap.warning);
        toastText.setText(content);
        toast.show();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back button is handled here; other ids are ignored.
        if (id == R.id.m_back_iv) {
            finish();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player whenever the screen is destroyed, stopping any playback that is still
        // running.
        releasePlayer();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Releases and drops the player so the next playAudio builds a fresh one. Returning false
        // means MediaPlayer also calls the completion listener.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            Toast.makeText(this,getString(R.string.play_error),Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts only here, after prepareAsync finishes, so playAudio returns before any
        // sound plays.
        mp.start();
    }

    protected void playAudio(final String path) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // reset returns a reused player to the idle state that setDataSource requires, so a
            // new path can follow an earlier one.
            mediaPlayer.reset();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setDataSource(path);
            // Preparation runs in the background and ends in onPrepared or onError.
            mediaPlayer.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this,getString(R.string.play_error),Toast.LENGTH_LONG).show();
        }



    }

    public void openActivityWithBundle(Class<?> pClass, Bundle bundle) {
        Intent intent = new Intent(this, pClass);
        // A null bundle starts the activity with no extras.
        if(bundle != null){
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void clearKeepScreenOn(){
        Window window = getWindow();
        // Undoes FLAG_KEEP_SCREEN_ON so the screen can time out normally again.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    /**
     * Requires the current layout to hold a TextView with id m_title_tv.
     */
    @Override
    protected void setTitleText(String titleText){
        ((TextView) findViewById(R.id.m_title_tv)).setText(titleText);
    }

    // 空实现，供子类覆盖
    protected void onPlaybackReset() {
    }
}
