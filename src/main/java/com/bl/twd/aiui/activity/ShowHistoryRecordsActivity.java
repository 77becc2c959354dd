/*
 * Shows the text of one stored history record and lets the user copy it. The record id comes from
 * an int intent extra, and the screen observes that record from DBManager, refreshing the text
 * whenever it changes. The copy button passes whatever text is currently shown to ClipboardHelper.
 */
package com.bl.twd.aiui.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.twd.R;
import com.bl.twd.data.ClipboardHelper;
import com.bl.twd.db.DBManager;
import com.bl.twd.db.entity.HistoryRecord;
import com.bl.twd.ui.ToastHelper;
import com.gyf.immersionbar.ImmersionBar;

public class ShowHistoryRecordsActivity extends BaseActivity implements ToastHelper {
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitle;

    /**
     * Callers must store the id as an int, because it is read with getIntExtra. A missing extra or
     * one of another type gives the default -1.
     */
    public static final String EXTRA_RECORD_KEY = "KEY_SHOW_HISTORY_RECORD";
    @BindView(R.id.show_history_records_text)
    TextView showHistoryRecordsText;
    @BindView(R.id.show_history_records_btn)
    Button showHistoryRecordsBtn;


    @OnClick({R.id.m_back_iv, R.id.show_history_records_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.show_history_records_btn:
                // This copies the displayed text, so before the record has loaded it copies the
                // layout's initial text.
                ClipboardHelper.getInstance().copyWithPermission(this, showHistoryRecordsText.getText().toString());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_history_records;
    }

    @Override
    protected void initView() {
        mTitle.setText("历史记录");
        // Uses dark status bar icons and resizes the layout when the soft keyboard opens.
        ImmersionBar.with(this)
                .titleBar(mRootLl)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();

        // The int id is widened to long for DBManager. The value -1 means no id was given, so
        // nothing is loaded.
        long recordId = getIntent().getIntExtra(EXTRA_RECORD_KEY, -1);
        if (recordId != -1) {
            // The observer is tied to this activity's lifecycle and fires again whenever the
            // record changes.
            DBManager.getInstance().getHistoryRecord(recordId).observe(this, new Observer<HistoryRecord>() {
                @Override
                public void onChanged(HistoryRecord record) {
                    // A null record, such as an id with no row, leaves the current text unchanged.
                    if (record != null) {
                        showHistoryRecordsText.setText(record.content);
                    }
                }
            });
        }

    }
}
