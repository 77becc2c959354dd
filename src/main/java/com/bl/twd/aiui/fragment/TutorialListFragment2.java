/*
 * Shows a paged, pull-to-refresh list of tutorials for one type id, which comes in through the
 * fragment arguments. initView binds the views, hands the shared tutorials list to the adapter and
 * sets up the refresh and load-more listeners, and lazyLoad then starts an automatic refresh.
 * Refresh and load-more both go through loadPage, which sends request "1205". On success it clears
 * the list for page 1 or appends later pages, notifying the adapter of the inserted range. The
 * page field is shared between the listeners and the asynchronous callbacks, which lower it again
 * when a later page fails.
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
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.aiui.activity.main.TutorialDetailsActivity;
import com.bl.twd.aiui.adapter.recyclerview.TutorialAdapter;
import com.bl.twd.binding.TutorialOnTweetsBinding;
import com.bl.twd.network.bean.BaseNetListBean;
import com.bl.twd.network.bean.TutorialOnTweetBean;
import com.bl.twd.utils.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import logging.core.util.Logger;


public class TutorialListFragment2 extends BaseVBFragment<TutorialOnTweetsBinding> {

    /**
     * The adapter is given this same list instance, so entries added here appear once the adapter
     * is notified.
     */
    private final List<TutorialOnTweetBean> tutorials = new ArrayList<>();
    private boolean loaded = false;
    /**
     * 1-based number of the most recently requested page.
     */
    private int page = 1;

    SmartRefreshLayout refreshLayout;
    TutorialAdapter adapter;
    RecyclerView recyclerView;
    String typeId;


    /**
     * The id is stored under "key" and read back into typeId in initView.
     */
    public static TutorialListFragment2 newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("key", id);
        TutorialListFragment2 fragment = new TutorialListFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The page counter goes up before the request and is lowered again if that request
     * fails, so the next load-more retries the page that failed.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        loadPage(++page);
    }

    /**
     * Setting page back to 1 makes loadPage replace the list instead of appending to it.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadPage(page);
    }

    /**
     * pageNumber is final so each callback compares against the page it asked for: 1 means a
     * refresh, anything else means a load-more.
     */
    private void loadPage(final int pageNumber) {


        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type_id", typeId);
        paramsMap.put("page", pageNumber);
        paramsMap.put("SIZE", 20);
        paramsMap.put("is_content_imgs", 1);
        NetworkRequest.requestApi(BaseApplication.getInstance2() , "1205", GsonUtils.beanToJson(paramsMap), new RequestCallback2() {
            @Override
            public void onFailed(String message) {
                if (pageNumber == 1){
                    refreshLayout.finishRefresh(false);
                }else{
                    // The counter is lowered only if no newer load has moved it since. For
                    // example, if page 3 fails while page is still 3, page becomes 2 and the next
                    // load-more asks for 3 again.
                    if (page == pageNumber) page--;
                    refreshLayout.finishLoadMore(false);
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(String data) {
                Log.d("requestInitTutorial", "onSuccess: "+data);
                BaseNetListBean<TutorialOnTweetBean> tutorialResBean = GsonUtils.buildGson().fromJson(data, new TypeToken<BaseNetListBean<TutorialOnTweetBean>>() {
                }.getType());
                Logger.printJson(GsonUtils.beanToJson(tutorialResBean));

                //以下是设置请求服务器得到结果，进行刷新或加载
                if (pageNumber == 1) {
                    // The list is cleared and the adapter told before the range insert below, so
                    // the adapter's count stays in step with the list.
                    tutorials.clear();
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh(true);
                }else{
                    refreshLayout.finishLoadMore(true);
                }
                if (tutorialResBean != null && tutorialResBean.getData() != null) {
                    // For example, with 20 items held and 20 more arriving, oldSize is 20 and the
                    // insert covers positions 20 to 39.
                    int oldSize = tutorials.size();
                    tutorials.addAll(tutorialResBean.getData().getList());
                    adapter.notifyItemRangeInserted(oldSize, tutorials.size() - oldSize);
                } else {
                    // A later page with no data ends load-more for good; on page 1 the refresh has
                    // already been finished above.
                    if (pageNumber != 1) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onFailed(String code, String message) {
                if (pageNumber == 1){
                    refreshLayout.finishRefresh(false);
                }else{
                    if (page == pageNumber) page--;
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        // This reads from the adapter field rather than adapter1; both are the adapter set up in
        // initView.
        TutorialOnTweetBean bean = adapter.getItem(position);
        Intent intent = new Intent(requireContext(), TutorialDetailsActivity.class);
        intent.putExtra("key", bean);
        startActivity(intent);
    }

    /**
     * 重新加载当前页
     */
    private void reloadCurrentPage() {
        // When page is 1 this refreshes and replaces the list, and otherwise it appends that page
        // again.
        loadPage(page);
    }

    @Override
    protected void initView() {

        //get params
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the fragment has no arguments, typeId stays null and is sent as such.
            typeId = bundle.getString("key");
        }

        recyclerView = getBinding().recyclerView;
        refreshLayout = getBinding().smartRefreshLayout;

        adapter = new TutorialAdapter();
        adapter.setNewInstance(tutorials);
        recyclerView.setAdapter(adapter);

        // A one-column grid lays the items out as a single vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));

        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));

        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void lazyLoad() {
        // This depends on initView having assigned refreshLayout first; autoRefresh triggers the
        // refresh listener, which loads page 1.
        refreshLayout.autoRefresh();
    }
}
