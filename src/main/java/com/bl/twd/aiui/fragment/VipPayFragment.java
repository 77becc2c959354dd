/*
 * Sells membership plans: it shows the plan list passed in through newInstance, keeps the chosen
 * plan's price and product id in fields, applies a time-limited coupon to the first plan, and
 * starts payment. Selecting a plan or getting a coupon rewrites payPrice, originPrice, productId
 * and discountApplied, and the pay button label follows them. Tapping pay first requires login and
 * agreement, then a pay-channel dialog and a confirmation tip. On the "xiaomi2" channel a server
 * order is created, the Mi payment SDK is launched with this fragment as listener, and one SDK
 * result code triggers a server-side order status query; other channels hand off to AlipayHelper
 * or WxPayHelper.
 */
package com.bl.twd.aiui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.bl.baseutils.widget.GradientView;
import com.bl.baseutils.widget.GridViewForScrollView;
import com.bl.twd.AppConstants;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.aiui.adapter.ChargeInfoAdapter;
import com.bl.twd.aiui.adapter.recyclerview.MineMenuRVAdapter;
import com.bl.twd.aiui.dialog.AgreementDialog;
import com.bl.twd.aiui.dialog.PayChannelDialog;
import com.bl.twd.binding.FragmentVipPayBinding;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.mine.HelpActivity;
import com.bl.twd.aiui.activity.mine.VipCenterActivity2;
import com.bl.twd.aiui.dialog.EquityDialog;
import com.bl.twd.aiui.dialog.ShowVipXieyiDialog;
import com.bl.twd.codec.AlipayHelper;
import com.bl.twd.codec.WxPayHelper;
import com.bl.twd.data.ChargeManager;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.RemoteHelper;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VipManager;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.manager.bean.ChargeInfo;
import com.bl.twd.network.bean.CouponInfos;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnPayProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiBuyInfo;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import logging.core.util.Logger;

public class VipPayFragment extends BaseVBFragment<FragmentVipPayBinding> implements OnPayProcessListener {
    /**
     * Member-benefit grid; selectItem tells it which ChargeInfo is selected so its rows can show
     * that plan's details.
     */
    private MineMenuRVAdapter menuAdapter;
    /**
     * Plans read from the "key" argument in initView; index 0 is the only plan a coupon applies
     * to.
     */
    private List<ChargeInfo> chargeInfos = new ArrayList<>();
    CouponInfos coupon;
    private EquityDialog equityDialog;
    LinearLayout couponLayout;
    GradientView payButton;
    boolean selectedFirst = false;
    /**
     * Index of the chosen plan; showCoupon reads it to decide whether the coupon discount goes on
     * the current price.
     */
    int selectedIndex = 0;
    /**
     * Amount to charge as a decimal string, already reduced by couponAmount when discountApplied
     * is true; it is parsed with Double.parseDouble when paying, so it must stay numeric.
     */
    String payPrice;
    String originPrice;
    TextView couponPrice;
    ImageView agreementCheck;
    /**
     * Agreement checkbox state; it gates the pay flow and is set by the checkbox or by accepting
     * ShowVipXieyiDialog.
     */
    boolean agreed = false;
    RecyclerView menuRecycler;
    TextView agreementText;
    GridViewForScrollView payGridView;
    CountdownView couponCountdown;
    TextView vipAgreementHint;
    ChargeInfoAdapter payAdapter;
    /**
     * True only while the first plan is selected with a live coupon; createOrder uses it to choose
     * the coupon product code.
     */
    boolean discountApplied = false;
    /**
     * Coupon value as a decimal string; it starts as "0" so the first-plan subtraction in
     * selectProduct leaves the price unchanged until showCoupon stores a real coupon.
     */
    String couponAmount;
    String productId;
    /**
     * Server order number from createOrder, later sent back by queryOrderStatus.
     */
    String outTradeNo;
    /**
     * Set while an order is being created or the SDK payment is open, so a second confirmation is
     * refused; every failure path and finishPayProcess clear it.
     */
    boolean paying = false;

    /**
     * Asks the server for the state of the order in outTradeNo, with the uid stored under
     * "xiaomi_uid" (empty string if none). The loading indicator shown by finishPayProcess is
     * hidden here on a network failure or on a parsed reply, and success is reported only when
     * orderStatus is "TRADE_SUCCESS".
     */
    private void queryOrderStatus() {
        String xiaomiUid = (String) SPUtils.get("xiaomi_uid", "");
        Map<String, String> dr = new HashMap<String, String>();
        dr.put("out_trade_no", outTradeNo);
        dr.put("uid", xiaomiUid);
        NetworkRequest.requestApi(requireContext()
                , "1128"
                , new Gson().toJson(dr)
                , new RequestCallback2() {
                    @Override
                    public void onFailed(String reason) {
                        // A failed request ends the check with a toast asking the user to contact
                        // support.
                        VipPayFragment.this.hideLoading();
                        showToast("查询失败，请联系客服!");
                    }

                    @Override
                    public void onSuccess(String content) {
                        try {
                            JSONObject object = new JSONObject(content);
                            object = object.getJSONObject("result");
                            String status = object.getString("orderStatus");
                            if ("TRADE_SUCCESS".equals(status)) {
                                VipPayFragment.this.hideLoading();
                                // On success the consume counter is reset to 0, a "refresh" bus
                                // event is posted, and VIP info is fetched again so other screens
                                // pick up the new membership.
                                CommonSetting.instance().setConsumeNums(0);
                                RxBus.get().post("refresh", new CouponMp3Holder("pay_vip_success"));
                                VipManager.getInstance(requireActivity()).fetchVipInfo("payVip", null);
                                showToast("支付成功!");
                            } else {
                                // Any other status closes the loading indicator with no message.
                                VipPayFragment.this.hideLoading();
                            }
                        } catch (JSONException e) {
                            // A reply without the expected result/orderStatus fields is treated as
                            // not ready: the query repeats after 3000 ms, and the loading
                            // indicator stays up in the meantime.
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    queryOrderStatus();
                                }
                            }, 3000);
                            e.printStackTrace();

                        }
                    }
                });


    }

    /**
     * Opens the user terms page when its span in agreementText is tapped.
     */
    ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            HelpActivity.start(requireActivity(), "用户服务条款", Utils.getUserStatementUrl());
        }
    };

    ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            HelpActivity.start(requireActivity(), getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
        }
    };

    ClickableSpan memberAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            HelpActivity.start(requireActivity(), "会员协议", "https://www.vendor.example/newapp/default/#/pages/agreement/agreement?app=AI推文鱼&abb=示例&c=示例公司&type=tw");
        }
    };

    /**
     * Shows the consumer-protection refund article in an AgreementDialog, explaining why virtual
     * goods cannot be returned.
     */
    ClickableSpan consumerRightsSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            AgreementDialog dialog = new AgreementDialog(requireActivity());
            dialog.setTitleText("消费者权益保护法");
            dialog.setContent("第二十五条 经营者采用网络、电视、电话、邮购等方式销售商品，消费者有权自收到商品之日起七日内退货，且无需说明理由，但下列商品除外：\n" +
                    "（一）消费者定作的；\n" +
                    "（二）鲜活易腐的；\n" +
                    "（三）在线下载或者消费者拆封的音像制品、计算机软件等数字化商品；\n" +
                    "（四）交付的报纸、期刊。");
            dialog.setButton("知道了", R.drawable.bg_tip, R.color.white, null);
            dialog.show();

        }
    };


    /**
     * Builds the notes under the pay button, coloring and linking phrases by finding them in
     * content. Each search text must stay in content exactly: indexOf returns -1 for missing text
     * and setSpan then throws.
     */
    private void showAgreementText() {
        String content = "1、若开通会员后10分钟内标识仍然没有点亮，请退出账号后重新登录进行尝试,或联系客服。\n2、开通会员后不支持退款，请试用满意后再购买。(虚拟产品不支持退款，详情请查看《消费者权益保护法》。\n3、开通会员则默认您已同意《用户协议》、《隐私协议》及《会员协议》。\n如有其他疑问，请前往意见反馈";
        content = new String(content);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        // "不支持退款" appears twice in content; indexOf colors only the first, and 5 is its length in
        // characters.
        int start = content.indexOf("不支持退款");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3661")), start, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String userAgreement = "《消费者权益保护法》";
        int begin = content.indexOf(userAgreement);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), begin, begin + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each linked phrase gets three spans over the same range: bold, the click handler and the
        // link color.
        spannableStringBuilder.setSpan(consumerRightsSpan, begin, begin + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), begin, begin + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        /**
         * 用户协议
         */
        userAgreement = "《用户协议》";
        begin = content.indexOf(userAgreement);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), begin, begin + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(userAgreementSpan, begin, begin + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), begin, begin + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        /**
         * 隐私协议
         */
        String privacyAgreement = "《隐私协议》";
        begin = content.indexOf(privacyAgreement);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), begin, begin + privacyAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacySpan, begin, begin + privacyAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), begin, begin + privacyAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        /**
         * 会员协议
         */
        String memberAgreement = "《会员协议》";
        begin = content.indexOf(memberAgreement);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), begin, begin + memberAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(memberAgreementSpan, begin, begin + memberAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), begin, begin + memberAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what routes taps on the text to the ClickableSpans; without it the
        // links do nothing.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(spannableStringBuilder);
        // A separate short hint; tapping it is wired in bindClickListeners to the same member
        // agreement page.
        vipAgreementHint.setText(Html.fromHtml("开通前请阅读<font color='#5490FF'>《会员协议》</font>"));
    }


    /**
     * Binds the views first, since every later method uses these fields. Then it reads the plan
     * list and builds the menu, price grid and listeners; initVipMenu runs before initPriceList
     * because selectItem needs menuAdapter. Any exception there, such as missing arguments, only
     * shows a toast, and the agreement text is still built.
     */
    @Override
    protected void initView() {
        payGridView = getBinding().gvPrice;
        couponLayout = getBinding().llCoupon;
        couponCountdown = getBinding().countdownView;
        couponPrice = getBinding().tvCouponPrice;
        agreementText = getBinding().tvAgreement;
        payButton = getBinding().btnPay;
        menuRecycler = getBinding().rvMenu;
        agreementCheck = getBinding().ivAgree;
        vipAgreementHint = getBinding().tvVipAgreement;
        try {
            chargeInfos = (List<ChargeInfo>) getArguments().getSerializable("key");
            // The coupon starts at zero until showCoupon supplies one.
            couponAmount = "0";
            initVipMenu();
            initPriceList();
            bindClickListeners();
        } catch (Exception e) {
            showToast("数据异常");
        }
        showAgreementText();
    }

    /**
     * Preselects the first plan at its promotion price without any discount, then fills the grid.
     * With an empty or null list nothing is preselected and payPrice stays null.
     */
    private void initPriceList() {
        if (chargeInfos != null && !chargeInfos.isEmpty()) {
            payPrice = chargeInfos.get(0).getPromotionPrice();
            payButton.setText("确认协议并支付￥" + payPrice);
            originPrice = payPrice;
            productId = chargeInfos.get(0).getProductId();
            selectItem(0);
        }
        payAdapter = new ChargeInfoAdapter(requireContext());
        payAdapter.setChargeInfos(chargeInfos);
        payGridView.setAdapter(payAdapter);
        payGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid taps go through selectProduct, which keeps the price fields and the
                // selection together.
                selectProduct(position);
            }
        });
    }

    private void bindClickListeners() {
        getBinding().btnPay.setOnClickListener(this::onPayButtonClick);
        getBinding().viewEquity.setOnClickListener(this::onEquityClick);
        getBinding().tvVipAgreement.setOnClickListener(this::onMemberAgreementClick);
        getBinding().ivAgree.setOnClickListener(this::onAgreeCheckClick);
    }

    /**
     * Pay flow gate: a user who is not logged in goes to login. Without agreement, the agreement
     * dialog is shown, and its onEmpty callback ticks the box and continues to the channel dialog
     * in one step.
     */
    private void onPayButtonClick(View view) {
        if (UserProfile.getInstance().isLogin()) {
            if (!agreed) {
                ShowVipXieyiDialog dialog = new ShowVipXieyiDialog(requireContext());
                dialog.setClickListener(new ListCallback() {
                    @Override
                    public void onEmpty() {
                        agreementCheck.setImageResource(R.mipmap.icon_choose);
                        agreed = true;
                        showPayTypeDialog();
                    }
                });
                dialog.show();
            } else {
                showPayTypeDialog();
            }
        } else {
            Utils.goLogin(requireActivity());
        }
    }

    /**
     * Toggles the checkbox image and the agreed flag together so they never disagree.
     */
    private void onAgreeCheckClick(View view) {
        if (agreed) {
            agreed = false;
            agreementCheck.setImageResource(R.mipmap.icon_unchoose);
        } else {
            agreementCheck.setImageResource(R.mipmap.icon_choose);
            agreed = true;
        }
    }

    private void onEquityClick(View view) {
        showEquityDialog();
    }

    private void onMemberAgreementClick(View view) {
        HelpActivity.start(requireActivity(), "会员协议", "https://www.vendor.example/newapp/default/#/pages/agreement/agreement?app=AI推文鱼&abb=示例&c=示例公司&type=tw");
    }

    private void showPayTypeDialog() {
        PayChannelDialog dialog = new PayChannelDialog(requireContext());
        dialog.setOnPayTypeListener(this::handlePayType);
        dialog.show();
    }

    /**
     * Chosen payType feeds a confirmation tip; position 1 there means the user confirmed. Outside
     * the "xiaomi2" channel the host must be VipCenterActivity2, which receives the fee and is
     * passed to the pay helper. payType 1 goes to AlipayHelper with "1", any other value to
     * WxPayHelper with "2".
     */
    private void handlePayType(int payType) {
        if (!"xiaomi2".equals(AppConstants.appChannel)) {
            Utils.showPayTip(requireActivity(), payType, new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    VipCenterActivity2 activity = (VipCenterActivity2) requireActivity();
                    activity.setPayFee(payPrice);
                    if (position == 1) {
                        if (payType == 1) {
                            AlipayHelper.getInstance(requireActivity()).pay(
                                    productId
                                    , "1", Double.parseDouble(payPrice)
                                    , Double.parseDouble(originPrice)
                                    , 1
                                    , activity
                            );
                        } else {
                            WxPayHelper.getInstance(requireActivity()).pay(
                                    productId
                                    , "2", Double.parseDouble(payPrice)
                                    , Double.parseDouble(originPrice)
                                    , 1
                                    , activity
                            );
                        }
                    }

                }
            });
        } else {
            Utils.showPayTip(requireActivity(), payType, new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            // Rejects a second confirmation while an order or SDK payment is still
                            // in progress.
                            if (paying) {
                                showToast("正在发起支付中,请稍等!");
                                return;
                            }
                            // Mi SDK payment needs its login info; without it the user is asked to
                            // log in again and no order is made.
                            if (MiCommplatform.getInstance().getLoginInfo() != null) {
                                createOrder(payType, payPrice, discountApplied, productId);
                            } else {
                                showToast("长时间未登录，请重新登录");
                            }
                        }
                    }
                });
            }
        }

    @Override
    public void finishPayProcess(int i, @Nullable String s) {
        paying = false;
        switch (i) {
            case -4006:
                showLoading( "查询支付结果中，请稍等");
                queryOrderStatus();
                break;
            case -4005:
                showToast("支付取消!");
                break;
            case -4002:
                showToast("参数错误!");
                break;
            case -1001:
                showToast("点太快了,请休息一下!");
                break;
            case -4000:
                showToast("支付失败!");
                break;
        }
    }

    /**
     * 创建订单
     */
    private void createOrder(int payType, String fee, boolean discountPrice, String productName) {
        paying = true;
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("fee", Utils.setFormat("#.##", "" + fee));
        map.put("originPrice", Utils.setFormat("#.##", "" + originPrice));
        map.put("neednotifyadd", "1");
        map.put("productName", productName);
        NetworkRequest.requestApi(requireActivity()
                , "1127"
                , new Gson().toJson(map)
                , new RequestCallback2() {
                    @Override
                    public void onSuccess(String content) {
                        try {

                            Logger.d("dddd=" + Thread.currentThread().getName());

                            JSONObject object = new JSONObject(content);
                            // The order number is kept for queryOrderStatus and used as the SDK's
                            // merchant order id.
                            outTradeNo = object.getString("out_trade_no");
                            RemoteHelper.getInstance().submitEvent(requireActivity(),fee,outTradeNo,productName);
                            MiBuyInfo miBuyInfo = new MiBuyInfo();

                            // The ".coupon" product code is used only when the coupon banner is
                            // visible and the discount is on the selected plan; e.g. productId
                            // "vip_month" with a live coupon on plan 0 becomes "vip_month.coupon".
                            if (couponLayout.getVisibility() == View.VISIBLE) {
                                if (discountPrice) {
                                    miBuyInfo.setProductCode(productName + ".coupon");
                                } else {
                                    miBuyInfo.setProductCode(productName);
                                }
                            } else {
                                miBuyInfo.setProductCode(productName);
                            }
                            miBuyInfo.setQuantity(1);
                            miBuyInfo.setCpOrderId(outTradeNo);
                            // payType 1 launches with "ALIPAY" and any other value with
                            // "WXWAP", as the non-"xiaomi2" branch in handlePayType maps payType 1
                            // to AlipayHelper.
                            if (payType == 1) {
                                launchMiPay(miBuyInfo, "ALIPAY");
                            } else {
                                launchMiPay(miBuyInfo, "WXWAP");
                            }
                        } catch (Exception e) {
                            paying = false;
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailed(String reason) {
                        paying = false;
                    }
                });

    }

    /**
     * 拉起小米支付
     */
    private void launchMiPay(MiBuyInfo info, String payType) {
        try {
            MiCommplatform.getInstance().miUniPay(requireActivity(), info, VipPayFragment.this, payType, null);
        } catch (Exception e) {
            paying = false;
            e.printStackTrace();
        }
    }

    /**
     * Updates the price fields only when the tapped plan differs from the adapter's current
     * selection. For plan 0 the coupon is subtracted as floats: promotion price "30" and
     * couponAmount "5" give payPrice "25.0"; with the initial couponAmount "0" it gives "30.0".
     */
    private void selectProduct(int position) {
        selectItem(position);
        if (payAdapter.selectedPosition != position) {
            selectedIndex = position;
            payPrice = chargeInfos.get(position).getPromotionPrice();
            originPrice = payPrice;
            productId = chargeInfos.get(position).getProductId();


            if (position == 0) {
                // Plan 0 keeps its undiscounted promotion price as originPrice so the order
                // records both amounts.
                originPrice = chargeInfos.get(0).promotionPrice;
                payPrice = "" + (Float.parseFloat(chargeInfos.get(0).getPromotionPrice()) - Float.parseFloat(couponAmount));
                discountApplied = true;
            } else {
                discountApplied = false;
            }

            payButton.setText("确认协议并支付￥" + payPrice);
            // The adapter's selection is updated last, after the comparison above has used the old
            // value.
            payAdapter.selectedPosition = position;
            payAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Passes the plans through a Bundle so they survive fragment recreation; the cast requires the
     * list to be Serializable, as ArrayList is.
     */
    public static VipPayFragment newInstance(List<ChargeInfo> chargeInfos) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key", (Serializable) chargeInfos);
        VipPayFragment fragment = new VipPayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Gives the menu the chosen plan and redraws only the three items from position 2, the rows
     * that depend on the plan.
     */
    private void selectItem(int position) {
        menuAdapter.setSelectedInfo(chargeInfos.get(position));
        menuAdapter.notifyItemRangeChanged(2, 3);
    }


    private void initVipMenu() {
        menuAdapter = new MineMenuRVAdapter(R.layout.item_vip_menu2);
        menuAdapter.setList(DataManager.getInstance().getVipMenus());
        menuRecycler.setAdapter(menuAdapter);
        GridLayoutManager manager = new GridLayoutManager(requireContext(), 2);
        menuRecycler.setLayoutManager(manager);
    }

    /**
     * Creates the benefits dialog once and reuses it on later taps.
     */
    private void showEquityDialog() {
        if (equityDialog == null) {
            equityDialog = new EquityDialog(requireContext());
            equityDialog.setCanceledOnTouchOutside(true);
        }
        equityDialog.show();
    }

    /**
     * Shows or hides the coupon banner and applies the coupon to plan 0. It needs initView to have
     * bound the views, and chargeInfos must be non-empty when selectedIndex is 0. Times are in
     * seconds: j is the time left, e.g. end_time 600 seconds after now gives j = 600 and a
     * countdown of 600000 ms.
     */
    public void showCoupon(CouponInfos coupon) {
        // When coupons are turned off the banner is hidden, and couponAmount and the prices keep
        // their current values.
        if (ChargeManager.getInstance().isCouponDisabled()) {
            couponLayout.setVisibility(View.GONE);
        } else {
            this.coupon = coupon;
            couponLayout.setVisibility(View.VISIBLE);
            couponPrice.setText("" + Utils.setFormat("#.##", this.coupon.price));
            if (StringUtil.isEmpty(this.coupon.end_time)) {
                // A coupon with no end time is treated as ended at epoch 0, so j is negative and
                // the banner is hidden.
                this.coupon.end_time = "0";
            }
            long j = Long.parseLong(this.coupon.end_time) - System.currentTimeMillis() / 1000;
            if (j < 0) {
                couponLayout.setVisibility(View.GONE);
            } else {
                // The discount applies at once only if plan 0 is selected; otherwise selecting
                // plan 0 later applies it in selectProduct.
                couponAmount = this.coupon.price;
                if (selectedIndex == 0) {
                    originPrice = chargeInfos.get(0).promotionPrice;
                    payPrice = "" + (Float.parseFloat(chargeInfos.get(0).getPromotionPrice()) - Float.parseFloat(couponAmount));
                    productId = chargeInfos.get(0).getProductId();
                    discountApplied = true;
                    payButton.setText("确认协议并支付￥" + payPrice);
                } else {
                    discountApplied = false;
                }
                // Total coupon duration picks the countdown fields: e.g. 7200 seconds hides the
                // day field and 90000 seconds shows it.
                long l = Long.parseLong(this.coupon.end_time) - Long.parseLong(this.coupon.start_time);
                cn.iwgang.countdownview.DynamicConfig.Builder dw = new cn.iwgang.countdownview.DynamicConfig.Builder();
                // 券的有效时长达到一天才显示天数
                if (l < 60 * 60) {
                    dw.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                } else if (l < 24 * 60 * 60) {
                    dw.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                } else {
                    dw.setShowDay(true).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                }
                cn.iwgang.countdownview.DynamicConfig dynamic = dw.build();
                couponCountdown.dynamicShow(dynamic);
                // The countdown takes milliseconds, hence j * 1000.
                couponCountdown.start(j * 1000);
                couponCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        // When the coupon runs out, a "refresh" event with "coupon_over" is
                        // posted; the banner itself is not hidden here.
                        RxBus.get().post("refresh", new CouponMp3Holder("coupon_over"));
                    }
                });
            }
        }
    }
}
