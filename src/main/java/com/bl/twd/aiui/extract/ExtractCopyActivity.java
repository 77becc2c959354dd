/*
 * Screen with two swipeable tabs, a link fragment and a local media fragment, held in a ViewPager
 * and mirrored by a MagicIndicator tab strip. The starting tab comes from the intent's "key" int
 * extra. The screen listens on RxBus for "refresh" events and closes itself when an event's name
 * is "textChange". Registration in initView is paired with unregistration in onDestroy.
 */
package com.bl.twd.aiui.extract;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bl.twd.R;
import com.bl.twd.aiui.adapter.TabNavigatorAdapter;
import com.bl.twd.aiui.adapter.TabTitleAdapter;
import com.bl.twd.aiui.adapter.FragmentsAdapter;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.utils.Utils;
import com.bl.twd.widget.MyCommonNavigator;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import logging.core.util.Logger;

@Route(path = "/app/ExtractCopyActivity")
public class ExtractCopyActivity extends AudioBaseActivity {
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    /**
     * Index of the tab shown first; it stays 0 when the intent carries no "key" extra.
     */
    private int initialTab=0;
    /**
     * Titles are matched to fragments by index, so their order must follow the order in which
     * initView adds the fragments.
     */
    private String tabTitles[] = {"短视频链接","本地音视频"};
    ArrayList<Fragment> fragments = new ArrayList<>();
    @OnClick({R.id.m_back_iv})
    public void OnClick(View view){
        if(view.getId() == R.id.m_back_iv){
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_copy;
    }

    @Override
    protected void initView() {
        RxBus.get().register(this);
        mTitleTv.setText("文案提取");
        Utils.setStatusBar(this,mRootLl);
        initialTab = getIntent().getIntExtra("key",0);
        fragments.add(new ExtractCopyLinkFragment());
        fragments.add(new ExtractCopyVideoFragment());
        FragmentsAdapter fragmentPagerAdapter = new FragmentsAdapter(getSupportFragmentManager());
        fragmentPagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(fragmentPagerAdapter);
        mViewPager.setCurrentItem(initialTab);
        // Keeps both fragments alive off screen, so switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        MyCommonNavigator commonNavigator = new MyCommonNavigator(this);
        commonNavigator.setSkimOver(true);
        TabNavigatorAdapter tabNavigatorAdapter = new TabTitleAdapter();
        tabNavigatorAdapter.setViewPager(mViewPager);
        tabNavigatorAdapter.setTitles(tabTitles);
        commonNavigator.setAdapter(tabNavigatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // setCurrentItem ran before the indicator was bound to the pager, so the indicator is told
        // the starting tab directly.
        mMagicIndicator.onPageSelected(initialTab);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering events to the destroyed activity.
        RxBus.get().unregister(this);
    }
    /**
     * Runs on the main thread, so finish can be called directly from the handler.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CouponMp3Holder couponChangeHolder){
        String name = couponChangeHolder.name;
        Logger.debug("onRefresh: "+name);
        // Events with any other name are only logged.
        if(name.equals("textChange")){
            ExtractCopyActivity.this.finish();
        }

    }

}
