/*
 * Shows a fixed title and a grid of preview images whose string list arrives in the "previews"
 * extra. The back icon and the close text both finish the activity.
 */
package com.bl.twd.aiui.activity.tools;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.aiui.adapter.PreviewAdapter;

import java.util.ArrayList;

/**
 * 预览图
 */
public class PreviewActivity extends BaseActivity {
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_pic_gv)
    GridView mPicGv;

    ArrayList<String> previews;
    PreviewAdapter adapter;

    @OnClick({R.id.m_back_iv, R.id.m_close_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
            case R.id.m_close_tv:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        // Must run before mTitleTv and mPicGv are used, because it is what sets them.
        ButterKnife.bind(this);
        // May be null if the extra is missing. It is passed to the adapter unchecked.
        previews = getIntent().getStringArrayListExtra("previews");
        mTitleTv.setText("三联封面");
        applyImmersionBarWithView(findViewById(R.id.m_root_ll));
        adapter = new PreviewAdapter(this);
        adapter.setData(previews);

        mPicGv.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview;
    }
}
