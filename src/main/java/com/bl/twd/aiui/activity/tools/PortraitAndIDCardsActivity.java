/*
 * Shows two tabs, each backed by a PortraitAndIDCardsFragment of a different type, in a ViewPager
 * linked to a title indicator. initView applies the immersion bar to the content layout and then
 * builds the pager, the adapters and the navigator, and binds them so that swiping and tapping a
 * title stay in sync.
 */
package com.bl.twd.aiui.activity.tools;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bl.twd.aiui.activity.AIDrawResultActivity;
import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.aiui.adapter.FragmentsAdapter;
import com.bl.twd.aiui.adapter.TitlesIndicatorAdapter;
import com.bl.twd.aiui.fragment.PortraitAndIDCardsFragment;
import com.bl.twd.binding.ActivityPhotosAndCardsBinding;
import com.bl.twd.widget.MyCommonNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;

public class PortraitAndIDCardsActivity extends BaseVBActivity<ActivityPhotosAndCardsBinding> {
    /**
     * Titles match the fragments by index, so their order must follow the order in which the
     * fragments are added.
     */
    private String[] titles = new String[]{"AI写真", "AI证件照"};
    private FragmentsAdapter pagerAdapter = null;
    private TitlesIndicatorAdapter navigatorAdapter = null;
    private MyCommonNavigator navigator = null;
    private ArrayList<Fragment> fragments;

    @Override
    protected void initView() {
        applyImmersionBarView(getBinding().contentLayout);
        setupPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments = null;
    }

    private void setupPager() {
        navigatorAdapter = new TitlesIndicatorAdapter();
        // With this behavior only the visible fragment reaches RESUMED; the other one stays
        // STARTED.
        pagerAdapter = new FragmentsAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        navigator = new MyCommonNavigator(this);

        fragments = new ArrayList<>();
        fragments.add(PortraitAndIDCardsFragment.newInstance(AIDrawResultActivity.TYPE_ONE));
        fragments.add(PortraitAndIDCardsFragment.newInstance(AIDrawResultActivity.TYPE_TWO));
        pagerAdapter.setFragments(fragments);
        getBinding().viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs never recreates a fragment.
        getBinding().viewPager.setOffscreenPageLimit(fragments.size());
        getBinding().viewPager.setCurrentItem(0);

        navigatorAdapter.setViewPager(getBinding().viewPager);
        navigatorAdapter.setTitles(titles);

        navigator.setAdapter(navigatorAdapter);

        getBinding().indicator.setNavigator(navigator);
        // Marks the first title as selected up front, since bind() only reacts to later page
        // changes.
        getBinding().indicator.onPageSelected(0);

        navigator.setSkimOver(true);

        // Forwards the ViewPager's scroll and selection events to the indicator.
        ViewPagerHelper.bind(getBinding().indicator, getBinding().viewPager);

    }
}
