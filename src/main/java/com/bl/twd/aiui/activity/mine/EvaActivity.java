package com.bl.twd.aiui.activity.mine;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.utils.Utils;

/**
 * Asks the user to rate the app and opens its page in an installed app store.
 */
public class EvaActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eva;
    }

    @Override
    protected void initView() {
        Utils.setStatusBar(this, findViewById(R.id.m_root_ll));
        TextView titleTv = findViewById(R.id.m_title_tv);
        titleTv.setText("给我们评分");
        findViewById(R.id.m_back_iv).setOnClickListener(view -> finish());
        TextView tipTv = findViewById(R.id.eva_tip_tv);
        tipTv.setText("用得满意的话，请到应用商店给我们评个分吧！您的评价是我们前进的动力。");
        TextView storeTv = findViewById(R.id.eva_store_tv);
        storeTv.setText("去应用商店评价");
        storeTv.setOnClickListener(view -> openStore());
    }

    private void openStore() {
        // The id comes from getPackageName(), so the link always points at whatever application id
        // is running, with nothing hard-coded.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(this, "未找到应用商店");
        }
    }
}
