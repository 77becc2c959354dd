/*
 * Connects CheckWordsActivity to its layout: the constructor looks up four required views and
 * stores them in the activity's fields, then attaches debouncing click listeners to three more
 * views that all forward to onViewClicked. It keeps those three click views so unbind can detach
 * their listeners and null every field it set.
 */
package com.bl.twd.aiui.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class CheckWordsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which nulls it first so a second call is detected.
     */
    private CheckWordsActivity target;

    private View backView;
    private View deleteView;
    private View checkView;

    @UiThread
    public CheckWordsActivity_ViewBinding(CheckWordsActivity target) {
        // Searches the whole window, through its decor view, for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckWordsActivity_ViewBinding(final CheckWordsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_delete_ll, "method 'onViewClicked'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_check_tv, "method 'onViewClicked'");
        checkView = view;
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
        CheckWordsActivity target = this.target;
        // Calling unbind twice throws here instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.mSizeTv = null;
        target.mInputEt = null;

        // Detaching each listener drops its reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        checkView.setOnClickListener(null);
        checkView = null;
    }
}
