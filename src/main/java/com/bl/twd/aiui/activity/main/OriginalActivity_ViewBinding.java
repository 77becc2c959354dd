/*
 * Connects OriginalActivity to its layout: each view is looked up by id under a root view, cast to
 * its expected type and stored in an activity field, and nine views get a debouncing click
 * listener that forwards to target.onViewClicked. The views carrying listeners are also kept here,
 * because six of them have no activity field and unbind needs them to detach the listeners. The
 * binding must be created after the activity's layout exists and released once through unbind; a
 * second unbind throws.
 */
package com.bl.twd.aiui.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;
import com.bl.twd.widget.ChineseNumberEditText;

public class OriginalActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
     * bindings were already released.
     */
    private OriginalActivity target;

    /**
     * The nine views below are kept only so unbind can remove their click listeners; back, delete,
     * AI original, photo fetch, advanced setup and copy extraction are reachable only through
     * these fields.
     */
    private View rightTvView;
    private View deleteExtraView;
    private View unoriginalLlView;
    private View backView;
    private View deleteLlView;
    private View aiOriginalTvView;
    private View photoFetchLlView;
    private View advancedSetupTvView;
    private View copyExtractionLlView;

    @UiThread
    public OriginalActivity_ViewBinding(OriginalActivity target) {
        // Searches the window's decor view, so the layout must already be set; otherwise each
        // required lookup throws, naming the missing field or method.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OriginalActivity_ViewBinding(final OriginalActivity target, View source) {
        this.target = target;

        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        // The quoted description is used only in the exception message when the id is absent or
        // the view has the wrong type.
        View view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'rightTv' and method 'onViewClicked'");
        target.rightTv = Utils.castView(view, R.id.m_right_tv, "field 'rightTv'", TextView.class);
        rightTvView = view;
        // The debouncing listener ignores a second click that arrives before the first one is
        // re-enabled on the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same method and passes the clicked view, which is the
                // only thing telling the nine clickable views apart.
                target.onViewClicked(v);
            }
        });
        target.originalExtraFunction = Utils.findRequiredViewAsType(source, R.id.original_extra_function, "field 'originalExtraFunction'", RecyclerView.class);
        target.originalExtraFunction2 = Utils.findRequiredViewAsType(source, R.id.original_extra_function2, "field 'originalExtraFunction2'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.original_extra_del, "field 'mOriginalExtraDel' and method 'onViewClicked'");
        target.mOriginalExtraDel = Utils.castView(view, R.id.original_extra_del, "field 'mOriginalExtraDel'", ImageView.class);
        deleteExtraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rewriteIntensitySeekBar = Utils.findRequiredViewAsType(source, R.id.rewrite_intensity_seek_bar, "field 'rewriteIntensitySeekBar'", AppCompatSeekBar.class);
        target.showRewriteIntensity = Utils.findRequiredViewAsType(source, R.id.show_rewrite_intensity, "field 'showRewriteIntensity'", TextView.class);
        target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
        // The layout id and the field name differ; when editing the layout, search for the id
        // rather than the field.
        view = Utils.findRequiredView(source, R.id.m_hign_original_ll, "field 'mUnoriginalLl' and method 'onViewClicked'");
        target.mUnoriginalLl = Utils.castView(view, R.id.m_hign_original_ll, "field 'mUnoriginalLl'", FrameLayout.class);
        unoriginalLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mExampleRv = Utils.findRequiredViewAsType(source, R.id.m_example_rv, "field 'mExampleRv'", RecyclerView.class);
        // Bound only for its click, so the view is not stored on the activity; the local field
        // keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_delete_ll, "method 'onViewClicked'");
        deleteLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_ai_original_tv, "method 'onViewClicked'");
        aiOriginalTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.photo_fetch_ll, "method 'onViewClicked'");
        photoFetchLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.advanced_setup_tv, "method 'onViewClicked'");
        advancedSetupTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_extraction_ll, "method 'onViewClicked'");
        copyExtractionLlView = view;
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
        // Copies target locally, then clears the field before the rest of the work, so a repeated
        // call fails fast instead of clearing twice.
        OriginalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the activity from holding views after they are released.
        target.mRootLl = null;
        target.mTitleTv = null;
        target.rightTv = null;
        target.originalExtraFunction = null;
        target.originalExtraFunction2 = null;
        target.mOriginalExtraDel = null;
        target.rewriteIntensitySeekBar = null;
        target.showRewriteIntensity = null;
        target.mSizeTv = null;
        target.mInputEt = null;
        target.mUnoriginalLl = null;
        target.mExampleRv = null;

        // Each listener captures target, so leaving one attached would keep the activity reachable
        // from its view; each listener is removed before the stored view reference is cleared.
        rightTvView.setOnClickListener(null);
        rightTvView = null;
        deleteExtraView.setOnClickListener(null);
        deleteExtraView = null;
        unoriginalLlView.setOnClickListener(null);
        unoriginalLlView = null;
        backView.setOnClickListener(null);
        backView = null;
        deleteLlView.setOnClickListener(null);
        deleteLlView = null;
        aiOriginalTvView.setOnClickListener(null);
        aiOriginalTvView = null;
        photoFetchLlView.setOnClickListener(null);
        photoFetchLlView = null;
        advancedSetupTvView.setOnClickListener(null);
        advancedSetupTvView = null;
        copyExtractionLlView.setOnClickListener(null);
        copyExtractionLlView = null;
    }
}
