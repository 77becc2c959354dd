/*
 * Binds the MD5 screen's layout to ModifyMd5Activity by filling the activity's nine view fields.
 * It sends clicks on the play button, confirm, back and add-video views to the activity's OnClick
 * switch. The four clickable views are also held here so unbind can remove their listeners and
 * null both them and the activity's fields. unbind may run only once.
 */
package com.bl.twd.aiui.activity.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class ModifyMd5Activity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which is what makes a second unbind throw.
   */
  private ModifyMd5Activity target;

  private View viewPlayImg;

  private View viewConfirm;

  private View viewBack;

  private View viewAddVideo;

  @UiThread
  public ModifyMd5Activity_ViewBinding(ModifyMd5Activity target) {
    // Uses the decor view, so every id is searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyMd5Activity_ViewBinding(final ModifyMd5Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or has another type, naming the field in the message,
    // so the layout and the fields must stay in step.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekBar'", SeekBar.class);
    target.mEndTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mEndTimeTv'", TextView.class);
    target.mCurrentTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mCurrentTimeTv'", TextView.class);
    target.mTvOldMD5 = Utils.findRequiredViewAsType(source, R.id.tv_old_md5, "field 'mTvOldMD5'", TextView.class);
    target.mTvNewMD5 = Utils.findRequiredViewAsType(source, R.id.tv_new_md5, "field 'mTvNewMD5'", TextView.class);
    // play_img is both a field and a click target, so a single lookup serves both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.play_img, "field 'mPlayImg' and method 'OnClick'");
    target.mPlayImg = Utils.castView(view, R.id.play_img, "field 'mPlayImg'", ImageView.class);
    viewPlayImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'OnClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Back and add-video only get listeners; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'OnClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_video, "method 'OnClick'");
    viewAddVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyMd5Activity target = this.target;
    // A second call fails here instead of dereferencing the view fields below, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.videoView = null;
    target.mSeekBar = null;
    target.mEndTimeTv = null;
    target.mCurrentTimeTv = null;
    target.mTvOldMD5 = null;
    target.mTvNewMD5 = null;
    target.mPlayImg = null;
    target.confirm = null;

    // Listeners are removed before the fields are dropped, so the views no longer reference the
    // activity.
    viewPlayImg.setOnClickListener(null);
    viewPlayImg = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddVideo.setOnClickListener(null);
    viewAddVideo = null;
  }
}
