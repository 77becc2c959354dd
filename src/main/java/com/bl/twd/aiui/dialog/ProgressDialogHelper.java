/*
 * Wraps a ZLoadingDialog as a dark, non-cancelable spinner with a white hint line, and lets
 * callers show it, change its hint and dismiss it. The hint can also carry a percentage.
 * updateProgress posts the text change to the UI thread, so it may be called from a worker thread
 * such as the one simulateProgress starts. The cancel button dismisses the spinner first and then
 * notifies the callback. The methods that post to the UI thread cast the context to Activity, so
 * the helper must be built with an Activity.
 */
package com.bl.twd.aiui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.zyao89.view.zloading.ZLoadingDialog;

public class ProgressDialogHelper {
    private ZLoadingDialog loadingView;
    private Context context;
    private Dialog dialog;

    private ProgressCallback callback;

    public interface ProgressCallback {
        void onCancelled();

        void onCancelClick();
    }

    public ProgressDialogHelper(Context context, String message, ProgressCallback callback) {
        this.context = context;
        this.callback = callback;
        loadingView = new ZLoadingDialog(context);
        loadingView.setLoadingBuilder(com.zyao89.view.zloading.Z_TYPE.CIRCLE_CLOCK)  // Đặt kiểu hoạt hình loading
                .setLoadingColor(Color.parseColor("#3A9FFB"))
                .setHintText(message)  // Đặt nội dung văn bản
                .setHintTextSize(16f)
                .setDurationTime(0.5)
                .setCancelable(false)
                .setDialogBackgroundColor(Color.parseColor("#cc111111"))
                .setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The spinner is dismissed before onCancelClick runs, so the callback
                        // already sees it closed.
                        dismiss();
                        if (callback != null) {
                            callback.onCancelClick();
                        }
                    }
                });
        loadingView.setCanceledOnTouchOutside(false);
        loadingView.setCancelable(false);
        loadingView.setHintTextColor(Color.parseColor("#ffffff"));

    }

    public void refreshUi() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public void setMessage(String message) {
        loadingView.setHintText(message);
    }

    public void showDialog() {
        loadingView.show();
    }

    private void simulateProgress() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits 1.5 s, then steps progress from 0 to 100 at 65 ms each. That is 101
                    // updates, about 6.6 s more before the last one.
                    Thread.sleep(1500);
                    for (int progress = 0; progress <= 100; progress++) {
                        Thread.sleep(65);

                        // Cập nhật phần trăm tiến trình lên UI
                        updateProgress(progress);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        // Bắt đầu luồng
        Thread thread = new Thread(task);
        thread.start();
    }

    public void updateProgress(final int progress) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Values up to 98 show a percentage, for example 42 gives 处理中42%. Values of 99,
                // 100 or more show the near-finished text instead.
                if (progress < 99) {
                    String message = "处理中" + progress + "%";
                    loadingView.setHintText(message);
                } else {
                    String message = "即将完成。。。";
                    loadingView.setHintText(message);
                }
            }
        });
    }

    public void dismiss() {
        loadingView.dismiss();
    }
}
