/*
 * A single-button variant of the shared confirm layout. The constructor hides the negative button
 * and divider and wires the positive button once. Later calls only change texts, colours and the
 * stored listener. The extra setter names (setTitleText, setContentText, setMessage,
 * setConfirmButton, setPositiveButton) forward to setTitle, setContent or setButton, so behaviour
 * changes belong in those three.
 */
package com.bl.twd.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bl.twd.R;
import com.bl.twd.binding.DialogConfirmBinding;

/**
 * A text (an agreement or a notice) with a title and one button. The button closes the dialog and
 * then runs its listener, if one is given.
 */
public class AgreementDialog extends Dialog {

    /**
     * Holds the inflated layout for the dialog's lifetime so the setters can write into its views
     * after construction.
     */
    private final DialogConfirmBinding binding;
    /**
     * Null until setButton is called; the button then only closes the dialog.
     */
    private View.OnClickListener buttonListener;

    public AgreementDialog(Context context) {
        super(context, R.style.DialogStyle);
        binding = DialogConfirmBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // The layout has two buttons and a divider between them; hiding both leaves the positive
        // button alone.
        binding.negativeBtn.setVisibility(View.GONE);
        binding.divider.setVisibility(View.GONE);
        // The view is wired once, and the listener is looked up in buttonListener at click time,
        // so setButton can replace it without rewiring.
        binding.positiveBtn.setOnClickListener(this::onButtonClick);
    }

    private void onButtonClick(View view) {
        // The dialog is gone before the listener runs, so a listener that opens another dialog or
        // leaves the screen does so with this one already closed.
        dismiss();
        if (buttonListener != null) {
            buttonListener.onClick(view);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes into the layout's title text instead of the window title that Dialog.setTitle
        // would set.
        binding.titleText.setText(title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setContent(CharSequence content) {
        binding.messageText.setText(content);
    }

    public void setContentText(CharSequence content) {
        setContent(content);
    }

    public void setMessage(CharSequence content) {
        setContent(content);
    }

    /**
     * A background or colour of 0 keeps the layout's own.
     */
    public void setButton(String text, int backgroundRes, int textColorRes, View.OnClickListener listener) {
        binding.positiveBtn.setText(text);
        if (backgroundRes != 0) {
            binding.positiveBtn.setBackgroundResource(backgroundRes);
        }
        if (textColorRes != 0) {
            binding.positiveBtn.setTextColor(ContextCompat.getColor(getContext(), textColorRes));
        }
        // A later setButton call replaces this listener; only one is ever kept.
        buttonListener = listener;
    }

    public void setConfirmButton(String text, int backgroundRes, int textColorRes, View.OnClickListener listener) {
        setButton(text, backgroundRes, textColorRes, listener);
    }

    public void setPositiveButton(String text, int backgroundRes, int textColorRes, View.OnClickListener listener) {
        setButton(text, backgroundRes, textColorRes, listener);
    }
}
