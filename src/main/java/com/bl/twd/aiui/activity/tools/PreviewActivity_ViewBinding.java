/*
 * Connects a PreviewActivity to its layout. It fills the title and grid fields and routes clicks
 * on the back and close views to the activity's OnClick. unbind() clears the fields and listeners
 * and throws if called a second time.
 */
package com.bl.twd.aiui.activity.tools;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class PreviewActivity_ViewBinding implements Unbinder {
    private PreviewActivity target;

    /**
     * Neither view has a field in the activity, so these references exist only so unbind() can
     * detach their listeners.
     */
    private View backView;
    private View closeView;

    @UiThread
    public PreviewActivity_ViewBinding(PreviewActivity target) {
        // Requires the content view to be set already, because the ids are looked up under the
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        com.bl.twd.aiui.activity.tools.PreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mPicGv = null;

        backView.setOnClickListener(null);
        backView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }

    @UiThread
    public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mPicGv = Utils.findRequiredViewAsType(source, R.id.m_pic_gv, "field 'mPicGv'", GridView.class);
        // findRequiredView throws if m_back_iv is missing from the layout, naming the OnClick
        // method in the message.
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'OnClick'");
        backView = view;
        // Debouncing stops a quick double tap from calling finish() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_close_tv, "method 'OnClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }
}
