/*
 * Lists the user's spending records page by page from request 1182 in a BillsAdapter inside a
 * SmartRefreshLayout, where pull-to-refresh reloads page 1 and load-more asks for the next page.
 * The page field tracks the last page asked for; the loadBills callback replaces the list for page
 * 1, appends for later pages, and on failure rolls the field back so the same page can be asked
 * for again.
 */
package com.bl.twd.aiui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.R;
import com.bl.twd.aiui.adapter.recyclerview.BillsAdapter;
import com.bl.twd.network.bean.Bills;
import com.bl.twd.utils.GsonUtils;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpendRecordsFragment extends BaseLazyFragment {
    /**
     * Last page requested: starts at 1, is raised before each load-more and rolled back if that
     * load fails.
     */
    int page = 1;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    /**
     * Empty list handed to the adapter before any reply arrives.
     */
    List<Bills.HistoryBean> bills = new ArrayList<>();
    private BillsAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_expend_records, null);
        ButterKnife.bind(this, layout);
        RxBus.get().register(this);

        initView(layout);

        return layout;
    }

    private void initView(View layout) {
        recyclerView = layout.findViewById(R.id.recycler_view);
        refreshLayout = layout.findViewById(R.id.smartRefreshLayout);
        adapter = new BillsAdapter();
        adapter.setData(bills);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        refreshLayout.autoRefresh();

        loadBills(1);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The field is raised before the call, e.g. from 2 to 3, so the request asks for page 3
        // and a failure can compare against 3.
        loadBills(++page);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadBills(1);
    }

    private void loadBills(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", "20");
        params.put("consume_type", "2");
        // The callback reads the page argument, not the field, so a late reply still knows which
        // page it carries even after a refresh has reset the field.
        NetworkRequest.requestApi(requireActivity(), "1182", GsonUtils.beanToJson(params), new RequestCallback2() {
            @Override
            public void onFailed(String msg) {
                // Rolls back only while no later call has changed the field: if page 3 fails with
                // the field still 3, it drops to 2 and the next load-more asks for 3 again; page 1
                // is never rolled back.
                if (page > 1 && ExpendRecordsFragment.this.page == page) {
                    ExpendRecordsFragment.this.page = page - 1;
                }
                // Both finish calls run because the callback does not know whether a refresh or a
                // load-more started it.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onSuccess(String res) {
                Bills bills = GsonUtils.jsonToBean(res, Bills.class);
                // The first page replaces the list, later pages are appended
                if (page > 1) {
                    adapter.addData(bills.getData().getList());
                    // A null or empty page ends paging, so the footer shows that no more data is
                    // left.
                    if (bills.getData().getList() != null && !bills.getData().getList().isEmpty()) {
                        refreshLayout.finishLoadMore(true);
                    }else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    adapter.setData(bills.getData().getList());
                    refreshLayout.finishRefresh(true);
                }
            }
        });
    }
}
