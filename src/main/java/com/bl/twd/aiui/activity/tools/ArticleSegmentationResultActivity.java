/*
 * Displays a list of TextBean items handed over by the launching intent in a vertical
 * RecyclerView, and copies a row's title to the clipboard through ClipboardHelper when that row is
 * tapped. initView reads the list, builds the adapter with it, wires the click listener and only
 * then attaches the adapter to the view.
 */
package com.bl.twd.aiui.activity.tools;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bl.twd.binding.ActivityArticleSegmentationResultBinding;
import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.aiui.adapter.recyclerview.ArticleSegmentationResultRVAdapter;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.data.ClipboardHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class ArticleSegmentationResultActivity extends BaseVBActivity<ActivityArticleSegmentationResultBinding> {

    private ArrayList<TextBean> textBeans;

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(getBinding().includeTitle.titleBar).fitsSystemWindows(true).keyboardEnable(true).statusBarDarkFont(true).keyboardMode(16).init();

        setTitleText("文章内容分段");

        Intent intent = getIntent();
        if(intent != null){
            // Reads the parcelable list stored under "key"; the caller must put it under that same
            // key, otherwise getParcelableArrayListExtra returns null and the adapter is given
            // null.
            textBeans = intent.getParcelableArrayListExtra("key");
        }else {
            showShort("分段失败");
            finish();
        }

        adapter = new ArticleSegmentationResultRVAdapter();
        adapter.setNewInstance(textBeans);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener's own adapter parameter shadows the field, so the item is looked up
                // through the activity's typed field to reach its title.
                ClipboardHelper.getInstance().copyWithPermission(ArticleSegmentationResultActivity.this,
                        ArticleSegmentationResultActivity.this.adapter.getItem(position).title);
            }
        });


        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(adapter);

        emptyHook();

    }
    private void emptyHook() {
    }

    private ArticleSegmentationResultRVAdapter adapter;
}
