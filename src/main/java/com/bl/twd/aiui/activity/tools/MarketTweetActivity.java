/*
 * Shows a two-column grid of strategy items that DataManager loads. Tapping an item opens
 * MarketTweetDetailActivity with the item's name and id, plus the "key" extra from the intent that
 * launched this screen. A load error is shown as a toast with the returned message.
 */
package com.bl.twd.aiui.activity.tools;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.aiui.adapter.recyclerview.MarketMenuAdapter;
import com.bl.twd.callback.ResultCallback;
import com.bl.twd.binding.MarketTweetBinding;
import com.bl.twd.data.DataManager;
import com.bl.twd.network.bean.MakeMoneyStrategyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;

import java.util.List;
import logging.core.util.Logger;

public class MarketTweetActivity extends BaseVBActivity<MarketTweetBinding> {
    public static final String TITLE = "营销推文";

    private MarketMenuAdapter adapter;
    /**
     * Starts empty and is overwritten from the intent on each click. getStringExtra returns null
     * when "key" is absent, so the detail screen can receive null.
     */
    private String extraKey = "";

    private void loadTweetList() {
        DataManager.getInstance().loadMakeMoneyStrategies(new ResultCallback<List<MakeMoneyStrategyBean>>() {
            @Override
            public void onSuccess(List<MakeMoneyStrategyBean> data) {
                // A new adapter is built on each successful load.
                adapter = new MarketMenuAdapter();
                adapter.setNewInstance(data);

                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // Items are read through the outer field because the click parameter named
                        // adapter shadows it and is wildcard-typed.
                        Logger.debug(MarketTweetActivity.this.adapter.getItem(position).getName());
                        // The launching intent is re-read on every click, not once at startup.
                        Intent intent = getIntent();
                        if (null != intent) {
                            extraKey = intent.getStringExtra("key");
                        }
                        MarketTweetDetailActivity.start(MarketTweetActivity.this, MarketTweetActivity.this.adapter.getItem(position).getName(), MarketTweetActivity.this.adapter.getItem(position).getId(), extraKey);
                    }
                });

                getBinding().recyclerView.setAdapter(adapter);
                // Span count 2 lays the items out two per row.
                getBinding().recyclerView.setLayoutManager(new GridLayoutManager(MarketTweetActivity.this, 2));
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        });
    }

    public void loadData() {
        loadTweetList();
    }

    @Override
    protected void initView() {
        applyImmersionBarView(getBinding().title.statusBarView);
        getBinding().title.titleTv.setText("营销号推文");
        // Registration happens before the first load, so the instance is on the bus for the whole
        // life of the screen.
        RxBus.get().register(this);
        loadData();
    }
}
