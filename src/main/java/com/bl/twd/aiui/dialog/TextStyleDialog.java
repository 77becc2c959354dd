/*
 * Provides two bottom-anchored text-styling panels. TextStyleDialog itself has content, font and
 * color tabs plus a done button. The tabs swap in the edit box, the font grid or the color grid,
 * and each edit or pick is stored in a field and forwarded through one of three
 * ItemClickListeners, so callers can read getContentText or getSelectedColor inside those
 * callbacks. The nested Builder makes a fuller font-settings panel whose changes go to an
 * OnFontSettingListener and whose numeric settings persist through SPUtils. Views exist only after
 * onCreate or the Builder constructor, so setters that touch views must come afterwards.
 */
package com.bl.twd.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.R;
import com.bl.twd.aiui.adapter.recyclerview.ColorAdapter;
import com.bl.twd.aiui.adapter.recyclerview.FontAdapter;
import com.bl.twd.data.DataManager;
import com.bl.twd.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.SeekBar;
import com.bl.twd.aiui.adapter.recyclerview.TextSelectUnderlineAdapter;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.Utils;

public class TextStyleDialog extends Dialog implements View.OnClickListener {
    Context context;
    TextView contentTab;
    TextView fontTab;
    TextView colorTab;
    TextView completeTab;
    private EditText contentEdit;
    private RecyclerView fontRecycler;
    private RecyclerView colorRecycler;
    private FontAdapter fontAdapter;
    private ColorAdapter colorAdapter;

    /**
     * Mirrors the edit box text and is refreshed by the watcher on every change. It stays null
     * until the text first changes, whether by typing or through setContentText.
     */
    private String contentText;
    /**
     * Holds the title of the last tapped color item; it is null until one is tapped.
     */
    private String selectedColor;

    /**
     * Works only after onCreate has found contentEdit. Setting the text also fires the text
     * watcher, which reports to contentListener.
     */
    public void setContentText(String text){
        contentEdit.setText(text);
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    public TextStyleDialog(@NonNull Context context) {
        super(context,R.style.DialogStyle);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Each tab case marks its own tab selected and clears the other two. It then shows only
        // its own panel, so exactly one of the edit box and the two lists is visible.
        switch (v.getId()){
            case R.id.tv_content:
                contentTab.setSelected(true);
                fontTab.setSelected(false);
                colorTab.setSelected(false);
                contentEdit.setVisibility(View.VISIBLE);
                fontRecycler.setVisibility(View.GONE);
                colorRecycler.setVisibility(View.GONE);
                break;
            case R.id.tv_font:
                fontTab.setSelected(true);
                contentTab.setSelected(false);
                colorTab.setSelected(false);
                contentEdit.setVisibility(View.GONE);
                colorRecycler.setVisibility(View.GONE);
                fontRecycler.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_color:
                colorTab.setSelected(true);
                contentTab.setSelected(false);
                fontTab.setSelected(false);
                contentEdit.setVisibility(View.GONE);
                fontRecycler.setVisibility(View.GONE);
                colorRecycler.setVisibility(View.VISIBLE);
                break;
            // Done only closes the dialog; the chosen text and color stay readable through the
            // getters.
            case R.id.tv_complete:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_triple_cover);
        Window window = this.getWindow();
        if (window != null) {
            // Full width and content height, anchored to the bottom with the bottom animation
            // style, so the dialog sits along the lower edge of the screen.
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);//设置窗口长度充满全屏
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }

        contentTab = findViewById(R.id.tv_content);
        fontTab = findViewById(R.id.tv_font);
        colorTab = findViewById(R.id.tv_color);
        completeTab = findViewById(R.id.tv_complete);
        contentEdit = findViewById(R.id.et);
        fontRecycler = findViewById(R.id.rv_font);
        colorRecycler = findViewById(R.id.rv_color);

        // The content tab starts selected, but which panel is visible at first is left to the
        // layout, since no visibility is set here.
        contentTab.setSelected(true);
        fontTab.setSelected(false);
        colorTab.setSelected(false);
        contentTab.setOnClickListener(this);
        fontTab.setOnClickListener(this);
        colorTab.setOnClickListener(this);
        completeTab.setOnClickListener(this);

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole text after each edit and always reports index 0. contentListener
                // must therefore be set before any text change, including one made by
                // setContentText.
                contentText = contentEdit.getText().toString();
                contentListener.onItemsClick(0);
            }
        });

        fontAdapter = new FontAdapter();
        fontAdapter.setNewInstance(DataManager.getInstance().getEmptyList());
        fontAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The highlight is recorded in the adapter before fontListener hears the position,
                // so fontListener must be set before a font can be tapped.
                fontAdapter.setSelectedPosition( position );
                fontListener.onItemsClick(position);
            }
        });
        fontRecycler.setAdapter( fontAdapter );
        // Four font cells per row; the color grid below uses twelve.
        fontRecycler.setLayoutManager( new GridLayoutManager( context,4 ) );


        colorAdapter = new ColorAdapter();
        colorAdapter.setNewInstance(DataManager.getInstance().getColorPalette());
        colorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item's title is stored before colorListener is told the position, so
                // getSelectedColor already returns the new color inside that callback.
                selectedColor = colorAdapter.getItem(position).title;
                colorListener.onItemsClick(position);
            }
        });
        colorRecycler.setAdapter( colorAdapter );
        colorRecycler.setLayoutManager( new GridLayoutManager( context,12 ) );
    }

    /**
     * None of these three listeners is null-checked where it is called, so each must be set before
     * its kind of event can happen.
     */
    ItemClickListener contentListener;

    ItemClickListener colorListener;

    ItemClickListener fontListener;

    public void setContentListener(ItemClickListener listener){
        this.contentListener = listener;
    }

    public void setColorListener(ItemClickListener listener){
        this.colorListener =listener;

    }

    public String getContentText() {
        return contentText;
    }

    public void setFontListener(ItemClickListener listener){
        this.fontListener =listener;

    }

    /**
     * Builds a separate bottom panel for font settings. A category row switches among color, font,
     * spacing and margin panels, and every change is pushed to an OnFontSettingListener. The six
     * numeric settings are read from SPUtils at construction and written back when a seek bar is
     * released, so the panel reopens with the last saved values.
     */
    public static final class Builder extends BaseDialog.DialogBuilder<Builder> {
        /**
         * The seek bars and their value labels come in pairs, and each label shows its bar's
         * current progress.
         */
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
         * These field defaults of 10 are replaced in the constructor by saved values, which are
         * read with 10 passed as the default as well.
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
            // Views are looked up right after setContentView, because the lookups need the
            // inflated layout.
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

            // Each value is cast to Integer and read under the same key its seek bar writes when
            // released.
            fontSize = (Integer) SPUtils.get("FontSize", 10);
            fontInterval = (Integer) SPUtils.get("FontInterval", 10);
            lineInterval = (Integer) SPUtils.get("LineInterval", 10);

            // Progress is set before any seek bar listener is attached, so the labels are filled
            // directly here and no callback fires for the starting values.
            fontSizeSeekBar.setProgress(fontSize);
            fontSizeText.setText(fontSize+"");
            fontIntervalSeekBar.setProgress(fontInterval);
            fontIntervalText.setText(fontInterval+"");
            lineIntervalSeekBar.setProgress(lineInterval);
            lineIntervalText.setText(lineInterval+"");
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
            // The category row is built from the editing-tool list with its first entry
            // highlighted. Panel visibility is switched only when a category is tapped.
            categoryAdapter = new TextSelectUnderlineAdapter(context);
            categoryAdapter.setItems(DataManager.getInstance().getEditTools());
            categoryAdapter.setItemClickListener(this::onCategoryClick);
            categoryAdapter.setSelectedPosition(0);
            titleRecyclerView.setAdapter(categoryAdapter);
            titleRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            closeButton.setOnClickListener(this::onCloseClick);

            ColorAdapter colorAdapter = new ColorAdapter();

            colorAdapter.setNewInstance(DataManager.getInstance().getColorPalette());
            // The tapped color's title is passed on; with no listener set, the tap does nothing.
            colorAdapter.setOnItemClickListener((adapter, view, position) -> {
                String color = colorAdapter.getItem(position).title;
                if (listener != null) {
                    listener.onColorSelected(color);
                }
            });
            colorRecyclerView.setAdapter(colorAdapter);
            colorRecyclerView.setLayoutManager(new GridLayoutManager(context, 12));
            final FontAdapter fontAdapter = new FontAdapter();
            fontAdapter.setNewInstance(DataManager.getInstance().getEmptyList());
            fontAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The highlight moves even when no listener is set; only the notification
                    // depends on one.
                    fontAdapter.setSelectedPosition(position);
                    if (listener != null) {
                        listener.onFontSelected(fontAdapter.getItem(position));
                    }
                }
            });
            fontRecyclerView.setAdapter(fontAdapter);
            fontRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            fontRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every cell gets a 12 dp gap on its left and top and none on its right or
                    // bottom.
                    int dip2px = Utils.dip2px(12.0F);
                    outRect.set(dip2px, dip2px, 0, 0);
                }
            });
            // The starting font highlight comes from CommonSetting's getSrtPosition, not from the
            // saved preferences.
            fontAdapter.setSelectedPosition(CommonSetting.instance().getSrtPosition());

            fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The label follows the thumb live, while the listener and the stored value
                    // change only when the touch ends.
                    fontSizeText.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Saving sits inside the null check, so with no listener the moved value is
                    // shown but neither reported nor stored.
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
                    // Line spacing follows the same rule as the two bars above: it is reported and
                    // saved on release, and only when a listener is set.
                    if (listener != null) {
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
                        // The three margin fields are kept so that each release reports the full
                        // set. For example, releasing top at 25 while left and right are still 10
                        // gives onMarginChanged(25, 10, 10).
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
         * Set through setListener after construction; until then, taps and releases only update
         * the panel itself.
         */
        private OnFontSettingListener listener;

        /**
         * Close only dismisses the panel; values already reported or saved stay as they are.
         */
        private void onCloseClick(View v) {
            dismiss();
        }

        TextSelectUnderlineAdapter categoryAdapter;

        /**
         * All four panels are hidden first, then the one matching bean id 1 to 4 is shown, and any
         * other id leaves them all hidden. INVISIBLE keeps each panel's space in the layout, so
         * switching does not shift the rows.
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
         * Returns the builder so the call can be chained with other builder calls.
         */
        public Builder setListener(OnFontSettingListener listener) {
            this.listener = listener;
            return this;
        }
    }

    /**
     * The Builder reports a color by its title, a font by its item, the three spacing values one
     * at a time and the margins as a triple.
     */
    public interface OnFontSettingListener {
        void onPermutationSelected(int position);

        void onColorSelected(String selectedValue);

        void onFontSelected(TextBean bean);

        void onFontSizeChanged(int fontSize);

        void onFontIntervalChanged(int fontSize);

        void onLineIntervalChanged(int fontSize);

        void onMarginChanged(int topMargin, int leftMargin, int rightMargin);
    }
}
