/*
 * Connects a fragment's layout to its fields and click handling. The constructor looks up six
 * required views in the inflated layout and assigns them to the fragment. It then attaches
 * debounced click listeners to the submit and clear views, and both call the fragment's
 * onViewClicked with the clicked view. unbind reverses this by nulling the fields and detaching
 * the listeners, and it may run only once per binding.
 */
package com.bl.twd.aiui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;
import com.bl.twd.widget.ChineseNumberEditText;

public class AiDrawTextToImageYearEndFragment_ViewBinding implements Unbinder {
  private AiDrawTextToImageYearEndFragment target;

  /**
   * Kept together with clearView so that unbind can detach the listeners it attached.
   */
  private View submitView;

  private View clearView;

  @UiThread
  public AiDrawTextToImageYearEndFragment_ViewBinding(
      final AiDrawTextToImageYearEndFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw when the id is not in the layout, so a layout missing
    // any of these views fails here rather than later.
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.mExampleRv = Utils.findRequiredViewAsType(source, R.id.example_rv, "field 'mExampleRv'", RecyclerView.class);
    target.mStyleRv = Utils.findRequiredViewAsType(source, R.id.style_rv, "field 'mStyleRv'", RecyclerView.class);
    target.mPictureScaleRv = Utils.findRequiredViewAsType(source, R.id.picture_scale_rv, "field 'mPictureScaleRv'", RecyclerView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
    target.mStyleTv2 = Utils.findRequiredViewAsType(source, R.id.style_tv2, "field 'mStyleTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_gv, "method 'onViewClicked'");
    submitView = view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely, so a
    // fast double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    AiDrawTextToImageYearEndFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputEt = null;
    target.mExampleRv = null;
    target.mStyleRv = null;
    target.mPictureScaleRv = null;
    target.mNumberTv = null;
    target.mStyleTv2 = null;

    // Detaching the listener drops the anonymous class, which holds the fragment, so the view no
    // longer keeps the fragment alive.
    submitView.setOnClickListener(null);
    submitView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
