/*
 * Connects TripleCoverActivity to its layout: it fills eleven view fields from a root view and
 * sends clicks on seven views to the one onViewClicked method. Four of those views are also
 * fields: upload, switch, add text and text. The change, save and close views exist only as click
 * targets. Every lookup is required, so a missing view or a view of the wrong type fails during
 * construction. unbind nulls every field and removes the seven listeners, and may run only once.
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

public class TripleCoverActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind. That null value is how a second unbind is detected.
     */
    private TripleCoverActivity target;

    /**
     * The seven click views are kept here so that unbind can detach their listeners, including the
     * three that have no field in the activity.
     */
    private View uploadView;
    private View switchIvView;
    private View addTxtView;
    private View txtView;
    private View changeView;
    private View saveView;
    private View closeView;

    @UiThread
    public TripleCoverActivity_ViewBinding(TripleCoverActivity target) {
        // Uses the decor view as the root, so the lookups cover the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TripleCoverActivity_ViewBinding(final TripleCoverActivity target, View source) {
        this.target = target;

        View view;
        // Each quoted description appears only in the error thrown when the id is missing or the
        // view has another type.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
        target.mIndexLl = Utils.findRequiredViewAsType(source, R.id.ll_index, "field 'mIndexLl'", LinearLayout.class);
        // tv_upload is both a field and a click target, so a single lookup serves both and
        // castView checks the type.
        view = Utils.findRequiredView(source, R.id.tv_upload, "field 'mUploadTv' and method 'onViewClicked'");
        target.mUploadTv = Utils.castView(view, R.id.tv_upload, "field 'mUploadTv'", TextView.class);
        uploadView = view;
        // Debouncing drops rapid repeat taps, so a double tap on upload opens the picker only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Fields that are not click targets use findRequiredViewAsType directly, without keeping
        // an extra reference.
        target.mSwitchRl = Utils.findRequiredViewAsType(source, R.id.m_switch_rl, "field 'mSwitchRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.m_switch_iv, "field 'mSwitchIv' and method 'onViewClicked'");
        target.mSwitchIv = Utils.castView(view, R.id.m_switch_iv, "field 'mSwitchIv'", ImageView.class);
        switchIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_txt, "field 'mAddTxtTv' and method 'onViewClicked'");
        target.mAddTxtTv = Utils.castView(view, R.id.tv_add_txt, "field 'mAddTxtTv'", TextView.class);
        addTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mMenuLl = Utils.findRequiredViewAsType(source, R.id.menu_ll, "field 'mMenuLl'", LinearLayout.class);
        target.mTxtRl = Utils.findRequiredViewAsType(source, R.id.rl_txt, "field 'mTxtRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_txt, "field 'mTxtTv' and method 'onViewClicked'");
        target.mTxtTv = Utils.castView(view, R.id.tv_txt, "field 'mTxtTv'", TextView.class);
        txtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // tv_change, tv_save and iv_close are looked up only to attach listeners. Their views are
        // kept in this class alone.
        view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
        changeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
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
        TripleCoverActivity target = this.target;
        // Throws on a second call instead of failing later on listener views that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity with no references to the old view tree after
        // unbinding.
        target.mRootLl = null;
        target.mTitleTv = null;
        target.mIv = null;
        target.mIndexLl = null;
        target.mUploadTv = null;
        target.mSwitchRl = null;
        target.mSwitchIv = null;
        target.mAddTxtTv = null;
        target.mMenuLl = null;
        target.mTxtRl = null;
        target.mTxtTv = null;

        // Detaching each listener releases its anonymous class, which holds the final target
        // reference.
        uploadView.setOnClickListener(null);
        uploadView = null;
        switchIvView.setOnClickListener(null);
        switchIvView = null;
        addTxtView.setOnClickListener(null);
        addTxtView = null;
        txtView.setOnClickListener(null);
        txtView = null;
        changeView.setOnClickListener(null);
        changeView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
