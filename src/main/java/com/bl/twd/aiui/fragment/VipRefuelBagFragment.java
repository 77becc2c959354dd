/*
 * Lets a user pick a refuel-bag product from the list passed in the arguments and pay for it, and
 * shows the remaining bag balance fetched from the server. Tapping a row sets the shared price,
 * originPrice and productId fields, and every later payment step reads them. A buy click passes a
 * login check, an agreement check and a VIP check, then a channel dialog and a confirm tip. On the
 * xiaomi2 channel it creates a server order and hands it to the Mi SDK; on other channels it calls
 * the Alipay or WeChat helper with the host activity. The Mi SDK reports back through
 * finishPayProcess, where a pending result starts server polling every three seconds until the
 * order reads TRADE_SUCCESS.
 */
package com.bl.twd.aiui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.AppConstants;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.binding.FragmentVipCenterRefuelingBagBinding;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.mine.HelpActivity;
import com.bl.twd.aiui.activity.mine.VipCenterActivity2;
import com.bl.twd.aiui.adapter.recyclerview.VipCenterRefuelingBagRVAdapter;
import com.bl.twd.aiui.dialog.AgreementDialog;
import com.bl.twd.aiui.dialog.ShowVipXieyiDialog;
import com.bl.twd.aiui.dialog.PayChannelDialog;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.manager.bean.ChargeInfo;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.UserPolicyInfo;
import com.bl.twd.data.VipManager;
import com.bl.twd.data.RemoteHelper;
import com.bl.twd.codec.AlipayHelper;
import com.bl.twd.codec.WxPayHelper;
import com.bl.twd.data.ChargeManager;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnPayProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiBuyInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import logging.core.util.Logger;

/**
 * Passed as the OnPayProcessListener to miUniPay, so the Mi SDK delivers its result to
 * finishPayProcess on this instance.
 */
public class VipRefuelBagFragment extends BaseVBFragment<FragmentVipCenterRefuelingBagBinding> implements OnPayProcessListener {


    TextView tipText;
    TextView agreementText;
    GradientView agreeButton;
    RecyclerView rvBags;
    ImageView checkIcon;
    VipCenterRefuelingBagRVAdapter bagAdapter;
    /**
     * Subtracted from the first bag's price in selectBag; initView sets it to "0", so the first
     * bag is charged its listed price.
     */
    String discount;
    String price;
    /**
     * Filled from the order that createOrder creates, and sent with every queryOrderStatus poll.
     */
    String outTradeNo;
    boolean agreeChecked = false;

    private List<ChargeInfo> chargeList = new ArrayList<>();

    int selectedIndex = 0;

    /**
     * True only while row 0, the row with the discount applied, is selected.
     */
    boolean isFirstBag = false;


    /**
     * The cast needs a list whose runtime class implements Serializable, such as ArrayList, or it
     * throws ClassCastException; initView reads the list back under the same "key".
     */
    public static VipRefuelBagFragment newInstance(List<ChargeInfo> chargeList) {

        Bundle args = new Bundle();
        args.putSerializable("key", (Serializable) chargeList);
        VipRefuelBagFragment fragment = new VipRefuelBagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void createOrder(int payType, final String fee, boolean firstBag) {
        // Set before the request so the xiaomi2 pay tip rejects repeat taps. Every failure path
        // below clears it, and a launched SDK payment keeps it set until finishPayProcess.
        paying = true;
        //获取后台请求订单
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", "1");
        params.put("fee", Utils.setFormat("#.##", "" + fee));
        params.put("originPrice", Utils.setFormat("#.##", "" + originPrice));
        params.put("neednotifyadd", "1");
        params.put("productName", productId);
        NetworkRequest.requestApi(requireActivity(), "1127", new Gson().toJson(params), new RequestCallback2() {
            @Override
            public void onSuccess(String result) {

                try {
                    Logger.d("dddd=" + Thread.currentThread().getName());
                    JSONObject orderJson = new JSONObject(result);
                    // getString throws when out_trade_no is missing; the catch then clears paying
                    // and never starts the SDK.
                    outTradeNo = orderJson.getString("out_trade_no");
                    RemoteHelper.getInstance().submitEvent(requireActivity(), fee, outTradeNo, productId);
                    MiBuyInfo miBuyInfo = new MiBuyInfo();
                    miBuyInfo.setProductCode(productId);
                    miBuyInfo.setQuantity(1);
                    //此id是开发者为每笔支付所创建，用来区别每一笔支付
                    miBuyInfo.setCpOrderId(outTradeNo);
                    // payType 1 picks the Mi SDK's WXWAP channel, and any other value picks
                    // ALIPAY.
                    if (payType == 1) {
                        miUniPay2(miBuyInfo, "WXWAP");
                    } else {
                        miUniPay2(miBuyInfo, "ALIPAY");
                    }

                } catch (Exception e) {
                    paying = false;
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String msg) {
                // Only the flag is reset; the user sees no message.
                paying = false;
            }
        });
    }

    private void setupBagList() {
        bagAdapter = new VipCenterRefuelingBagRVAdapter();
        bagAdapter.setNewInstance(chargeList);
        bagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectBag(position);
            }
        });
        rvBags.setAdapter(bagAdapter);
        rvBags.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Preselects the last row, and selectBag writes price, originPrice, productId and the pay
        // button text for it.
        selectBag(bagAdapter.getItemCount() - 1);
    }

    private void bindClickListeners() {
        getBinding().btnPay.setOnClickListener(this::onBuyClick);
        getBinding().tvAgreement.setOnClickListener(this::onMemberAgreementClick);
        getBinding().ivCheck.setOnClickListener(this::onAgreeToggle);
    }


    private void onMemberAgreementClick(View view) {
        HelpActivity.start(requireActivity(), "会员协议", "https://www.docs.example/newapp/default/#/pages/agreement/agreement?app=AI推文鱼&abb=示例&c=示例信息科技有限公司&type=tw");
    }

    private void initAgreementText() {
        String s1 = new String("1.只有开通 VIP 会员后，方可购买加油包\n" +
                "2.加油包仅在会员有效期内能够使用，一旦会员资格过期，加油包将无法继续使用，您未使用的加油包时长会被保留\n" +
                "3.加油包可重复进行购买，容量会相应叠加\n" +
                "4.优先消耗会员包，当会员包消耗完毕后，再消耗加油包\n" +
                "5.加油包购买后，AI推文鱼会立即为您提供相应容量，购买后不支持退款" +
                "\n");
        SpannableStringBuilder style = new SpannableStringBuilder(s1);//建立一个对象封装在内存中的数据
        tipText.setText(style);

        // Html.fromHtml turns the font tag into a coloured span, so only 《会员协议》 appears blue; the
        // whole TextView is the tap target set in bindClickListeners.
        String s2 = "开通前请阅读<font color='#5490FF'>《会员协议》</font>";
        agreementText.setText(Html.fromHtml(s2));
    }

    private void queryOrderStatus() {
        // Falls back to an empty uid when none was stored.
        String uid = (String) SPUtils.get("xiaomi_uid", "");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("out_trade_no", outTradeNo);
        params.put("uid", uid);
        NetworkRequest.requestApi(requireContext(), "1128", new Gson().toJson(params), new RequestCallback2() {

            @Override
            public void onFailed(String msg) {
                // A failed request stops polling; only a parsed reply schedules another try.
                hideLoading();
                showShort("查询失败，请联系客服!");
            }

            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject orderJson = new JSONObject(result);
                    JSONObject subJson = orderJson.getJSONObject("result");
                    String status = subJson.getString("orderStatus");
                    if ("TRADE_SUCCESS".equals(status)) {
                        hideLoading();
                        // On success the consume count goes to 0, a "refresh" event is posted on
                        // RxBus, and the VIP info is fetched again.
                        CommonSetting.instance().setConsumeNums(0);
                        RxBus.get().post("refresh", new CouponMp3Holder("pay_vip_success"));
                        VipManager.getInstance(requireActivity()).fetchVipInfo("payVip", null);
                        showShort("支付成功!");
                    } else {
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                queryOrderStatus();
                            }
                        }, 3 * 1000);
                    }
                } catch (JSONException e) {
                    // A reply without result or orderStatus is retried every 3 seconds with no
                    // limit. A readable status other than TRADE_SUCCESS is retried the same way.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            queryOrderStatus();
                        }
                    }, 3 * 1000);
                    e.printStackTrace();
                }
            }
        });
    }

    private void onBuyClick(View view) {
        // A logged-out user is sent to login, and the purchase stops here.
        if (!com.bl.twd.data.UserProfile.getInstance().isLogin()) {
            Utils.goLogin(requireActivity());
            return;
        }
        // Without the checkbox ticked, a dialog asks for consent first. Its onEmpty ticks the box
        // the same way onAgreeToggle does, then goes on to the pay dialog.
        if (!agreeChecked) {
            ShowVipXieyiDialog showVipXieyiDialog = new ShowVipXieyiDialog(requireContext());
            showVipXieyiDialog.setClickListener(new ListCallback() {
                @Override
                public void onEmpty() {
                    checkIcon.setImageResource(R.mipmap.icon_choose);
                    agreeChecked = true;
                    showPayDialog();
                }
            });
            showVipXieyiDialog.show();
        } else {
            showPayDialog();
        }

    }

    String originPrice;
    String productId;
    boolean paying = false;


    private void showPayTip(int payType) {
        // Only the xiaomi2 channel goes through a server order and the Mi SDK; all other channels
        // pay through the helper classes.
        if ("xiaomi2".equals(AppConstants.appChannel)) {
            Utils.showPayTip(requireActivity(), payType, new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    // Only position 1 of the tip starts payment; any other position does nothing
                    // here.
                    if (position == 1) {
                        if (paying) {
                            showShort("正在发起支付中,请稍等!");
                            return;
                        }
                        // Without Mi login info, no order is created and the user is asked to log
                        // in again.
                        if (MiCommplatform.getInstance().getLoginInfo() != null) {
                            createOrder(payType, price, isFirstBag);
                        } else {
                            showShort("长时间未登录，请重新登录");
                        }
                    }
                }
            });
        } else {
            Utils.showPayTip(requireActivity(), payType, new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    // The cast requires the host to be VipCenterActivity2. setPayFee runs for
                    // every tip position, before the position check.
                    VipCenterActivity2 activity = (VipCenterActivity2) requireActivity();
                    activity.setPayFee(price);
                    if (position == 1) {
                        // In this branch payType 1 calls AlipayHelper and other values call
                        // WxPayHelper. Both get "7", the parsed price and originPrice, quantity 1
                        // and the activity.
                        if (payType == 1) {
                            AlipayHelper.getInstance(requireActivity()).pay(productId, "7", Double.parseDouble(price), Double.parseDouble(originPrice), 1, activity);
                        } else {
                            WxPayHelper.getInstance(requireActivity()).pay(productId, "7", Double.parseDouble(price), Double.parseDouble(originPrice), 1, activity);
                        }
                    }
                }
            });
        }
    }

    /**
     * sdk支付
     *
     * @param buyInfo
     * @param sdktype
     */
    private void miUniPay2(MiBuyInfo buyInfo, String sdktype) {
        try {
            // An exception while launching the SDK clears paying; otherwise the result arrives
            // later through finishPayProcess.
            MiCommplatform.getInstance().miUniPay(requireActivity(), buyInfo, this, sdktype, null);

        } catch (Exception e) {
            paying = false;
            e.printStackTrace();
        }

    }


    private void selectBag(int position) {
        // Tapping the already selected row changes nothing.
        if (bagAdapter.getSelectedPosition() == position) return;

        selectedIndex = position;

        price = chargeList.get(position).getPromotionPrice();
        originPrice = price;
        productId = chargeList.get(position).getProductId();
        // Row 0 charges its promotion price minus discount, formatted as a float string, and keeps
        // the undiscounted price as originPrice. For example, "9.9" with discount "0" gives price
        // "9.9". Other rows charge their promotion price for both values.
        if (position == 0) {
            originPrice = chargeList.get(0).promotionPrice;
            price = "" + (Float.parseFloat(chargeList.get(0).getPromotionPrice()) - Float.parseFloat(discount));
            isFirstBag = true;
        } else {
            isFirstBag = false;
        }
        agreeButton.setText("确认协议并支付￥" + price);
        bagAdapter.setSelectedPosition(position);

    }


    private void showPayDialog() {

        // Buying a bag requires an active VIP, checked before any payment channel is offered.
        if (!ChargeManager.getInstance().isVip()) {
            showShort("请先开通会员");
            return;
        }
        PayChannelDialog channelDialog = new PayChannelDialog(requireContext());
        channelDialog.setOnPayTypeSelectListener(type -> showPayTip(type));
        channelDialog.show();

    }

    private void loadData() {
        // Takes row 0's values when the list has items. setupBagList then builds a new adapter and
        // selects the last row, which can overwrite them.
        if (chargeList != null && !chargeList.isEmpty()) {
            price = this.chargeList.get(0).getPromotionPrice();
            agreeButton.setText("确认协议并支付￥" + price);
            originPrice = price;
            productId = this.chargeList.get(0).getProductId();
        }
        loadOilInfo();
        setupBagList();
    }


    private void onAgreeToggle(View view) {
        // Flips the consent flag and its icon together, so the icon always matches agreeChecked.
        if (agreeChecked) {
            agreeChecked = false;
            checkIcon.setImageResource(R.mipmap.icon_unchoose);
        } else {
            checkIcon.setImageResource(R.mipmap.icon_choose);
            agreeChecked = true;
        }
    }

    @Override
    public void finishPayProcess(int code, @Nullable String describe) {
        // Cleared for every code, including the pending -4006 case, so a new payment can start
        // while a status poll is still running.
        paying = false;
        switch (code) {
            case -4000:
                showShort("支付失败!");
                break;
            case -4005:
                showShort("支付取消!");
                break;
            case -4002:
                showShort("参数错误!");
                break;
            case -4006:
                //订单处理中，需自行查询服务器订单确认结果
                showShort("查询支付结果中，请稍等");
                queryOrderStatus();
                break;
            case -1001:
                showShort("点太快了,请休息一下!");
                break;
            // Any code not listed shows no message.
            default:
                break;

        }
    }

    @Override
    protected void initView() {
        tipText = getBinding().tvTip;
        agreeButton = getBinding().btnPay;
        rvBags = getBinding().rvBags;
        checkIcon = getBinding().ivCheck;
        agreementText = getBinding().tvAgreement;
        // Any exception in these steps shows "数据异常" and skips the steps after it.
        try {
            chargeList = (List<ChargeInfo>) getArguments().getSerializable("key");
            discount = "0";
            // setupBagList runs here and again inside loadData, which replaces this adapter with a
            // new one.
            setupBagList();
            loadData();
            bindClickListeners();
        } catch (Exception e) {
            showShort("数据异常");
        }

        // Runs outside the try, so the tip and agreement texts are set even when the list fails to
        // load.
        initAgreementText();

    }


    public void loadOilInfo() {

        HashMap<String, String> params = new HashMap<>();
        NetworkRequest.requestApi(requireActivity(), "1180", GsonUtils.beanToJson(params), new RequestCallback2() {
            @Override
            public void onSuccess(String result) {
                // Drops a reply that arrives after the view is gone, so the binding is never
                // touched then.
                if (getBinding() == null || viewDestroyed) return;
                BaseNetBean<UserPolicyInfo> policyBase = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<UserPolicyInfo>>() {
                }.getType());

                if (policyBase.getData().hasOil()) {
                    getBinding().layoutOilInfo.setVisibility(View.VISIBLE);
                    getBinding().tvRemainDuration.setText(policyBase.getData().getRemainOilVideoDurationStr());
                    // Shows the remaining image count with the 张 suffix; for example 5 becomes
                    // "5张".
                    getBinding().tvRemainImageNum.setText(String.format("%s张", policyBase.getData().getRemain_oil_aiimg_num()));
                } else {
                    getBinding().layoutOilInfo.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailed(String msg) {

            }
        });

    }

    //设置点击效果
    ClickableSpan userServiceSpan = new ClickableSpan() {
        // Opens the user service terms from Utils.getUserStatementUrl in HelpActivity.
        @Override
        public void onClick(@NonNull View widget) {
            HelpActivity.start(requireActivity(), "用户服务条款", Utils.getUserStatementUrl());
        }
    };
    /**
     * Opens the privacy policy, titled with the app name, from Utils.getPricacyUrl.
     */
    ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            HelpActivity.start(requireActivity(), getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
        }
    };

    /**
     * Opens the same member agreement page as onMemberAgreementClick.
     */
    ClickableSpan memberSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            HelpActivity.start(requireActivity(), "会员协议", "https://www.docs.example/newapp/default/#/pages/agreement/agreement?app=AI推文鱼&abb=示例&c=示例信息科技有限公司&type=tw");
        }
    };


    /**
     * Shows the consumer-protection text in an AgreementDialog instead of opening a page.
     */
    ClickableSpan consumerSpan = new ClickableSpan() {

        @Override
        public void onClick(View widget) {

            AgreementDialog agreementDialog = new AgreementDialog(requireActivity());
            agreementDialog.setTitleText("消费者权益保护法");
            agreementDialog.setContentText("第二十五条 经营者采用网络、电视、电话、邮购等方式销售商品，消费者有权自收到商品之日起七日内退货，且无需说明理由，但下列商品除外：\n" +
                    "（一）消费者定作的；\n" +
                    "（二）鲜活易腐的；\n" +
                    "（三）在线下载或者消费者拆封的音像制品、计算机软件等数字化商品；\n" +
                    "（四）交付的报纸、期刊。");
            // The single button gets a null listener, so tapping it only dismisses the dialog
            // through AgreementDialog's own handling.
            agreementDialog.setPositiveButton("知道了", R.drawable.bg_tip, R.color.white, null);
            agreementDialog.show();
        }
    };
}
