/*
 * Script template picker whose views are bound through ButterKnife annotations. initView fills a
 * two-column grid with script templates; tapping one opens AIScriptDetailActivity with that
 * template's title. Tapping the view with id ll opens the detail screen with a fixed free-writing
 * label instead. The static start helper launches this screen from any Context.
 */
package com.bl.twd.aiui.activity.tools;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.aiui.activity.main.AIScriptDetailActivity;
import com.bl.twd.aiui.adapter.recyclerview.ImageTextRVAdapter;
import com.bl.twd.data.DataManager;
import com.bl.twd.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import logging.core.util.Logger;


public class AIScriptActivity extends BaseActivity {

    /**
     * These fields are package-visible because AIScriptActivity_ViewBinding assigns them directly.
     */
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.rv)
    RecyclerView mRv;

    @Override
    protected void initView() {

        applyImmersionBarWithView(mRootLl);
        mTitleTv.setText("AI脚本");
        // A local variable, captured by the anonymous listener below to look up the tapped item's
        // title.
        ImageTextRVAdapter Adapter = new ImageTextRVAdapter(R.layout.item_ai_script);
        Adapter.setNewInstance(DataManager.getInstance().getScriptTemplates());
        Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Logger.debug(Adapter.getItem(position).title);
                // Only the template title is passed on, the same kind of value the ll click passes
                // as its fixed label.
                AIScriptDetailActivity.start(AIScriptActivity.this, Adapter.getItem(position).title);
            }
        });
        mRv.setAdapter(Adapter);
        mRv.setLayoutManager(new GridLayoutManager(this, 2));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_script;
    }


    public static void start(Context context) {
        context.startActivity(new Intent(context, AIScriptActivity.class));
    }

    @OnClick(R.id.ll)
    public void onViewClicked(View view) {
        // R.id.ll is the only id bound to this method.
        if (view.getId() == R.id.ll) {
            AIScriptDetailActivity.start(this, "自由编写");
        }
    }
}
