/*
 * Shows one pager tab holding a single MaterialFragment and ties the shared GSY video player to
 * this screen's lifecycle. initView builds the fragment list, gives it to a FragmentsAdapter, and
 * then links the sliding tab strip to the pager. The back, pause, resume and destroy overrides
 * call GSYVideoManager so that playback follows the activity.
 */
package com.bl.twd.aiui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bl.twd.R;
import com.bl.twd.aiui.adapter.FragmentsAdapter;
import com.bl.twd.aiui.fragment.MaterialFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

public class LocalMaterialActivity extends BaseActivity {

    @BindView(R.id.title_layout)
    LinearLayout mRootLl;

    @BindView(R.id.m_slide_tab)
    SlidingTabLayout mSlideTab;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Titles are paired with pages by position, so each entry here labels the fragment at the same
     * index in fragments.
     */
    private String[] tabTitles = {"素材库"};
    private FragmentsAdapter tabAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, LocalMaterialActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        applyImmersionBarWithView(mRootLl);
        fragments.add(MaterialFragment.newInstance(1));
        tabAdapter = new FragmentsAdapter(getSupportFragmentManager());
        tabAdapter.setFragments(fragments);
        mViewPager.setAdapter(tabAdapter);
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);

        // This runs after the adapter is set because the tab strip reads its pages from the pager.
        mSlideTab.setViewPager(mViewPager, tabTitles);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_material;
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            // backFromWindowFull returned true, meaning it handled this press by leaving
            // full-screen playback, so the activity stays open.
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player the manager holds once the screen is gone, so no video keeps
        // playing after the activity ends.
        GSYVideoManager.releaseAllVideos();
    }
}
