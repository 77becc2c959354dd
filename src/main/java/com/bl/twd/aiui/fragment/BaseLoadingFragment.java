/*
 * Gives lazy-loading fragments one shared loading dialog: showLoading creates LoadingDialog2 on
 * first use, starts its progress at 0 and shows it, and hideLoading dismisses it, each step handed
 * to post from HandlerHost.
 */
package com.bl.twd.aiui.fragment;

import com.bl.twd.ui.HandlerHost;
import com.bl.twd.ui.InputMethodHelper;
import com.bl.twd.aiui.dialog.LoadingDialog2;

public abstract class BaseLoadingFragment extends BaseLazyFragment implements HandlerHost, InputMethodHelper {

    protected LoadingDialog2 loadingDialog;

    @Override
    public void showLoading(String tip) {
        post(new Runnable() {
            @Override
            public void run() {
                // Created once and kept, so repeated showLoading calls reuse the same dialog.
                if (null == loadingDialog) {
                    loadingDialog = new LoadingDialog2(requireActivity());
                }
                loadingDialog.startProgress(0);
                loadingDialog.show();
            }
        });

    }

    @Override
    public void hideLoading() {
        // If showLoading never ran there is no dialog, so nothing is posted.
        if (loadingDialog != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });

        }

    }
}
