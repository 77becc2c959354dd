/*
 * Runs the app's five-tab home screen and its start-up work. initView registers for RxBus events
 * and sets up the Xiaomi SDK on one channel. It then fills a pager with five fragments and selects
 * the tab from the launch intent, then resets daily counters, reports retention, loads remote
 * config once and prepares storage. Tab changes from taps, page changes and "HOME_INDEX" bus
 * events all go through selectTab, which records currentIndex and recolours the bottom bar.
 * onResume checks the app version each time the screen comes back.
 */
package com.bl.twd.aiui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.baseutils.router.DateUtils;
import com.bl.baseutils.router.ToastUtils;
import com.bl.baseutils.widget.NoSlideViewPager;
import com.bl.twd.AppConstants;
import com.bl.twd.BaseApplication;
import com.bl.twd.R;
import com.bl.twd.aiui.adapter.FragmentsAdapter;
import com.bl.twd.aiui.dialog.DialogUtils;
import com.bl.twd.aiui.dialog.MessageDialog;
import com.bl.twd.aiui.fragment.AiToolsFragment;
import com.bl.twd.aiui.fragment.HomeJaneFragment;
import com.bl.twd.aiui.fragment.MineFragment;
import com.bl.twd.aiui.fragment.TutorialOnTweetsMainFragment;
import com.bl.twd.aiui.fragment.ToolsMainFragment;
import com.bl.twd.anchor.AnchorManager;
import com.bl.twd.data.AppUpdater;
import com.bl.twd.data.RemoteHelper;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VipManager;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.service.ProgressBinder;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.LogUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnAlertListener;
import com.xiaomi.gamecenter.appjoint.OnInitProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiAppInfo;

import java.util.ArrayList;
import logging.core.util.Logger;


public class MainActivity extends BaseActivity implements OnAlertListener {

    @BindView(R.id.m_home_iv)
    ImageView mHomeIv;
    @BindView(R.id.m_home_tv)
    TextView mHomeTv;

    @BindView(R.id.m_work_iv)
    ImageView mWorkIv;
    @BindView(R.id.m_work_tv)
    TextView mWorkTv;

    @BindView(R.id.m_mine_iv)
    ImageView mMineIv;
    @BindView(R.id.m_mine_tv)
    TextView mMineTv;



    @BindView(R.id.ai_painting_iv)
    ImageView mAiPaintingIv;
    @BindView(R.id.ai_painting_tv)
    TextView mAiPaintingTv;

    @BindView(R.id.tools_iv)
    ImageView mToolsIv;
    @BindView(R.id.tools_tv)
    TextView mToolsTv;

    @BindView(R.id.viewpager)
    NoSlideViewPager mViewPager;

    FragmentsAdapter pagerAdapter;
    ArrayList<Fragment> fragments = new ArrayList<>();

    AppUpdater versionChecker;

    /**
     * Index of the selected tab. It is set from the launch intent's "key" extra, by selectTab, and
     * from the "index" extra in onNewIntent.
     */
    int currentIndex = 0;
    /**
     * Time of the last back press that showed the exit toast; it is 0 until the first press.
     */
    private long lastBackPressTime = 0;
    ProgressBinder downloadService;

    String lastChannel;


    Handler handler = new Handler();

    private void initMiSdk() {
        // The SDK is set up only when the channel is exactly "xiaomi2"; any other channel,
        // including null, returns at once.
        if (!"xiaomi2".equals(AppConstants.appChannel)) {
            return;
        }
        MiCommplatform.setApplication(BaseApplication.getInstance2());
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_MI_APP_ID");
        appInfo.setAppKey("YOUR_MI_APP_KEY");
        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(int code, @androidx.annotation.Nullable String message) {
                // Only code -2001 is logged as success; every other code logs the SDK's message as
                // a failure.
                if (code == -2001) {
                    Logger.log("初始化成功");
                } else {
                    Logger.log("初始化失败(请检查是否已配计费):" + message);
                }
            }
        });
        // Turns off the SDK's own toasts and alert dialogs and sends alerts to onAlert, which only
        // logs them.
        MiCommplatform.getInstance().setToastDisplay(false);
        MiCommplatform.getInstance().setAlertDialogDisplay(false);
        MiCommplatform.getInstance().setOnAlertListener(this);

    }

    private void initStorage() {
        // The cache directory is always created, but the other directory is created only when
        // MANAGE_EXTERNAL_STORAGE is reported as granted. The "init_sdcard" bus event runs this
        // method again.
        Utils.createCacheDirectory();
        if (PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            Utils.createDirectory();
        }
        // These getInstance calls only make sure the singletons exist; the VIP fetch passes an
        // empty string and null.
        UserProfile.getInstance();
        AnchorManager.getInstance();
        VipManager.getInstance(this).fetchVipInfo("", null);
    }

    /**
     * Highlights the bar item for index (0 home, 1 AI painting, 2 tools, 3 work, 4 mine) and greys
     * the others, then moves the pager to that page without animation. For example, index 2 gives
     * the checked colour and icon to mToolsTv and mToolsIv only. An index outside 0..4 leaves
     * every item grey, while the pager clamps it to a valid page.
     */
    private void selectTab(int index) {

        LogUtils.saveLogFile2("showView:: " + index);

        currentIndex = index;

        //首页:
        mHomeTv.setTextColor(getResources().getColor(index == 0 ? R.color._4190FF : R.color._d9d9d9));
        mHomeIv.setImageResource(index == 0 ? R.mipmap.icon_home_checked : R.mipmap.icon_home_unchecked);
        //AI绘画:
        mAiPaintingTv.setTextColor(getResources().getColor(index == 1 ? R.color._4190FF : R.color._d9d9d9));
        mAiPaintingIv.setImageResource(index == 1 ? R.mipmap.icon_ai_painting_checked : R.mipmap.icon_ai_text_unchecked);
        mToolsTv.setTextColor(getResources().getColor(index == 2 ? R.color._4190FF : R.color._d9d9d9));
        mToolsIv.setImageResource(index == 2 ? R.mipmap.icon_tools_checked : R.mipmap.icon_tools_unchecked);
        //作品
        mWorkTv.setTextColor(getResources().getColor(index == 3 ? R.color._4190FF : R.color._d9d9d9));
        mWorkIv.setImageResource(index == 3 ? R.mipmap.icon_work_checked : R.mipmap.icon_work_unchecked);
        //我的:
        mMineTv.setTextColor(getResources().getColor(index == 4 ? R.color._4190FF : R.color._d9d9d9));
        mMineIv.setImageResource(index == 4 ? R.mipmap.icon_mine_checked : R.mipmap.icon_mine_unchecked);


        // When the page actually changes, setCurrentItem fires onPageSelected, which calls
        // selectTab again with the same index. On that second call the pager is already on that
        // page, so the loop stops.
        mViewPager.setCurrentItem(index, false);
    }

    @Override
    protected void initView() {
        RxBus.get().register(this);

        initMiSdk();

        currentIndex = getIntent().getIntExtra("key", 0);

        LogUtils.saveLogFile2("initView:: " + currentIndex);

        // The order here must match selectTab's indices, because the pager shows fragments by
        // position.
        fragments.add(new HomeJaneFragment());
        fragments.add(new AiToolsFragment());
        fragments.add(new TutorialOnTweetsMainFragment());
        fragments.add(new ToolsMainFragment());
        fragments.add(new MineFragment());


        pagerAdapter = new FragmentsAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);

        mViewPager.setAdapter(pagerAdapter);
        // With five pages, a limit of 4 keeps every tab's fragment alive once created, so
        // switching tabs doesn't rebuild them.
        mViewPager.setOffscreenPageLimit(4);
        // The listener is added after this call, so it does not fire here. selectTab sets the
        // page and highlights the matching tab.
        selectTab(currentIndex);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Remote config is requested only when the config folder is missing and the "active" flag
        // is unset. The flag is set before the request, so a failed load is not retried on later
        // starts.
        if (!FileUtil.isExistFolder(CommonConfig.getConfPath())) {
            boolean active = (boolean) SPUtils.get("active", false);
            if (!active) {
                SPUtils.put("active", true);
                RemoteHelper.getInstance().loadConfig(this);
            }
        }
        //弹窗判断等重置
        String datee = CommonSetting.instance()
                .getIsTodayFirst();
        String todaye = DateUtils.format(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
        // On the first start of a new day, the coupon, watermark, copy-extraction and tool
        // counters are reset and today's yyyy-MM-dd date is stored, so this block runs once per
        // day.
        if (!todaye.equals(datee)) {
            SPUtils.put("ShowCoupou", false);
            SPUtils.put("vip_coupon", "");
            SPUtils.put("RemoveWatermark", 0);
            SPUtils.put("RemoveCopyExtraction", 0);
            SPUtils.put("TOOLS_RESTRICT", 0);

            CommonSetting.instance().setIsTodayFirst(todaye);
        }
        String dateee = CommonSetting.instance()
                .getIsRetainFirst();

        // Retention is checked against a separate stored date. When it differs from today and is
        // not "0", the channel is filled in if empty and updateRetainFirst is called with today.
        // When it is "0", today is only stored locally and no remote call is made.
        if (!todaye.equals(dateee)) {
            if (!dateee.equals("0")) {
                if (StringUtil.isEmpty(AppConstants.appChannel)) {
                    AppConstants.appChannel = Utils.getAppChannel();
                }
                RemoteHelper.getInstance().updateRetainFirst(this, todaye);
            } else {
                CommonSetting.instance().setIsRetainFirst(todaye);
            }
        }

        initStorage();

        Utils.initAccessToken();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @OnClick({R.id.ai_painting_ll, R.id.m_home_ll, R.id.works_ll, R.id.m_mine_ll, R.id.tools_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_home_ll:
                selectTab(0);
                onHomeTabClicked();
                break;
            case R.id.ai_painting_ll:
                selectTab(1);
                break;
            case R.id.tools_ll:
                selectTab(2);
                break;
            case R.id.works_ll:
                selectTab(3);
                break;
            case R.id.m_mine_ll:
                selectTab(4);
                break;

        }
    }

    private void onHomeTabClicked() {

    }




    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Exiting needs two presses within 2000 ms. After a first press at 10,000 ms shows the
        // toast, a press at 11,500 (1,500 later) finishes the activity. A press at 13,000 instead
        // (3,000 later) shows the toast again and restarts the window.
        if (lastBackPressTime == 0 || currentTime - lastBackPressTime > 2000) {
            lastBackPressTime = currentTime;
            ToastUtils.show(this, "再按一次退出程序");
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Drops anything still queued on handler so nothing runs after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Handles "refresh" bus events on the main thread by name. "init_sdcard" reruns initStorage,
     * "login" starts RemoteHelper when the profile is enabled, and "HOME_INDEX" switches to
     * event.index; any other name is ignored.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CouponMp3Holder event) {
        String name = event.name;
        if (name.equals("init_sdcard")) {
            initStorage();
        } else if (name.equals("login")) {
            if (UserProfile.getInstance().enabled) {
                if (StringUtil.isEmpty(AppConstants.appChannel)) {
                    AppConstants.appChannel = Utils.getAppChannel();
                }
                RemoteHelper.getInstance().initialize(this);
            }
        } else if (name.equals("HOME_INDEX")) {
            selectTab(event.index);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Reads the "index" extra, not the "key" extra used at launch, and only updates
        // currentIndex. A value of 3 opens the work screen through StartWorkActivityKt without
        // selecting a tab.
        currentIndex = intent.getIntExtra("index", 0);
        if (currentIndex == 3) {
            StartWorkActivityKt.startWorkActivity(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // A new AppUpdater is built on every resume. When isForceUpdate returns false, a notice
        // with the invalid_version string is shown, and confirming it ends the process with
        // System.exit(0). checkUpdate(1) runs in either case.
        versionChecker = new AppUpdater(this);
        if (!versionChecker.isForceUpdate()) {
            DialogUtils.showNoticeDialogWithCallback(this, new MessageDialog.OnButtonClickListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    System.exit(0);
                }
            }, getString(R.string.invalid_version));
        }
        versionChecker.checkUpdate(1);
    }

    @Override
    public void onAlert(int code, @androidx.annotation.Nullable String message, @androidx.annotation.Nullable String extra) {
        Logger.log("返回代码:" + code + "\n返回信息:" + message + (TextUtils.isEmpty(extra) ? "" : "|" + extra));
    }
}
