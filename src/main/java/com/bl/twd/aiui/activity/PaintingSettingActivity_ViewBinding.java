/*
 * Binds PaintingSettingActivity's fields to its layout and routes clicks on three views to its
 * onViewClicked handler. The two tab views are looked up once and serve both as fields and as
 * click sources. The third clickable id is kept only here so its listener can be cleared. unbind
 * reverses this once, nulling the activity's fields and detaching all three listeners.
 */
package com.bl.twd.aiui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class PaintingSettingActivity_ViewBinding implements Unbinder {
  private PaintingSettingActivity target;

  private View viewAiDrawTv;
  private View viewUploadTv;
  private View viewIv;

  @UiThread
  public PaintingSettingActivity_ViewBinding(PaintingSettingActivity target) {
    // Searches from the decor view, so every id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaintingSettingActivity_ViewBinding(final PaintingSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    // One lookup serves both the field and the click binding, and castView throws if the view is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.ai_draw_tv, "field 'mAiDrawTv' and method 'onViewClicked'");
    target.mAiDrawTv = Utils.castView(view, R.id.ai_draw_tv, "field 'mAiDrawTv'", TextView.class);
    viewAiDrawTv = view;
    // Debounced, so a second tap that comes before the listener re-enables itself on the main
    // thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'mUploadTv' and method 'onViewClicked'");
    target.mUploadTv = Utils.castView(view, R.id.tv_upload, "field 'mUploadTv'", TextView.class);
    viewUploadTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPaintingStyleLl = Utils.findRequiredViewAsType(source, R.id.painting_style_ll, "field 'mPaintingStyleLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv, "method 'onViewClicked'");
    viewIv = view;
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
    PaintingSettingActivity target = this.target;
    // Calling unbind twice throws here rather than failing on a null field below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mAiDrawTv = null;
    target.mUploadTv = null;
    target.mPaintingStyleLl = null;

    // Detaching each listener drops the reference to the activity that it holds through the
    // captured target.
    viewAiDrawTv.setOnClickListener(null);
    viewAiDrawTv = null;
    viewUploadTv.setOnClickListener(null);
    viewUploadTv = null;
    viewIv.setOnClickListener(null);
    viewIv = null;
  }
}
