/*
 * The texts are fixed when the dialog is built, and only the listener can change afterwards. The
 * listener may be null, and a button then just closes the dialog. Back or a touch outside closes
 * it without onCancel, since only the two button handlers call the listener.
 */
package com.bl.twd.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bl.twd.R;
import com.bl.twd.binding.DialogConfirmBinding;

/**
 * Title, message and two buttons; each button closes the dialog and tells the listener.
 */
public class ConfirmDialog extends Dialog {

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Optional; read at click time, so it can be set after show().
     */
    private ConfirmListener listener;

    public ConfirmDialog(Context context, String title, String message, String confirmText, String cancelText) {
        super(context, R.style.DialogStyle);
        DialogConfirmBinding binding = DialogConfirmBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.titleText.setText(title);
        binding.messageText.setText(message);
        binding.positiveBtn.setText(confirmText);
        binding.negativeBtn.setText(cancelText);
        binding.positiveBtn.setOnClickListener(this::onConfirmClick);
        binding.negativeBtn.setOnClickListener(this::onCancelClick);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    private void onConfirmClick(View view) {
        // The dialog closes before the listener hears of the click.
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    private void onCancelClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }
}
