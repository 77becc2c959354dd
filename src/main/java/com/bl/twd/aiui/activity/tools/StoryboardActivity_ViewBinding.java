/*
 * Binds StoryboardActivity's four view fields from its layout and routes clicks on the six menu
 * buttons to onViewClicked() through debouncing listeners. The views are looked up in the decor
 * view by default. The six button views are kept so that unbind() can detach their listeners, and
 * unbind() also nulls the activity's fields; a second call throws.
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

public class StoryboardActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind(), which is how a repeated unbind is detected.
     */
    private StoryboardActivity target;

    /**
     * Each button view is kept only so that unbind() can clear its listener.
     */
    private View addUpView;

    private View addDownView;

    private View editView;

    private View makeUpView;

    private View makeDownView;

    private View makeDelView;

    @UiThread
    public StoryboardActivity_ViewBinding(StoryboardActivity target) {
        // Uses the window's decor view as the root, so the ids are searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoryboardActivity_ViewBinding(final StoryboardActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception that names the field when the id is missing
        // or the view has another type.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mMenuLl = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mMenuLl'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.add_up_tv, "method 'onViewClicked'");
        addUpView = view;
        // A debouncing listener ignores further clicks until the main thread re-enables it, so a
        // fast double tap runs the menu action only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_down_tv, "method 'onViewClicked'");
        addDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.make_up_tv, "method 'onViewClicked'");
        makeUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.make_down_tv, "method 'onViewClicked'");
        makeDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.make_del_tv, "method 'onViewClicked'");
        makeDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoryboardActivity target = this.target;
        // Refuses a second unbind instead of dereferencing null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.mRv = null;
        target.mMenuLl = null;

        // Listeners are detached before the references are dropped, so the views no longer point
        // back to the activity.
        addUpView.setOnClickListener(null);
        addUpView = null;
        addDownView.setOnClickListener(null);
        addDownView = null;
        editView.setOnClickListener(null);
        editView = null;
        makeUpView.setOnClickListener(null);
        makeUpView = null;
        makeDownView.setOnClickListener(null);
        makeDownView = null;
        makeDelView.setOnClickListener(null);
        makeDelView = null;
    }
}
