/*
 * Binds AdvancedSetupActivity's five RecyclerView fields and its three click targets by view id.
 * The one-argument constructor searches the activity's decor view. Each click goes through a
 * DebouncingOnClickListener to onViewClicked. unbind undoes every binding and may run only once.
 */
package com.bl.twd.aiui.activity.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class AdvancedSetupActivity_ViewBinding implements Unbinder {
    private AdvancedSetupActivity target;

    /**
     * Kept so unbind can detach the listeners set here.
     */
    private View backView;
    private View cancelView;
    private View okView;

    @UiThread
    public AdvancedSetupActivity_ViewBinding(AdvancedSetupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdvancedSetupActivity_ViewBinding(final AdvancedSetupActivity target, View source) {
        this.target = target;

        // Each lookup throws if the view is absent or is not a RecyclerView; the description
        // string names the field in that message.
        target.mArticleTypeRv = Utils.findRequiredViewAsType(source, R.id.article_type_rv, "field 'mArticleTypeRv'", RecyclerView.class);
        target.mArticleTypeRv2 = Utils.findRequiredViewAsType(source, R.id.article_type_rv2, "field 'mArticleTypeRv2'", RecyclerView.class);
        target.mReaderRv = Utils.findRequiredViewAsType(source, R.id.reader_rv, "field 'mReaderRv'", RecyclerView.class);
        target.mStyleRv = Utils.findRequiredViewAsType(source, R.id.style_rv, "field 'mStyleRv'", RecyclerView.class);
        target.mModificationRangeRv = Utils.findRequiredViewAsType(source, R.id.modification_range_rv, "field 'mModificationRangeRv'", RecyclerView.class);
        View view;
        // All three views share one handler, which switches on the clicked view's id.
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener can drop a click that arrives right after another, which keeps
        // rapid taps from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onViewClicked'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvancedSetupActivity target = this.target;
        // A null target means unbind already ran; a second call throws instead of touching cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and listeners drops these references to the activity's views.
        target.mArticleTypeRv = null;
        target.mArticleTypeRv2 = null;
        target.mReaderRv = null;
        target.mStyleRv = null;
        target.mModificationRangeRv = null;

        backView.setOnClickListener(null);
        backView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
