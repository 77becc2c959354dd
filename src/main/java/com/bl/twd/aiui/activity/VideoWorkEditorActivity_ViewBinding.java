/*
 * Butter Knife binder for VideoWorkEditorActivity. Its constructor resolves the root layout,
 * title, player, frame list, input box and video button into that activity's fields, and routes
 * clicks on tv_video and redraw_tv to onViewClicked. unbind nulls the fields and removes both
 * listeners, and a second call throws.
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

public class VideoWorkEditorActivity_ViewBinding implements Unbinder {
  private VideoWorkEditorActivity target;

  private View viewTvVideo;

  private View viewRedrawTv;

  @UiThread
  public VideoWorkEditorActivity_ViewBinding(VideoWorkEditorActivity target) {
    // Every lookup is rooted at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoWorkEditorActivity_ViewBinding(final VideoWorkEditorActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", SampleCoverVideo.class);
    target.mImgRv = Utils.findRequiredViewAsType(source, R.id.img_rv, "field 'mImgRv'", RecyclerView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    // tv_video serves as both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'mTvVideo' and method 'onViewClicked'");
    target.mTvVideo = Utils.castView(view, R.id.tv_video, "field 'mTvVideo'", TextView.class);
    viewTvVideo = view;
    // Debouncing ignores a tap that arrives before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // redraw_tv has no field; keeping it in viewRedrawTv lets unbind remove its listener.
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
    VideoWorkEditorActivity target = this.target;
    // Calling unbind again fails, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mVideoPlayer = null;
    target.mImgRv = null;
    target.mInputEt = null;
    target.mTvVideo = null;

    // Removing the click listeners breaks the link from the views back to the activity.
    viewTvVideo.setOnClickListener(null);
    viewTvVideo = null;
    viewRedrawTv.setOnClickListener(null);
    viewRedrawTv = null;
  }
}
