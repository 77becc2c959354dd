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

/**
 * Bottom sheet with content, font and color tabs plus a complete button. Exactly one of the three
 * panels is visible at a time.
 */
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

    private String contentText;
    private String selectedColor;

    /**
     * Works only after the dialog has been shown, because contentEdit is null until onCreate.
     * Setting text also fires afterTextChanged, so contentListener must be set first.
     */
    public void setContentText(String text){
        contentEdit.setText(text);
    }

    /**
     * Stays null until a color is tapped.
     */
    public String getSelectedColor() {
        return selectedColor;
    }

    public TextStyleDialog(@NonNull Context context) {
        super(context,R.style.DialogStyle);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Each tab case selects its own tab, shows its own panel and hides the other two. A new
        // tab must update all three cases to keep this rule.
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
            // Only dismisses. The edited text and the chosen color stay readable through the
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
            // Full screen width, with the height wrapping the content.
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
                // contentListener is called on every edit with the fixed index 0, without a null
                // check. It must be set before the user types.
                contentText = contentEdit.getText().toString();
                contentListener.onItemsClick(0);
            }
        });

        fontAdapter = new FontAdapter();
        fontAdapter.O00O0O(DataManager.getInstance().getEmptyList());
        fontAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                fontAdapter.setSelectedPosition( position );
                // Only the position is reported. No font value is stored in this dialog.
                fontListener.onItemsClick(position);
            }
        });
        fontRecycler.setAdapter( fontAdapter );
        fontRecycler.setLayoutManager( new GridLayoutManager( context,4 ) );


        colorAdapter = new ColorAdapter();
        colorAdapter.O00O0O(DataManager.getInstance().getColorPalette());
        colorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Palette entries must be TextBean, and their title becomes the selected color
                // string.
                selectedColor = ((TextBean) colorAdapter.o〇8(position)).title;
                colorListener.onItemsClick(position);
            }
        });
        colorRecycler.setAdapter( colorAdapter );
        // The palette is laid out in 12 columns, and the font grid in 4.
        colorRecycler.setLayoutManager( new GridLayoutManager( context,12 ) );
    }

    /**
     * All three listeners are called without null checks, so each must be set before its panel is
     * used.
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

}
