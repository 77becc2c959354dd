/*
 * Connects StoryboardMemesActivity to its layout: it fills the activity's view fields from a root
 * view and sends clicks on the right title text and the edit view to onViewClicked. Every lookup
 * is required, so a missing view or a view of the wrong type fails while binding. unbind clears
 * the fields and listeners, and may be called only once per instance.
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

public class StoryboardMemesActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind. The null value is then the sign that the bindings have already been
     * cleared.
     */
    private StoryboardMemesActivity target;

    /**
     * The two click views are kept so that unbind can remove their listeners. editView has no
     * field of its own in the activity.
     */
    private View editView;
    private View rightTvView;

    @UiThread
    public StoryboardMemesActivity_ViewBinding(StoryboardMemesActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoryboardMemesActivity_ViewBinding(final StoryboardMemesActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text only names the field in the error that is thrown when the view is
        // missing or has the wrong type.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mMenuLl = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mMenuLl'", LinearLayout.class);
        // This view is both a field and a click target, so it is looked up once and then cast for
        // the field.
        view = Utils.findRequiredView(source, R.id.m_right_tv2, "field 'mRightTv' and method 'onViewClicked'");
        target.mRightTv = Utils.castView(view, R.id.m_right_tv2, "field 'mRightTv'", TextView.class);
        rightTvView = view;
        // A debouncing listener drops repeated taps in quick succession, so one burst of taps
        // opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoryboardMemesActivity target = this.target;
        // A second call throws instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.mRv = null;
        target.mMenuLl = null;
        target.mRightTv = null;

        // Removing the listeners drops the anonymous classes that hold the final target reference.
        rightTvView.setOnClickListener(null);
        rightTvView = null;
        editView.setOnClickListener(null);
        editView = null;
    }
}
