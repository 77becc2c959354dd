/*
 * Looks up the views of a Create2Activity by resource id, stores them in its fields, and sends
 * clicks on three of them to its onViewClicked method. The two-argument constructor does all the
 * work, and the one-argument form searches the activity's decor view. unbind reverses the setup:
 * it clears the fields, detaches the three listeners, and may run only once.
 */
package com.bl.twd.aiui.activity.main;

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

public class Create2Activity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value means the bindings have already
     * been released.
     */
    private Create2Activity target;

    /**
     * Kept only so unbind can remove the click listener set on this view. The back and create
     * fields below exist for the same reason.
     */
    private View rightView;

    private View backView;

    private View createView;

    @UiThread
    public Create2Activity_ViewBinding(Create2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        Create2Activity target = this.target;
        // A second call finds target null and throws, rather than reaching the click views that
        // were set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.layout = null;
        target.rightTv = null;
        target.mExampleRv = null;

        // The listener is removed before the reference is dropped, so the view no longer holds a
        // listener that reaches the activity.
        rightView.setOnClickListener(null);
        rightView = null;
        backView.setOnClickListener(null);
        backView = null;
        createView.setOnClickListener(null);
        createView = null;
    }

    @UiThread
    public Create2Activity_ViewBinding(final Create2Activity target, View source) {
        this.target = target;

        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        // This view is both a field and a click source. It is found once as a plain View and then
        // cast, and any error for a missing view names both uses.
        View view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'rightTv' and method 'onViewClicked'");
        target.rightTv = Utils.castView(view, R.id.m_right_tv, "field 'rightTv'", TextView.class);
        rightView = view;
        // The debouncing listener filters rapid repeat clicks. It then passes the view to the
        // activity's single handler, which must tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mExampleRv = Utils.findRequiredViewAsType(source, R.id.m_example_rv, "field 'mExampleRv'", RecyclerView.class);
        // The back and create views are only click sources, so the activity gets no field for
        // them.
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
        createView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
