/*
 * Binds the bills screen layout to typed fields: a LinearLayout root holding a scroll-friendly
 * list view and an empty-state layout. inflate builds the tree and passes it to bind. bind returns
 * a binding only when both children are found; otherwise it throws NullPointerException with the
 * missing id's resource name, in package:type/entry form.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.ListViewForScrollView;
import com.bl.twd.R;

public final class BillsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ListViewForScrollView billListView;

  @NonNull
  public final LinearLayout emptyLayout;

  private BillsActivityBinding(@NonNull LinearLayout rootLayout,
      @NonNull ListViewForScrollView billListView, @NonNull LinearLayout emptyLayout) {
    this.rootLayout = rootLayout;
    this.billListView = billListView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BillsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies its layout params but returns the layout
    // root, which bind requires. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.m_bill_lv;
      ListViewForScrollView billListView = rootView.findViewById(id);
      if (billListView == null) {
        break missingId;
      }

      id = R.id.m_empty_ll;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. Both ids are checked before it, so a
      // missing child is reported before any cast failure.
      return new BillsActivityBinding((LinearLayout) rootView, billListView, emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
