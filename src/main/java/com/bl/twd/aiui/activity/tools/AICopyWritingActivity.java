/*
 * Shows story categories in a two-column grid. Tapping one opens AICopyGenerationUnifyActivity
 * with the chosen TextBean under "key", and that screen reads the bean for its title and prompt
 * id.
 */
package com.bl.twd.aiui.activity.tools;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.aiui.adapter.recyclerview.AICopyWritingRVAdapter;
import com.bl.twd.binding.ActivityAiCopyWritingBinding;
import com.bl.twd.data.DataManager;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.utils.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;


import java.util.List;
import logging.core.util.Logger;

public class AICopyWritingActivity extends BaseVBActivity<ActivityAiCopyWritingBinding> {
    AICopyWritingRVAdapter adapter;

    @Override
    protected void initView() {
        applyImmersionBarView(getBinding().includeTitle.titleBar);
        applyImmersionBarWithView(getBinding().contentView, true, false);
        setTitleText("故事创作");
        initList();
    }
    private void initList() {
        List<TextBean> textBeans= DataManager.getInstance().getStoryCategories();
        adapter = new AICopyWritingRVAdapter();
        adapter.setNewInstance(textBeans);
        adapter.setOnItemClickListener((adapter1, view, i) -> onStoryItemClick(adapter1, view, i));
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        getBinding().recyclerView.setAdapter(adapter);
    }

    private void onStoryItemClick(BaseQuickAdapter adapter1, View view, int i) {
        // Reads from the adapter field, which is the same instance the click callback receives as
        // adapter1.
        TextBean item = adapter.getItem(i);
        Logger.debug(GsonUtils.beanToJson(item));
        Intent intent = new Intent(this, AICopyGenerationUnifyActivity.class);
        // The receiver reads this bean with getParcelableExtra under the same key.
        intent.putExtra("key", item);
        startActivity(intent);
    }
}
