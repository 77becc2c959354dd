/*
 * Binds a ShortVideoExtractFragment's link input and three clickable views from an inflated
 * layout, and undoes that binding. The constructor looks up each view by id, stores the typed ones
 * in the fragment's fields, keeps its own references to the three clickable views, and sends all
 * their clicks to the single target.onViewClicked, so that method must tell them apart by the view
 * passed in. unbind clears the fragment fields, removes the listeners and drops every reference.
 */
package com.bl.twd.aiui.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;

public class ShortVideoExtractFragment_ViewBinding implements Unbinder {
  private ShortVideoExtractFragment target;

  private View extractAudioView;

  private View extractTxtView;

  private View clearLinkView;

  @UiThread
  public ShortVideoExtractFragment_ViewBinding(final ShortVideoExtractFragment target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.m_link_et, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.extract_audio_btn, "field 'extractAudioBtn' and method 'onViewClicked'");
    target.extractAudioBtn = Utils.castView(view, R.id.extract_audio_btn, "field 'extractAudioBtn'", GradientView.class);
    extractAudioView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while a previous one is
    // still pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.extract_txt_btn, "field 'extractTxtBtn' and method 'onViewClicked'");
    target.extractTxtBtn = Utils.castView(view, R.id.extract_txt_btn, "field 'extractTxtBtn'", GradientView.class);
    extractTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is kept only for its click listener; it is not stored in any fragment field.
    view = Utils.findRequiredView(source, R.id.m_clear_link_ll, "method 'onViewClicked'");
    clearLinkView = view;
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
    ShortVideoExtractFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.extractAudioBtn = null;
    target.extractTxtBtn = null;

    extractAudioView.setOnClickListener(null);
    extractAudioView = null;
    extractTxtView.setOnClickListener(null);
    extractTxtView = null;
    clearLinkView.setOnClickListener(null);
    clearLinkView = null;
  }
}
