/*
 * Shows a link-based watermark removal screen that hosts a copy-link fragment under a title bar.
 * initView registers the activity on the RxBus, sets the title and back button, and places the
 * fragment in the content container under a fixed tag. An instance already found by that tag is
 * reused, so a recreated activity does not build a second fragment.
 */
package com.bl.twd.aiui.activity.tools;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bl.twd.R;
import com.bl.twd.aiui.extract.AudioBaseActivity;
import com.bl.twd.aiui.extract.ExtractCopyLinkFragment;
import com.hwangjr.rxbus.RxBus;

public class RemoveWatermarkFromLinkActivity extends AudioBaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;

    private ExtractCopyLinkFragment linkFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_remove_watermark_from_link;
    }

    @Override
    protected void initView() {
        RxBus.get().register(this);
        applyImmersionBarWithView(mRootLl);
        mTitleTv.setText("视频链接去水印");
        initBackButton();
        FragmentManager fm = getSupportFragmentManager();
        // The lookup and the replace use the same tag string; changing one without the other would
        // create a new fragment every time.
        linkFragment = (ExtractCopyLinkFragment) fm.findFragmentByTag("ExtractCopyLinkFragment");
        if (null == linkFragment) {
            linkFragment = ExtractCopyLinkFragment.newInstance("去水印-链接");
        }
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.content_fl, linkFragment, "ExtractCopyLinkFragment");
        transaction.commit();
    }
}
