/*
 * Shows a title bar, then loads the example categories asynchronously and builds one pager page
 * and one tab per category once the reply arrives. Until then the pager stays empty. Titles and
 * fragments are filled together, so tab i always names page i.
 */
package com.bl.twd.aiui.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bl.twd.R;
import com.bl.twd.aiui.adapter.FragmentsAdapter;
import com.bl.twd.aiui.adapter.HomeTitleAdapter;
import com.bl.twd.aiui.adapter.TabNavigatorAdapter;
import com.bl.twd.aiui.fragment.CategoryExampleFragment;
import com.bl.twd.callback.ResultCallback;
import com.bl.twd.data.DataManager;
import com.bl.twd.network.bean.HomeExampleResult;
import com.bl.twd.utils.Utils;
import com.bl.twd.widget.MyCommonNavigator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * "More" from the home examples: one tab per example category (request 1210), each a
 * CategoryExampleFragment with that category's examples.
 */
public class HomeMoreActivity extends BaseActivity {

    private final List<String> titles = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_more;
    }

    @Override
    protected void initView() {
        Utils.setStatusBar(this, findViewById(R.id.m_root_ll));
        TextView titleTv = findViewById(R.id.m_title_tv);
        titleTv.setText("全部案例");
        findViewById(R.id.m_back_iv).setOnClickListener(view -> finish());
        // The reply can come after the user has left, which is why onSuccess checks the activity
        // state first.
        DataManager.getInstance().loadHomeExamplesV2(new ResultCallback<List<HomeExampleResult>>() {
            @Override
            public void onSuccess(List<HomeExampleResult> result) {
                // A closed screen or a null list leaves the pager without an adapter. An empty
                // list builds an adapter with no pages.
                if (!isDestroyedOrFinishing() && result != null) {
                    showCategories(result);
                }
            }

            @Override
            public void onError(String message) {
                // A failure only shows the message. The screen stays without tabs, and no retry is
                // made.
                showToast(message);
            }
        });
    }

    private void showCategories(List<HomeExampleResult> categories) {
        // Each category adds its name and a fragment for its id at the same index, keeping tabs
        // and pages aligned.
        for (HomeExampleResult category : categories) {
            titles.add(category.getCat_name());
            fragments.add(CategoryExampleFragment.newInstance(category.getCat_id()));
        }
        ViewPager viewPager = findViewById(R.id.home_more_pager);
        MagicIndicator indicator = findViewById(R.id.home_more_indicator);
        FragmentsAdapter pagerAdapter = new FragmentsAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so every category fragment stays alive. Memory use
        // therefore grows with the number of categories.
        viewPager.setOffscreenPageLimit(fragments.size());

        MyCommonNavigator commonNavigator = new MyCommonNavigator(this);
        commonNavigator.setSkimOver(true);
        TabNavigatorAdapter titleAdapter = new HomeTitleAdapter();
        // The title adapter gets the pager so that tapping a tab can select its page.
        titleAdapter.setViewPager(viewPager);
        titleAdapter.setTitles(titles);
        commonNavigator.setAdapter(titleAdapter);
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection to the indicator so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
