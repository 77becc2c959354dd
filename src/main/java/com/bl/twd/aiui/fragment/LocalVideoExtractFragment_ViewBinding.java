/*
 * Connects the fragment's @BindView fields and @OnClick method to the inflated layout, and later
 * undoes that connection. The constructor looks up each required view, so a missing id fails at
 * bind time. It also routes all four clickable views through DebouncingOnClickListener to
 * onViewClicked. unbind clears the fields and listeners, and may only be called once.
 */
package com.bl.twd.aiui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class LocalVideoExtractFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is what makes a second unbind call throw.
     */
    private LocalVideoExtractFragment target;

    /**
     * Held so unbind can detach listeners; the two buttons have no fragment field, so these
     * references are the only handle to them.
     */
    private View choiceAudioVideoView;
    private View choiceResultView;
    private View extractTxtBtnView;
    private View extractAudioBtnView;

    @UiThread
    public LocalVideoExtractFragment_ViewBinding(final LocalVideoExtractFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.choice_audio_video, "field 'choiceAudioVideo' and method 'onViewClicked'");
        target.choiceAudioVideo = Utils.castView(view, R.id.choice_audio_video, "field 'choiceAudioVideo'", ViewGroup.class);
        choiceAudioVideoView = view;
        // Routes clicks through ButterKnife's debouncing listener before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.choice_result, "field 'choiceResult' and method 'onViewClicked'");
        target.choiceResult = Utils.castView(view, R.id.choice_result, "field 'choiceResult'", ViewGroup.class);
        choiceResultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three views are display-only, so they get a typed lookup and no listener.
        target.choiceHeadProfile = Utils.findRequiredViewAsType(source, R.id.choice_head_profile, "field 'choiceHeadProfile'", ImageView.class);
        target.choiceTitle = Utils.findRequiredViewAsType(source, R.id.choice_title, "field 'choiceTitle'", TextView.class);
        target.choiceTime = Utils.findRequiredViewAsType(source, R.id.choice_time, "field 'choiceTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.extract_txt_btn, "method 'onViewClicked'");
        extractTxtBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.extract_audio_btn, "method 'onViewClicked'");
        extractAudioBtnView = view;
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
        LocalVideoExtractFragment target = this.target;
        // Guards against double unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.choiceAudioVideo = null;
        target.choiceResult = null;
        target.choiceHeadProfile = null;
        target.choiceTitle = null;
        target.choiceTime = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the fragment.
        choiceAudioVideoView.setOnClickListener(null);
        choiceAudioVideoView = null;
        choiceResultView.setOnClickListener(null);
        choiceResultView = null;
        extractTxtBtnView.setOnClickListener(null);
        extractTxtBtnView = null;
        extractAudioBtnView.setOnClickListener(null);
        extractAudioBtnView = null;
    }
}
