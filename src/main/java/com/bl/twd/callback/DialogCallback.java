/*
 * Callback reporting an action, identified by an int type, on an Android Dialog.
 */
package com.bl.twd.callback;

import android.app.Dialog;

public interface DialogCallback {
    void onDialogAction(Dialog dialog, int type);
}
