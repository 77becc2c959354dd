/*
 * Connects a PictureGridCutActivity to its layout. It looks up required views by resource id under
 * a source view, stores them in the activity's fields, and sends clicks from eight views to the
 * activity's single onViewClicked(View), which tells them apart by the view passed in. unbind()
 * undoes all of this and can run only once per binding. The constructor must finish before
 * unbind() is called, because unbind() calls methods on every saved click view.
 */
package com.bl.twd.aiui.activity.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class PictureGridCutActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. A non-null value means the bindings are live, and unbind() sets it
     * to null so that a second call fails.
     */
    private PictureGridCutActivity target;

    /**
     * Keeps the raw views that got click listeners so unbind() can detach them. cutView has no
     * matching activity field.
     */
    private View rlAddView;
    private View ivPreviewView;
    private View ll1View;
    private View ll2View;
    private View ll3View;
    private View ll4View;
    private View ll5View;
    private View cutView;

    @UiThread
    public PictureGridCutActivity_ViewBinding(PictureGridCutActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set;
        // otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        com.bl.twd.aiui.activity.tools.PictureGridCutActivity target = this.target;
        // Copies the target to a local first so the fields can still be cleared after this.target
        // is set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.rlAdd = null;
        target.ivPreview = null;
        target.ll1 = null;
        target.ll2 = null;
        target.ll3 = null;
        target.ll4 = null;
        target.ll5 = null;

        // Detaches the listeners so the views stop holding callbacks into the unbound activity.
        rlAddView.setOnClickListener(null);
        rlAddView = null;
        ivPreviewView.setOnClickListener(null);
        ivPreviewView = null;
        ll1View.setOnClickListener(null);
        ll1View = null;
        ll2View.setOnClickListener(null);
        ll2View = null;
        ll3View.setOnClickListener(null);
        ll3View = null;
        ll4View.setOnClickListener(null);
        ll4View = null;
        ll5View.setOnClickListener(null);
        ll5View = null;
        cutView.setOnClickListener(null);
        cutView = null;
    }

    @UiThread
    public PictureGridCutActivity_ViewBinding(final PictureGridCutActivity target, View source) {
        this.target = target;

        View view;
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        // The same view fills the field and gets the click handler. The description string is only
        // used in the error message when the id is missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClicked'");
        target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
        rlAddView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click has been
        // released, so fast double taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_preview, "field 'ivPreview' and method 'onViewClicked'");
        target.ivPreview = Utils.castView(view, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
        ivPreviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
        target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
        ll1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
        target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
        ll2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked'");
        target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
        ll3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onViewClicked'");
        target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
        ll4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_5, "field 'll5' and method 'onViewClicked'");
        target.ll5 = Utils.castView(view, R.id.ll_5, "field 'll5'", LinearLayout.class);
        ll5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_cut gets only a click handler and no field, so it is saved only in cutView for
        // unbind().
        view = Utils.findRequiredView(source, R.id.tv_cut, "method 'onViewClicked'");
        cutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
