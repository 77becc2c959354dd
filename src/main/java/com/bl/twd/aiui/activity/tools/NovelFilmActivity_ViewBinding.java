/*
 * Connects NovelFilmActivity's fields and click handler to the views in its layout. The
 * constructor looks up each required view by id, casts it, and stores it in the activity field.
 * For the seven clickable views it also installs a debouncing listener that forwards to
 * onViewClicked and keeps the view so the listener can be removed later. unbind reverses this by
 * clearing the fields and detaching those listeners, and can run only once.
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
import com.bl.twd.widget.ChineseNumberEditText;

public class NovelFilmActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks the bindings as already released.
     */
    private NovelFilmActivity target;

    /**
     * These fields keep the seven views that got click listeners, in the order bound, so unbind
     * can detach those listeners.
     */
    private View viewa;
    private View viewb;
    private View viewc;
    private View viewd;
    private View viewe;
    private View viewf;
    private View viewg;

    @UiThread
    public NovelFilmActivity_ViewBinding(NovelFilmActivity target) {
        // Uses the window's decor view as the root, so ids are searched through the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NovelFilmActivity_ViewBinding(final NovelFilmActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong class; the
        // string names the field in that error.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mAiTextTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_text, "field 'mAiTextTv'", TextView.class);
        target.mInputTextTv = Utils.findRequiredViewAsType(source, R.id.tv_input_text, "field 'mInputTextTv'", TextView.class);
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.et, "field 'mInputEt'", ChineseNumberEditText.class);
        target.mInputMenuRl = Utils.findRequiredViewAsType(source, R.id.rl_intput_menu, "field 'mInputMenuRl'", RelativeLayout.class);
        target.mTextNumTv = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'mTextNumTv'", TextView.class);
        // Clickable views are found first as plain View so the same instance can be cast for the
        // field, kept for unbind, and given a listener.
        View view = Utils.findRequiredView(source, R.id.select_dubbing_ll, "field 'mSelectDubbingLl' and method 'onViewClicked'");
        target.mSelectDubbingLl = Utils.castView(view, R.id.select_dubbing_ll, "field 'mSelectDubbingLl'", LinearLayout.class);
        viewa = view;
        // DebouncingOnClickListener ignores rapid repeat clicks before forwarding the clicked view
        // to the activity's single switch handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.bgm_ll, "field 'mBgmLl' and method 'onViewClicked'");
        target.mBgmLl = Utils.castView(view, R.id.bgm_ll, "field 'mBgmLl'", LinearLayout.class);
        viewb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.audio_settings_ll, "field 'mAudioSettingsLl' and method 'onViewClicked'");
        target.mAudioSettingsLl = Utils.castView(view, R.id.audio_settings_ll, "field 'mAudioSettingsLl'", LinearLayout.class);
        viewc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.paint_settings_ll, "field 'mPaintSettingsLl' and method 'onViewClicked'");
        target.mPaintSettingsLl = Utils.castView(view, R.id.paint_settings_ll, "field 'mPaintSettingsLl'", LinearLayout.class);
        viewd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mMenuLl = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mMenuLl'", LinearLayout.class);
        target.mOneClickTv = Utils.findRequiredViewAsType(source, R.id.tv_one_click, "field 'mOneClickTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mEditTv' and method 'onViewClicked'");
        target.mEditTv = Utils.castView(view, R.id.tv_edit, "field 'mEditTv'", TextView.class);
        viewe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mDubbingTv = Utils.findRequiredViewAsType(source, R.id.dubbing_tv, "field 'mDubbingTv'", TextView.class);
        target.mMusicTv = Utils.findRequiredViewAsType(source, R.id.audio_tv, "field 'mMusicTv'", TextView.class);
        target.video_tv = Utils.findRequiredViewAsType(source, R.id.video_tv, "field 'video_tv'", TextView.class);
        target.mPaintSettingsTv = Utils.findRequiredViewAsType(source, R.id.paint_settings_tv, "field 'mPaintSettingsTv'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        // The two drop buttons have no activity field and are bound only for the click handler.
        view = Utils.findRequiredView(source, R.id.tv_link_drop, "method 'onViewClicked'");
        viewf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_audio_drop, "method 'onViewClicked'");
        viewg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        NovelFilmActivity target = this.target;

        // A second call fails fast instead of dereferencing views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the target reference before the fields, so any later call hits the check above.
        this.target = null;

        // Clears the view references held by the activity so they are not kept after unbinding.
        target.mRootLl = null;
        target.mTitleTv = null;
        target.mAiTextTv = null;
        target.mInputTextTv = null;
        target.mInputEt = null;
        target.mInputMenuRl = null;
        target.mTextNumTv = null;
        target.mSelectDubbingLl = null;
        target.mBgmLl = null;
        target.mAudioSettingsLl = null;
        target.mPaintSettingsLl = null;
        target.mMenuLl = null;
        target.mOneClickTv = null;
        target.mEditTv = null;
        target.mDubbingTv = null;
        target.mMusicTv = null;
        target.video_tv = null;
        target.mPaintSettingsTv = null;
        target.ivIcon = null;

        // Every kept view has its listener removed so none can call back into a target that has
        // been unbound.
        viewa.setOnClickListener(null);
        viewa = null;
        viewb.setOnClickListener(null);
        viewb = null;
        viewc.setOnClickListener(null);
        viewc = null;
        viewd.setOnClickListener(null);
        viewd = null;
        viewe.setOnClickListener(null);
        viewe = null;
        viewf.setOnClickListener(null);
        viewf = null;
        viewg.setOnClickListener(null);
        viewg = null;
    }
}
