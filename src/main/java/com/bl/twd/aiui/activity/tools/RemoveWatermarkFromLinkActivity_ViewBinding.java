/*
 * Binds the root layout and title views of RemoveWatermarkFromLinkActivity and clears them again.
 * The one-argument constructor searches from the window's decor view. Each view must exist with
 * the right type, or findRequiredViewAsType throws.
 */
package com.bl.twd.aiui.activity.tools;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class RemoveWatermarkFromLinkActivity_ViewBinding implements Unbinder {
    private RemoveWatermarkFromLinkActivity target;

    @UiThread
    public RemoveWatermarkFromLinkActivity_ViewBinding(RemoveWatermarkFromLinkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RemoveWatermarkFromLinkActivity_ViewBinding(RemoveWatermarkFromLinkActivity target, View source) {
        this.target = target;

        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemoveWatermarkFromLinkActivity target = this.target;
        // unbind may run only once: a second call finds target null and throws, and nulling target
        // first stops the binding from holding the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
    }
}
