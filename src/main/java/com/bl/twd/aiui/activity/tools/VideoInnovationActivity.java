/*
 * Hosts two swipeable pages, a short-video-link extractor and a local audio/video extractor, under
 * a tab indicator. The indicator's titles follow the same order as the fragments list. initView
 * fills the list, attaches it to the ViewPager and links the indicator so that tabs and pages stay
 * in step. The back icon closes the screen.
 */
package com.bl.twd.aiui.activity.tools;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.aiui.adapter.FragmentsAdapter;
import com.bl.twd.aiui.adapter.TabNavigatorAdapter;
import com.bl.twd.aiui.adapter.VideoInnovationTitleAdapter;
import com.bl.twd.aiui.fragment.LocalVideoExtractFragment;
import com.bl.twd.aiui.fragment.ShortVideoExtractFragment;
import com.bl.twd.utils.Utils;
import com.bl.twd.widget.MyCommonNavigator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

@Deprecated
public class VideoInnovationActivity extends BaseActivity {
 
    @BindView(R.id.m_root_ll)
    ViewGroup mRootLl;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    /**
     * Index i titles fragments.get(i). Reordering one without the other mislabels the tabs.
     */
    private final String[] tabTitles = {"短视频链接", "本地音视频"};
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        Utils.setStatusBar(this, mRootLl);
        fragments.add(new ShortVideoExtractFragment());
        fragments.add(new LocalVideoExtractFragment());
        FragmentsAdapter fragmentsAdapter = new FragmentsAdapter(getSupportFragmentManager());
        fragmentsAdapter.setFragments(fragments);
        mViewPager.setAdapter(fragmentsAdapter);
        mViewPager.setCurrentItem(0);
        // A limit equal to the page count keeps both fragments alive instead of destroying the one
        // that is off screen.
        mViewPager.setOffscreenPageLimit(fragments.size());

        MyCommonNavigator commonNavigator = new MyCommonNavigator(this);
        commonNavigator.setSkimOver(true);

        TabNavigatorAdapter titleAdapter = new VideoInnovationTitleAdapter();
        titleAdapter.bindViewPager(mViewPager);
        titleAdapter.setTitles(tabTitles);
        commonNavigator.setAdapter(titleAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // Marks the first tab as selected to match setCurrentItem(0), because the helper bound on
        // the next line only reacts to later page changes.
        mMagicIndicator.onPageSelected(0);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @OnClick(R.id.m_back_iv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_back_iv) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_innovation;
    }
}
