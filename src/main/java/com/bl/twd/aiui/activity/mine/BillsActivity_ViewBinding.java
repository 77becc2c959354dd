/*
 * Copies the bills screen's views into BillsActivity fields and sends list taps and back-button
 * clicks to the activity's handlers. The constructor finds each view under the given root view. If
 * a required id is missing or has the wrong type, the ButterKnife helpers fail at that point. It
 * keeps the two views that carry listeners so that unbind can detach them later. unbind may run
 * only once, and afterwards every bound field on the activity is null.
 */
package com.bl.twd.aiui.activity.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.baseutils.widget.ListViewForScrollView;
import com.bl.twd.R;

public class BillsActivity_ViewBinding implements Unbinder {
  private BillsActivity target;

  /**
   * Kept only so unbind can remove the item-click listener from the same list instance.
   */
  private View billListView;

  private View backView;

  @UiThread
  public BillsActivity_ViewBinding(BillsActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillsActivity_ViewBinding(final BillsActivity target, View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    // The list is looked up once and then cast, because the same instance both fills mBillLv and
    // receives the item listener.
    View view = Utils.findRequiredView(source, R.id.m_bill_lv, "field 'mBillLv' and method 'OnItemClick'");
    target.mBillLv = Utils.castView(view, R.id.m_bill_lv, "field 'mBillLv'", ListViewForScrollView.class);
    billListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Passes on only the row position; the clicked view and the row id are dropped.
        target.OnItemClick(p2);
      }
    });
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.m_empty_ll, "field 'mEmptyLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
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
    BillsActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mBillLv = null;
    target.mEmptyLl = null;

    ((AdapterView<?>) billListView).setOnItemClickListener(null);
    billListView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
