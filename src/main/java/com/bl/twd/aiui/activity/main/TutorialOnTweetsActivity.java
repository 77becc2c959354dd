/*
 * A screen that, once its view is set up, requests code "1204" with an empty parameter map and
 * turns the returned list into tabbed pages. For each item, in order, it adds the item's name as a
 * tab title and a TutorialListFragment built from the item's id, so tab i always matches page i.
 * The pager, tab adapter and navigator are created only inside the success callback; failures just
 * show a toast, and the pager stays without an adapter.
 */
package com.bl.twd.aiui.activity.main;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.BaseApplication;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.binding.ActivityTutorialOnTweetsBinding;
import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.aiui.adapter.FragmentsAdapter;
import com.bl.twd.aiui.adapter.PortraitIndicatorAdapter;
import com.bl.twd.aiui.fragment.TutorialListFragment;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.HomeExampleBean;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.widget.MyCommonNavigator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import logging.core.util.Logger;

/**
 * Shows tutorial categories from request "1204" as tabs, with one TutorialListFragment page per
 * returned item.
 */
public class TutorialOnTweetsActivity extends BaseVBActivity<ActivityTutorialOnTweetsBinding> {

    /**
     * Replaced by the parsed list on each successful response; it starts empty.
     */
    private List<HomeExampleBean> tweetList = new ArrayList<>();

    /**
     * These stay null until a response arrives, because all three are created in onSuccess.
     */
    private FragmentsAdapter pagerAdapter = null;
    private MyCommonNavigator navigator = null;
    private PortraitIndicatorAdapter tabTitleAdapter = null;


    private void loadExamples() {
        // The empty map serialises to an empty JSON object, so the request carries nothing beyond
        // its code.
        Map<String, String> hashMap = new HashMap<>();
        NetworkRequest.requestApi(BaseApplication.getInstance2(), "1204", GsonUtils.beanToJson(hashMap), new RequestCallback2() {
            // Two failure overloads exist, message only and code plus message; both toast through
            // the application context.
            @Override
            public void onFailed(String e) {
                ToastUtils.show(BaseApplication.getInstance2(), "获取数据失败~" + e);
            }

            @Override
            public void onFailed(String code, String msg) {
                ToastUtils.show(BaseApplication.getInstance2(), "获取数据失败~" + msg);
            }

            @Override
            public void onSuccess(String body) {
                Logger.d(body);
                List<String> tabTitles = new ArrayList<>();
                ArrayList<Fragment> fragmentList = new ArrayList<>();

                Gson gson = GsonUtils.buildGson();
                // The TypeToken keeps the generic element type through erasure, so Gson builds
                // HomeExampleBean objects inside the list.
                BaseNetBean<List<HomeExampleBean>> baseResponse = gson.fromJson(body, new TypeToken<BaseNetBean<List<HomeExampleBean>>>() {
                }.getType());

                tweetList = baseResponse.getData();
                // Titles and fragments are appended in the same loop, which keeps the two lists
                // index-aligned.
                for (HomeExampleBean item : tweetList) {
                    tabTitles.add(item.getName());
                    fragmentList.add(TutorialListFragment.newInstance(item.getId()));
                }

                tabTitleAdapter = new PortraitIndicatorAdapter();
                pagerAdapter = new FragmentsAdapter(getSupportFragmentManager(), 1);
                navigator = new MyCommonNavigator(TutorialOnTweetsActivity.this);
                pagerAdapter.setFragments(fragmentList);
                getBinding2().viewPager.setAdapter(pagerAdapter);
                // Setting the limit to the page count keeps every fragment alive while swiping
                // between tabs.
                getBinding2().viewPager.setOffscreenPageLimit(fragmentList.size());
                getBinding2().viewPager.setCurrentItem(0);
                tabTitleAdapter.setViewPager(getBinding2().viewPager);
                tabTitleAdapter.setTitles(tabTitles);
                navigator.setAdapter(tabTitleAdapter);
                getBinding2().magicIndicator.setNavigator(navigator);
                // Marks tab 0 selected right away; ViewPagerHelper.bind then forwards the pager's
                // later scroll and selection events to the indicator.
                getBinding2().magicIndicator.onPageSelected(0);
                navigator.setSkimOver(true);
                ViewPagerHelper.bind(getBinding2().magicIndicator, getBinding2().viewPager);
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initView() {
        applyImmersionBarView(getBinding2().titleLayout);
        getBinding2().backImage.setVisibility(View.VISIBLE);
        getBinding2().backImage.setOnClickListener(this::onBackClick);
        // Called after the back button is wired, so the screen can still be closed while the
        // request is pending.
        loadExamples();
    }
}
