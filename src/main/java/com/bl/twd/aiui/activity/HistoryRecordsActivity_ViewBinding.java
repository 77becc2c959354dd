package com.bl.twd.aiui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.oOO;
import androidx.annotation.u3007u3007ooO80_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.u30070u3007oO08.u3007O88u3007u3007u3007_2;

import com.bl.twd.R;

public class HistoryRecordsActivity_ViewBinding implements Unbinder {
  private HistoryRecordsActivity target;

  @oOO
  public HistoryRecordsActivity_ViewBinding(HistoryRecordsActivity target) {
    // Binds against the window's decor view, so all three ids must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @oOO
  public HistoryRecordsActivity_ViewBinding(HistoryRecordsActivity target, View source) {
    this.target = target;

    // The ids must match the @BindView ids in HistoryRecordsActivity; the quoted strings only name
    // the fields.
    target.mRootLl = u3007O88u3007u3007u3007_2.O〇Oo〇0O00(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitle = u3007O88u3007u3007u3007_2.O〇Oo〇0O00(source, R.id.m_title_tv, "field 'mTitle'", TextView.class);
    target.recordsList = u3007O88u3007u3007u3007_2.O〇Oo〇0O00(source, R.id.advanced_original_records_list, "field 'recordsList'", RecyclerView.class);
  }

  @Override
  @u3007u3007ooO80_2
  public void unbind() {
    HistoryRecordsActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping these views after unbinding.
    target.mRootLl = null;
    target.mTitle = null;
    target.recordsList = null;
  }
}
