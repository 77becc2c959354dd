/*
 * Connects a GalleryFilmActivity to its inflated layout through ButterKnife's runtime utilities.
 * Construction resolves each required view id, assigns the typed views to the target's fields, and
 * installs debounced click listeners on ten views. Each of those listeners routes to the one
 * onViewClicked method. The clickable views are held in private fields so unbind can strip their
 * listeners and null the target's view fields. A binding can be unbound exactly once.
 */
package com.bl.twd.aiui.activity.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;
import com.bl.twd.widget.ChineseNumberEditText;

public class GalleryFilmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind nulls it, and its null state is what rejects a second unbind.
   */
  private GalleryFilmActivity target;

  /**
   * These fields exist only for unbind's listener removal. Views bound purely to the click method
   * have no other stored reference here.
   */
  private View aiTextView;

  private View inputTextView;

  private View oneClickView;

  private View applyView;

  private View delView;

  private View linkDropView;

  private View audioDropView;

  private View anchorView;

  private View audioView;

  private View videoView;

  @UiThread
  public GalleryFilmActivity_ViewBinding(GalleryFilmActivity target) {
    // Uses the decor view as the search root, so this must run after the layout is attached to the
    // window, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryFilmActivity_ViewBinding(final GalleryFilmActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException-style errors if the view is missing or not a TextView. The
    // description string identifies the field in the message.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    // One lookup serves both the field binding and the click binding, and the raw view is kept for
    // later cleanup.
    view = Utils.findRequiredView(source, R.id.tv_ai_text, "field 'mAiTextTv' and method 'onViewClicked'");
    target.mAiTextTv = Utils.castView(view, R.id.tv_ai_text, "field 'mAiTextTv'", TextView.class);
    aiTextView = view;
    // Debounced so that rapid repeat taps are ignored until the listener re-enables. The actual
    // action is chosen inside onViewClicked by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input_text, "field 'mInputTextTv' and method 'onViewClicked'");
    target.mInputTextTv = Utils.castView(view, R.id.tv_input_text, "field 'mInputTextTv'", TextView.class);
    inputTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.mInputMenuRl = Utils.findRequiredViewAsType(source, R.id.rl_intput_menu, "field 'mInputMenuRl'", RelativeLayout.class);
    target.mTextNumTv = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'mTextNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_one_click, "field 'mTvOneClick' and method 'onViewClicked'");
    target.mTvOneClick = Utils.castView(view, R.id.tv_one_click, "field 'mTvOneClick'", TextView.class);
    oneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'mTvApply' and method 'onViewClicked'");
    target.mTvApply = Utils.castView(view, R.id.tv_apply, "field 'mTvApply'", TextView.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVideoTv = Utils.findRequiredViewAsType(source, R.id.video_tv, "field 'mVideoTv'", TextView.class);
    target.mAudioTv = Utils.findRequiredViewAsType(source, R.id.audio_tv, "field 'mAudioTv'", TextView.class);
    target.mDubbingTv = Utils.findRequiredViewAsType(source, R.id.dubbing_tv, "field 'mDubbingTv'", TextView.class);
    target.mPaceTv = Utils.findRequiredViewAsType(source, R.id.pace_tv, "field 'mPaceTv'", TextView.class);
    target.mMaterialTabRv = Utils.findRequiredViewAsType(source, R.id.material_tab_rv, "field 'mMaterialTabRv'", RecyclerView.class);
    target.mMaterialRv = Utils.findRequiredViewAsType(source, R.id.material_rv, "field 'mMaterialRv'", RecyclerView.class);
    // No target field exists for this id, so the view is found without a type cast.
    view = Utils.findRequiredView(source, R.id.del_tv, "method 'onViewClicked'");
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link_drop, "method 'onViewClicked'");
    linkDropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audio_drop, "method 'onViewClicked'");
    audioDropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.anchor_ll, "method 'onViewClicked'");
    anchorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_ll, "method 'onViewClicked'");
    audioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_ll, "method 'onViewClicked'");
    videoView = view;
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
    GalleryFilmActivity target = this.target;
    // Reading into a local and nulling the field first makes any repeat unbind throw instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's hold on every bound view, including the two RecyclerViews.
    target.mTitleTv = null;
    target.mAiTextTv = null;
    target.mInputTextTv = null;
    target.mInputEt = null;
    target.mInputMenuRl = null;
    target.mTextNumTv = null;
    target.mTvOneClick = null;
    target.mTvApply = null;
    target.mVideoTv = null;
    target.mAudioTv = null;
    target.mDubbingTv = null;
    target.mPaceTv = null;
    target.mMaterialTabRv = null;
    target.mMaterialRv = null;

    // Removing the listeners breaks the path from each view back to the captured target.
    aiTextView.setOnClickListener(null);
    aiTextView = null;
    inputTextView.setOnClickListener(null);
    inputTextView = null;
    oneClickView.setOnClickListener(null);
    oneClickView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    delView.setOnClickListener(null);
    delView = null;
    linkDropView.setOnClickListener(null);
    linkDropView = null;
    audioDropView.setOnClickListener(null);
    audioDropView = null;
    anchorView.setOnClickListener(null);
    anchorView = null;
    audioView.setOnClickListener(null);
    audioView = null;
    videoView.setOnClickListener(null);
    videoView = null;
  }
}
