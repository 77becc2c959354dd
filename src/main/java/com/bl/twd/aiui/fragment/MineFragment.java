/*
 * Builds the account page: profile, VIP state, remaining quotas, a coupon icon, feature shortcuts
 * and a menu list, all filled from the UserProfile, CommonSetting, BanManager and ChargeManager
 * singletons plus two API calls. refreshUserInfo is the central redraw; it runs on every onResume
 * and whenever an RxBus "refresh" event is relayed through mHandler. mHandler also shows and
 * dismisses a shared login dialog, with isLoginProcessing tracking it. Views are bound in
 * onCreateView before the bus is registered and the menu is built, so handlers that touch views
 * rely on that order. Pending handler messages are dropped in onDestroy.
 */
package com.bl.twd.aiui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bl.baseutils.image.ImageLoader;
import com.bl.baseutils.router.DateUtils;
import com.bl.twd.widget.CircleImageView;
import com.bl.twd.AppConstants;
import com.bl.twd.BaseApplication;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.StartWorkActivityKt;
import com.bl.twd.aiui.activity.main.ExpendRecordActivity;
import com.bl.twd.aiui.activity.main.GalleryFilmActivity2;
import com.bl.twd.aiui.activity.mine.AboutActivity;
import com.bl.twd.aiui.activity.mine.BillsActivity;
import com.bl.twd.aiui.activity.mine.ContactCustomerServiceActivity;
import com.bl.twd.aiui.activity.mine.FeedBackActivity;
import com.bl.twd.aiui.activity.mine.HelpActivity;
import com.bl.twd.aiui.activity.mine.SetActivity;
import com.bl.twd.aiui.activity.mine.UserInfoActivity;
import com.bl.twd.aiui.activity.tools.NovelFilmActivity;
import com.bl.twd.aiui.adapter.recyclerview.MineMenuRVAdapter;
import com.bl.twd.aiui.dialog.CashCouponDialog;
import com.bl.twd.aiui.dialog.LoadingDialog;
import com.bl.twd.api.ConfigApi;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.BanManager;
import com.bl.twd.data.ChargeManager;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VipManager;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.manager.bean.BanInfo;
import com.bl.twd.network.bean.BanBean;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.CouponInfos;
import com.bl.twd.network.bean.MovieTextSampleResult;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.network.bean.UserPolicyInfo;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.CountdownTimerWrapper;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mingyang.common.CommonManager;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnLoginProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import logging.core.util.Logger;

public class MineFragment extends Fragment implements OnLoginProcessListener {

    @BindView(R.id.m_head_iv)
    CircleImageView mHeadIv;
    @BindView(R.id.m_name_tv)
    TextView mNameTv;
    @BindView(R.id.m_userinfo_tv)
    TextView mUserinfoTv;
    @BindView(R.id.m_ban_iv)
    TextView mBanTv;
    @BindView(R.id.m_viptime_tv)
    TextView mVipTimeTv;
    @BindView(R.id.refresh_vip_tv)
    TextView mRefreshVipTv;

    @BindView(R.id.iv_coupon)
    ImageView mIvCoupon;

    @BindView(R.id.video_time_tv)
    TextView mVideoTimeTv;

    @BindView(R.id.image_frequency_tv)
    TextView mImageFrequencyTv;

    /**
     * Cached copy of CommonSetting's VIP status, overwritten on each logged-in refreshUserInfo;
     * "1" means active, and any other value or an empty value shows the open-VIP prompt.
     */
    String vipStatus;

    @BindView(R.id.tvOpenVipTip)
    TextView tvOpenVipTip;

    /**
     * Created lazily by MSG_LOGINING and set back to null when dismissed, so each login cycle gets
     * a new dialog.
     */
    LoadingDialog loginDialog;

    @BindView(R.id.rv)
    RecyclerView mRv;

    @BindView(R.id.llMenu)
    LinearLayout llMenu;

    private MineMenuRVAdapter mMenuAdapter;

    /**
     * Backing list handed to the adapter by setupMenu; addMenuItems clears and refills it, so it
     * must run before setupMenu.
     */
    List<TextBean> menuItems = new ArrayList<>();

    /**
     * Static, so the last value from fetchUserPolicy outlives this fragment and is shared by every
     * instance; it stays 0 until a policy reply has been parsed.
     */
    public static int remainVideoDuration;

    /**
     * Created on the first refresh click and reused on later clicks.
     */
    CountdownTimerWrapper refreshVipTimer;

    /**
     * Posts a fixed title and page-1 query and parses the reply into a MovieTextSampleResult held
     * only in a local variable.
     */
    private void requestTextSample() {

        HashMap<String, String> params = new HashMap<>();
        params.put("title", "英");
        params.put("page", "1");
        NetworkRequest.requestApi(requireActivity(), "1132", GsonUtils.beanToJson(params), new RequestCallback2() {
            @Override
            public void onSuccess(String s) {
                MovieTextSampleResult result = GsonUtils.jsonToBean(s, MovieTextSampleResult.class);
            }
        });

    }

    /**
     * Does nothing unless a ban is cached locally; the server notice is then checked and, when the
     * first listed user's status is "0", the current user's ban is dropped from BanManager.
     */
    private void checkAccountStatus() {
        if (BanManager.getInstance().hasBans()) {
            new ConfigApi().loadNotice(new RequestCallback2() {
                @Override
                public void onSuccess(String s) {
                    BanBean banBean = GsonUtils.jsonToBean(s, BanBean.class);
                    if ("0".equals(banBean.getUsers().get(0).getStatus())) {
                        BanManager.getInstance().removeBan(UserProfile.userId);
                    }
                }
            });
        }
    }

    /**
     * The coupon icon is hidden for VIPs and for logged-out users. Otherwise the cached
     * "vip_coupon" JSON decides. The icon is set VISIBLE only for an unexpired cached coupon.
     */
    private void updateCouponVisibility() {
        if (ChargeManager.getInstance().isVip() || !UserProfile.getInstance().isLogin()) {
            mIvCoupon.setVisibility(View.GONE);
        } else {
            // An empty or missing cache leaves the icon's visibility as it was.
            String coupon = (String) SPUtils.get("vip_coupon", "");
            if (StringUtil.isNotEmpty(coupon)) {
                CouponInfos couponInfos = new Gson().fromJson(coupon, CouponInfos.class);
                // A JSON literal of null parses to null; returning here also leaves the visibility
                // unchanged.
                if (couponInfos == null) {
                    return;
                }
                // A missing end time becomes "0", which always counts as expired in the check
                // below.
                if (StringUtil.isEmpty(couponInfos.end_time)) {
                    couponInfos.end_time = "0";
                }
                // end_time is in seconds, so the clock is divided by 1000 first; with end_time 500
                // and now 400 the difference is 100 and the icon shows, while 400 against 400
                // gives 0 and hides it.
                if (Long.parseLong(couponInfos.end_time) - System.currentTimeMillis() / 1000 <= 0) {
                    mIvCoupon.setVisibility(View.GONE);
                } else {
                    mIvCoupon.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    private void setupMenu() {
        mMenuAdapter = new MineMenuRVAdapter();
        mMenuAdapter.setNewInstance(menuItems);
        mMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent();
                // The switch keys on each item's id, not its position, so reordering menuItems
                // does not change where a row leads; ids with no case do nothing.
                switch (mMenuAdapter.getItem(position).id) {
                    case 0:
                        Utils.goVipCenter(getActivity(), 0);
                        break;
                    case 1:
                        intent.setClass(getActivity(), BillsActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        // When the gray-release flag is on, the service page opens without a login
                        // check; otherwise a logged-out user is sent to login first.
                        if (GrayControl.getInstance().isCustomerServiceEnabled()) {
                            Utils.goService(0, requireActivity());
                        } else {
                            if (UserProfile.getInstance().isLogin()) {
                                startActivity(new Intent(requireActivity(), ContactCustomerServiceActivity.class));
                            } else {
                                Utils.goLogin(requireActivity());
                            }
                        }
                        break;
                    case 3: // 关于
                        intent = new Intent();
                        intent.setClass(getActivity(), AboutActivity.class);
                        startActivity(intent);
                        break;
                    case 4: // 设置
                        intent = new Intent();
                        intent.setClass(getActivity(), SetActivity.class);
                        startActivity(intent);
                        break;
                    case 5: // 反馈意见
                        intent = new Intent();
                        intent.setClass(getActivity(), FeedBackActivity.class);
                        startActivity(intent);
                        break;
                    case 6:
                        new CashCouponDialog(requireActivity()).show();
                        break;
                    case 7:
                        HelpActivity.start(requireActivity(), getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
                        break;
                    case 8:
                        HelpActivity.start(requireActivity(), "用户服务条款", Utils.getUserStatementUrl());
                        break;
                    case 10:
                        intent.setClass(requireActivity(), ExpendRecordActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        mRv.setAdapter(mMenuAdapter);
    }

    @SuppressLint("SetTextI18n")
    private void refreshUserInfo() {
        // Runs first so the coupon icon is correct even for logged-out users, who skip the rest of
        // the logged-in branch.
        updateCouponVisibility();
        try {
            // The session is copied into CommonManager on every refresh; any exception there is
            // only logged so the UI update still runs.
            CommonManager.getInstance().getUserConfig().setUserId(UserProfile.getInstance().userId);
            CommonManager.getInstance().getUserConfig().setSessionId(UserProfile.getInstance().sessionId);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }

        if (UserProfile.getInstance().isLogin()) {
            mRefreshVipTv.setVisibility(View.VISIBLE);
            // The content summary uses the profile's device id, falling back to the one computed
            // from the activity when the profile has none.
            if (StringUtil.isEmpty(UserProfile.getInstance().deviceId)) {
                BaseApplication.setContentSummary(Utils.getDeviceId(getActivity()));
            } else {
                BaseApplication.setContentSummary(UserProfile.getInstance().deviceId);
            }
            // Only for this channel, and only when MiCommplatform holds no login info; the result
            // arrives later in finishLoginProcess.
            if ("xiaomi2".equals(AppConstants.appChannel)) {
                if (MiCommplatform.getInstance().getLoginInfo() == null) {
                    try {
                        String uid = UserProfile.getInstance().userId;
                        MiCommplatform.getInstance().miLogin(getActivity(), this, 0, "app", uid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The literal string "null" is treated as missing. If name, authName and telephone are
            // all empty, the name view keeps its previous text.
            if (StringUtil.isNotEmpty(UserProfile.getInstance().name) && !UserProfile.getInstance().name.equals("null")) {
                mNameTv.setText(UserProfile.getInstance().name);
            } else {
                if (StringUtil.isNotEmpty(UserProfile.getInstance().authName)) {
                    mNameTv.setText(UserProfile.getInstance().authName);
                } else if (StringUtil.isNotEmpty(UserProfile.getInstance().telephone)) {
                    mNameTv.setText(UserProfile.getInstance().telephone);
                }
            }
            mUserinfoTv.setVisibility(View.VISIBLE);
            mUserinfoTv.setText(String.format("ID：%s", UserProfile.getInstance().userId));
            // With no cached bans this block is skipped, leaving both sdkReady and the ban label
            // unchanged from the last refresh.
            if (BanManager.getInstance().hasBans()) {
                BanInfo info = BanManager.getInstance().getBanInfo(UserProfile.getInstance().userId);
                if (info != null) {
                    // Only ban state "1" shows the label and sets sdkReady; any other state, or no
                    // entry for this user, hides it and clears sdkReady.
                    if (info.state.equals("1")) {
                        AppConstants.sdkReady = true;
                        mBanTv.setVisibility(View.VISIBLE);
                    } else {
                        AppConstants.sdkReady = false;
                        mBanTv.setVisibility(View.GONE);
                    }
                } else {
                    AppConstants.sdkReady = false;
                    mBanTv.setVisibility(View.GONE);
                }
            }
            mVipTimeTv.setVisibility(View.VISIBLE);
            String url = UserProfile.getInstance().photo;

            // A missing, empty or "null" photo keeps whatever image is already shown.
            if (url != null && !url.isEmpty() && !url.equals("null")) {
                ImageLoader.with(getActivity()).asBitmap().load(url).into(mHeadIv);
            }

            // 再次确认会员信息
            vipStatus = CommonSetting.instance().getVipStatus();
            if (StringUtil.isEmpty(vipStatus)) {
                tvOpenVipTip.setVisibility(View.VISIBLE);
                mVipTimeTv.setText("开通会员尊享高级特权");
            } else {
                if (vipStatus.equals("1")) {
                    tvOpenVipTip.setVisibility(View.INVISIBLE);
                    String endTime = CommonSetting.instance().getVipEndTime();
                    if (!StringUtil.isEmpty(endTime)) {
                        // The length check guarantees the substring(0, 10) below cannot fail; the
                        // first four characters must be digits or parseInt throws.
                        if (endTime.length() > 9) {
                            int year = Integer.parseInt(endTime.substring(0, 4));
                            int year2 = Integer.parseInt(DateUtils.format(System.currentTimeMillis() / 1000 + "", "yyyy"));
                            // An end year more than 30 past the current year counts as a lifetime
                            // membership; for example a gap of 31 shows the lifetime label, while
                            // a gap of 5 shows the first ten characters of endTime.
                            if (year - year2 > 30) {
                                mVipTimeTv.setText("终身会员");
                            } else {
                                mVipTimeTv.setText("会员到期时间:" + endTime.substring(0, 10));
                            }
                        }

                    }
                } else {
                    tvOpenVipTip.setVisibility(View.VISIBLE);
                    mVipTimeTv.setText("开通会员尊享高级特权");
                }
            }

            // Quota numbers are fetched only for logged-in users; the logged-out branch masks them
            // instead.
            fetchUserPolicy();

        } else {
            // Logged-out state: profile details are hidden, the default head image is restored and
            // quotas are shown as asterisks.
            mNameTv.setText("请登录");
            mUserinfoTv.setVisibility(View.GONE);
            mVipTimeTv.setVisibility(View.GONE);
            mBanTv.setVisibility(View.GONE);
            mRefreshVipTv.setVisibility(View.GONE);
            BaseApplication.setContentSummary(Utils.getDeviceId(getActivity()));
            mHeadIv.setImageResource(R.mipmap.icon_head_gray);
            mVideoTimeTv.setText("***");
            mImageFrequencyTv.setText("***");
        }
    }

    /**
     * Set when the login dialog is shown and cleared only when a showing dialog is dismissed.
     */
    private boolean isLoginProcessing = false;

    private static final int MSG_HIDE_LOGINING = 6;
    private static final int MSG_LOGIN_COMPLETE = 5;
    private static final int MSG_LOGINING = 4;
    private static final int MSG_USER_INFO = 2;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_USER_INFO:
                    // The directory is created before the redraw whenever the user info changes.
                    Utils.createDirectory();
                    refreshUserInfo();
                    break;
                case MSG_LOGIN_COMPLETE:
                    // Dismissal and the flag reset happen only if the dialog is showing; the
                    // redraw below runs either way.
                    if (null != loginDialog && loginDialog.isShowing()) {
                        loginDialog.dismiss();
                        isLoginProcessing = false;
                        loginDialog = null;
                    }
                    refreshUserInfo();
                    break;
                case MSG_LOGINING:
                    isLoginProcessing = true;
                    // The dialog is reused while it exists, and showIfHidden keeps repeated
                    // MSG_LOGINING messages from stacking dialogs.
                    if (loginDialog == null) {
                        loginDialog = new LoadingDialog(getActivity(), "登录中...");
                        loginDialog.setCanceledOnTouchOutside(false);
                    }
                    loginDialog.showIfHidden();
                    break;
                // Same dismissal as MSG_LOGIN_COMPLETE but without redrawing the user info.
                case MSG_HIDE_LOGINING:
                    if (null != loginDialog && loginDialog.isShowing()) {
                        loginDialog.dismiss();
                        isLoginProcessing = false;
                        loginDialog = null;
                    }
                    break;
            }
        }
    };

    /**
     * Order matters: the list is filled, then handed to the adapter, then the ban state is
     * rechecked.
     */
    private void initData() {
        addMenuItems();
        setupMenu();
        checkAccountStatus();
    }

    /**
     * Only ids 2, 5, 3 and 4 are added here, so only those cases of the click switch are reachable
     * from this list.
     */
    private void addMenuItems() {
        menuItems.clear();
        menuItems.add(new TextBean("联系客服", null, 2, R.mipmap.icon_mine_service4));
        menuItems.add(new TextBean("我要投诉", null, 5, R.mipmap.icon_mine_service5));
        menuItems.add(new TextBean("关于我们", null, 3, R.mipmap.icon_mine_service8));
        menuItems.add(new TextBean("账户设置", null, 4, R.mipmap.icon_mine_service9));
    }

    /**
     * Sends an empty parameter map; on success it stores the remaining video duration in the
     * static field and shows both quotas, and on failure the previous text stays.
     */
    private void fetchUserPolicy() {
        HashMap<String, String> params = new HashMap<>();
        NetworkRequest.requestApi(requireActivity(), "1180", GsonUtils.beanToJson(params), new RequestCallback2() {
            @Override
            public void onSuccess(String s) {
                // The reply may arrive after the views are gone; this guard returns before any
                // parsing or view update.
                if (mVideoTimeTv == null || mImageFrequencyTv == null) {
                    return;
                }
                BaseNetBean<UserPolicyInfo> bean = GsonUtils.buildGson().fromJson(s, new TypeToken<BaseNetBean<UserPolicyInfo>>() {
                }.getType());
                // parseInt throws if the duration string is not a whole number, and the two views
                // are then not updated.
                remainVideoDuration = Integer.parseInt(bean.getData().getAble_remain_video_duration());
                mVideoTimeTv.setText(bean.getData().getRemainVideoDurationStr());
                mImageFrequencyTv.setText(String.format("%s张", bean.getData().getRemainAiImgNum()));
            }

            @Override
            public void onFailed(String s) {

            }
        });
    }

    @Override
    public void finishLoginProcess(int code, @Nullable MiAccountInfo miAccountInfo) {

        switch (code) {
            case -4002:
                Logger.d("参数错误");
                break;
            case -3007:
                if (getActivity() != null && !getActivity().isFinishing() && miAccountInfo != null) {
                    SPUtils.put("xiaomi_uid", miAccountInfo.getUid());
                }
                break;
            default:
                Logger.d("返回码:" + code);
                break;
        }

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the layout's root layout parameters are not applied from a
        // parent.
        View view = inflater.inflate(R.layout.fragment_mine, null);
        // Binding must come before initData, which uses mRv through setupMenu.
        ButterKnife.bind(this, view);
        // Registration here pairs with unregister in onDestroyView.
        RxBus.get().register(this);
        initData();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops onRefresh from posting messages once the views are gone.
        RxBus.get().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message, so delayed redraws or dialog changes never
        // run after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Receives CouponMp3Holder events posted with the "refresh" tag on the main thread; any other
     * name is ignored.
     */
    @Subscribe(tags = {
            @Tag("refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CouponMp3Holder holder) {
        if (holder.name.equals("userinfo")) {
            // "userinfo" queues two messages, so after one second refreshUserInfo runs twice: once
            // after the login dialog is closed and once after the directory is created.
            mHandler.sendEmptyMessageDelayed(MSG_LOGIN_COMPLETE, 1000);
            mHandler.sendEmptyMessageDelayed(MSG_USER_INFO, 1000);
        } else if (holder.name.equals("logining")) {
            mHandler.sendEmptyMessageDelayed(MSG_LOGINING, 1000);
        } else if (holder.name.equals("login_complete")) {
            mHandler.sendEmptyMessageDelayed(MSG_LOGIN_COMPLETE, 1000);
        } else if (holder.name.equals("hide_logining")) {
            mHandler.sendEmptyMessageDelayed(MSG_HIDE_LOGINING, 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every return to the page, so profile changes made in other screens appear
        // here.
        refreshUserInfo();
    }

    @OnClick({R.id.refresh_vip_tv, R.id.m_userinfo_ll, R.id.m_charge_iv, R.id.picture_production_iv, R.id.meme_tweet_iv, R.id.novel_writing_iv, R.id.btnsSatistics, R.id.btnWorks, R.id.btnVipCenter, R.id.btnOrderList, R.id.btnGotoVip, R.id.iv_coupon})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_coupon:
            case R.id.m_charge_iv:
            case R.id.btnGotoVip:
            case R.id.btnVipCenter:
                // Four different controls all lead to the VIP center with the same argument.
                Utils.goVipCenter(getActivity(), 0);
                break;
            case R.id.btnsSatistics:
                startActivity(new Intent(getActivity(), ExpendRecordActivity.class));
                break;
            case R.id.btnWorks:
                StartWorkActivityKt.startWorkActivity(requireActivity());
                break;
            case R.id.btnOrderList:
                startActivity(new Intent(getActivity(), BillsActivity.class));
                break;
            case R.id.m_userinfo_ll:
                if (UserProfile.getInstance().isLogin()) {
                    intent = new Intent();
                    intent.setClass(getActivity(), UserInfoActivity.class);
                    startActivity(intent);
                } else {
                    Utils.goLogin(getActivity());
                }
                break;
            case R.id.picture_production_iv: //图片制作
                startActivity(new Intent(getActivity(), GalleryFilmActivity2.class));
                break;

            case R.id.meme_tweet_iv: //动态表情
                intent = new Intent();
                intent.setClass(requireActivity(), NovelFilmActivity.class);
                // The extra "key" set to 1 opens NovelFilmActivity in a different mode from the
                // novel-writing case, which sends no extra.
                intent.putExtra("key", 1);
                startActivity(intent);
                break;
            case R.id.novel_writing_iv: //小说编写
                intent = new Intent(getActivity(), NovelFilmActivity.class);
                startActivity(intent);
                break;
            case R.id.refresh_vip_tv:
                //防止抖动
                mRefreshVipTv.setClickable(false);
                if (refreshVipTimer == null) {
                    // A 10000 ms countdown ticking every 1000 ms, and the label shows whole
                    // seconds left; 7000 ms shows "已刷新(7s)".
                    refreshVipTimer = new CountdownTimerWrapper(10000L, 1000L);
                }
                refreshVipTimer.startTimer(new CountdownTimerWrapper.CountdownListener() {
                    @Override
                    public void onCountdownEnd() {
                        mRefreshVipTv.setText("刷新会员");
                        mRefreshVipTv.setClickable(true);
                    }

                    @Override
                    public void onProgress(long milliseconds) {
                        mRefreshVipTv.setText("已刷新(" + milliseconds / 1000 + "s)");
                    }
                }, "refresh_vip");
                // The refresh rechecks bans, asks VipManager to reload VIP data and refetches the
                // quotas; the VIP text itself changes only when refreshUserInfo next runs.
                checkAccountStatus();
                VipManager.getInstance(requireActivity()).fetchVipInfo("", null);
                fetchUserPolicy();
                Logger.d("coins = " + UserProfile.getInstance().getNetCoins());
                break;

        }

    }


}
