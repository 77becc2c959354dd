/*
 * Builds a bottom-sheet preset dialog holding a rolling-speed seek bar and a row that opens
 * background-music selection. Moving the bar updates the shown number on every change, but the
 * listener hears the value only when the finger lifts, so one drag reports once. Callers chain
 * setMusicText and setOnSpeedChangeListener on the builder.
 */
package com.bl.twd.aiui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.SelectBgmActivity;
import logging.core.util.Logger;

public class SpeedDialog {

    public interface OnSpeedChangeListener {
        void onSpeedChanged(int speed);
    }

    public static final class PresetBuilder extends BaseDialog.DialogBuilder<PresetBuilder> {

        /**
         * Optional; speed changes are dropped while it is null.
         */
        @Nullable
        private OnSpeedChangeListener listener;
        SeekBar speedSeekBar;
        TextView speedText, musicText;
        LinearLayout bgmLayout;

        public PresetBuilder(Context context) {
            super(context);
            setContentView(R.layout.dialog_video_preset);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(R.style.BottomAnimStyle);
            setCancelable(true);
            setCanceledOnTouchOutside(true);

            speedSeekBar = (SeekBar) findViewById(R.id.rolling_speed_sb);
            speedText = (TextView) findViewById(R.id.rolling_speed_tv);
            musicText = (TextView) findViewById(R.id.music_tv);
            bgmLayout = (LinearLayout) findViewById(R.id.bgm_ll);
            speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    Logger.i("滚动速度：" + progress);
                    speedText.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (listener != null) {
                        listener.onSpeedChanged(seekBar.getProgress());
                    }
                }
            });
            bgmLayout.setOnClickListener(v -> openBgmSelect(context,v));
            findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);
        }

        /**
         * The close icon only dismisses; the speed listener is not called.
         */
        private void onCloseClicked(View view) {
            dismiss();
        }

        /**
         * Starts SelectBgmActivity from the builder's context as a plain launch, with no result
         * requested.
         */
        private void openBgmSelect(Context context,View view){
            Logger.d("SelectBgmActivity");
            Intent intent=new Intent(context, SelectBgmActivity.class);
            startActivity(intent);
        }

        /**
         * A null text or missing view leaves the label as the layout set it; returns the builder
         * for chaining.
         */
        public PresetBuilder setMusicText(String text) {
            if (musicText != null && text != null) {
                musicText.setText(text);
            }
            return this;
        }

        public PresetBuilder setOnSpeedChangeListener(OnSpeedChangeListener onSpeedChangeListener) {
            this.listener = onSpeedChangeListener;
            return this;
        }

    }

}
