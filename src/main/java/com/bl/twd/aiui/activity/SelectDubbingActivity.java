/*
 * Lets the user pick a voice anchor and a playback speed. On start it asks AnchorManager for the
 * anchor types and builds the tabs in the callback. The first tab is a fixed "收藏" page, followed
 * by one AnchorFragment per fetched type. The seek bar starts at the stored speed and only updates
 * the label while dragging. When a drag ends, the speed is saved, playback is paused and a
 * "refresh" event is posted on RxBus.
 */
package com.bl.twd.aiui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.twd.R;
import com.bl.twd.aiui.adapter.FragmentsAdapter;
import com.bl.twd.aiui.fragment.AnchorFragment;
import com.bl.twd.anchor.AnchorManager;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.AnchorTypes;
import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class SelectDubbingActivity extends BaseActivity {


    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;

    @BindView(R.id.sb_speed)
    SeekBar mSpeedSb;
    @BindView(R.id.tv_speed)
    TextView mSpeedTv;
    @BindView(R.id.m_slide_tab)
    SlidingTabLayout mSlideTab;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Only the fetch callback assigns this field, so populateTabs must run only after that
     * callback has delivered a result.
     */
    AnchorTypes anchorTypes;

    private FragmentsAdapter pagerAdapter;
    /**
     * The default of 50 is replaced in initView by the stored speed, and then by each seek bar
     * change.
     */
    private int speed = 50;
    /**
     * Titles and fragments are parallel lists, so index i of one matches index i of the other,
     * with index 0 being the favorites page.
     */
    private List<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Starts the screen without extras, so nothing is passed in and everything is loaded in
     * initView.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SelectDubbingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_dubbing;
    }

    @Override
    protected void initView() {
        applyImmersionBarWithView(mRootLl);
        mTitleTv.setText("主播选择");
        // The tabs cannot be built until the anchor types arrive, so building them is deferred to
        // this callback.
        AnchorManager.getInstance().fetchAnchorTypes(new AnchorManager.LoadCallback<AnchorTypes>() {

            @Override
            public void onLoadFinish(AnchorTypes result) {
                anchorTypes = result;
                populateTabs();
            }
        });
        // The listener is attached after this line, so `speed` takes the stored value here.
        mSpeedSb.setProgress(AnchorManager.getInstance().getAnchorSpeed());
        speed = mSpeedSb.getProgress();
        mSpeedTv.setText(mSpeedSb.getProgress() + "");
        mSpeedSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This runs repeatedly during a drag, so it only updates the local value and the
                // label and leaves saving to onStopTrackingTouch.
                speed = progress;
                mSpeedTv.setText(speed + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saving on release gives one write per drag rather than one per progress step.
                AnchorManager.getInstance().setAnchorSpeed(speed);
                AnchorManager.getInstance().setPaused(true);
                // Posts on the "refresh" tag with the name "anchor". SplashActivity's subscriber
                // on that tag only reacts to its two agreement names.
                RxBus.get().post("refresh", new CouponMp3Holder("anchor"));

            }
        });
    }

    /**
     * Builds the pager from anchorTypes. With two fetched items A and B, titles become [收藏, A, B],
     * fragments become [fav "0", A's type, B's type], and the offscreen limit becomes 3.
     */
    private void populateTabs() {
        fragments.clear();
        titles.add("收藏");
        fragments.add(AnchorFragment.newInstance("0"));
        for (int i = 0; i < anchorTypes.getItems().size(); i++) {
            titles.add(anchorTypes.getItems().get(i).getName());
        }
        for (int i = 0; i < anchorTypes.getItems().size(); i++) {
            fragments.add(AnchorFragment.newInstance(anchorTypes.getItems().get(i).getType()));
        }
        pagerAdapter = new FragmentsAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so every fragment is kept alive instead of being
        // recreated when the user swipes.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mSlideTab.setViewPager(mViewPager, titles.toArray(new String[0]));
        // Index 1 is the first fetched type, so the screen opens there rather than on the
        // favorites page.
        mSlideTab.setCurrentTab(1);
        mViewPager.setCurrentItem(1);
    }

    @OnClick({R.id.cancel_tv, R.id.m_back_iv})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Both the cancel text and the back icon just close the screen.
        if (i == R.id.cancel_tv|| i == R.id.m_back_iv) {
            finish();
        }
    }

    /**
     * Returns the in-memory value, which follows the drag before it is saved to AnchorManager on
     * release.
     */
    public int getSpeed() {
        return speed;
    }
}
