/*
 * Connects an AiDrawTextToImageFragment to its inflated layout. The constructor looks up seven
 * required views by id and stores them in the fragment's fields. It also attaches debounced click
 * listeners to the submit and clear views, and both forward to the fragment's onViewClicked.
 * unbind undoes this once, nulling those fields and detaching the listeners, so it must follow the
 * constructor and a second call throws.
 */
package com.bl.twd.aiui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;
import com.bl.twd.widget.ChineseNumberEditText;

public class AiDrawTextToImageFragment_ViewBinding implements Unbinder {
  private AiDrawTextToImageFragment target;

  /**
   * Held so unbind can detach its listener; the fragment itself keeps no field for this view.
   */
  private View submitView;

  private View clearView;

  @UiThread
  public AiDrawTextToImageFragment_ViewBinding(final AiDrawTextToImageFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is absent from the layout or the view
    // has another type, rather than leaving a null field.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.mExampleRv = Utils.findRequiredViewAsType(source, R.id.example_rv, "field 'mExampleRv'", RecyclerView.class);
    target.mStyleRv = Utils.findRequiredViewAsType(source, R.id.style_rv, "field 'mStyleRv'", RecyclerView.class);
    target.mPictureScaleRv = Utils.findRequiredViewAsType(source, R.id.picture_scale_rv, "field 'mPictureScaleRv'", RecyclerView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
    target.mStyleTv2 = Utils.findRequiredViewAsType(source, R.id.style_tv2, "field 'mStyleTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_gv, "method 'onViewClicked'");
    submitView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both listeners call the same handler, which receives the clicked view and so can tell submit
    // from clear.
    view = Utils.findRequiredView(source, R.id.clear_tv, "method 'onViewClicked'");
    clearView = view;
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
    AiDrawTextToImageFragment target = this.target;
    // Because target is nulled right after this check, a repeated unbind stops here instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestedScrollView = null;
    target.mInputEt = null;
    target.mExampleRv = null;
    target.mStyleRv = null;
    target.mPictureScaleRv = null;
    target.mNumberTv = null;
    target.mStyleTv2 = null;

    // Removing the listeners drops the anonymous classes' captured reference to the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
