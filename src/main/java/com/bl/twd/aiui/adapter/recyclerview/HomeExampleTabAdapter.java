/*
 * Binds each category to a row that shows the category name above a two-column grid of its
 * examples. Tapping an example logs it as JSON and opens the video playback screen for that
 * example. Every bind builds a new inner adapter, so a row's click handler always reads from the
 * list that row is showing now.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.bl.twd.R;
import com.bl.twd.aiui.activity.tools.VideoPlayActivity;
import com.bl.twd.network.bean.HomeExampleBean;
import com.bl.twd.network.bean.HomeExampleResult;
import com.bl.twd.utils.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import logging.core.util.Logger;

public class HomeExampleTabAdapter extends BaseQuickAdapter<HomeExampleResult, HomeExampleTabAdapter.HomeExampleTabHolder> {

    /**
     * Views are looked up in an instance initializer, which runs right after the super(view) call
     * returns, so the item view is already set when findView runs.
     */
    static class HomeExampleTabHolder extends BaseViewHolder {
        private final TextView titleTv;
        private final RecyclerView recyclerView;

        {
            titleTv = findView(R.id.title_tv);
            recyclerView = findView(R.id.recycler_view);
        }

        public HomeExampleTabHolder(@NonNull View view) {
            super(view);
        }
    }

    public HomeExampleTabAdapter() {
        super(R.layout.item_home_example_tab);
        // Only this constructor registers apply_tv for child clicks. An adapter made with a custom
        // layout gets no child-click ids.
        addChildClickViewIds(R.id.apply_tv);
    }

    public HomeExampleTabAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull HomeExampleTabHolder holder, HomeExampleResult bean) {
        holder.titleTv.setText(bean.getCat_name());
        // A recycled holder gets a fresh inner adapter and layout manager on every bind, so no
        // example list carries over from the row it showed before.
        HomeExampleAdapter mAdapter = new HomeExampleAdapter();
        mAdapter.setList(bean.getList());
        // The lambda captures this row's inner adapter, so the click position is resolved against
        // this row's examples and not against the outer category list.
        mAdapter.setOnItemClickListener((clickedAdapter, view, position) -> onExampleClick(mAdapter, clickedAdapter, view, position));
        holder.recyclerView.setAdapter(mAdapter);
        holder.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    private void onExampleClick(HomeExampleAdapter adapter, BaseQuickAdapter clickedAdapter, View view, int position) {
        // The position is an index into the inner grid, so with two columns the second row's first
        // cell is position 2 of this category.
        HomeExampleBean exampleBean = adapter.getItem(position);
        Logger.log(GsonUtils.beanToJson(exampleBean));
        VideoPlayActivity.start3(getContext(), exampleBean);
    }
}
