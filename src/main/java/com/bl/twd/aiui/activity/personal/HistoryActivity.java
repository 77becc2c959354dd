/*
 * Shows a fixed-title list of the PersonalInfo entries stored under the intent's "key" extra, read
 * from PersonalInfoCache and handed to a HistoryAdapter; the back icon closes the screen.
 */
package com.bl.twd.aiui.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.aiui.adapter.HistoryAdapter;
import com.bl.twd.network.bean.PersonalInfo;
import com.bl.twd.utils.Utils;

import java.util.List;

public class HistoryActivity extends BaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_history_lv)
    ListView mHistoryLv;

    HistoryAdapter adapter;
    String extraKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected void initView() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("个人信息收集清单");
        extraKey = getIntent().getStringExtra("key");
        // When nothing is stored under the key, getPersonalInfo returns a new empty list, so the
        // adapter receives an empty list.
        List<PersonalInfo> personalInfos = PersonalInfoCache.getInstance().getPersonalInfo(extraKey);

        adapter = new HistoryAdapter(this);
        adapter.setData(personalInfos);
        mHistoryLv.setAdapter(adapter);
    }

    @OnClick(R.id.m_back_iv)
    public void onViewClicked(View view) {
        // The id check keeps the handler limited to the back icon; m_back_iv is the only view
        // bound to it.
        if (view.getId() == R.id.m_back_iv) {
            finish();
        }
    }
}
