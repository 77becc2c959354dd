/*
 * Builds a bottom sheet for editing watermark text, font size, font interval and line interval,
 * and reports each change through OnSettingChangeListener. The three seek bars start from values
 * saved in SPUtils, or 10 when nothing is stored. Dragging a bar updates its number label live,
 * and releasing it reports the value and saves it under the same key. Text edits are reported as
 * the typed text repeated 99 times. The listener is optional and checked at each event, so it can
 * be set with setListener after construction; with none set, seek bar changes are neither reported
 * nor saved.
 */
package com.bl.twd.aiui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bl.twd.R;
import com.bl.twd.utils.SPUtils;
import logging.core.util.Logger;


public class WatermarkSetting {

    /**
     * Receives the content after every edit, and each of the three numeric values only when a drag
     * on its seek bar ends.
     */
    public interface OnSettingChangeListener {

        void onContentChanged(String content);

        void onLineIntervalChanged(int interval);

        void onFontIntervalChanged(int interval);

        void onFontSizeChanged(int size);
    }

    public static final class Builder extends BottomDialog.Builder<Builder> {

        private final LinearLayout permutationLayout;
        private final SeekBar fontSizeSeekBar;
        private final TextView fontSizeText;
        private final SeekBar fontIntervalSeekBar;
        private final TextView fontIntervalText;
        private final SeekBar lineIntervalSeekBar;
        private final TextView lineIntervalText;
        private final ImageView closeView;
        private final EditText contentEditText;

        @Nullable
        private OnSettingChangeListener listener;

        @SuppressLint("SetTextI18n")
        public Builder(Context context) {
            // The parent builder is set up first, and the layout must be set before any
            // findViewById below.
            super(context);
            setContentView(R.layout.dialog_watermark_setting);
            setGravity(Gravity.BOTTOM);
            setAnimation(R.style.BottomAnimStyle);
            setCanceledOnTouchOutside(true);
            setCancelable(true);

            permutationLayout = findViewById(R.id.permutation_ll);
            fontSizeSeekBar = findViewById(R.id.font_size_sb);
            fontSizeText = findViewById(R.id.font_size_tv);
            fontIntervalSeekBar = findViewById(R.id.font_interval_sb);
            fontIntervalText = findViewById(R.id.font_interval_tv);
            lineIntervalSeekBar = findViewById(R.id.line_interval_sb);
            lineIntervalText = findViewById(R.id.line_interval_tv);
            closeView = findViewById(R.id.iv_close);
            contentEditText = findViewById(R.id.et);

            // Field initializers run right after super(context) and before this body, so these
            // loads replace their default of 10. Each stored value must be an Integer, or the cast
            // fails.
            fontSize = (int)SPUtils.get("FontSize_WatermarkSetting",10);
            fontInterval = (int)SPUtils.get("FontInterval_WatermarkSetting",10);
            lineInterval = (int)SPUtils.get("LineInterval_WatermarkSetting",10);

            // No change listeners are attached yet, so setProgress fires no callbacks and the
            // labels are filled in by hand.
            fontSizeSeekBar.setProgress(fontSize);
            fontSizeText.setText(fontSize + "");
            fontIntervalSeekBar.setProgress(fontInterval);
            fontIntervalText.setText(fontInterval + "");
            lineIntervalSeekBar.setProgress(lineInterval);
            lineIntervalText.setText(lineInterval + "");

            closeView.setOnClickListener(this::onCloseClicked);
            contentEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Runs on every edit, so the listener gets a freshly repeated string for each
                // keystroke.
                @Override
                public void afterTextChanged(Editable s) {
                    Logger.info("content = " + s.toString());
                    if (listener != null) {
                        listener.onContentChanged(repeatText(s.toString()));
                    }
                }
            });

            fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    fontSizeText.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                // Only the released value is reported and saved, so one drag yields one callback
                // and one write while the label follows every step.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (listener != null) {
                        listener.onFontSizeChanged(seekBar.getProgress());
                        SPUtils.put("FontSize_WatermarkSetting",seekBar.getProgress());
                    }
                }
            });

            fontIntervalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    fontIntervalText.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                // Same report-on-release rule as the font size bar, saved under
                // FontInterval_WatermarkSetting.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (listener != null) {
                        listener.onFontIntervalChanged(seekBar.getProgress());
                        SPUtils.put("FontInterval_WatermarkSetting",seekBar.getProgress());
                    }
                }
            });

            lineIntervalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    lineIntervalText.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                // Same report-on-release rule, saved under LineInterval_WatermarkSetting.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (listener != null) {
                        listener.onLineIntervalChanged(seekBar.getProgress());
                        SPUtils.put("LineInterval_WatermarkSetting",seekBar.getProgress());
                    }
                }
            });

        }

        /**
         * The constructor overwrites these defaults with the saved values, and nothing reads these
         * fields after construction.
         */
        private int fontSize = 10;
        private int fontInterval = 10;
        private int lineInterval = 10;

        private void onCloseClicked(View view) {
            dismiss();
        }

        /**
         * Concatenates the text 99 times; for example, "ab" gives a 198-character string, and
         * empty text stays empty.
         */
        private String repeatText(String text) {
            StringBuilder content = new StringBuilder();
            for (int i = 0; i < 99; i++) {
                content.append(text);
            }
            return content.toString();
        }

        /**
         * Returns this so it chains with the other builder setters. Passing null stops all reports
         * and all seek bar saves.
         */
        public Builder setListener(OnSettingChangeListener listener) {
            this.listener = listener;
            return this;
        }
    }

}
