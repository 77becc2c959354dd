/*
 * Sets up two tabs over a pager, with the text-to-image fragment first and the image-to-image
 * fragment second. The tab titles come from TAB_TITLES in that same order. A MagicIndicator
 * navigator draws the tabs, and ViewPagerHelper keeps the tabs in step with swipes.
 */
package com.bl.twd.aiui.activity;

import androidx.fragment.app.Fragment;

import com.bl.twd.aiui.adapter.FragmentsAdapter;
import com.bl.twd.aiui.adapter.TabNavigatorAdapter;
import com.bl.twd.aiui.adapter.TitlesIndicatorAdapter;
import com.bl.twd.aiui.fragment.AiDrawImageToImageFragment;
import com.bl.twd.aiui.fragment.AiDrawTextToImageFragment;
import com.bl.twd.binding.AiDrawBinding;
import com.bl.twd.widget.MyCommonNavigator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * AI drawing from the home menu: text-to-image and image-to-image in two tabs.
 */
public class AiDrawActivityV2 extends BaseVBActivity<AiDrawBinding> {

    /**
     * Index i titles fragments.get(i), so the two lists must stay in the same order.
     */
    private static final String[] TAB_TITLES = new String[]{"文生图", "图生图"};

    private final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        applyImmersionBarView(getBinding2().drawTab);
        fragments.add(AiDrawTextToImageFragment.newInstance(null));
        fragments.add(new AiDrawImageToImageFragment());
        FragmentsAdapter pagerAdapter = new FragmentsAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        getBinding2().drawPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so both fragments are kept alive while the user
        // switches tabs.
        getBinding2().drawPager.setOffscreenPageLimit(fragments.size());

        MyCommonNavigator commonNavigator = new MyCommonNavigator(this);
        commonNavigator.setSkimOver(true);
        TabNavigatorAdapter navigatorAdapter = new TitlesIndicatorAdapter();
        // The adapter gets the pager so it can switch pages.
        navigatorAdapter.setViewPager(getBinding2().drawPager);
        navigatorAdapter.setTitles(TAB_TITLES);
        commonNavigator.setAdapter(navigatorAdapter);
        getBinding2().drawTab.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection to the indicator so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(getBinding2().drawTab, getBinding2().drawPager);
    }
}
