/*
 * Wires the views of an AudioFaceActivity layout into the activity's fields and routes taps on
 * twelve of them to its single OnClick(View) method, then undoes all of it in unbind. The
 * constructor looks up each id in the source view and fails at bind time if a required view is
 * missing or has the wrong type. It keeps each clickable view in a field of its own so that unbind
 * can detach that view's listener. Binding happens on the UI thread once the layout is in place,
 * and unbind may run only once, because a second call throws.
 */
package com.bl.twd.aiui.activity.tools;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;

public class AudioFaceActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. Unbind clears it, and a non-null value is what marks the bindings as still
   * live.
   */
  private AudioFaceActivity activity;

  /**
   * Each View field below holds a clickable view so unbind can remove its listener; back, change
   * and save are kept only here and have no activity field.
   */
  private View choiceView;

  private View removeView;

  private View sequView;

  private View colorView;

  private View previewView;

  private View rightColorView;

  private View rightUseView;

  private View leftColorView;

  private View leftUseView;

  private View backView;

  private View changeView;

  private View saveView;

  @UiThread
  public AudioFaceActivity_ViewBinding(AudioFaceActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole activity window;
    // the activity's content view must already be set for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioFaceActivity_ViewBinding(final AudioFaceActivity target, View source) {
    activity = target;

    View view;
    // The description text appears only in the exception raised when the id is absent, naming both
    // the field and the click method that need this view.
    view = Utils.findRequiredView(source, R.id.m_choice_ll, "field 'mChoiceLl' and method 'OnClick'");
    // castView checks that the found view really is a LinearLayout and throws with the field name
    // otherwise, so a widget-type change in the layout fails here instead of later.
    target.mChoiceLl = Utils.castView(view, R.id.m_choice_ll, "field 'mChoiceLl'", LinearLayout.class);
    choiceView = view;
    // Every listener forwards to the same OnClick, so the activity must tell taps apart by the
    // view's id; the debouncing listener drops a repeat tap that arrives before it re-enables
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not stored here, since
    // unbind only has to null their activity field.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSetLl = Utils.findRequiredViewAsType(source, R.id.m_set_ll, "field 'mSetLl'", LinearLayout.class);
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.m_pic_iv, "field 'mPicIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_remove_tv, "field 'mRemoveTv' and method 'OnClick'");
    // The remaining tappable controls are GradientView instances, so the activity fields must keep
    // that type.
    target.mRemoveTv = Utils.castView(view, R.id.m_remove_tv, "field 'mRemoveTv'", GradientView.class);
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sequ_tv, "field 'mSequTv' and method 'OnClick'");
    target.mSequTv = Utils.castView(view, R.id.m_sequ_tv, "field 'mSequTv'", GradientView.class);
    sequView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_color_tv, "field 'mColorTv' and method 'OnClick'");
    target.mColorTv = Utils.castView(view, R.id.m_color_tv, "field 'mColorTv'", GradientView.class);
    colorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_preview_tv, "field 'mPreviewTv' and method 'OnClick'");
    target.mPreviewTv = Utils.castView(view, R.id.m_preview_tv, "field 'mPreviewTv'", GradientView.class);
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Both text inputs are bound without listeners; any reaction to their content lives in the
    // activity.
    target.mRightEt = Utils.findRequiredViewAsType(source, R.id.m_right_et, "field 'mRightEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_right_color_tv, "field 'mRightColorTv' and method 'OnClick'");
    target.mRightColorTv = Utils.castView(view, R.id.m_right_color_tv, "field 'mRightColorTv'", GradientView.class);
    rightColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_right_use_tv, "field 'mRightUseTv' and method 'OnClick'");
    target.mRightUseTv = Utils.castView(view, R.id.m_right_use_tv, "field 'mRightUseTv'", GradientView.class);
    rightUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mLeftEt = Utils.findRequiredViewAsType(source, R.id.m_left_et, "field 'mLeftEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_left_color_tv, "field 'mLeftColorTv' and method 'OnClick'");
    target.mLeftColorTv = Utils.castView(view, R.id.m_left_color_tv, "field 'mLeftColorTv'", GradientView.class);
    leftColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_left_use_tv, "field 'mLeftUseTv' and method 'OnClick'");
    target.mLeftUseTv = Utils.castView(view, R.id.m_left_use_tv, "field 'mLeftUseTv'", GradientView.class);
    leftUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Back, change and save need only the click handler, so they are looked up but never assigned
    // to the activity.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_change_tv, "method 'OnClick'");
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_save_tv, "method 'OnClick'");
    saveView = view;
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
    AudioFaceActivity target = activity;
    // The null check makes a second unbind fail loudly instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Nulling every view field drops the activity's references to the layout's views.
    target.mChoiceLl = null;
    target.mTitleTv = null;
    target.mSetLl = null;
    target.mPicIv = null;
    target.mRemoveTv = null;
    target.mSequTv = null;
    target.mColorTv = null;
    target.mPreviewTv = null;
    target.mRightEt = null;
    target.mRightColorTv = null;
    target.mRightUseTv = null;
    target.mLeftEt = null;
    target.mLeftColorTv = null;
    target.mLeftUseTv = null;

    // Detaching each listener removes the anonymous objects that still hold the activity, so the
    // views no longer keep it reachable.
    choiceView.setOnClickListener(null);
    choiceView = null;
    removeView.setOnClickListener(null);
    removeView = null;
    sequView.setOnClickListener(null);
    sequView = null;
    colorView.setOnClickListener(null);
    colorView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    rightColorView.setOnClickListener(null);
    rightColorView = null;
    rightUseView.setOnClickListener(null);
    rightUseView = null;
    leftColorView.setOnClickListener(null);
    leftColorView = null;
    leftUseView.setOnClickListener(null);
    leftUseView = null;
    backView.setOnClickListener(null);
    backView = null;
    changeView.setOnClickListener(null);
    changeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
