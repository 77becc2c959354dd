/*
 * Binds VideoSettingActivity to its layout in Butter Knife's style. The constructor looks up each
 * required view under the source view and assigns it to the activity's fields. It sends clicks
 * from four views to onViewClicked through debouncing listeners. unbind reverses this by nulling
 * the fields and removing the listeners; it can run only once.
 */
package com.bl.twd.aiui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;
import com.bl.twd.video.SampleCoverVideo;

public class VideoSettingActivity_ViewBinding implements Unbinder {
    private VideoSettingActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View viewSwitch;
    private View viewPreview;
    private View viewSave;
    private View viewCaptionColor;

    @UiThread
    public VideoSettingActivity_ViewBinding(VideoSettingActivity target) {
        // With no source given, views are searched under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoSettingActivity_ViewBinding(final VideoSettingActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has a different type, so layout mismatches fail
        // at bind time.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mSizeSb = Utils.findRequiredViewAsType(source, R.id.caption_size_sb, "field 'mSizeSb'", SeekBar.class);
        target.mRadioRv = Utils.findRequiredViewAsType(source, R.id.rv_radio, "field 'mRadioRv'", RecyclerView.class);
        target.mFontRv = Utils.findRequiredViewAsType(source, R.id.rv_font, "field 'mFontRv'", RecyclerView.class);
        target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.caption_size_tv, "field 'mSizeTv'", TextView.class);
        // The switch is both a field and a click target, so it is found once, cast for the field
        // and then given the listener.
        view = Utils.findRequiredView(source, R.id.m_switch_iv, "field 'mSwitchIv' and method 'onViewClicked'");
        target.mSwitchIv = Utils.castView(view, R.id.m_switch_iv, "field 'mSwitchIv'", ImageView.class);
        viewSwitch = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCaptionColorIv = Utils.findRequiredViewAsType(source, R.id.caption_color_iv, "field 'mCaptionColorIv'", ImageView.class);
        target.mCaptionLl = Utils.findRequiredViewAsType(source, R.id.caption_ll, "field 'mCaptionLl'", LinearLayout.class);
        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", SampleCoverVideo.class);
        // Preview, save and the colour row are click targets only; no field holds them.
        view = Utils.findRequiredView(source, R.id.tv_preview, "method 'onViewClicked'");
        viewPreview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.caption_color_ll, "method 'onViewClicked'");
        viewCaptionColor = view;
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
        VideoSettingActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so later calls hit the check above.
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.mSizeSb = null;
        target.mRadioRv = null;
        target.mFontRv = null;
        target.mSizeTv = null;
        target.mSwitchIv = null;
        target.mCaptionColorIv = null;
        target.mCaptionLl = null;
        target.mVideoPlayer = null;

        // Removing the listeners drops their references to the activity held by the views.
        viewSwitch.setOnClickListener(null);
        viewSwitch = null;
        viewPreview.setOnClickListener(null);
        viewPreview = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewCaptionColor.setOnClickListener(null);
        viewCaptionColor = null;
    }
}
