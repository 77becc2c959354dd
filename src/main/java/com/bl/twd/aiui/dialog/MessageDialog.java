/*
 * The common tips layout is reused with the title, side-line and all progress views hidden at
 * construction. setTitle brings the title back, and UploadProgressDialog turns the progress views
 * on again. The listener is fixed in the constructor. showWithButtons and showSingleButton set the
 * message and buttons and then show the dialog, so texts set there override earlier ones. The left
 * view is cancel and the right view is confirm.
 */
package com.bl.twd.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bl.twd.R;
import com.bl.twd.binding.DialogCommonTipsBinding;

/**
 * Message with a confirm button and, unless shown with a single button, a cancel button. Either
 * button closes the dialog before the listener hears of it; closing it with back counts as cancel.
 */
public class MessageDialog extends Dialog {

    public interface MessageListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * The same listener under the names some callers use.
     */
    public interface MessageCallback extends MessageListener {
    }

    public interface OnButtonClickListener extends MessageListener {
    }

    /**
     * Protected so subclasses such as UploadProgressDialog can show and update views the
     * constructor hides.
     */
    protected final DialogCommonTipsBinding binding;
    /**
     * May be null; every call site checks before use.
     */
    private final MessageListener listener;

    public MessageDialog(Context context, MessageListener listener) {
        super(context, R.style.DialogStyle);
        this.listener = listener;
        binding = DialogCommonTipsBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.dialogCommonTvTitle.setVisibility(View.GONE);
        binding.dialogCommonViewTitleSpace.setVisibility(View.GONE);
        binding.dialogCommonIvLeftLine.setVisibility(View.GONE);
        binding.dialogCommonIvLeftLineClick.setVisibility(View.GONE);
        binding.dialogCommonProgressLine.setVisibility(View.GONE);
        binding.dialogCommonProgressRound.setVisibility(View.GONE);
        binding.dialogCommonProgressTxt.setVisibility(View.GONE);
        binding.indeterminateProgress.setVisibility(View.GONE);
        binding.dialogCommonTvLeft.setOnClickListener(this::onCancelClick);
        binding.dialogCommonTvRight.setOnClickListener(this::onConfirmClick);
        // Back or a touch outside cancels the dialog and reaches onCancel here. The buttons use
        // dismiss(), which does not fire this cancel listener, so a cancel button click reports
        // onCancel once and not twice.
        setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    private void onCancelClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onConfirmClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    /**
     * The constructor hides the title and its spacer; setting a title shows both again.
     */
    @Override
    public void setTitle(CharSequence title) {
        binding.dialogCommonTvTitle.setText(title);
        binding.dialogCommonTvTitle.setVisibility(View.VISIBLE);
        binding.dialogCommonViewTitleSpace.setVisibility(View.VISIBLE);
    }

    /**
     * cancelText goes on the left (cancel) button, confirmText on the right (confirm) one.
     */
    public void showWithButtons(String msg, String cancelText, String confirmText) {
        // The message and both button texts are written on every call, and both buttons are made
        // visible. A dialog earlier shown with showSingleButton gets its cancel button back.
        binding.dialogCommonContent.setText(msg);
        binding.dialogCommonTvLeft.setText(cancelText);
        binding.dialogCommonTvLeft.setVisibility(View.VISIBLE);
        binding.dialogCommonTvRight.setText(confirmText);
        binding.dialogCommonTvRight.setVisibility(View.VISIBLE);
        show();
    }

    public void showSingleButton(String msg, String buttonText) {
        binding.dialogCommonContent.setText(msg);
        // Only the right (confirm) button stays, so the listener's onCancel can then come only
        // from back or a touch outside.
        binding.dialogCommonTvLeft.setVisibility(View.GONE);
        binding.dialogCommonTvRight.setText(buttonText);
        binding.dialogCommonTvRight.setVisibility(View.VISIBLE);
        show();
    }
}
