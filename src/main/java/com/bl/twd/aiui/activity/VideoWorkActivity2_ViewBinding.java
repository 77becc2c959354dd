/*
 * Assigns VideoWorkActivity2's title, player and edit-button fields by view id. It routes clicks
 * on the edit, set-frame and video buttons to onViewClicked through debounced listeners. The
 * one-argument constructor searches the activity's window decor view, so the content view must
 * already be set. Each lookup throws if its id is absent, naming the field or method in the
 * message, and unbind reverses everything.
 */
package com.bl.twd.aiui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;
import com.bl.twd.video.SampleCoverVideo;

public class VideoWorkActivity2_ViewBinding implements Unbinder {
  private VideoWorkActivity2 target;

  private View videoView;

  private View modifyVideoView;

  private View setFrameView;

  @UiThread
  public VideoWorkActivity2_ViewBinding(VideoWorkActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoWorkActivity2_ViewBinding(final VideoWorkActivity2 target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", SampleCoverVideo.class);
    View view;
    // modify_video_tv is both a field and a click target. It is looked up once, cast for the field
    // and kept in modifyVideoView so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.modify_video_tv, "field 'mModifyVideoTv' and method 'onViewClicked'");
    target.mModifyVideoTv = Utils.castView(view, R.id.modify_video_tv, "field 'mModifyVideoTv'", TextView.class);
    modifyVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_frame, "method 'onViewClicked'");
    setFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'onViewClicked'");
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
    VideoWorkActivity2 target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mVideoPlayer = null;
    target.mModifyVideoTv = null;

    // Clearing the listeners stops the views from keeping the activity reachable after unbind.
    modifyVideoView.setOnClickListener(null);
    modifyVideoView = null;
    setFrameView.setOnClickListener(null);
    setFrameView = null;
    videoView.setOnClickListener(null);
    videoView = null;
  }
}
