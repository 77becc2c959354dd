/*
 * Splits pasted text into consecutive fixed-length chunks and opens
 * ArticleSegmentationResultActivity with them. Input length is capped at GrayControl's max text
 * size and shown as a live counter. The start button validates the text and chunk length, then
 * builds segments on a TaskExecutor worker. Results are posted back for navigation, and runs that
 * yield more than 2000 chunks are rejected.
 */
package com.bl.twd.aiui.activity.tools;

import android.content.Intent;
import android.view.View;

import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.binding.ArticleSegmentationBinding;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.TaskExecutor;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.widget.ChineseNumberEditText;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class ArticleSegmentationActivity extends BaseVBActivity<ArticleSegmentationBinding> {
    /**
     * Read once when the activity is constructed; it sets both the input cap and the counter's
     * denominator.
     */
    int maxSegmentLength = GrayControl.getInstance().getMaxTextSize();
    private ArrayList<TextBean> segments = new ArrayList<>();
    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(getBinding().titleBarBinding.toolbar).fitsSystemWindows(true).keyboardEnable(true)
            .statusBarDarkFont(true).keyboardMode(16).init();
        setTitleText("文章内容分段");
        getBinding().inputEt.setMaxLength(maxSegmentLength);
        getBinding().inputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onEdit(int length) {
                getBinding().countTv.setText(length + "/" + maxSegmentLength);
            }
        });
        bindListeners();
    }

    private void startSegmentation(View v) {
        String content = getBinding().inputEt.getText().toString();
        // Blank or non-numeric text in lengthEt is read as 0, which is rejected below.
        int maxLength = parseLength(getBinding().lengthEt.getText().toString());
        if (StringUtil.isEmpty(content)) {
            showToast("请输入文案");
        } else if (maxLength <= 0 || content.length() <= maxLength) {
            showToast("分段失败");
        } else {
            showDialog("分段中");
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    segments.clear();
                    // Trace: 10 characters with maxLength 4 gives [0,4), [4,8) and [8,10), stored
                    // with start offsets 0, 4 and 8. Only the last chunk can be shorter.
                    for (int i = 0; i < content.length(); i = i + maxLength) {
                        int end = Math.min(content.length(), i + maxLength);
                        segments.add(new TextBean(i, content.substring(i, end)));
                    }
                    // More than 2000 chunks cancels navigation. The segments list stays filled but
                    // is cleared on the next run.
                    if (segments.size() > 2000) {
                        showToast("分段过多");
                        dismissDialog();
                    } else {
                        // Opening the result is handed to post instead of running directly on the
                        // worker thread.
                        post(() -> openResult());
                    }
                }

                private void openResult() {
                    dismissDialog();
                    Intent intent = new Intent(ArticleSegmentationActivity.this, ArticleSegmentationResultActivity.class);
                    // The shared segments field itself is passed under "key".
                    intent.putParcelableArrayListExtra("key", segments);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Any text Integer.parseInt rejects, including blank or overflowing numbers, becomes 0.
     */
    private int parseLength(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void clearInput(View v) {
        getBinding().inputEt.setText("");
    }

    private void bindListeners() {
        getBinding().clearBtn.setOnClickListener(this::clearInput);
        getBinding().startBtn.setOnClickListener(this::startSegmentation);
    }
}
