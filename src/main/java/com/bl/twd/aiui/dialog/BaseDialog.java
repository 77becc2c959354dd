package com.bl.twd.aiui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.bl.twd.R;

/**
 * Base of the dialogs built from a layout (BottomDialog). DialogBuilder is the builder under the
 * name the sheets in this package extend; its click listeners receive the dialog it shows.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        this(context, R.style.DialogStyle);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class DialogBuilder<B> extends BottomDialog.Builder<B> {

        public DialogBuilder(Context context) {
            super(context);
        }
    }
}
