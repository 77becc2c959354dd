/*
 * Binds the views of PersonalActivity and wires their events. The constructor looks up each view
 * under a root view and stores it in a field of the target. It attaches item-click listeners to
 * the three lists, each passing only the clicked position to a method on the target, and a click
 * listener on the back view. The private view fields keep the views that carry listeners so
 * unbind() can detach them. unbind() clears both the target fields and those listeners, and a
 * second call throws.
 */
package com.bl.twd.aiui.activity.personal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  private View personalLv;

  private View useLv;

  private View deviceLv;

  private View backIv;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    View view;
    // A required lookup fails with an error naming this description if the id is absent; the same
    // view then backs both the field and the item-click handler.
    view = Utils.findRequiredView(source, R.id.m_personal_lv, "field 'mPersonalLv' and method 'OnPersonalItemClick'");
    target.mPersonalLv = Utils.castView(view, R.id.m_personal_lv, "field 'mPersonalLv'", ListView.class);
    // Kept only so unbind() can remove the listener later.
    personalLv = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position reaches the activity; the adapter view, row view and row id are
        // dropped.
        target.OnPersonalItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_use_lv, "field 'mUseLv' and method 'OnUseItemClick'");
    target.mUseLv = Utils.castView(view, R.id.m_use_lv, "field 'mUseLv'", ListView.class);
    useLv = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnUseItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_device_lv, "field 'mDeviceLv' and method 'OnDeviceItemClick'");
    target.mDeviceLv = Utils.castView(view, R.id.m_device_lv, "field 'mDeviceLv'", ListView.class);
    deviceLv = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnDeviceItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backIv = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession before
    // onViewClicked runs.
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
    PersonalActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind fails fast instead of
    // touching views that were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mPersonalLv = null;
    target.mUseLv = null;
    target.mDeviceLv = null;

    ((AdapterView<?>) personalLv).setOnItemClickListener(null);
    personalLv = null;
    ((AdapterView<?>) useLv).setOnItemClickListener(null);
    useLv = null;
    ((AdapterView<?>) deviceLv).setOnItemClickListener(null);
    deviceLv = null;
    backIv.setOnClickListener(null);
    backIv = null;
  }
}
