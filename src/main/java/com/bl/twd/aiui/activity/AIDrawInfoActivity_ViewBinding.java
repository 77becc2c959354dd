/*
 * Binds AIDrawInfoActivity's six view fields to the views with matching ids and clears them again
 * in unbind. One constructor searches the activity's decor view and the other searches a given
 * root. Each lookup fails if the id is absent or the view has a different type, and the quoted
 * field name appears in the error. unbind works once; a second call throws IllegalStateException
 * because target has already been set to null.
 */
package com.bl.twd.aiui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bl.baseutils.widget.GradientView;
import com.bl.baseutils.widget.RoundImageView;
import com.bl.twd.R;

public class AIDrawInfoActivity_ViewBinding implements Unbinder {
  private AIDrawInfoActivity target;

  @UiThread
  public AIDrawInfoActivity_ViewBinding(AIDrawInfoActivity target) {
    // The decor view is the window's top view, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIDrawInfoActivity_ViewBinding(AIDrawInfoActivity target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", RoundImageView.class);
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mCallWordTv = Utils.findRequiredViewAsType(source, R.id.call_word_tv, "field 'mCallWordTv'", TextView.class);
    target.mCallWordTitleTv = Utils.findRequiredViewAsType(source, R.id.call_word_title_tv, "field 'mCallWordTitleTv'", TextView.class);
    target.mSubmitTextGv = Utils.findRequiredViewAsType(source, R.id.submit_gv, "field 'mSubmitTextGv'", GradientView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIDrawInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the null check above instead
    // of clearing twice.
    this.target = null;

    target.mImageView = null;
    target.mRootLl = null;
    target.mTitleTv = null;
    target.mCallWordTv = null;
    target.mCallWordTitleTv = null;
    target.mSubmitTextGv = null;
  }
}
