/*
 * Runs a one-time lazy load once a subclass marks the fragment prepared and it is visible, and
 * adds shared status-bar and loading-dialog helpers. setUserVisibleHint, onHiddenChanged and
 * subclass calls to tryLazyLoad all trigger the load. The lifecycle callbacks keep the destroyed
 * and viewDestroyed flags, which hideLoading and callers read. showLoading and hideLoading post
 * their dialog work to the UI thread. The dialog is built on the first showLoading and reused
 * after that.
 */
package com.bl.twd.aiui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bl.twd.ui.ContextHelper;
import com.bl.twd.ui.HandlerHost;
import com.bl.twd.ui.ToastHelper;
import com.bl.twd.aiui.dialog.ProgressDialogHelper;
import com.gyf.immersionbar.ImmersionBar;

/**
 * @类名: BaseLazyFragment
 * @实现功能: 带懒加载的基础Fragment
 */
public class BaseLazyFragment extends Fragment implements ToastHelper, ContextHelper, HandlerHost {

    protected ProgressDialogHelper loadingDialog;
    /**
     * Subclasses set this once their view can take data; tryLazyLoad does nothing while it is
     * false.
     */
    protected boolean prepared = false;
    /**
     * Set after the first onLazyLoad and never cleared here, so the load runs at most once per
     * instance.
     */
    protected boolean lazyLoaded = false;
    /**
     * Package-private; set in onDestroy and read by hideLoading and isDestroyedOrDetached.
     */
    boolean destroyed;
    /**
     * True from onDestroyView until a new view is created, so late callbacks leave the view alone.
     */
    protected boolean viewDestroyed;

    /**
     * Empty hook for subclasses, reached only through tryLazyLoad.
     */
    public void onLazyLoad() {

    }

    /**
     * Needs all three conditions: prepared, the visibility hint (true unless a pager sets it
     * false) and no earlier load. A subclass that sets prepared in onResume loads on its first
     * resume; a later resume finds lazyLoaded true and returns.
     */
    protected void tryLazyLoad() {
        if (prepared && getUserVisibleHint() && !lazyLoaded) {
            onLazyLoad();
            lazyLoaded = true;
        }
    }

    /**
     * titleBar pads the given view for the status bar, while applyImmersion shifts it with a top
     * margin instead.
     */
    protected void applyImmersionBarAlt(View topView, boolean containsTopColor) {
        applyImmersionAlt(topView, containsTopColor, true);
    }

    protected void applyImmersionAlt(View topView, boolean containsTopColor, boolean theme) {
        ImmersionBar.with(this)
                .titleBar(topView)
                .fitsSystemWindows(containsTopColor)
                .keyboardEnable(containsTopColor)
                .statusBarDarkFont(theme)
                .keyboardMode(16)
                .init();
    }

    protected void applyImmersionBar(View topView, boolean containsTopColor) {
        applyImmersion(topView, containsTopColor, true);
    }

    protected void applyImmersion(View topView, boolean containsTopColor, boolean theme) {
        ImmersionBar.with(this)
                .titleBarMarginTop(topView)
                .fitsSystemWindows(containsTopColor)
                .keyboardEnable(containsTopColor)
                .statusBarDarkFont(theme)
                .keyboardMode(16)
                .init();
    }

    /**
     * The one-argument form takes the padding variant, with window fitting and keyboard handling
     * on and dark status-bar text.
     */
    protected void applyImmersionBar(View topView) {
        applyImmersionBarAlt(topView, true);
    }

    /**
     * The first call builds the dialog with no-op cancel callbacks; later calls only swap its
     * message before showing it again.
     */
    public void showLoading(final String message) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new ProgressDialogHelper(getActivity(), message, new ProgressDialogHelper.ProgressCallback() {
                        @Override
                        public void onCancelled() {

                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                } else {
                    loadingDialog.setMessage(message);
                }
                loadingDialog.showDialog();
            }
        });
    }

    public void hideLoading() {
        // No dismiss is posted if no dialog was ever shown or once onDestroy has run.
        if (loadingDialog != null && !destroyed) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * Both aliases forward to hideLoading, so either name gets the same checks.
     */
    public void dismissLoading() {
        hideLoading();
    }

    public void dismissProgress() {
        hideLoading();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset so that a fragment whose view is re-created after onDestroyView reports a live
        // view again.
        viewDestroyed = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewDestroyed = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming shown triggers the lazy load, just as becoming visible in a pager does; hiding
        // never does.
        if (!hidden) {
            tryLazyLoad();
        }
    }

    /**
     * True after onDestroy, or while the fragment is detached.
     */
    public boolean isDestroyedOrDetached() {
        return isDetached() || destroyed;
    }

    public boolean isViewDestroyed() {
        return viewDestroyed;
    }

}
