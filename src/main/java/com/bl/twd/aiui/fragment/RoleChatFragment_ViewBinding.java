/*
 * Binds a RoleChatFragment to its view: it stores the required right_rv list in the fragment and
 * sends clicks on add_role_iv through a DebouncingOnClickListener to onViewClicked. unbind clears
 * the list field, removes the click listener and drops its own references, and a second unbind
 * throws IllegalStateException.
 */
package com.bl.twd.aiui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class RoleChatFragment_ViewBinding implements Unbinder {
  private RoleChatFragment target;

  /**
   * Kept so unbind can remove the listener from the same view.
   */
  private View addRoleView;

  @UiThread
  public RoleChatFragment_ViewBinding(final RoleChatFragment target, View source) {
    this.target = target;

    View view;
    target.mRightRv = Utils.findRequiredViewAsType(source, R.id.right_rv, "field 'mRightRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_role_iv, "method 'onViewClicked'");
    addRoleView = view;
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
    RoleChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightRv = null;

    addRoleView.setOnClickListener(null);
    addRoleView = null;
  }
}
