/*
 * Finds the views of ExtractInnovationActivity inside a root view, stores them in the activity's
 * fields, and sends clicks from six views to target.onViewClicked. The constructor fills the
 * fields and attaches debounced click listeners. unbind() undoes this by clearing the fields,
 * detaching every listener and dropping the held views. Call unbind() only once for each binding,
 * because a second call throws IllegalStateException.
 */
package com.bl.twd.aiui.activity.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class ExtractInnovationActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the bound activity. unbind() sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ExtractInnovationActivity target;

  /**
   * Each clickable view is held in its own field so unbind() can remove its listener later, even
   * though five of them have no field on the activity.
   */
  private View rewriteIntensityView;

  private View selectDubbingBtnView;

  private View selectBgmBtnView;

  private View selectAudioBtnView;

  private View generateVideoBtnView;

  private View smartRewriteView;

  @UiThread
  public ExtractInnovationActivity_ViewBinding(ExtractInnovationActivity target) {
    // With no root given, the activity's window decor view becomes the search root, so every id
    // below must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractInnovationActivity_ViewBinding(final ExtractInnovationActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at construction, naming the quoted field, when the id is missing or
    // the view is not of the given type.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", ViewGroup.class);
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.input_text_et, "field 'inputEditText'", EditText.class);
    target.dubbingTV = Utils.findRequiredViewAsType(source, R.id.dubbing_tv, "field 'dubbingTV'", TextView.class);
    target.bgmTV = Utils.findRequiredViewAsType(source, R.id.bgm_tv, "field 'bgmTV'", TextView.class);
    target.audioTV = Utils.findRequiredViewAsType(source, R.id.audio_tv, "field 'audioTV'", TextView.class);
    // rewrite_intensity is both a field and a click target, so it is first found as a plain View
    // and then cast, and the same View is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.rewrite_intensity, "field 'rewriteIntensity' and method 'onViewClicked'");
    target.rewriteIntensity = Utils.castView(view, R.id.rewrite_intensity, "field 'rewriteIntensity'", TextView.class);
    rewriteIntensityView = view;
    // The debouncing listener ignores rapid repeated clicks before they reach
    // target.onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editRewriteIntensity = Utils.findRequiredViewAsType(source, R.id.edit_rewrite_intensity, "field 'editRewriteIntensity'", TextView.class);
    target.mTextNumTv = Utils.findRequiredViewAsType(source, R.id.text_num_tv, "field 'mTextNumTv'", TextView.class);
    // The remaining buttons only get a click handler. They all call the same onViewClicked, which
    // has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.select_dubbing_btn, "method 'onViewClicked'");
    selectDubbingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_bgm_btn, "method 'onViewClicked'");
    selectBgmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_audio_btn, "method 'onViewClicked'");
    selectAudioBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.generate_video_btn, "method 'onViewClicked'");
    generateVideoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.smart_rewrite, "method 'onViewClicked'");
    smartRewriteView = view;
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
    ExtractInnovationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are reset, so the null check above rejects any later
    // call.
    this.target = null;

    target.mRootLl = null;
    target.inputEditText = null;
    target.dubbingTV = null;
    target.bgmTV = null;
    target.audioTV = null;
    target.rewriteIntensity = null;
    target.editRewriteIntensity = null;
    target.mTextNumTv = null;

    // The listeners are detached before the views are dropped, so a view that outlives the binding
    // no longer reaches the activity through its anonymous listener.
    rewriteIntensityView.setOnClickListener(null);
    rewriteIntensityView = null;
    selectDubbingBtnView.setOnClickListener(null);
    selectDubbingBtnView = null;
    selectBgmBtnView.setOnClickListener(null);
    selectBgmBtnView = null;
    selectAudioBtnView.setOnClickListener(null);
    selectAudioBtnView = null;
    generateVideoBtnView.setOnClickListener(null);
    generateVideoBtnView = null;
    smartRewriteView.setOnClickListener(null);
    smartRewriteView = null;
  }
}
