/*
 * Shows a membership purchase screen with a banner, a grid of charge plans, a three-column menu
 * and a tip text with clickable agreement links. Plans come from ProductService, or are decrypted
 * from a local charge.data file if that fails. When the list arrives, the handler sorts it,
 * preselects the first plan and applies a cached or freshly fetched coupon, which lowers only that
 * plan's price. On the xiaomi2 channel, paying goes createOrder, then handler, then
 * MiCommplatform, then finishPayProcess, which may start queryPayResult polling; other channels
 * pay through AlipayHelper or WxPayHelper. The fields productId, originPrice, couponPrice,
 * payPrice and firstPlanSelected hold the current purchase and are rewritten by plan selection,
 * coupon refresh and the exit coupon dialog.
 */
package com.bl.twd.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bl.baseutils.widget.GradientView;
import com.bl.baseutils.widget.GridViewForScrollView;
import com.bl.twd.AppConstants;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.aiui.adapter.ChargeInfoAdapter;
import com.bl.twd.aiui.adapter.recyclerview.MineMenuRVAdapter;
import com.bl.twd.aiui.dialog.AgreementDialog;
import com.bl.twd.aiui.dialog.EquityDialog;
import com.bl.twd.aiui.dialog.PayChannelDialog;
import com.bl.twd.aiui.dialog.ShowVipXieyiDialog;
import com.bl.twd.aiui.dialog.UseCouponDialog;
import com.bl.twd.api.AccessCheckApi;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.api.ProductService;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.ChargeManager;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.RemoteHelper;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VipManager;
import com.bl.twd.codec.AlipayHelper;
import com.bl.twd.codec.WxPayHelper;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.manager.bean.ChargeInfo;
import com.bl.twd.network.bean.CouponInfos;
import com.bl.twd.utils.Base64DES;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnPayProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiBuyInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import logging.core.util.Logger;


@Deprecated
public class VipCenterActivity extends BaseActivity implements OnPayProcessListener {

    @BindView(R.id.banner_view)
    ConvenientBanner mBannerView;

    @BindView(R.id.m_vip_gv)
    GridViewForScrollView mVipGv;

    @BindView(R.id.m_agree_iv)
    ImageView mChoiceIv;

    @BindView(R.id.m_coupon_name_tv)
    TextView mCouponNameTv;

    @BindView(R.id.m_pay_tv)
    GradientView mPayTv;

    @BindView(R.id.m_coupon_time_tv)
    CountdownView mCouponTimeTv;

    @BindView(R.id.m_coupon_price_tv)
    TextView mCouponPriceTv;

    @BindView(R.id.m_get_coupon_ll)
    LinearLayout mCouponLl;

    @BindView(R.id.m_tip_tv)
    TextView mTipTv;

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;

    @BindView(R.id.m_title_tv)
    TextView mTitleTv;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.membership_agreement_tv)
    TextView mXieyiTv;

    /**
     * Coupon in use, read from the vip_coupon preference in loadCachedCoupon or taken as the first
     * entry from loadCoupon. It stays null until one of them succeeds, and while it is null
     * showCouponDialog closes the screen instead of offering a coupon.
     */
    CouponInfos coupon;
    /**
     * Built only in initPlans, after message 1000. Its selectedPosition mirrors the highlighted
     * plan, so onPlanSelected and the coupon dialog rely on the plan list having been handled
     * first.
     */
    ChargeInfoAdapter vipAdapter;
    private EquityDialog equityDialog;

    /**
     * Purchase state shared by plan selection, refreshCoupon, the coupon dialog and payment.
     * payPrice is what createOrder charges and what the pay helpers receive. originPrice is the
     * chosen plan's promotion price. Both are strings, parsed as float or double wherever
     * arithmetic is needed.
     */
    String productId;
    String outTradeNo;
    String originPrice;
    /**
     * Discount subtracted from the first plan only. initView sets it to "0" so the subtraction in
     * onPlanSelected has a number before any coupon exists. refreshCoupon replaces it with
     * coupon.price only while the coupon has time left.
     */
    String couponPrice;
    String payPrice;
    /**
     * Agreement checkbox state. It is toggled by m_agree_iv and set true when ShowVipXieyiDialog
     * is accepted. The pay dialog opens only after it is true.
     */
    boolean agreed = false;
    /**
     * What codes for handler; the plan-list-ready message uses the literal 1000 alongside these.
     */
    private static final int MSG_ALIPAY_PAY = 2;
    private static final int MSG_WXWAP_PAY = 3;
    private static final int MSG_QUERY_ORDER = 4;

    private MineMenuRVAdapter menuAdapter;

    /**
     * Replaced as a whole by the load callbacks, then sorted in place by the handler. Index 0 is
     * the plan that coupons, the exit dialog and initPlans refer to.
     */
    private List<ChargeInfo> chargeList = new ArrayList<>();
    /**
     * Set true when a cached coupon with time left is found, or on the first handleExit call.
     * While it is true, back always closes the screen, so the exit coupon offer appears at most
     * once, and never when a valid cached coupon was found.
     */
    boolean hasCoupon = false;
    int selectedIndex = 0;

    /**
     * True while plan 0 is chosen. It is passed to createOrder as withCoupon, which then appends
     * ".coupon" to the product code if the coupon row is showing.
     */
    boolean firstPlanSelected = false;
    /**
     * Blocks a second order on the xiaomi2 path. createOrder sets it. It is cleared when order
     * creation or the SDK call fails, and on every finishPayProcess callback.
     */
    boolean paying = false;

    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                // charge list is ready
                case 1000:
                    // Sorting comes first because initPlans and the coupon code treat index 0 as
                    // the plan with the highest getPrice.
                    sortByPrice(chargeList);
                    initPlans();
                    // Coupon loading waits for the plan list because refreshCoupon reads
                    // chargeList.get(0).
                    loadCachedCoupon();
                    break;
                case MSG_QUERY_ORDER:
                    queryPayResult();
                    break;
                case MSG_ALIPAY_PAY:
                    // msg.obj is the MiBuyInfo built in createOrder; the channel string passed on
                    // follows the what code.
                    MiBuyInfo miBuyInfo_alipay = (MiBuyInfo) msg.obj;
                    payByMiPlatform(miBuyInfo_alipay, "ALIPAY");
                    break;
                case MSG_WXWAP_PAY:
                    MiBuyInfo miBuyInfo_wx = (MiBuyInfo) msg.obj;
                    payByMiPlatform(miBuyInfo_wx, "WXWAP");
                    break;
            }
        }
    };

    /**
     * Both the success and the failure path end in message 1000, so the screen is built the same
     * way whichever source supplied the plans.
     */
    private void loadChargeInfo() {
        ProductService productService = new ProductService(this);
        productService.loadProducts(new ProductService.ProductCallback() {
            @Override
            public void onSuccess3(List<ChargeInfo> chargeInfos) {
                chargeList = chargeInfos;
                ChargeManager.getInstance().saveCharges(chargeList);
                // handler was created with no Looper argument, so it runs on the thread that
                // created the activity. The list is then handled there whichever thread delivered
                // the result.
                handler.sendEmptyMessage(1000);
            }

            @Override
            public void onFailed(String s) {
                // Fallback: the local charge.data file is decrypted with the key "charge" and
                // parsed into the same list type. Unlike the success path, it is not passed to
                // ChargeManager.
                String jsons = FileUtil.readJson(VipCenterActivity.this, "charge.data");
                String response = Base64DES.decrypt(jsons, "charge");
                Gson gson = new Gson();
                chargeList = gson.fromJson(response, new TypeToken<List<ChargeInfo>>() {
                }.getType());
                handler.sendEmptyMessage(1000);
            }
        });

    }

    ClickableSpan equitySpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            EquityDialog equityDialog = new EquityDialog(VipCenterActivity.this);
            equityDialog.setCanceledOnTouchOutside(true);
            equityDialog.show();
        }
    };


    /**
     * Clickable spans for the tip text built in initView. Each opens HelpActivity with a title and
     * a URL, except the consumer-rights span, which opens a dialog.
     */
    ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            HelpActivity.start(VipCenterActivity.this, "用户服务条款", Utils.getUserStatementUrl());
        }
    };

    ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            HelpActivity.start(VipCenterActivity.this, getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
        }
    };

    ClickableSpan memberAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            HelpActivity.start(VipCenterActivity.this, "会员协议", "https://www.agreement.example/newapp/default/#/pages/agreement/agreement?app=AI推文鱼&abb=示例&c=示例公司&type=tw");

        }
    };


    ClickableSpan consumerRightsSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            // Shows the quoted consumer-protection clause in an AgreementDialog with one confirm
            // button and no click callback.
            AgreementDialog agreementDialog = new AgreementDialog(VipCenterActivity.this);
            String title = "消费者权益保护法";
            agreementDialog.setTitleText(title);
            String content = "第二十五条 经营者采用网络、电视、电话、邮购等方式销售商品，消费者有权自收到商品之日起七日内退货，且无需说明理由，但下列商品除外：\n（一）消费者定作的；\n（二）鲜活易腐的；\n（三）在线下载或者消费者拆封的音像制品、计算机软件等数字化商品；\n（四）交付的报纸、期刊。";
            agreementDialog.setContentText(content);
            agreementDialog.setConfirmButton("知道了", R.drawable.bg_tip, R.color.white, null);
            agreementDialog.show();
        }
    };

    /**
     * The channel picked in PayChannelDialog goes straight to payWithChannel. Every caller opens
     * this dialog only after agreed has been made true.
     */
    private void showPayDialog() {
        PayChannelDialog payChannelDialog = new PayChannelDialog(VipCenterActivity.this);
        payChannelDialog.setItemClickListener(which -> payWithChannel(which));
        payChannelDialog.show();
    }

    /**
     * Polls API 1128 with out_trade_no and the stored xiaomi_uid. On TRADE_SUCCESS it closes the
     * waiting dialog, resets the consume count, posts pay_vip_success (handled in onRefresh) and
     * refetches VIP info. Any other status reschedules MSG_QUERY_ORDER, so polling continues until
     * success or a request failure.
     */
    private void queryPayResult() {
        String xiaomiUid = (String) SPUtils.get("xiaomi_uid", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("out_trade_no", outTradeNo);
        map.put("uid", xiaomiUid);
        NetworkRequest.requestApi(this, "1128", new Gson().toJson(map), new RequestCallback2() {
            @Override
            public void onFailed(String s) {
                dismissDialog();
                showToast("查询失败，请联系客服!");
            }

            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    JSONObject payData = object.getJSONObject("result");
                    String resultCode = payData.getString("orderStatus");
                    if ("TRADE_SUCCESS".equals(resultCode)) {
                        dismissDialog();
                        CommonSetting.instance().setConsumeNums(0);
                        RxBus.get().post("refresh", new CouponMp3Holder("pay_vip_success"));
                        VipManager.getInstance(VipCenterActivity.this).fetchVipInfo("payVip", null);
                        showToast("支付成功!");
                    } else {
                        handler.sendEmptyMessageDelayed(MSG_QUERY_ORDER, 1000);
                    }
                } catch (JSONException e) {
                    // A parse failure schedules another query, one second later. A parsed
                    // status other than TRADE_SUCCESS also schedules another query.
                    handler.sendEmptyMessageDelayed(MSG_QUERY_ORDER, 1000);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Passes this activity as the OnPayProcessListener, so the outcome arrives in
     * finishPayProcess. Only an exception thrown synchronously by miUniPay is handled here.
     */
    private void payByMiPlatform(MiBuyInfo miBuyInfo, String payChannel) {
        try {
            MiCommplatform.getInstance().miUniPay(this, miBuyInfo, this, payChannel, null);
        } catch (Exception e) {
            e.printStackTrace();
            paying = false;
            showToast("支付失败!");
        }
    }


    @Override
    protected void initView() {
        // Registration comes first so refresh events can reach onRefresh. The plan and VIP-info
        // loads then start, and the plan list finishes later through the handler.
        RxBus.get().register(this);
        applyImmersionBarWithView(mRootLl);
        mTitleTv.setText("会员中心");
        couponPrice = "0";
        loadChargeInfo();
        VipManager.getInstance(this).fetchVipInfo("", null);

        // Every span range below is found with indexOf on this same text. A marked phrase here
        // must match its search string exactly; otherwise indexOf returns -1 and setSpan throws on
        // the negative start.
        String text = new String("1、若开通会员后10分钟内标识仍然没有点亮，请退出账号后重新登录进行尝试,或联系客服。\n" +
                "2、开通会员后不支持退款，请试用满意后再购买。(虚拟产品不支持退款，详情请查看《消费者权益保护法》。\n" +
                "3、开通会员则默认您已同意《用户协议》、《隐私协议》及《会员协议》。\n" +
                "如有其他疑问，请前往意见反馈");
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        //前景色
        int index = text.indexOf("不支持退款");
        // len is an end offset, not a length: start plus phrase length. For example, a 5-character
        // phrase found at 20 gives the range 20 to 25.
        int len = index + "不支持退款".length();
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3661")), index, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        index = text.indexOf("《消费者权益保护法》");
        len = index + "《消费者权益保护法》".length();
        // Each agreement phrase gets three spans over the same range: bold, its click handler and
        // the link colour.
        builder.setSpan(new StyleSpan(Typeface.BOLD), index, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(consumerRightsSpan, index, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), index, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        index = text.indexOf("《用户协议》");
        len = index + "《用户协议》".length();
        builder.setSpan(new StyleSpan(Typeface.BOLD), index, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(userAgreementSpan, index, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), index, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        index = text.indexOf("《隐私协议》");
        len = index + "《隐私协议》".length();
        builder.setSpan(new StyleSpan(Typeface.BOLD), index, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacySpan, index, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), index, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        index = text.indexOf("《会员协议》");
        len = index + "《会员协议》".length();
        builder.setSpan(new StyleSpan(Typeface.BOLD), index, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(memberAgreementSpan, index, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), index, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // LinkMovementMethod makes the ClickableSpans respond to taps; without it the text would
        // only show the styling.
        mTipTv.setMovementMethod(LinkMovementMethod.getInstance());
        mTipTv.setText(builder);


        // Only the styling is set here; taps on this view are handled by the
        // membership_agreement_tv case in onViewClicked.
        mXieyiTv.setText(Html.fromHtml("开通前请阅读<font color='#5490FF'>《会员协议》</font>"));
        initBanner();
        initMenu();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge;
    }

    /**
     * Left empty; the back icon is handled by the m_back_iv case in onViewClicked through
     * handleExit.
     */
    @Override
    protected void initBackButton() {

    }


    /**
     * Looks among the banner's direct children for the page-indicator container by id, centres it
     * horizontally and lifts it 50dp from the bottom. The cast requires that child's layout params
     * to be RelativeLayout.LayoutParams.
     */
    private void adjustBannerIndicator() {
        for (int i = 0; i < mBannerView.getChildCount(); i++) {
            if (mBannerView.getChildAt(i).getId() == R.id.loPageTurningPoint) {
                View bannerContainer = mBannerView.getChildAt(i);
                RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) bannerContainer.getLayoutParams();
                containerParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                containerParams.setMargins(0, 0, 0, Utils.dip2px(this, 50));
                bannerContainer.setLayoutParams(containerParams);
            }
        }
    }


    @OnClick({R.id.equity_tv, R.id.m_back_iv, R.id.m_agree_iv, R.id.m_pay_tv, R.id.membership_agreement_tv})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.equity_tv:
                showEquityDialog();
                break;
            // Toggles the checkbox image and the agreed flag together so they never disagree.
            case R.id.m_agree_iv:
                if (agreed) {
                    agreed = false;
                    mChoiceIv.setImageResource(R.mipmap.icon_unchoose);
                } else {
                    mChoiceIv.setImageResource(R.mipmap.icon_choose);
                    agreed = true;
                }

                break;
            case R.id.membership_agreement_tv:
                HelpActivity.start(this, "会员协议", "https://www.agreement.example/newapp/default/#/pages/agreement/agreement?app=AI推文鱼&abb=示例&c=示例公司&type=tw");

                break;
            case R.id.m_back_iv:
                handleExit();
                break;

            // Pay button: a user who is not logged in is sent to login. Otherwise the agreement
            // must already be accepted, or be accepted in ShowVipXieyiDialog, whose onEmpty ticks
            // the checkbox before opening the pay dialog.
            case R.id.m_pay_tv:
                if (!UserProfile.getInstance().isLogin()) {
                    Utils.goLogin(this);
                } else if (!agreed) {
                    ShowVipXieyiDialog dialog = new ShowVipXieyiDialog(this);
                    dialog.setClickListener(new ListCallback() {
                        @Override
                        public void onEmpty() {
                            mChoiceIv.setImageResource(R.mipmap.icon_choose);
                            agreed = true;
                            showPayDialog();
                        }
                    });
                    dialog.show();
                } else {
                    showPayDialog();
                }
                break;
        }
    }

    /**
     * Two local drawable pages with looping and a centred dot indicator; BannerHolder loads each
     * resource id.
     */
    private void initBanner() {
        adjustBannerIndicator();
        List<Integer> data = new ArrayList<>();
        data.add(R.mipmap.ic_vip_banner1);
        data.add(R.mipmap.ic_vip_banner2);
        mBannerView.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View view) {
                return new BannerHolder(view);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner;
            }
        }, data).setPageIndicator(new int[]{R.drawable.shape_page_indicator, R.drawable.shape_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(true)
                .setCanLoop(true);
    }

    /**
     * Both the back icon and system back come here. The first call may show the coupon offer to a
     * logged-in non-VIP user instead of closing; every later call closes.
     */
    private void handleExit() {
        if (hasCoupon) {
            finish();
        } else {
            hasCoupon = true;
            if (!ChargeManager.getInstance().isVip() && UserProfile.getInstance().isLogin()) {
                showCouponDialog();
            } else {
                finish();
            }
        }
    }

    /**
     * Records ShowCoupou in preferences and offers the coupon against plan 0. Accepting selects
     * plan 0 and subtracts the coupon from its promotion price: 68 minus 10 gives payPrice "58.0",
     * because the float result is concatenated into a string. It then applies the same agreement
     * check as the pay button.
     */
    private void showCouponDialog() {
        if (coupon == null) {
            finish();
            return;
        }
        SPUtils.put("ShowCoupou", true);

        UseCouponDialog couponDialog = new UseCouponDialog(this);
        couponDialog.setCouponInfo(coupon);
        couponDialog.setChargeInfo(chargeList.get(0));
        couponDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        couponDialog.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int which) {
                originPrice = chargeList.get(0).promotionPrice;
                payPrice = "" + (Float.parseFloat(chargeList.get(0).getPromotionPrice()) - Float.parseFloat(coupon.price));
                mPayTv.setText("确认协议并支付￥" + payPrice);
                selectedIndex = 0;
                productId = chargeList.get(0).getProductId();
                firstPlanSelected = true;
                // Plan 0 is highlighted directly here rather than through onPlanSelected, so the
                // menu is not updated by this step.
                vipAdapter.selectedPosition = 0;
                vipAdapter.notifyDataSetChanged();
                if (!agreed) {
                    ShowVipXieyiDialog dialog = new ShowVipXieyiDialog(VipCenterActivity.this);
                    dialog.setClickListener(new ListCallback() {
                        @Override
                        public void onEmpty() {
                            mChoiceIv.setImageResource(R.mipmap.icon_choose);
                            agreed = true;
                            showPayDialog();
                        }
                    });
                    dialog.show();
                    return;
                }
                showPayDialog();
            }
        });

        couponDialog.show();
    }

    /**
     * Menu items come from DataManager in a three-column grid; updateMenuItem later redraws items
     * 1 and 2 for the selected plan.
     */
    private void initMenu() {
        menuAdapter = new MineMenuRVAdapter(R.layout.item_vip_menu);
        menuAdapter.setNewData(DataManager.getInstance().getVipMenus());
        mRecyclerView.setAdapter(menuAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    /**
     * With a non-empty list, plan 0 is preselected at its promotion price with no coupon applied
     * yet. The adapter and click listener are set whether or not the list has entries.
     */
    private void initPlans() {
        if (chargeList != null && !chargeList.isEmpty()) {
            payPrice = chargeList.get(0).getPromotionPrice();
            mPayTv.setText("确认协议并支付￥" + payPrice);
            originPrice = payPrice;
            productId = chargeList.get(0).getProductId();
            updateMenuItem(0);
        }
        vipAdapter = new ChargeInfoAdapter(this);
        vipAdapter.setChargeInfos(chargeList);
        mVipGv.setAdapter(vipAdapter);
        mVipGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPlanSelected(position);
            }
        });
    }

    /**
     * Updates the menu first, then returns if the position is already highlighted. Only plan 0 has
     * couponPrice subtracted: a promotion price of 68 shows "68.0" with couponPrice "0", and
     * "58.0" after a coupon of 10.
     */
    private void onPlanSelected(int position) {
        updateMenuItem(position);
        if (vipAdapter.selectedPosition == position) {
            return;
        }
        selectedIndex = position;
        originPrice = chargeList.get(position).getPromotionPrice();
        payPrice = originPrice;
        productId = chargeList.get(position).getProductId();
        if (position == 0) {
            originPrice = chargeList.get(0).promotionPrice;
            payPrice = "" + (Float.parseFloat(chargeList.get(0).getPromotionPrice()) - Float.parseFloat(couponPrice));
            firstPlanSelected = true;
        } else {
            firstPlanSelected = false;
        }
        mPayTv.setText("确认协议并支付￥" + payPrice);
        vipAdapter.selectedPosition = position;
        vipAdapter.notifyDataSetChanged();
    }

    /**
     * The coupon row is hidden for VIP users. end_time is in seconds and is compared with the
     * current time divided by 1000. A missing end time becomes "0", which is in the past, so the
     * row is hidden. A coupon with time left sets couponPrice and reprices plan 0 when it is
     * selected.
     */
    private void refreshCoupon() {
        if (ChargeManager.getInstance().isVip()) {
            mCouponLl.setVisibility(View.GONE);
            return;
        }
        mCouponLl.setVisibility(View.VISIBLE);
        mCouponPriceTv.setText("" + Utils.setFormat("#.##", coupon.price));

        if (StringUtil.isEmpty(coupon.end_time)) {
            coupon.end_time = "0";
        }

        long timeLeft = Long.parseLong(coupon.end_time) - System.currentTimeMillis() / 1000;
        if (timeLeft < 0) {
            mCouponLl.setVisibility(View.GONE);
        } else {
            couponPrice = coupon.price;

            if (selectedIndex == 0) {
                originPrice = chargeList.get(0).promotionPrice;
                payPrice = "" + (Float.parseFloat(chargeList.get(0).getPromotionPrice()) - Float.parseFloat(couponPrice));
                firstPlanSelected = true;
                mPayTv.setText("确认协议并支付￥" + payPrice);
            } else {
                firstPlanSelected = false;
            }

            // between is the coupon's lifetime in seconds. The limits are 3600 (one hour) and
            // 86400 (one day), and only a lifetime of a day or more passes true to setShowDay.
            long between = Long.parseLong(coupon.end_time) - Long.parseLong(coupon.start_time);
            DynamicConfig.Builder builder = new DynamicConfig.Builder();
            if (between < 60 * 60) {
                builder.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
            } else if (between < 24 * 60 * 60) {
                builder.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
            } else {
                builder.setShowDay(true).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
            }
            DynamicConfig config = builder.build();

            mCouponTimeTv.dynamicShow(config);

            // The countdown takes milliseconds: 1000 seconds left starts it at 1,000,000.
            mCouponTimeTv.start(timeLeft * 1000);
            mCouponTimeTv.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    // coupon_over is posted on the refresh tag for any subscriber; this class's
                    // onRefresh takes no action on that name.
                    RxBus.get().post("refresh", new CouponMp3Holder("coupon_over"));
                }
            });
        }
    }

    /**
     * Keeps the first returned coupon in the coupon field, which showCouponDialog later reads. A
     * failed request leaves the field unchanged.
     */
    private void loadCoupon() {
        new AccessCheckApi(this).checkAccess(new RequestCallback2() {
                                                 @Override
                                                 public void onFailed(String s) {
                                                 }

                                                 @Override
                                                 public void onSuccess(String json) {

                                                     Gson gson = new Gson();
                                                     CouponInfos infos = gson.fromJson(json, CouponInfos.class);
                                                     List<CouponInfos> list = infos.coupo;
                                                     if (list != null && list.size() > 0) {
                                                         coupon = infos.coupo.get(0);
                                                     }
                                                 }
                                             }
        );
    }

    /**
     * Prefers the coupon stored as JSON under vip_coupon. If the entry is empty, parses to null or
     * has expired, the stored value is dropped where present and a fresh coupon is requested. A
     * valid entry sets hasCoupon and is shown through refreshCoupon.
     */
    private void loadCachedCoupon() {
        String storedCoupon = (String) SPUtils.get("vip_coupon", "");
        if (StringUtil.isEmpty(storedCoupon)) {
            hasCoupon = false;
            loadCoupon();
            return;
        }
        Gson gson = new Gson();
        coupon = gson.fromJson(storedCoupon, CouponInfos.class);
        if (coupon == null) {
            hasCoupon = false;
            SPUtils.remove("vip_coupon");
            loadCoupon();
            return;
        }

        if (StringUtil.isEmpty(coupon.end_time)) {
            coupon.end_time = "0";
        }

        long timeLeft = Long.parseLong(coupon.end_time) - System.currentTimeMillis() / 1000;
        if (timeLeft < 0) {
            hasCoupon = false;
            SPUtils.remove("vip_coupon");
            loadCoupon();
        } else {
            hasCoupon = true;
            refreshCoupon();
        }
    }


    /**
     * Creates the server order through API 1127 with fee and originPrice formatted with "#.##" and
     * productId sent as productName; type is sent as "1" for every channel. The returned
     * out_trade_no is kept for queryPayResult and used as the CP order id of a quantity-1
     * MiBuyInfo.
     */
    private void createOrder(final int type, final String fee, boolean withCoupon) {
        paying = true;
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("fee", Utils.setFormat("#.##", "" + fee));
        map.put("originPrice", Utils.setFormat("#.##", "" + originPrice));
        map.put("neednotifyadd", "1");
        map.put("productName", productId);
        NetworkRequest.requestApi(this, "1127", new Gson().toJson(map), new RequestCallback2() {
            @Override
            public void onSuccess(String s) {
                try {
                    Logger.log("dddd=" + Thread.currentThread().getName());
                    JSONObject result = new JSONObject(s);
                    outTradeNo = result.getString("out_trade_no");
                    Message message = new Message();
                    // Type 1 maps to ALIPAY and any other value to WXWAP, as payWithChannel's
                    // other channels map channel 1 to AlipayHelper.
                    if (type == 1) {
                        message.what = MSG_ALIPAY_PAY;
                    } else {
                        message.what = MSG_WXWAP_PAY;
                    }

                    MiBuyInfo miBuyInfo = new MiBuyInfo();
                    // The coupon product code is used only when the coupon row is showing and
                    // withCoupon is true; for example, product p1 becomes p1.coupon.
                    if (mCouponLl.getVisibility() == View.VISIBLE && withCoupon) {
                        miBuyInfo.setProductCode(productId + ".coupon");
                    } else {
                        miBuyInfo.setProductCode(productId);
                    }

                    miBuyInfo.setQuantity(1);
                    miBuyInfo.setCpOrderId(outTradeNo);

                    message.obj = miBuyInfo;

                    // The pay call goes through handler, so miUniPay runs on the thread that owns
                    // the handler, whichever thread this callback arrives on.
                    handler.sendMessage(message);

                } catch (Exception e) {
                    e.printStackTrace();
                    paying = false;
                    showToast("支付失败!");
                }
            }

            @Override
            public void onFailed(String s) {
                paying = false;
                showToast("支付失败!");
            }
        });
    }


    /**
     * Queued messages, including the once-per-second order poll, are removed so none of them run
     * after destruction, and the RxBus registration from initView is undone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    @Override
    public void onBackPressed() {
        handleExit();
    }

    /**
     * Both branches show Utils.showPayTip first and act only when it reports 1. On xiaomi2, an
     * order is created only when no payment is in progress and the SDK still has login info. Other
     * channels pay directly through AlipayHelper for channel 1 or WxPayHelper otherwise, passing
     * payPrice and originPrice as doubles and skipping createOrder and the paying flag.
     */
    private void payWithChannel(final int channel) {
        if ("xiaomi2".equals(AppConstants.appChannel)) {
            Utils.showPayTip(this, channel, new ItemClickListener() {
                @Override
                public void onItemsClick(int which) {
                    if (which == 1) {
                        if (paying) {
                            showToast("正在发起支付中,请稍等!");
                            return;
                        }
                        if (MiCommplatform.getInstance().getLoginInfo() != null) {
                            createOrder(channel, payPrice, firstPlanSelected);
                        } else {
                            showToast("长时间未登录，请重新登录");
                        }
                    }
                }
            });
        } else {
            Utils.showPayTip(this, channel, new ItemClickListener() {
                @Override
                public void onItemsClick(int which) {
                    if (which == 1) {

                        if (channel == 1) {
                            AlipayHelper.getInstance(VipCenterActivity.this).pay(productId, "1", Double.parseDouble(payPrice), Double.parseDouble(originPrice), 1, VipCenterActivity.this);
                        } else {
                            WxPayHelper.getInstance(VipCenterActivity.this).pay(productId, "2", Double.parseDouble(payPrice), Double.parseDouble(originPrice), 1, VipCenterActivity.this);
                        }
                    }
                }
            });

        }
    }

    /**
     * Hands the chosen plan to the menu adapter and redraws the two items starting at position 1;
     * position must be a valid index into chargeList.
     */
    private void updateMenuItem(int position) {
        menuAdapter.setSelectedInfo(chargeList.get(position));
        menuAdapter.notifyItemRangeChanged(1, 2);
    }


    /**
     * MiCommplatform calls this after miUniPay. paying is cleared for every code so a new order
     * can start, and each listed code shows its own toast except -4006.
     */
    @Override
    public void finishPayProcess(int i, @Nullable String s) {
        paying = false;
        switch (i) {
            case -1001:
                showToast("点太快了,请休息一下!");
                break;
            case -4000:
                showToast("支付失败!");
                break;
            case -4005:
                showToast("支付取消!");
                break;
            case -4002:
                showToast("参数错误!");
                break;
            // result not known yet: poll the order status
            case -4006:
                // This waiting dialog is closed by queryPayResult on TRADE_SUCCESS or on a failed
                // request.
                showDialog("查询支付结果中，请稍等");
                handler.sendEmptyMessageDelayed(MSG_QUERY_ORDER, 1000);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread. coupon_get reapplies the coupon row. pay_vip_success, posted by
     * queryPayResult, fills in appChannel if it is empty and then syncs payPrice through
     * RemoteHelper.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CouponMp3Holder event) {
        String name = event.name;
        if (name.equals("coupon_get")) {
            refreshCoupon();
        } else if (name.equals("pay_vip_success")) {
            if (StringUtil.isEmpty(AppConstants.appChannel)) {
                AppConstants.appChannel = Utils.getAppChannel();
            }
            RemoteHelper.getInstance().syncData(this, payPrice);
        } else if (name.equals("userinfo")) {

        }
    }


    /**
     * Non-static inner class so Glide can bind each load to this activity; each page is a drawable
     * resource id stretched with FIT_XY.
     */
    public class BannerHolder extends Holder<Integer> {
        private ImageView bannerImage;

        public BannerHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            bannerImage = itemView.findViewById(R.id.iv_banner);
            bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        @Override
        public void updateUI(Integer res) {
            Glide.with(VipCenterActivity.this).load(res).into(bannerImage);
        }
    }

    // Bubble sort, highest price first
    private static List<ChargeInfo> sortByPrice(List<ChargeInfo> chargeList) {
        if (chargeList == null) {
            return new ArrayList<>();
        }

        // Each pass moves the lowest remaining price to the end, sorting the argument in place.
        // For example, 30, 98, 68 becomes 98, 68, 30. Prices are read with getPrice, not the
        // promotion price shown on the pay button.
        for (int i = 0; i < chargeList.size() - 1; i++) {
            for (int j = 1; j < chargeList.size() - i; j++) {
                ChargeInfo temp = null;
                // A swap happens only when the earlier price is strictly lower, so plans with
                // equal prices keep their order.
                if (Double.valueOf(Double.parseDouble(chargeList.get(j - 1).getPrice()))
                        .compareTo(Double.valueOf(Double.parseDouble(chargeList.get(j).getPrice()))) < 0) {
                    temp = chargeList.get(j - 1);
                    chargeList.set(j - 1, chargeList.get(j));
                    chargeList.set(j, temp);
                }
            }
        }
        return chargeList;
    }

    /**
     * The dialog is created once, closable by touching outside, and reused on later equity_tv
     * taps.
     */
    private void showEquityDialog() {
        if (equityDialog == null) {
            equityDialog = new EquityDialog(this);
            equityDialog.setCanceledOnTouchOutside(true);

        }
        equityDialog.show();
    }
}
