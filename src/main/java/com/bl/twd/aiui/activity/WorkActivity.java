package com.bl.twd.aiui.activity;

import androidx.fragment.app.FragmentManager;

import com.bl.twd.R;
import com.bl.twd.aiui.fragment.WorkFragment2;
import com.bl.twd.binding.WorkActivityBinding;

/**
 * "My works": hosts WorkFragment2, the list of the user's server-made videos. The fragment's own
 * title bar has the back button.
 */
public class WorkActivity extends BaseVBActivity<WorkActivityBinding> {

    private static final String TAG_WORKS = "WorkFragment2";

    @Override
    protected void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag(TAG_WORKS) == null) {
            fragmentManager.beginTransaction()
                    .replace(R.id.work_container, new WorkFragment2(), TAG_WORKS)
                    .commit();
        }
    }
}
