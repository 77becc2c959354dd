/*
 * Shows an about screen with the app's version and sends each tap on its rows to another screen or
 * to an in-app web page opened through HelpActivity. ButterKnife binds the view fields and routes
 * every listed click to onViewClicked, which picks an action by view id. Three logo taps within
 * one second show the build channel in a toast, using a small sliding window of tap times. The
 * store helpers choose a store app from the build channel, check whether it is installed by
 * scanning the installed packages, and send a market details intent aimed at that store.
 */
package com.bl.twd.aiui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.AppConstants;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.aiui.activity.LogActivity;
import com.bl.twd.aiui.activity.personal.PersonalActivity;
import com.bl.twd.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_version_num_tv)
    TextView mVersionNumTv;
    @BindView(R.id.m_version_ll)
    LinearLayout mVersionLl;
    @BindView(R.id.m_log_ll)
    LinearLayout mLogLl;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    /**
     * Reads the bound views, so they must already be bound when this runs.
     */
    @Override
    protected void initView() {
        mTitleTv.setText("关于");

        Utils.setStatusBar(this, mRootLl);
        // The label is a fixed prefix followed by whatever Utils.getVersionName() returns.
        mVersionNumTv.setText("版本号：" + Utils.getVersionName());
    }

    final int tapCount = 3; // 连续点击次数
    /**
     * Holds the uptime of the last tapCount logo taps, oldest first; a zero slot means "no tap
     * yet" and fails the speed check once uptime is past the window.
     */
    long[] tapTimes = new long[tapCount]; // 连续点击时间，要保证数组里是0，所以初始化一个tapCount长的数组

    /**
     * 检测连续点击的速度
     *
     * @param count  连续点击次数
     * @param onTime 在这些毫秒内多少次
     */
    private void checkTapSpeed(int count, long onTime) {
        // Shifts every entry one slot left, dropping the oldest tap, then stores the newest at the
        // end; for example [a, b, c] becomes [b, c, now].
        System.arraycopy(tapTimes, 1, tapTimes, 0, tapTimes.length - 1);
        tapTimes[tapTimes.length - 1] = SystemClock.uptimeMillis();
        // Passes when the oldest stored tap is within onTime ms of now. With taps at 5000, 5400
        // and 5800 and onTime 1000, 5000 >= 5800 - 1000 = 4800, so the toast shows; had the first
        // tap been at 4700, it would not.
        if (tapTimes[0] >= (SystemClock.uptimeMillis() - onTime)) {
            // Clearing to zeros makes the next toast need a whole new burst; the new length comes
            // from count, so later windows follow the argument rather than tapCount.
            tapTimes = new long[count];
            Toast.makeText(this, Utils.getAppChannel(), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.m_version_ll, R.id.m_log_ll, R.id.logo, R.id.m_back_iv, R.id.m_contact_ll, R.id.m_eva_ll, R.id.m_privacy_ll, R.id.m_user_statement_ll, R.id.m_share_sdk_ll, R.id.icp_tv,
            R.id.m_personal_ll, R.id.m_publicity_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.logo:
                // Three taps within 1000 ms reveal the channel; slower taps only shift the window.
                checkTapSpeed(3, 1000);
                break;
            case R.id.m_version_ll:
                // Shows a fixed toast only; nothing here checks for a newer version.
                ToastUtils.show(this, "已是最新版!");
                break;
            case R.id.m_contact_ll:
                startActivity(new Intent(this, ContactActivity.class));
                break;
            case R.id.m_eva_ll:
                startActivity(new Intent(this, EvaActivity.class));
                break;
            case R.id.m_privacy_ll:
                // The page title is the app name from resources followed by a fixed suffix; the
                // address comes from Utils.
                HelpActivity.start(this, getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
                break;
            case R.id.m_user_statement_ll:
                HelpActivity.start(this, "用户服务条款", Utils.getUserStatementUrl());
                break;
            case R.id.m_share_sdk_ll:
                // This entry and the next open fixed addresses instead of ones taken from Utils.
                HelpActivity.start(this, "第三方SDK共享清单", "https://www.voice-studio.example/app/default/privacy/aixz_shareinfo.html");
                break;
            case R.id.icp_tv:
                HelpActivity.start(this, "ICP备案", "https://beian.miit.gov.cn/#");
                break;
            case R.id.m_personal_ll:
                startActivity(new Intent(this, PersonalActivity.class));
                break;
            case R.id.m_publicity_ll:
                startActivity(new Intent(this, PublicityActivity.class));
                break;
            case R.id.m_log_ll:
                startActivity(new Intent(this, LogActivity.class));
                break;
        }
    }

    // Opens the store matching the build channel, falling back to any installed store
    private void openAppStore() {
        // Each known channel maps to one store package. If that store is missing, control goes to
        // openFallbackStore. An unknown channel tries four more stores in order before the
        // fallback.
        if (AppConstants.appChannel.equals("baidu")) {
            if (isAppInstalled(this, "com.baidu.appsearch")) {
                openStoreDetail(this, "com.bl.twd", "com.baidu.appsearch");
            } else {
                openFallbackStore();
            }
        } else if (AppConstants.appChannel.equals("huawei")) {
            if (isAppInstalled(this, "com.huawei.appmarket")) {
                openStoreDetail(this, "com.bl.twd", "com.huawei.appmarket");
            } else {
                openFallbackStore();
            }
        } else if (AppConstants.appChannel.equals("oppo")) {
            if (isAppInstalled(this, "com.oppo.market")) {
                openStoreDetail(this, "com.bl.twd", "com.oppo.market");
            } else {
                openFallbackStore();
            }
        } else if (AppConstants.appChannel.equals("vivo")) {
            if (isAppInstalled(this, "com.bbk.appstore")) {
                openStoreDetail(this, "com.bl.twd", "com.bbk.appstore");
            } else {
                openFallbackStore();
            }
        } else if (AppConstants.appChannel.equals("xiaomi")) {
            if (isAppInstalled(this, "com.xiaomi.market")) {
                openStoreDetail(this, "com.bl.twd", "com.xiaomi.market");
            } else {
                openFallbackStore();
            }
        } else if (AppConstants.appChannel.equals("sanxing")) {
            if (isAppInstalled(this, "com.sec.android.app.samsungapps")) {
                openStoreDetail(this, "com.bl.twd", "com.sec.android.app.samsungapps");
            } else {
                openFallbackStore();
            }
        } else if (AppConstants.appChannel.equals("s360")) {
            if (isAppInstalled(this, "com.qihoo.appstore")) {
                openStoreDetail(this, "com.bl.twd", "com.qihoo.appstore");
            } else {
                openFallbackStore();
            }
        } else if (AppConstants.appChannel.equals("yingyongbao")) {
            if (isAppInstalled(this, "com.tencent.android.qqdownloader")) {
                openStoreDetail(this, "com.bl.twd", "com.tencent.android.qqdownloader");
            } else {
                openFallbackStore();
            }
        } else if (isAppInstalled(this, "com.wandoujia.phoenix2")) {
            openStoreDetail(this, "com.bl.twd", "com.wandoujia.phoenix2");
        } else if (isAppInstalled(this, "com.taobao.appcenter")) {
            openStoreDetail(this, "com.bl.twd", "com.taobao.appcenter");
        } else if (isAppInstalled(this, "com.hiapk.marketpho")) {
            openStoreDetail(this, "com.bl.twd", "com.hiapk.marketpho");
        } else if (isAppInstalled(this, "cn.goapk.market")) {
            openStoreDetail(this, "com.bl.twd", "cn.goapk.market");
        } else {
            openFallbackStore();
        }
    }

    /**
     * Collects the name of every installed package and tests membership, so each call asks
     * PackageManager for the full list again. A null list counts as nothing installed, and the
     * result is false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        List<String> installedPackageName = new ArrayList<String>();

        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                installedPackageName.add(installedPackages.get(i).packageName);
            }
        }

        return installedPackageName.contains(packageName);
    }

    private void openFallbackStore() {
        // Tries the stores in a fixed order and opens the first one installed; if none is
        // installed, nothing happens and the user sees no message.
        if (isAppInstalled(this, "com.tencent.android.qqdownloader")) {
            openStoreDetail(this, "com.bl.twd", "com.tencent.android.qqdownloader");
        } else if (isAppInstalled(this, "com.huawei.appmarket")) {
            openStoreDetail(this, "com.bl.twd", "com.huawei.appmarket");
        } else if (isAppInstalled(this, "com.bbk.appstore")) {
            openStoreDetail(this, "com.bl.twd", "com.bbk.appstore");
        } else if (isAppInstalled(this, "com.oppo.market")) {
            openStoreDetail(this, "com.bl.twd", "com.oppo.market");
        } else if (isAppInstalled(this, "com.sec.android.app.samsungapps")) {
            openStoreDetail(this, "com.bl.twd", "com.sec.android.app.samsungapps");
        } else if (isAppInstalled(this, "com.xiaomi.market")) {
            openStoreDetail(this, "com.bl.twd", "com.xiaomi.market");
        } else if (isAppInstalled(this, "com.qihoo.appstore")) {
            openStoreDetail(this, "com.bl.twd", "com.qihoo.appstore");
        } else if (isAppInstalled(this, "com.wandoujia.phoenix2")) {
            openStoreDetail(this, "com.bl.twd", "com.wandoujia.phoenix2");
        } else if (isAppInstalled(this, "com.taobao.appcenter")) {
            openStoreDetail(this, "com.bl.twd", "com.taobao.appcenter");
        } else if (isAppInstalled(this, "com.hiapk.marketpho")) {
            openStoreDetail(this, "com.bl.twd", "com.hiapk.marketpho");
        } else if (isAppInstalled(this, "cn.goapk.market")) {
            openStoreDetail(this, "com.bl.twd", "cn.goapk.market");
        } else if (isAppInstalled(this, "com.baidu.appsearch")) {
            openStoreDetail(this, "com.bl.twd", "com.baidu.appsearch");
        }
    }

    /**
     * Builds a market details URI for appPackage. A non-empty marketPackage limits the intent to
     * that store, and an empty one lets the system choose.
     */
    public static void openStoreDetail(Context context, String appPackage, String marketPackage) {
        try {
            Uri uri = Uri.parse("market://details?id=" + appPackage);
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPackage)) {
                marketIntent.setPackage(marketPackage);
            }
            // NEW_TASK allows starting from a Context that is not an Activity, because the method
            // is static and takes any Context.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(marketIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
