/*
 * Connects StoryboardFrameActivity's annotated fields and click handler to its layout. The
 * constructor finds each view by id, assigns it to the activity, and gives three views debouncing
 * click listeners that forward to onViewClicked. The clickable views are kept in fields so unbind
 * can detach their listeners and null the activity's view fields.
 */
package com.bl.twd.aiui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.baseutils.widget.GradientView;
import com.bl.baseutils.widget.RoundImageView;
import com.bl.twd.R;

public class StoryboardFrameActivity_ViewBinding implements Unbinder {
    private StoryboardFrameActivity target;

    private View saveView;

    private View roleSettingView;

    private View rightView;

    @UiThread
    public StoryboardFrameActivity_ViewBinding(StoryboardFrameActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoryboardFrameActivity_ViewBinding(final StoryboardFrameActivity target, View source) {
        this.target = target;

        // The description string goes into the IllegalStateException that ButterKnife throws when
        // the id is missing or the view has another type.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mLeftRv = Utils.findRequiredViewAsType(source, R.id.left_rv, "field 'mLeftRv'", RecyclerView.class);
        View view;
        // save_tv is both a bound field and a click source, so it is looked up once and then cast
        // to GradientView.
        view = Utils.findRequiredView(source, R.id.save_tv, "field 'mSaveTv' and method 'onViewClicked'");
        target.mSaveTv = Utils.castView(view, R.id.save_tv, "field 'mSaveTv'", GradientView.class);
        saveView = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks arriving right after one it has
        // accepted, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onViewClicked(p_view);
            }
        });
        target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContentEt'", EditText.class);
        target.mPromptEt = Utils.findRequiredViewAsType(source, R.id.et_prompt, "field 'mPromptEt'", EditText.class);
        target.mRoleRv = Utils.findRequiredViewAsType(source, R.id.role_rv, "field 'mRoleRv'", RecyclerView.class);
        target.mFrameRiv = Utils.findRequiredViewAsType(source, R.id.frame_riv, "field 'mFrameRiv'", RoundImageView.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.m_right_tv2, "field 'mRightTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_role_setting, "method 'onViewClicked'");
        roleSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onViewClicked(p_view);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_right_tv, "method 'onViewClicked'");
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onViewClicked(p_view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoryboardFrameActivity target = this.target;
        // Clearing target first makes a second unbind fail fast. The field and listener nulls that
        // follow stop the views from keeping the activity reachable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRootLl = null;
        target.mLeftRv = null;
        target.mSaveTv = null;
        target.mContentEt = null;
        target.mPromptEt = null;
        target.mRoleRv = null;
        target.mFrameRiv = null;
        target.mRightTv = null;
        saveView.setOnClickListener(null);
        saveView = null;
        roleSettingView.setOnClickListener(null);
        roleSettingView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
