/*
 * Butter Knife binder for VideoWorkEditorActivity2. The constructor finds each required view under
 * the source view, assigns it to the activity's fields, and connects the tv_video and redraw_tv
 * clicks to onViewClicked. unbind clears those fields and detaches both listeners, and it may run
 * only once per binder.
 */
package com.bl.twd.aiui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;
import com.bl.twd.video.SampleCoverVideo;
import com.bl.twd.widget.ChineseNumberEditText;

public class VideoWorkEditorActivity2_ViewBinding implements Unbinder {
  private VideoWorkEditorActivity2 target;

  private View viewTvVideo;

  private View viewRedrawTv;

  @UiThread
  public VideoWorkEditorActivity2_ViewBinding(VideoWorkEditorActivity2 target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoWorkEditorActivity2_ViewBinding(final VideoWorkEditorActivity2 target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", SampleCoverVideo.class);
    target.mImgRv = Utils.findRequiredViewAsType(source, R.id.img_rv, "field 'mImgRv'", RecyclerView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    // tv_video is both a bound field and a click target, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'mTvVideo' and method 'onViewClicked'");
    target.mTvVideo = Utils.castView(view, R.id.tv_video, "field 'mTvVideo'", TextView.class);
    viewTvVideo = view;
    // The debouncing listener drops a repeated tap that comes in before the current click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // redraw_tv is only a click target, so it gets no activity field; it is kept here so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.redraw_tv, "method 'onViewClicked'");
    viewRedrawTv = view;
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
    VideoWorkEditorActivity2 target = this.target;
    // A second unbind throws, because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mVideoPlayer = null;
    target.mImgRv = null;
    target.mInputEt = null;
    target.mTvVideo = null;

    // Detaching the listeners stops the views from keeping a reference to the activity once the
    // binder is cleared.
    viewTvVideo.setOnClickListener(null);
    viewTvVideo = null;
    viewRedrawTv.setOnClickListener(null);
    viewRedrawTv = null;
  }
}
