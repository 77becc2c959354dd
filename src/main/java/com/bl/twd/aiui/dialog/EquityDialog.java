package com.bl.twd.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.bl.twd.R;
import com.bl.twd.binding.DialogEquityBinding;

/**
 * Shows the picture of the membership benefits; the close image dismisses it.
 */
public class EquityDialog extends Dialog {

    public EquityDialog(Context context) {
        super(context, R.style.DialogStyle);
        DialogEquityBinding binding = DialogEquityBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.dialogEquityClose.setOnClickListener(view -> dismiss());
    }
}
