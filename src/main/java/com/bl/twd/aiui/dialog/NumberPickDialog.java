/*
 * The grid draws each option from the selected index, and a grid click updates it and redraws. The
 * text field holds a typed count. The confirm button resolves the result from the field first and
 * the grid second, closes the sheet, and passes the string to the callback. Close only dismisses,
 * and the callback is not told.
 */
package com.bl.twd.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bl.twd.R;
import com.bl.twd.utils.StringUtil;

/**
 * Bottom sheet to pick the word count of a text: "自动" (the result is empty), one of the counts,
 * or a number typed in, which wins over the grid.
 */
public class NumberPickDialog extends Dialog {

    public interface ResultCallback {
        void onSelected(String content);
    }

    /**
     * Index 0 is the automatic option and turns into an empty result; any other entry is passed on
     * as its own text.
     */
    private static final String[] OPTIONS = {"自动", "300", "500", "800", "1000", "1500", "2000", "3000"};

    private ResultCallback callback;
    /**
     * Starts at 0, so the automatic option is highlighted the first time. Dismiss keeps this
     * field, so reopening the same instance shows the last pick.
     */
    private int selected = 0;

    public NumberPickDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.dialog_number_pick);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomAnimStyle);
        }
        TextView titleTv = findViewById(R.id.number_title_tv);
        titleTv.setText("文章字数");
        GridView gridView = findViewById(R.id.number_gv);
        EditText customEdit = findViewById(R.id.number_custom_et);
        customEdit.setHint("自定义字数");
        TextView closeTv = findViewById(R.id.number_close_tv);
        closeTv.setText("关闭");
        TextView sureTv = findViewById(R.id.number_sure_tv);
        sureTv.setText("确定");
        // getView reads selected each time a cell is drawn, so notifyDataSetChanged after a click
        // is enough to move the highlight.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, OPTIONS) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                boolean isSelected = position == selected;
                view.setGravity(Gravity.CENTER);
                view.setBackgroundResource(isSelected ? R.drawable.rect_theme_white_8 : R.drawable.rect_gray_stroke_8);
                // Chosen cell: theme-coloured text on the white rounded background; others: title
                // colour on the grey outline.
                view.setTextColor(ContextCompat.getColor(context, isSelected ? R.color.theme_color : R.color.title_color));
                return view;
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            selected = position;
            // Clearing the field matters, because typed text wins at confirm and would otherwise
            // hide the grid pick.
            customEdit.setText("");
            adapter.notifyDataSetChanged();
        });
        closeTv.setOnClickListener(view -> dismiss());
        sureTv.setOnClickListener(view -> {
            String input = customEdit.getText().toString().trim();
            // Typed text is used when non-blank: "  1200 " gives "1200". Otherwise selected 3
            // gives "800", and selected 0 gives "".
            String result = !StringUtil.isEmpty(input) ? input : selected == 0 ? "" : OPTIONS[selected];
            // The sheet closes before the callback runs.
            dismiss();
            if (callback != null) {
                callback.onSelected(result);
            }
        });
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }
}
