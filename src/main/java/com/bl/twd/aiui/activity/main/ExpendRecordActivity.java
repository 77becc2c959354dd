/*
 * Shows the consumption-record screen: it places an ExpendRecordsFragment into content_fl under a
 * fixed tag and sets an immersive status bar over the title bar. A fragment already registered
 * under that tag is reused instead of a new one being created.
 */
package com.bl.twd.aiui.activity.main;

import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bl.twd.binding.ExpendRecordBinding;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.aiui.fragment.ExpendRecordsFragment;
import com.gyf.immersionbar.ImmersionBar;

public class ExpendRecordActivity extends BaseVBActivity<ExpendRecordBinding> {

    LinearLayout layout;
    private ExpendRecordsFragment expendFragment;

    @Override
    protected void initView() {

        ImmersionBar.with(this)
                .titleBar(getBinding().titleLayout.statusBar)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
        applyDefaultImmersionBar();
        setTitleText("消耗记录");
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looking up the same tag that replace uses lets a fragment restored after recreation be
        // reused rather than duplicated.
        expendFragment = (ExpendRecordsFragment) fragmentManager.findFragmentByTag("ExpendRecordsFragment");
        if (expendFragment == null) {
            expendFragment = new ExpendRecordsFragment();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content_fl, expendFragment, "ExpendRecordsFragment");
        // commit runs asynchronously, so the fragment is not yet attached when initView returns.
        transaction.commit();

    }

}
