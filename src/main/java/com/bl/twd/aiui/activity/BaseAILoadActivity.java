/*
 * Gives loading activities a shared LoadingDialog2 behind the overridden showDialog and
 * dismissDialog, running both on the UI thread so callers on any thread may use them.
 */
package com.bl.twd.aiui.activity;

import com.bl.twd.aiui.dialog.LoadingDialog2;
import com.bl.twd.ui.InputMethodHelper;

public abstract class BaseAILoadActivity extends BaseActivity implements InputMethodHelper {

  protected LoadingDialog2 loadingDialog;

  @Override
  public void dismissDialog() {
    if (loadingDialog != null) {
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          loadingDialog.dismiss();
        }
      });
    }
  }

  @Override
  public void showDialog(String text) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Built on first show and reused; dismissDialog does nothing before that.
        if (loadingDialog == null) {
          loadingDialog = new LoadingDialog2(BaseAILoadActivity.this);
        }
        loadingDialog.startProgress(0);
        loadingDialog.show();
      }
    });
  }
}
