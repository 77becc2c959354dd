/*
 * Shows a two-column staggered list of draw items for one type id, ten per request, and opens a
 * detail screen when an item is tapped. The type id comes from the fragment arguments. The refresh
 * layout's listener sets the page field and calls loadData, which posts type_id, page and pageSize
 * under request code "1195". The response callback replaces the list for page 1, appends later
 * pages, and on an empty or missing later page rolls the page back and ends load-more. setupList
 * builds everything when lazyLoad runs, and its autoRefresh call starts the first load.
 */
package com.bl.twd.aiui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bl.twd.api.NetworkRequest;
import com.bl.twd.aiui.activity.AIDrawInfoActivity;
import com.bl.twd.aiui.adapter.recyclerview.AiDrawAdapter;
import com.bl.twd.aiui.adapter.recyclerview.BaseClickAdapter;
import com.bl.twd.binding.SmartRefreshRvBinding;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.network.bean.AiDrawInfo2;
import com.bl.twd.network.bean.BaseNetListBean;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import logging.core.util.Logger;

public class AiDrawListFragment extends BaseVBFragment<SmartRefreshRvBinding> {

    RecyclerView recyclerView;

    SmartRefreshLayout refreshLayout;

    private AiDrawAdapter listAdapter;
    private String typeId;

    /**
     * Last page requested. Load-more increments it before the request, refresh resets it to 1, and
     * an empty later page decrements it again; for example, if page 3 comes back empty it drops to
     * 2, so the next load-more asks for 3 again.
     */
    private int page = 1;


    /**
     * The type is stored under "key", the same key setupList reads into typeId; without arguments
     * typeId stays null and is sent as a null type_id.
     */
    public static AiDrawListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("key", type);
        AiDrawListFragment fragment = new AiDrawListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onLoadMore advances page before loading, and onRefresh resets it to 1.
     */
    private final OnRefreshLoadMoreListener loadListener = new OnRefreshLoadMoreListener() {

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            page++;
            loadData(page);
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            page = 1;
            loadData(page);
        }
    };

    /**
     * 拉取数据
     */
    private void loadData(int page) {
        // The map is serialised to JSON, so page and pageSize go out as strings; pageSize is fixed
        // at "10" whatever the list size.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type_id", typeId);
        hashMap.put("page", "" + page);
        hashMap.put("pageSize", "10");
        NetworkRequest.requestApi(requireContext(),
                "1195",
                GsonUtils.beanToJson(hashMap),
                new RequestCallback2() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(String result) {
                        BaseNetListBean<AiDrawInfo2> bean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetListBean<AiDrawInfo2>>() {
                        }.getType());

                        if (bean != null && bean.getData() != null) {
                            // This page is the method parameter captured for this request, not the
                            // field, so a page-1 response always replaces the whole list.
                            if (page == 1) {
                                listAdapter.setItems(bean.getData().getList());
                                refreshLayout.finishRefresh();
                            } else {
                                if (!bean.getData().getList().isEmpty()) {
                                    listAdapter.addItems(bean.getData().getList());
                                    refreshLayout.finishLoadMore();
                                } else {
                                    // The field is reached through the outer this because the
                                    // parameter shadows it.
                                    AiDrawListFragment.this.page--;
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else {
                            // Missing data is handled like an empty page: a later page is rolled
                            // back and load-more ends, while page 1 only finishes the refresh and
                            // keeps the current items.
                            if (page != 1) {
                                AiDrawListFragment.this.page--;
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                        }

                    }
                });
    }

    protected void setupList() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            typeId = arguments.getString("key");
        }
        Logger.log("initView:: " + typeId + ";getUserVisibleHint() = " + getUserVisibleHint());
        recyclerView = binding.aiDrawRecyclerView;
        refreshLayout = binding.refreshLayout;
        refreshLayout.setEnableAutoLoadMore(true);

        listAdapter = new AiDrawAdapter(requireContext());

        listAdapter.setItemClickListener(new BaseClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View item, int position) {
                // position indexes the adapter's item list directly, and the tapped item is passed
                // whole under "key".
                AiDrawInfo2 drawInfo = listAdapter.getItems().get(position);
                Intent intent = new Intent(requireActivity(), AIDrawInfoActivity.class);
                intent.putExtra("key", drawInfo);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(listAdapter);
        // With no item animator, setItems and addItems change rows without animation.
        recyclerView.setItemAnimator(null);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets 14dp on its right and 11dp below, with no offset on the left or
                // top.
                outRect.set(0, 0, Utils.dip2px(requireContext(), 14), Utils.dip2px(requireContext(), 11));
            }
        });
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(loadListener);
        // autoRefresh fires loadListener.onRefresh, which sets page to 1 and loads the first page.
        refreshLayout.autoRefresh();
    }

    @Override
    public void lazyLoad() {
        super.onLazyLoad();
        // setupList rebuilds the adapter, decoration and listeners each time lazyLoad runs.
        setupList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The inherited flag is set before tryLoad() so its check sees the fragment as
        // visible.
        visibleToUser = true;
        tryLoad();
    }
}
