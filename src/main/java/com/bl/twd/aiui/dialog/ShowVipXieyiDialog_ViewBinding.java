/*
 * Connects ShowVipXieyiDialog's cancel, agreement and confirm views to its onViewClicked handler,
 * and can undo that wiring. The one-argument constructor searches the dialog window's decor view,
 * so it must run after the dialog has set its content. Each view is kept in a field so that unbind
 * can detach its listener later. view2131361903 holds m_cancle_iv, view2131361913 holds m_xieyi_tv
 * and view2131361895 holds m_sure_tv.
 */
package com.bl.twd.aiui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class ShowVipXieyiDialog_ViewBinding implements Unbinder {
    private ShowVipXieyiDialog target;

    private View view2131361895;

    private View view2131361903;

    private View view2131361913;

    @UiThread
    public ShowVipXieyiDialog_ViewBinding(ShowVipXieyiDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowVipXieyiDialog target = this.target;
        // A second unbind fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        this.view2131361903.setOnClickListener(null);
        this.view2131361903 = null;
        this.view2131361913.setOnClickListener(null);
        this.view2131361913 = null;
        this.view2131361895.setOnClickListener(null);
        this.view2131361895 = null;
    }

    @UiThread
    public ShowVipXieyiDialog_ViewBinding(ShowVipXieyiDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, and its message names the method
        // that needed the view.
        view = Utils.findRequiredView(source, R.id.m_cancle_iv, "method 'onViewClicked'");
        this.view2131361903 = view;
        // Each click goes through ButterKnife's debouncing listener, which drops rapid repeat taps
        // before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_xieyi_tv, "method 'onViewClicked'");
        this.view2131361913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_sure_tv, "method 'onViewClicked'");
        this.view2131361895 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
    }
}
