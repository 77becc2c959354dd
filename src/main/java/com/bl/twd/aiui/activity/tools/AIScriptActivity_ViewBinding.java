/*
 * Connects AIScriptActivity's annotated fields and click method to real views. The constructor
 * finds each required view by id under a root view and assigns it into the activity's fields. It
 * also wraps the ll view's click in a DebouncingOnClickListener that forwards to onViewClicked.
 * unbind clears everything once, and a second call throws.
 */
package com.bl.twd.aiui.activity.tools;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class AIScriptActivity_ViewBinding implements Unbinder {
    private AIScriptActivity target;

    private View llView;
    @UiThread
    public AIScriptActivity_ViewBinding(AIScriptActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }
    @Override
    @CallSuper
    public void unbind() {
        AIScriptActivity temp = target;
        // The target is nulled on the first call, so this check makes a repeated unbind fail
        // loudly.
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        temp.mRootLl = null;
        temp.mTitleTv = null;
        temp.mRv = null;
        // Removing the listener first stops the view from keeping a reference to the activity
        // through the anonymous listener.
        llView.setOnClickListener(null);
        llView = null;
    }

    @UiThread
    public AIScriptActivity_ViewBinding(AIScriptActivity target, View source) {
        this.target = target;
        // The string names the field for the error that findRequiredViewAsType raises when the
        // view is absent or of the wrong type.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);

        // Kept in a field so unbind can detach its click listener.
        llView=Utils.findRequiredView(source, R.id.ll, "method 'onViewClicked'");
        llView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }
}
