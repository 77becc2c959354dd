/*
 * Attaches a LuxuryCarDubActivity to its view tree. The constructor finds each required view by
 * id, casts it to the type of the matching activity field and assigns it there. It also sets
 * debounced click listeners on six views, and every one of them forwards to the activity's single
 * onViewClicked method. The binding keeps its own references to those six clickable views so that
 * unbind can detach their listeners later. unbind may run once only: it clears target, and a
 * second call throws.
 */
package com.bl.twd.aiui.activity.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;
import com.bl.twd.video.SampleCoverVideo;
import com.bl.twd.widget.CircleProgressView;

public class LuxuryCarDubActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is also what marks the binding
   * as already cleared.
   */
  private LuxuryCarDubActivity target;

  /**
   * Kept only so that unbind can remove the listener. The same view object is also stored on the
   * activity as recordingProgress.
   */
  private View recordingProgressView;

  private View recordingBtnView;

  private View backView;

  private View restartView;

  private View tryView;

  private View previewView;

  @UiThread
  public LuxuryCarDubActivity_ViewBinding(LuxuryCarDubActivity target) {
    // Searches the whole window through the decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuxuryCarDubActivity_ViewBinding(final LuxuryCarDubActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the tree or the view has the wrong type. The quoted
    // description names the field in that error.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", ViewGroup.class);
    View view;
    // The view is looked up once and reused for both the cast field and the listener, so both
    // refer to the same object.
    view = Utils.findRequiredView(source, R.id.recording_progress, "field 'recordingProgress' and method 'onViewClicked'");
    target.recordingProgress = Utils.castView(view, R.id.recording_progress, "field 'recordingProgress'", CircleProgressView.class);
    recordingProgressView = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six views share this handler, so onViewClicked has to tell them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", SampleCoverVideo.class);
    target.recordingLayout = Utils.findRequiredViewAsType(source, R.id.luxury_car_recording_layout, "field 'recordingLayout'", ConstraintLayout.class);
    target.recordingResultLayout = Utils.findRequiredViewAsType(source, R.id.luxury_car_recording_result_layout, "field 'recordingResultLayout'", ConstraintLayout.class);
    target.recordingTitle = Utils.findRequiredViewAsType(source, R.id.recording_title, "field 'recordingTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recording_btn, "field 'recordingBtn' and method 'onViewClicked'");
    target.recordingBtn = Utils.castView(view, R.id.recording_btn, "field 'recordingBtn'", ImageView.class);
    recordingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mixingSeekBar = Utils.findRequiredViewAsType(source, R.id.mixing_ratio_seek_bar, "field 'mixingSeekBar'", AppCompatSeekBar.class);
    target.mixingValue = Utils.findRequiredViewAsType(source, R.id.mixing_value, "field 'mixingValue'", TextView.class);
    // The back, restart, try and preview views have no activity field. The local reference here is
    // the only one the binding keeps, and it serves only unbind.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.luxury_car_dub_restart, "method 'onViewClicked'");
    restartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.luxury_car_dub_try, "method 'onViewClicked'");
    tryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.luxury_car_dub_preview, "method 'onViewClicked'");
    previewView = view;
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
    LuxuryCarDubActivity target = this.target;
    // Calling unbind a second time fails here instead of hitting null view references further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its hold on the view tree; any later use of these
    // fields sees null.
    target.mRootLl = null;
    target.recordingProgress = null;
    target.mVideoPlayer = null;
    target.recordingLayout = null;
    target.recordingResultLayout = null;
    target.recordingTitle = null;
    target.recordingBtn = null;
    target.mixingSeekBar = null;
    target.mixingValue = null;

    // Removing each listener drops the anonymous class that captured target, which breaks the
    // reference path from the views back to the activity.
    recordingProgressView.setOnClickListener(null);
    recordingProgressView = null;
    recordingBtnView.setOnClickListener(null);
    recordingBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    restartView.setOnClickListener(null);
    restartView = null;
    tryView.setOnClickListener(null);
    tryView = null;
    previewView.setOnClickListener(null);
    previewView = null;
  }
}
