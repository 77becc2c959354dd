/*
 * Shows one category of tutorials, identified by the "key" argument, as a paged list with
 * pull-to-refresh and load-more. Refresh resets to page 1 and load-more advances currentPage
 * before requesting; each request posts a JSON body with code "1205", and the callback either
 * replaces the list (page 1) or appends to it. tutorialList is the adapter's own data list, so the
 * callbacks change it directly and then notify the adapter. A failed load-more steps currentPage
 * back so the next attempt asks for the same page. Tapping an item opens TutorialDetailsActivity
 * with that tutorial.
 */
package com.bl.twd.aiui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.bl.twd.BaseApplication;
import com.bl.twd.aiui.activity.main.TutorialDetailsActivity;
import com.bl.twd.aiui.adapter.recyclerview.TutorialAdapter;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.binding.TutorialOnTweetsBinding;
import com.bl.twd.network.bean.BaseNetListBean;
import com.bl.twd.network.bean.TutorialOnTweetBean;
import com.bl.twd.utils.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import logging.core.util.Logger;

public class TutorialListFragment extends BaseVBFragment<TutorialOnTweetsBinding> {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    String typeId;
    TutorialAdapter adapter;

    /**
     * 将要显示的教程列表
     */
    private final List<TutorialOnTweetBean> tutorialList = new ArrayList<>();
    private boolean isRequesting = false; // 标志位，标记是否正在请求数据
    private int currentPage = 1; // 当前页码，用于加载指定页码的数据

    /**
     * Factory that passes the category id as the "key" argument read in initView.
     */
    public static TutorialListFragment newInstance(String params) {
        Bundle bundle = new Bundle();
        bundle.putString("key", params);
        TutorialListFragment fragment = new TutorialListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Incremented before the request; the failure callbacks undo this, e.g. from page 3 a
        // failed load of page 4 sets it back to 3.
        currentPage = currentPage + 1;
        requestTutorials(currentPage);
    }

    private void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        currentPage = 1;
        requestTutorials(currentPage);
    }

    /*
     * currentPage 参数是从1开始的，如果你想请求第一页，应该传入1。然后每次上拉加载更多时，你应该将 currentPage 自增1，然后使用新的值来请求下一页的数据。
     * 也就是说，currentPage 是一个整型变量，用于追踪当前已加载到第几页，它应该在每次请求更多数据时自增。
     * */
    private void requestTutorials(int currentPage) {
        String type_id = typeId;

        // Body: category id, page number, page size 20 and is_content_imgs 1, serialized to JSON.
        Map<String, Object> request = new HashMap<>();
        request.put("type_id", type_id);
        request.put("page", currentPage);
        request.put("SIZE", 20);
        request.put("is_content_imgs", 1);
        String query = GsonUtils.beanToJson(request);

        // Inside the callback, currentPage is this method's parameter, so each reply is handled by
        // the page it requested even if the field has moved on.
        NetworkRequest.requestApi(
                BaseApplication.getInstance2(),
                "1205",
                query,
                new RequestCallback2() {
                    @Override
                    public void onFailed(String msg) {
                        // Page 1 failures only end the refresh; later pages also roll the field
                        // back.
                        if (currentPage == 1) {
                            refreshLayout.finishRefresh(false);
                        }else{
                            refreshLayout.finishLoadMore(false);
                            TutorialListFragment.this.currentPage = currentPage - 1;
                        }

                    }

                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(String msg) {
                        Log.d("requestInitTutorial", "onSuccess: " + msg);
                        Type type = new TypeToken<BaseNetListBean<TutorialOnTweetBean>>() {
                        }.getType();

                        BaseNetListBean<TutorialOnTweetBean> tutorialOnTweetBeanBaseNetListBean = GsonUtils.buildGson().fromJson(msg, type);
                        Logger.log(GsonUtils.beanToJson(tutorialOnTweetBeanBaseNetListBean));
                        // finishRefresh or finishLoadMore runs before the data check, so the
                        // spinner ends even if the reply has no data.
                        if (currentPage == 1) {
                            //如果加载的是第一页，通常意味着用户刚刚进入页面或进行了刷新操作
                            tutorialList.clear(); // 清空教程列表，准备加载新的数据
                            adapter.notifyDataSetChanged(); // 通知适配器数据集已更改

                            refreshLayout.finishRefresh(true); // 刷新完毕
                        }else{
                            refreshLayout.finishLoadMore(true); // 加载完毕
                        }

                        // New items are appended and announced from the old size; e.g. 20 shown
                        // plus 20 new gives notifyItemRangeInserted(20, 20).
                        if (tutorialOnTweetBeanBaseNetListBean != null && tutorialOnTweetBeanBaseNetListBean.getData() != null) {
                            // size为新数据的起始索引
                            int size = tutorialList.size();
                            tutorialList.addAll(tutorialOnTweetBeanBaseNetListBean.getData().getList());
                            adapter.notifyItemRangeInserted(size, tutorialList.size() - size); // 通知适配器特定范围内的数据已插入

                        } else{
                            // A reply with no data on a later page marks the end of the list.
                            if (currentPage != 1) {
                                //表示没有更多数据了
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }


                    @Override
                    public void onFailed(String s, String msg) {
                        if (currentPage == 1) {
                            refreshLayout.finishRefresh(false);
                        }else{
                            refreshLayout.finishLoadMore(false);
                            TutorialListFragment.this.currentPage = currentPage - 1;
                        }
                    }
                }
        );
    }


    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        //启动教程详情页面，传递教程数据过去
        TutorialOnTweetBean tutorialOnTweetBean = adapter.getItem(position);
        Intent intent = new Intent(requireContext(), TutorialDetailsActivity.class);
        intent.putExtra("key", tutorialOnTweetBean);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void requestCurrentPage() {
        requestTutorials(currentPage);
    }

    @Override
    protected void initView() {
        // typeId stays null if no arguments were set.
        Bundle bundle = getArguments();
        if (bundle != null) {
            typeId = bundle.getString("key");
        }
        recyclerView = getBinding().recyclerView;
        refreshLayout = getBinding().smartRefreshLayout;
        adapter = new TutorialAdapter();
        // Shares tutorialList with the adapter, so changes made in the request callbacks show
        // after the notify calls.
        adapter.setNewInstance(tutorialList);
        recyclerView.setAdapter(adapter);
        // Grid with span 1, so a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        adapter.setOnItemClickListener(
                (quickAdapter, view, position) -> onItemClick(quickAdapter, view, position)
        );
        refreshLayout.setOnRefreshListener(
                refreshLayout -> onRefresh(refreshLayout)
        );
        refreshLayout.setOnLoadMoreListener(
                refreshLayout -> onLoadMore(refreshLayout)
        );

        // autoRefresh fires onRefresh, which loads page 1 as the first request.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void lazyLoad() {
    }
}
