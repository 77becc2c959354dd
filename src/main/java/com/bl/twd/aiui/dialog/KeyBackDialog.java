/*
 * A borderless, untitled dialog with a transparent decor background that calls the overridable
 * onBackKeyPressed hook on each back-key press; the hook does nothing here.
 */
package com.bl.twd.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.Window;

import com.bl.twd.R;

public class KeyBackDialog extends Dialog {

    public KeyBackDialog(Context context) {
        super(context, R.style.DialogStyle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackKeyPressed();
        }
        // The key still goes to the default handling, so the platform's normal back behaviour
        // follows the hook.
        return super.onKeyDown(keyCode, event);
    }

    protected void onBackKeyPressed() {
    }
}
