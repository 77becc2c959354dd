package com.bl.twd.aiui.dialog;

import android.content.Context;
import android.view.View;

/**
 * Upload progress: a text, a progress bar with its percentage and a cancel button that tells the
 * listener (onCancel). It cannot be closed with back; the uploader closes it when done.
 */
public class UploadProgressDialog extends MessageDialog {

    public interface DialogListener extends MessageListener {
    }

    public UploadProgressDialog(Context context, DialogListener listener) {
        super(context, listener);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void showWithText(String text, String cancelText) {
        binding.dialogCommonProgressLine.setVisibility(View.VISIBLE);
        binding.dialogCommonProgressTxt.setVisibility(View.VISIBLE);
        binding.dialogCommonTvRight.setVisibility(View.GONE);
        binding.dialogCommonContent.setText(text);
        binding.dialogCommonTvLeft.setText(cancelText);
        binding.dialogCommonTvLeft.setVisibility(View.VISIBLE);
        show();
    }

    public void setProgressValue(int value) {
        binding.dialogCommonProgressLine.setProgress(value);
        int max = binding.dialogCommonProgressLine.getMax();
        binding.dialogCommonProgressTxt.setText((max > 0 ? value * 100 / max : 0) + "%");
    }

    public void updateProgress(int max, int value) {
        binding.dialogCommonProgressLine.setMax(max);
        setProgressValue(value);
    }

    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }
}
