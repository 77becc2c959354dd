/*
 * Hosts the two AI drawing modes, text-to-image and image-to-image, as pages of a ViewPager with a
 * tab strip bound to it. initView reads the intent extras, builds the tab indicator, fills the
 * pager with both fragments and then jumps to the requested page. The description button opens
 * nothing itself; it posts an event on RxBus under the "refresh" tag for a subscriber to handle.
 */
package com.bl.twd.aiui.activity;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.twd.R;
import com.bl.twd.aiui.adapter.FragmentsAdapter;
import com.bl.twd.aiui.adapter.TabNavigatorAdapter;
import com.bl.twd.aiui.adapter.TitlesIndicatorAdapter;
import com.bl.twd.aiui.fragment.AiDrawImageToImageFragment;
import com.bl.twd.aiui.fragment.AiDrawTextToImageFragment;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.AiDrawInfo2;
import com.bl.twd.ui.ContextHelper;
import com.bl.twd.widget.MyCommonNavigator;
import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

@Deprecated
public class AIDrawActivity extends BaseActivity implements ContextHelper {

    /**
     * Titles are matched to pages by position, so this order must stay the same as the order in
     * which initView adds the fragments.
     */
    private static final String[] TAB_TITLES = new String[]{"文生图", "图生图"};

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private int initialIndex;


    FragmentsAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_draw;
    }

    /**
     * Wires the tab strip to mViewPager through the titles adapter; ViewPagerHelper then forwards
     * the pager's scroll and selection callbacks so the indicator follows swipes. It reads
     * mViewPager, so the views must already be bound.
     */
    private void initMagicIndicator() {
        MyCommonNavigator commonNavigator = new MyCommonNavigator(this);
        commonNavigator.setSkimOver(true);
        TabNavigatorAdapter navigatorAdapter = new TitlesIndicatorAdapter();
        navigatorAdapter.setViewPager(mViewPager);
        navigatorAdapter.setTitles(TAB_TITLES);
        commonNavigator.setAdapter(navigatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(mRootLl).fitsSystemWindows(true).keyboardEnable(true).statusBarDarkFont(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();

        setTitleText("AI绘画");

        // The parcelable under "key" goes only to the text-to-image page, and "key_index" picks
        // the starting page, defaulting to 0.
        AiDrawInfo2 aiDrawInfo2 = getIntent().getParcelableExtra("key");
        initialIndex = getIntent().getIntExtra("key_index", 0);

        initMagicIndicator();

        fragments.add(AiDrawTextToImageFragment.newInstance(aiDrawInfo2));
        fragments.add(new AiDrawImageToImageFragment());

        pagerAdapter = new FragmentsAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);

        // With two pages the limit is 2, so neither fragment is destroyed when the user switches
        // tabs and each keeps its state.
        mViewPager.setOffscreenPageLimit(fragments.size());

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Index 0 is text-to-image and 1 is image-to-image. ViewPager clamps out-of-range values,
        // so a key_index of 5 lands on page 1.
        mViewPager.setCurrentItem(initialIndex);
    }

    ArrayList<Fragment> fragments = new ArrayList<>();

    private AiDrawTextToImageFragment textToImageFragment;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        textToImageFragment = null;
    }

    @OnClick(R.id.m_decs_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_decs_tv:
                // Posts under the "refresh" tag, so only subscribers registered for that tag
                // receive the holder.
                RxBus.get().post("refresh", new CouponMp3Holder("draw_desc_generator"));

                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
