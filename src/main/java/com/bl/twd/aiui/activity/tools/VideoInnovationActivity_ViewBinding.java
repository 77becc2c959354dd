/*
 * Connects VideoInnovationActivity to its inflated views. It looks up the root, the pager and the
 * indicator by id, stores them in the activity's package-visible fields, and wires the back icon
 * to onViewClicked through a debouncing listener. unbind reverses this and may run only once.
 */
package com.bl.twd.aiui.activity.tools;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VideoInnovationActivity_ViewBinding implements Unbinder {
    private VideoInnovationActivity target;

    private View backView;

    @UiThread
    public VideoInnovationActivity_ViewBinding(VideoInnovationActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoInnovationActivity_ViewBinding(VideoInnovationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has another type, and it names the
        // field in the message.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", ViewGroup.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        backView = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        // The debouncing listener ignores repeat clicks until the main thread has handled the
        // first one, so a double tap finishes the screen only once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoInnovationActivity target = this.target;
        // A second unbind fails fast, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mViewPager = null;
        target.mMagicIndicator = null;

        // Removing the listener drops its reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
