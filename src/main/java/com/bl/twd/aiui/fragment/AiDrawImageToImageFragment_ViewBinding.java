/*
 * Binds views from a fragment's layout to the fragment's fields and sends clicks on three of them
 * to its onViewClicked method. The constructor looks up each required view by id, casts it to the
 * field's type, and keeps the three clickable views in its own fields. unbind undoes this: it
 * nulls the fragment's fields and removes the listeners. It can run only once per binding.
 */
package com.bl.twd.aiui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class AiDrawImageToImageFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment. Null means the bindings were already cleared.
   */
  private AiDrawImageToImageFragment target;

  /**
   * Kept, like the next two fields, only so unbind can remove the click listener later.
   */
  private View upImageIv;

  private View submitGv;

  private View clearTv;

  @UiThread
  public AiDrawImageToImageFragment_ViewBinding(final AiDrawImageToImageFragment target,
      View source) {
    this.target = target;

    View view;
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mStyleRv = Utils.findRequiredViewAsType(source, R.id.style_rv, "field 'mStyleRv'", RecyclerView.class);
    target.mPictureScaleRv = Utils.findRequiredViewAsType(source, R.id.picture_scale_rv, "field 'mPictureScaleRv'", RecyclerView.class);
    target.mAisleTv = Utils.findRequiredViewAsType(source, R.id.aisle_tv, "field 'mAisleTv'", TextView.class);
    target.mAisleTv2 = Utils.findRequiredViewAsType(source, R.id.aisle_tv2, "field 'mAisleTv2'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'mInputEt'", EditText.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
    target.mAddImageTv = Utils.findRequiredViewAsType(source, R.id.add_image_tv, "field 'mAddImageTv'", TextView.class);
    target.mAddImageTipTv = Utils.findRequiredViewAsType(source, R.id.add_image_tip_tv, "field 'mAddImageTipTv'", TextView.class);
    // This id serves as both a field and a click target. The view is found once untyped, then cast
    // for the field. The description string names both uses in the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.up_image_iv, "field 'mUpImageIv' and method 'onViewClicked'");
    target.mUpImageIv = Utils.castView(view, R.id.up_image_iv, "field 'mUpImageIv'", ImageView.class);
    upImageIv = view;
    // A debouncing listener drops quick repeated taps, so onViewClicked does not fire twice for
    // one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStyleTv2 = Utils.findRequiredViewAsType(source, R.id.style_tv2, "field 'mStyleTv2'", TextView.class);
    // Submit and clear have no fragment field; they only get a listener.
    view = Utils.findRequiredView(source, R.id.submit_gv, "method 'onViewClicked'");
    submitGv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_tv, "method 'onViewClicked'");
    clearTv = view;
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
    AiDrawImageToImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a second unbind call hits the guard above.
    this.target = null;

    target.mNestedScrollView = null;
    target.mStyleRv = null;
    target.mPictureScaleRv = null;
    target.mAisleTv = null;
    target.mAisleTv2 = null;
    target.mInputEt = null;
    target.mNumberTv = null;
    target.mAddImageTv = null;
    target.mAddImageTipTv = null;
    target.mUpImageIv = null;
    target.mStyleTv2 = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // anonymous listeners.
    upImageIv.setOnClickListener(null);
    upImageIv = null;
    submitGv.setOnClickListener(null);
    submitGv = null;
    clearTv.setOnClickListener(null);
    clearTv = null;
  }
}
