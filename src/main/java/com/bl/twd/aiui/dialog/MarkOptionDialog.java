/*
 * A bottom-anchored sheet for picking a mark from one of three sources: a default entry meaning no
 * mark, free text typed in, or one or more preset options from a grid. The three sources exclude
 * each other. Typing clears the grid and the default, tapping the grid clears the text and the
 * default, and choosing the default clears both. The title, options, multi-select flag and
 * callback must be set before the dialog is first shown, because onCreate builds the title and the
 * adapter from them and confirming calls the callback. Confirming hands one string to the callback
 * and then dismisses.
 */
package com.bl.twd.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bl.twd.R;
import com.bl.twd.aiui.adapter.MarkAdapter;
import com.bl.twd.utils.StringUtil;

import java.util.HashMap;

public class MarkOptionDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    TextView titleTv;
    ImageView closeIv;
    LinearLayout defaultLayout;
    TextView defaultTv, sureTv;

    EditText customEdit;
    GridView gridView;
    MarkAdapter adapter;

    ResultCallback callback;
    Context context;

    /**
     * Starts true, so a dialog confirmed without any change reports an empty mark.
     */
    boolean defaultSelected = true;
    boolean multiSelect = false;

    String title, inputText;
    String[] options ;
    /**
     * Maps each grid position to its checked flag, and a missing key counts as unchecked; the
     * adapter is handed this same map after every change.
     */
    HashMap<Integer, Boolean> selectedMap = new HashMap<>();

    public MarkOptionDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void setOptions(String[] options) {
        this.options = options;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_close_iv) {
            dismiss();
        } else if (id == R.id.m_default_ll) {
            // Tapping the default entry while it is selected only unselects it. With no text and
            // no grid pick, confirming then still yields an empty string from the loop below.
            if (defaultSelected) {
                defaultSelected = false;
            } else {
                defaultSelected = true;
                selectedMap.clear();
                adapter.setCheckedMap(selectedMap);
                adapter.notifyDataSetChanged();
                // Clearing the text fires onTextChanged with an empty string, which the watcher
                // ignores, so the state just cleared is kept.
                customEdit.setText("");
            }
            updateDefaultState();
        } else  if (id == R.id.m_sure_tv) {
            String mark = "";
            inputText = customEdit.getText().toString();
            // The default option yields an empty mark; custom input wins over grid selections
            if (defaultSelected) {
                callback.onSelected(mark);
            } else if (!StringUtil.isEmpty(inputText)) {
                callback.onSelected(inputText);
            } else {
                // Joins the checked options in grid order with "、". For example, options
                // {"A","B","C"} with positions 0 and 2 checked give "A、C".
                for (int i = 0; i < options.length; i++) {
                    if (selectedMap.get(i) != null && selectedMap.get(i)) {
                        mark = StringUtil.isEmpty(mark) ? options[i] : mark + "、" + options[i];
                    }
                }
                callback.onSelected(mark);
            }
            dismiss();
        }
    }

    private void updateDefaultState() {
        defaultLayout.setBackgroundResource(defaultSelected ? R.drawable.rect_theme_white_8 : R.drawable.rect_white_8);
        defaultTv.setTextColor(ContextCompat.getColor(context, defaultSelected? R.color.theme_color : R.color.title_color));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_option_mark);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }
        titleTv = findViewById(R.id.m_title_tv);
        closeIv = findViewById(R.id.m_close_iv);
        defaultLayout = findViewById(R.id.m_default_ll);
        defaultTv = findViewById(R.id.m_default_tv);
        customEdit = findViewById(R.id.m_custom_et);
        gridView = findViewById(R.id.m_mark_gv);
        sureTv = findViewById(R.id.m_sure_tv);

        if (multiSelect) {
            // In multi-select mode the title is parsed as HTML and followed by a gray
            // parenthetical hint; otherwise it is shown as plain text.
            titleTv.setText(Html.fromHtml(title + "<font color='#999999'>(可多选)</font>"));
        } else {
            titleTv.setText(title);
        }

        customEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                // Only non-empty text overrides the other choices, so deleting all the text leaves
                // the grid and the default entry as they are.
                if (str.length() > 0) {
                    selectedMap.clear();
                    adapter.setCheckedMap(selectedMap);
                    adapter.notifyDataSetChanged();
                    if (defaultSelected) {
                        defaultSelected = false;
                        updateDefaultState();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter = new MarkAdapter(context);
        adapter.setCheckedMap(selectedMap);
        adapter.setTitles(options);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);

        closeIv.setOnClickListener(this);
        sureTv.setOnClickListener(this);
        defaultLayout.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In multi-select a tap toggles one position. In single-select a tap on the checked item
        // clears every check, and a tap elsewhere leaves only that position checked.
        if (multiSelect) {
            if (selectedMap.get(position) != null && selectedMap.get(position)) {
                selectedMap.put(position, false);
            } else {
                selectedMap.put(position, true);
            }
        } else {
            if (selectedMap.get(position) != null && selectedMap.get(position)) {
                selectedMap.clear();
                selectedMap.put(position, false);
            } else {
                selectedMap.clear();
                selectedMap.put(position, true);
            }
        }
        adapter.setCheckedMap(selectedMap);
        adapter.notifyDataSetChanged();

        // Any grid tap, even one that unchecks the last item, leaves the default entry unselected.
        defaultSelected = false;
        updateDefaultState();

        // Setting empty text fires the watcher with length 0, so it does not undo the grid change
        // just made.
        customEdit.setText("");
    }

    public interface ResultCallback {
        public void onSelected(String result);
    }
}
