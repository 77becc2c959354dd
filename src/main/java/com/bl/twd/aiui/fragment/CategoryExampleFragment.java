/*
 * Shows one category of home examples in a two-column grid and loads them once, on the fragment's
 * first resume. newInstance stores the category key in the arguments. onResume marks the base
 * prepared and triggers the lazy load, which reads the key, shows a loading dialog and asks
 * DataManager for examples. The callback keeps the entry that matches the key and builds the
 * adapter. A tapped item opens the video screen.
 */
package com.bl.twd.aiui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bl.twd.binding.FragmentExampleHomeBinding;
import com.bl.twd.callback.ResultCallback;
import com.bl.twd.aiui.activity.tools.VideoPlayActivity;
import com.bl.twd.aiui.adapter.recyclerview.HomeExampleAdapter;
import com.bl.twd.network.bean.HomeExampleBean;
import com.bl.twd.network.bean.HomeExampleResult;
import com.bl.twd.data.DataManager;
import com.bl.twd.utils.GsonUtils;

import java.util.List;
import logging.core.util.Logger;


/**
 * @类名: CategoryExampleFragment
 * @实现功能: 首页示例
 */
public class CategoryExampleFragment extends BaseVBFragment<FragmentExampleHomeBinding> {

    /**
     * Read from the arguments in loadExamples, not at construction; it stays null if no arguments
     * were set.
     */
    private String categoryKey;

    private HomeExampleAdapter adapter;

    /**
     * The matched category, kept so that item clicks can stamp its id on the tapped bean.
     */
    private HomeExampleResult exampleResult;

    @Override
    protected void initView() {

    }

    /**
     * The key is stored under "key", the same name loadExamples reads back.
     */
    public static CategoryExampleFragment newInstance(String categoryKey) {
        Bundle bundle = new Bundle();
        bundle.putString("key", categoryKey);
        CategoryExampleFragment fragment = new CategoryExampleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadExamples() {
        showLoading("加载中...");
        Bundle extras = getArguments();
        if (extras != null) {
            categoryKey = extras.getString("key");
            Logger.log(GsonUtils.beanToJson(categoryKey));
        }
        // The response holds several categories; onSuccess keeps only the first whose cat_id
        // equals categoryKey and then stops. With no match, the dialog and refresh still finish
        // but the list gets no adapter.
        DataManager.getInstance().loadHomeExamplesByType(categoryKey, new ResultCallback<List<HomeExampleResult>>() {
            @Override
            public void onSuccess(List<HomeExampleResult> result) {
                hideLoading();
                getBinding().refreshLayout.finishRefresh();
                for (HomeExampleResult examplesItem : result) {
                    if (examplesItem.getCat_id().equals(categoryKey)) {
                        exampleResult = examplesItem;
                        adapter = new HomeExampleAdapter();
                        adapter.setNewInstance(examplesItem.getList());
                        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
                            HomeExampleBean homeExampleBean = adapter.getItem(position);
                            // The category id is copied onto the item before playback starts, so
                            // the video screen receives it with the bean.
                            homeExampleBean.setCat_id(exampleResult.getCat_id());
                            Logger.log(GsonUtils.beanToJson(homeExampleBean));
                            VideoPlayActivity.start3(getContext(), homeExampleBean);
                        });
                        getBinding().recyclerView.setAdapter(adapter);
                        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        break;
                    }
                }
            }
        });

    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        loadExamples();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting prepared here makes the load wait for the first resume; the base's lazyLoaded
        // flag stops repeats on later resumes.
        prepared = true;
        tryLazyLoad();
    }

}
