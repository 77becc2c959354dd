/*
 * Binds AddMediaActivity's views to its fields and routes clicks on the video-picker, next and
 * back views to its onClick, then undoes all of it in unbind. The second constructor finds each
 * view in source by id and casts it to the field's type, and the first constructor uses the
 * activity's decor view as the source. unbind can run once: it nulls the target fields and
 * detaches the three click listeners.
 */
package com.bl.twd.aiui.extract;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class AddMediaActivity_ViewBinding implements Unbinder {
    private AddMediaActivity target;

    /**
     * These are kept only so unbind can detach their listeners; the back view has no field on the
     * activity.
     */
    private View rightTvView;
    private View nextTvView;
    private View backView;

    @UiThread
    public AddMediaActivity_ViewBinding(AddMediaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddMediaActivity_ViewBinding(final AddMediaActivity target, View source) {
        this.target = target;

        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'",
                LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'",
                TextView.class);
        View view;
        // findRequiredView fails with an exception naming the field or method if the id is missing
        // from the layout, so the layout and these bindings must stay in step.
        view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onClick'");
        target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'",
                TextView.class);
        rightTvView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mAudioLv = Utils.findRequiredViewAsType(source, R.id.m_audio_lv, "field 'mAudioLv'",
                ListView.class);
        view = Utils.findRequiredView(source, R.id.m_next_tv, "field 'mNextTv' and method 'onClick'");
        target.mNextTv = Utils.castView(view, R.id.m_next_tv, "field 'mNextTv'",
                TextView.class);
        nextTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'",
                EditText.class);
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddMediaActivity target = this.target;
        // A second unbind throws, since target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.mRightTv = null;
        target.mAudioLv = null;
        target.mNextTv = null;
        target.mInputEt = null;

        // Listeners are cleared before the references are dropped, so the views no longer call
        // into the activity.
        rightTvView.setOnClickListener(null);
        rightTvView = null;
        nextTvView.setOnClickListener(null);
        nextTvView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
