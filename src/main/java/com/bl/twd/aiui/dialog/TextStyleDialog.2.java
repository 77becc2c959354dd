package com.bl.twd.aiui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.R;
import com.bl.twd.aiui.adapter.recyclerview.ColorAdapter;
import com.bl.twd.aiui.adapter.recyclerview.FontAdapter;
import com.bl.twd.aiui.adapter.recyclerview.TextSelectUnderlineAdapter;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.data.DataManager;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.Utils;
import com.chad.library.u30070u3007oO08.Oo0.oO8u3007;
import com.chad.library.u30070u3007oO08.Oo0.ou3007.Ou3007Oou30070O00_2;

/**
 * Bottom sheet for editing text colour, font, spacing and margins. Each change is pushed to
 * OnFontSettingListener, and the numeric values are also saved in SPUtils.
 */
public class TextStyleDialog {
    public static final class Builder extends BaseDialog.DialogBuilder<Builder> {
        private final RecyclerView colorRecyclerView;
        private final RecyclerView fontRecyclerView;
        private final RecyclerView titleRecyclerView;
        private final LinearLayout permutationLayout;
        private final LinearLayout marginLayout;
        private final SeekBar fontSizeSeekBar;
        private final TextView fontSizeText;
        private final SeekBar fontIntervalSeekBar;
        private final TextView fontIntervalText;
        private final SeekBar lineIntervalSeekBar;
        private final TextView lineIntervalText;
        private final SeekBar topMarginSeekBar;
        private final TextView topMarginText;
        private final SeekBar leftMarginSeekBar;
        private final TextView leftMarginText;
        private final SeekBar rightMarginSeekBar;
        private final TextView rightMarginText;
        private final ImageView closeButton;

        /**
         * These defaults are replaced in the constructor by saved values. The fallback there is
         * also 10, so a first launch shows 10 everywhere.
         */
        private int fontSize = 10;
        private int fontInterval = 10;
        private int lineInterval = 10;
        private int topMargin = 10;
        private int leftMargin = 10;
        private int rightMargin = 10;

        @SuppressLint("SetTextI18n")
        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_graphic_picture_font_setting);
            setGravity(Gravity.BOTTOM);
            setAnimationStyle(R.style.BottomAnimStyle);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            titleRecyclerView = findViewById(R.id.title_rv);
            colorRecyclerView = findViewById(R.id.color_rv);
            fontRecyclerView = findViewById(R.id.font_rv);
            permutationLayout = findViewById(R.id.permutation_ll);
            marginLayout = findViewById(R.id.margin_ll);
            fontSizeSeekBar = findViewById(R.id.font_size_sb);
            fontSizeText = findViewById(R.id.font_size_tv);
            fontIntervalSeekBar = findViewById(R.id.font_interval_sb);
            fontIntervalText = findViewById(R.id.font_interval_tv);
            lineIntervalSeekBar = findViewById(R.id.line_interval_sb);
            lineIntervalText = findViewById(R.id.line_interval_tv);
            topMarginSeekBar = findViewById(R.id.top_margin_sb);
            topMarginText = findViewById(R.id.top_margin_tv);
            leftMarginSeekBar = findViewById(R.id.left_margin_sb);
            leftMarginText = findViewById(R.id.left_margin_tv);
            rightMarginSeekBar = findViewById(R.id.right_margin_sb);
            rightMarginText = findViewById(R.id.right_margin_tv);

            // These keys must match the ones written in the onStopTrackingTouch handlers below, or
            // saved values will not be read back.
            fontSize = (Integer) SPUtils.get("FontSize", 10);
            fontInterval = (Integer) SPUtils.get("FontInterval", 10);
            lineInterval = (Integer) SPUtils.get("LineInterval", 10);

            // The seek bar listeners are attached further down, so setProgress here does not
            // update the labels. Each label is therefore set by hand.
            fontSizeSeekBar.setProgress(fontSize);
            fontSizeText.setText(fontSize+"");
            fontIntervalSeekBar.setProgress(fontInterval);
            fontIntervalText.setText(fontInterval+"");
            lineIntervalSeekBar.setProgress(lineInterval);
            lineIntervalText.setText(lineInterval+"");
            // Margins are also held in fields because each margin handler reports all three at
            // once. The two that were not dragged come from these fields.
            topMargin = (Integer) SPUtils.get("TopMargin", 10);
            leftMargin = (Integer) SPUtils.get("LeftMargin", 10);
            rightMargin = (Integer) SPUtils.get("RightMargin", 10);
            topMarginSeekBar.setProgress(topMargin);
            topMarginText.setText(topMargin+"");
            leftMarginSeekBar.setProgress(leftMargin);
            leftMarginText.setText(leftMargin+"");
            rightMarginSeekBar.setProgress(rightMargin);
            rightMarginText.setText(rightMargin+"");
            closeButton = findViewById(R.id.iv_close);
            categoryAdapter = new TextSelectUnderlineAdapter(context);
            categoryAdapter.setItems(DataManager.getInstance().getEditTools());
            categoryAdapter.setItemClickListener(this::onCategoryClick);
            // This only marks the first tab. onCategoryClick is not run here, so which panel is
            // visible on open is decided by the layout.
            categoryAdapter.setSelectedPosition(0);
            titleRecyclerView.setAdapter(categoryAdapter);
            // Four tabs per row. The colour grid uses 12 columns and the font grid uses 4.
            titleRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            closeButton.setOnClickListener(this::onCloseClick);

            ColorAdapter colorAdapter = new ColorAdapter();

            colorAdapter.O00O0O(DataManager.getInstance().getColorPalette());
            colorAdapter.〇〇O0((adapter, view, position) -> {
                // The selected colour is reported as the item's title string, not as the bean
                // itself.
                String s = ((TextBean) colorAdapter.o〇8(position)).title;
                // The listener is usually set after construction through setListener, so it is
                // checked when the click happens.
                if (listener != null) {
                    listener.onColorSelected(s);
                }
            });
            colorRecyclerView.setAdapter(colorAdapter);
            colorRecyclerView.setLayoutManager(new GridLayoutManager(context, 12));
            final FontAdapter fontAdapter = new FontAdapter();
            fontAdapter.O00O0O(DataManager.getInstance().getEmptyList());
            fontAdapter.〇〇O0(new Ou3007Oou30070O00_2() {
                @Override
                public void Oo0(@NonNull oO8u3007<?, ?> adapter, @NonNull View view, int position) {
                    fontAdapter.ooO(position);
                    if (listener != null) {
                        listener.onFontSelected(fontAdapter.o〇8(position));
                    }
                }
            });
            fontRecyclerView.setAdapter(fontAdapter);
            fontRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            fontRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every font cell gets 12dp on its left and top and nothing on its right or
                    // bottom. The grid therefore has no trailing gap on those sides.
                    int dip2px = Utils.dip2px(12.0F);
                    outRect.set(dip2px, dip2px, 0, 0);
                }
            });
            // Runs after the adapter is attached and receives the position stored in
            // CommonSetting.
            fontAdapter.ooO(CommonSetting.instance().getSrtPosition());

            fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Dragging only updates the label. The listener and SPUtils see the value
                    // once, when the touch ends.
                    fontSizeText.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The new value is both reported and saved only while a listener is set.
                    if (listener != null) {
                        listener.onFontSizeChanged(seekBar.getProgress());
                        SPUtils.put("FontSize",seekBar.getProgress());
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

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (listener != null) {
                        // The value passed is the interval bar's progress, although the interface
                        // names the parameter fontSize.
                        listener.onFontIntervalChanged(seekBar.getProgress());
                        SPUtils.put("FontInterval",seekBar.getProgress());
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

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (listener != null) {
                        // The value passed is the line-interval bar's progress, although the
                        // interface names the parameter fontSize.
                        listener.onLineIntervalChanged(seekBar.getProgress());
                        SPUtils.put("LineInterval",seekBar.getProgress());
                    }
                }
            });

            topMarginSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    topMarginText.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (listener != null) {
                        // Only this margin's field is updated. Left and right keep their loaded or
                        // last-dragged values, so the call always carries a complete set.
                        topMargin = seekBar.getProgress();
                        listener.onMarginChanged(topMargin, leftMargin, rightMargin);
                        SPUtils.put("TopMargin",seekBar.getProgress());
                    }
                }
            });

            leftMarginSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    leftMarginText.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (listener != null) {
                        leftMargin = seekBar.getProgress();
                        listener.onMarginChanged(topMargin, leftMargin, rightMargin);
                        SPUtils.put("LeftMargin",seekBar.getProgress());
                    }
                }
            });

            rightMarginSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    rightMarginText.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (listener != null) {
                        rightMargin = seekBar.getProgress();
                        listener.onMarginChanged(topMargin, leftMargin, rightMargin);
                        SPUtils.put("RightMargin",seekBar.getProgress());
                    }
                }
            });
        }

        /**
         * Declared after the constructor but read only inside callbacks, so it holds whatever
         * setListener stored by the time an event fires.
         */
        private OnFontSettingListener listener;

        private void onCloseClick(View v) {
            dismiss();
        }

        TextSelectUnderlineAdapter categoryAdapter;

        /**
         * All four panels are hidden first, then the one matching bean.id is shown. An id outside
         * 1–4 leaves every panel hidden. INVISIBLE keeps each panel's space, so the sheet height
         * does not jump when switching tabs.
         */
        private void onCategoryClick(RecyclerView recyclerView, View view, int position) {
            categoryAdapter.setSelectedPosition(position);
            TextBean bean = categoryAdapter.getItemAt(position);
            colorRecyclerView.setVisibility(View.INVISIBLE);
            fontRecyclerView.setVisibility(View.INVISIBLE);
            permutationLayout.setVisibility(View.INVISIBLE);
            marginLayout.setVisibility(View.INVISIBLE);
            switch (bean.id) {
                case 1:
                    colorRecyclerView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    fontRecyclerView.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    permutationLayout.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    marginLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }

        /**
         * Returns the builder so it can be chained with the other DialogBuilder setters.
         */
        public Builder setListener(OnFontSettingListener listener) {
            this.listener = listener;
            return this;
        }
    }

    public interface OnFontSettingListener {
        void onPermutationSelected(int position);

        void onColorSelected(String selectedValue);

        void onFontSelected(TextBean bean);

        void onFontSizeChanged(int fontSize);

        void onFontIntervalChanged(int fontSize);

        void onLineIntervalChanged(int fontSize);

        /**
         * Always receives all three margins together, even when only one bar moved.
         */
        void onMarginChanged(int topMargin, int leftMargin, int rightMargin);
    }
}
