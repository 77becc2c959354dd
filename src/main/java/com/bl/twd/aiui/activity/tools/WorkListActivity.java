/*
 * Hosts one of two work lists under the title 我的作品, chosen by the int extra "key". A value of 0,
 * or no intent at all, shows WorkVideoRemoveSubtitlesFragment, and any other value shows
 * VideoCreationListFragment. The fragment is first looked up by tag, so one the FragmentManager
 * already holds is reused, then put into content_fl with a replace transaction.
 */
package com.bl.twd.aiui.activity.tools;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bl.twd.R;
import com.bl.twd.aiui.extract.AudioBaseActivity;
import com.bl.twd.aiui.fragment.WorkVideoRemoveSubtitlesFragment;
import com.bl.twd.aiui.fragment.VideoCreationListFragment;

public class WorkListActivity extends AudioBaseActivity {
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;

    private Fragment currentFragment;
    /**
     * Serves as the tag for both the lookup and the replace, and each branch sets it before use.
     */
    private String fragmentTag = "WorkVideoRemoveSubtitlesFragment";

    @Override
    protected void initView() {
        applyImmersionBarWithView(mRootLl);
        mTitleTv.setText("我的作品");
        Intent intent = getIntent();
        int mType = 0;
        // A missing intent falls back to type 0.
        if (intent != null) {
            mType = intent.getIntExtra("key", 0);
        }
        initBackButton();
        FragmentManager manager = getSupportFragmentManager();
        if (mType == 0) {
            fragmentTag = "WorkVideoRemoveSubtitlesFragment";
            // Looks up by the same tag used in the replace below, so an instance the manager still
            // holds after recreation is reused instead of a new one being built.
            currentFragment = (WorkVideoRemoveSubtitlesFragment) manager.findFragmentByTag("WorkVideoRemoveSubtitlesFragment");
            if (currentFragment == null) {
                currentFragment = new WorkVideoRemoveSubtitlesFragment();
            }
        } else {
            fragmentTag = "WorkVideoSecondCreationFragment";
            currentFragment = (VideoCreationListFragment) manager.findFragmentByTag("WorkVideoSecondCreationFragment");
            if (currentFragment == null) {
                currentFragment = new VideoCreationListFragment();
            }
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.content_fl, currentFragment, fragmentTag);
        transaction.commit();
    }

    @Override
    protected int getLayoutId() {
        // Borrows another screen's layout, which must contain m_root_ll, m_title_tv and
        // content_fl.
        return R.layout.activity_remove_watermark_from_link;
    }
}
