/*
 * Runs the membership purchase screen, with a pager holding a membership page and an add-on pack
 * page. The product list is loaded asynchronously, from the server or from a bundled encrypted
 * file if that fails. The callback posts message 1000 to the main-thread handler, which splits the
 * list, builds the pages and restores a cached coupon. On the xiaomi2 channel, a purchase creates
 * an order through API 1127 and then starts the Mi pay flow. When the SDK reports a pending
 * result, the screen polls API 1128 every second until the trade succeeds. Back presses may show a
 * coupon offer once before the screen closes.
 */
package com.bl.twd.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bl.twd.AppConstants;
import com.bl.twd.R;
import com.bl.twd.api.AccessCheckApi;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.api.ProductService;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.aiui.adapter.FragmentsAdapter;
import com.bl.twd.aiui.adapter.TabNavigatorAdapter;
import com.bl.twd.aiui.adapter.VipCenterIndicatorAdapter;
import com.bl.twd.aiui.adapter.VipMenuNavigatorAdapter;
import com.bl.twd.aiui.dialog.AgreementDialog;
import com.bl.twd.aiui.dialog.EquityDialog;
import com.bl.twd.aiui.dialog.PayChannelDialog;
import com.bl.twd.aiui.dialog.ShowVipXieyiDialog;
import com.bl.twd.aiui.dialog.UseCouponDialog;
import com.bl.twd.aiui.dialog.UseCouponDialog2;
import com.bl.twd.aiui.fragment.VipPayFragment;
import com.bl.twd.aiui.fragment.VipRefuelBagFragment;
import com.bl.twd.binding.ChargeActivityBinding;
import com.bl.twd.data.ChargeManager;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.RemoteHelper;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VipManager;
import com.bl.twd.codec.AlipayHelper;
import com.bl.twd.codec.WxPayHelper;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.manager.bean.ChargeInfo;
import com.bl.twd.network.bean.CouponInfos;
import com.bl.twd.network.bean.VipCenterMenu;
import com.bl.twd.network.bean.VipCenterMenuDataKt;
import com.bl.twd.utils.Base64DES;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.widget.MyCommonNavigator;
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

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;


import org.json.JSONException;
import org.json.JSONObject;
import logging.core.util.Logger;

@Route(path = "/app/VipCenterActivity2")
public class VipCenterActivity2 extends BaseVBActivity<ChargeActivityBinding> implements OnPayProcessListener {
    MagicIndicator magicIndicator;
    /**
     * Coupon offered on exit and shown on the membership page; it stays null until
     * loadCachedCoupon or loadCoupon finds one.
     */
    CouponInfos coupon;
    String channelId;
    /**
     * Order number returned by API 1127 in createOrder; queryOrder later polls API 1128 with it.
     */
    String outTradeNo;
    /**
     * Amount charged, kept as a string; prepareOrder sets it, and it is parsed again by
     * showPayDialog and sent by onRefresh.
     */
    String payFee;

    String originPrice;
    /**
     * Becomes true once the membership agreement dialog is confirmed, so prepareOrder shows that
     * dialog at most once per screen instance.
     */
    boolean xieyiAgreed = false;
    private List<ChargeInfo> chargeList = new ArrayList<>();
    private List<ChargeInfo> productChargeList = new ArrayList<>();
    private List<ChargeInfo> addOnChargeList = new ArrayList<>();
    ViewPager viewPager;
    /**
     * Set to true on the first back press and whenever a valid cached coupon exists; in both cases
     * the next back press finishes without offering a coupon.
     */
    boolean hasCoupon = false;
    /**
     * Page index the pager opens on, read from the "key" intent extra in initView.
     */
    int initialTab = 0;

    /**
     * What codes for handler; case 1000 (product list loaded) is used as a literal, not a
     * constant.
     */
    private final int MSG_ALIPAY = 0x0002;
    private final int MSG_WXPAY = 0x0003;
    private final int MSG_QUERY_ORDER = 0x0004;
    boolean payFlag = false;
    /**
     * Set to true when createOrder starts, and back to false on any failure or pay result; it
     * blocks a second order while one is in flight.
     */
    boolean isPaying = false;
    private String[] tabTitles = new String[]{"会员选择", "加油包"};

    @Override
    protected void initBackButton() {
    }

    private void onBackClick(View view) {
        handleExit();
    }

    /**
     * payType comes from PayChannelDialog. On the xiaomi2 channel a confirmed tip (position 1)
     * creates a server order, but only if nothing is paying and the Mi SDK still has login info.
     * Other channels pay directly: 1 goes to AlipayHelper and any other value goes to WxPayHelper.
     * Both receive payFee and originPrice parsed as doubles.
     */
    private void showPayDialog(final int payType) {
        if ("xiaomi2".equals(AppConstants.appChannel)) {
            Utils.showPayTip(this, payType, new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        if (isPaying) {
                            showShort("正在发起支付中,请稍等!");
                            return;
                        }
                        if (MiCommplatform.getInstance().getLoginInfo() != null) {
                            // createOrder maps type 1 to the WXWAP message and any other type to
                            // ALIPAY.
                            createOrder(payType, payFee, payFlag, productId);
                        } else {
                            showShort("长时间未登录，请重新登录");
                        }
                    }
                }
            });
        } else {
            Utils.showPayTip(this, payType, new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        if (payType == 1) {
                            AlipayHelper.getInstance(VipCenterActivity2.this).pay(productId, "1", Double.parseDouble(payFee), Double.parseDouble(originPrice), 1, VipCenterActivity2.this);
                        } else {
                            WxPayHelper.getInstance(VipCenterActivity2.this).pay(productId, "2", Double.parseDouble(payFee), Double.parseDouble(originPrice), 1, VipCenterActivity2.this);
                        }
                    }
                }
            });
        }
    }

    private EquityDialog equityDialog;

    /**
     * Fetches coupons from the server and keeps the first one, if any. The callback does not touch
     * hasCoupon or refresh the page, so the result is used only when the exit dialog later reads
     * coupon.
     */
    private void loadCoupon() {
        AccessCheckApi accessCheckApi = new AccessCheckApi(this);
        accessCheckApi.checkAccess(new RequestCallback2() {
            @Override
            public void onSuccess(String results) {
                Gson gson = new Gson();
                CouponInfos infos2 = gson.fromJson(results, CouponInfos.class);
                if (infos2.coupo != null && infos2.coupo.size() > 0) {
                    coupon = infos2.coupo.get(0);
                }
            }

            @Override
            public void onFailed(String message) {

            }
        });

    }

    /**
     * The first call sets hasCoupon so that the next call always finishes. The coupon dialog
     * appears only for logged-in non-VIP users who are on page 0; in every other case the screen
     * closes at once.
     */
    private void handleExit() {
        if (hasCoupon) {
            finish();
        } else {
            hasCoupon = true;
            if (!ChargeManager.getInstance().isVip() && UserProfile.getInstance().isLogin() && viewPager.getCurrentItem() == 0) {
                showCouponDialog();
            } else {
                finish();
            }
        }
    }

    private void showPayChooser() {
        PayChannelDialog dialog = new PayChannelDialog(this);
        dialog.setOnSelectListener(payChannel -> {
            showPayDialog(payChannel);
        });
        dialog.show();
    }

    /**
     * Prices the first non-add-on product with the coupon subtracted. As floats, "30" minus "10"
     * gives payFee "20.0", while originPrice keeps the promotion price. The couponType argument is
     * not read. It needs a non-null coupon with a numeric price and at least one entry in
     * productChargeList.
     */
    private void prepareOrder(int couponType) {
        originPrice = productChargeList.get(0).promotionPrice;
        payFee = (Float.parseFloat(productChargeList.get(0).getPromotionPrice()) - Float.parseFloat(coupon.price)) + "";
        productId = productChargeList.get(0).getProductId();
        if (xieyiAgreed == false) {
            ShowVipXieyiDialog dialog = new ShowVipXieyiDialog(this);
            dialog.setClickListener(new ListCallback() {
                @Override
                public void onEmpty() {
                    xieyiAgreed = true;
                    // Runs only after the agreement is confirmed, so no pay channel can be picked
                    // before acceptance.
                    showPayChooser();
                }
            });
            dialog.show();
        } else {
            showPayChooser();
        }
    }


    /**
     * Builds two indicators. The top indicator is bound to viewPager through ViewPagerHelper,
     * which keeps tab and page in step. The menu indicator lists VipCenterMenu titles and only
     * changes the title, description and banner through onMenuSelected. The menu list must not be
     * empty, because item 0 fills the header at once.
     */
    private void setupTabs() {
        tabTitles = new String[]{"VIP会员", "加油包"};
        MyCommonNavigator commonNavigator = new MyCommonNavigator(this);
        commonNavigator.setSkimOver(true);
        TabNavigatorAdapter adapter = new VipCenterIndicatorAdapter();
        adapter.setViewPager(viewPager);
        adapter.setTitles(tabTitles);
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        MyCommonNavigator navigator = new MyCommonNavigator(this);
        VipMenuNavigatorAdapter adapter2 = new VipMenuNavigatorAdapter();
        List<String> tabs = new ArrayList<>();
        List<VipCenterMenu> list = VipCenterMenuDataKt.getVipMenuList();
        for (VipCenterMenu menu : list) {
            tabs.add(menu.getTitle());
        }
        adapter2.setTitles(tabs);
        navigator.setAdapter(adapter2);
        getBinding2().menuIndicator.setNavigator(navigator);
        // Marks menu item 0 as selected so that the indicator matches the header text set below.
        getBinding2().menuIndicator.onPageSelected(0);
        navigator.setSkimOver(true);
        getBinding2().menuIndicator.setNavigator(navigator);

        getBinding2().titleText.setText(list.get(0).getTitle());
        getBinding2().descText.setText(list.get(0).getTitleDes());
        adapter2.setListener((index, titleView) -> {
            onMenuSelected(list, index, titleView);
        });
    }

    /**
     * A Handler created with no Looper binds to the thread that builds the activity, the main
     * thread. Network callbacks therefore post here so that pager setup and SDK payment run on the
     * UI thread. The isFinishing check drops messages that arrive after the screen starts closing.
     */
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                // product list loaded
                case 1000:
                    // The order matters: classifyCharges fills the two lists before setupViewPager
                    // hands them to the fragments, and loadCachedCoupon runs after that so
                    // refreshCoupon can reach vipFragment.
                    classifyCharges(chargeList);
                    setupViewPager();
                    loadCachedCoupon();
                    break;
                case MSG_ALIPAY:
                    MiBuyInfo miBuyInfo = (MiBuyInfo) msg.obj;
                    miPay(miBuyInfo, "ALIPAY");
                    break;
                case MSG_WXPAY:
                    MiBuyInfo miBuyInfo2 = (MiBuyInfo) msg.obj;
                    miPay(miBuyInfo2, "WXWAP");
                    break;
                case MSG_QUERY_ORDER:
                    queryOrder();
                    break;
            }
        }
    };

    /**
     * Sends type "1", the fee and origin price formatted with "#.##", and the product code to API
     * 1127. On success it reads out_trade_no, reports it through RemoteHelper, and posts a
     * MiBuyInfo to the handler. That MiBuyInfo has the product code with ".coupon" appended,
     * quantity 1, and the order number as the CP order id. needUpdate is not read. A missing
     * out_trade_no throws JSONException, which resets isPaying.
     */
    private void createOrder(final int type, final String price, boolean needUpdate, final String productCode) {
        isPaying = true;
        HashMap pMap = new HashMap();
        pMap.put("type", "1");
        pMap.put("fee", Utils.setFormat("#.##", price + ""));
        pMap.put("originPrice", Utils.setFormat("#.##", originPrice + ""));
        pMap.put("neednotifyadd", "1");
        pMap.put("productName", productCode);
        Gson gson = new Gson();
        NetworkRequest.requestApi(this, "1127", gson.toJson(pMap), new RequestCallback2() {
            @Override
            public void onSuccess(String result) {
                try {
                    Logger.d("dddd=" + Thread.currentThread().getName());
                    JSONObject jb = new JSONObject(result);
                    outTradeNo = jb.getString("out_trade_no");
                    RemoteHelper.getInstance().submitEvent(VipCenterActivity2.this, price, outTradeNo, productCode);
                    Message msg = new Message();
                    if (type == 1) {
                        msg.what = MSG_WXPAY;
                    } else {
                        msg.what = MSG_ALIPAY;
                    }
                    MiBuyInfo miBuyInfo = new MiBuyInfo();
                    miBuyInfo.setProductCode(productCode + ".coupon");
                    miBuyInfo.setQuantity(1);
                    miBuyInfo.setCpOrderId(outTradeNo);
                    msg.obj = miBuyInfo;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    isPaying = false;
                    showShort("支付失败!");
                }

            }

            @Override
            public void onFailed(String message) {
                isPaying = false;
                showShort("支付失败!");
            }
        });
    }

    /**
     * Restores a coupon saved under "vip_coupon". If none is saved, the entry cannot be parsed
     * into an object, or it has expired, the entry is removed and loadCoupon asks the server
     * instead. Only a live cached coupon sets hasCoupon and is shown on the membership page.
     */
    private void loadCachedCoupon() {
        String jsonFromDetail = (String) SPUtils.get("vip_coupon", "");
        if (StringUtil.isEmpty(jsonFromDetail)) {
            hasCoupon = false;
            loadCoupon();
        } else {
            Gson gson = new Gson();
            coupon = gson.fromJson(jsonFromDetail, CouponInfos.class);
            if (coupon == null) {
                hasCoupon = false;
                SPUtils.remove("vip_coupon");
                loadCoupon();
                return;
            }
            // 检测当前优惠券是否过期
            if (StringUtil.isEmpty(coupon.end_time)) {
                // An empty end time becomes 0, so the check below treats the coupon as expired.
                coupon.end_time = "0";
            }
            long curTime = System.currentTimeMillis() / 1000;
            // end_time is compared in epoch seconds. For example, end_time 1000 with curTime 1500
            // gives -500, so the coupon is expired; a result of exactly 0 still counts as valid.
            if (Long.parseLong(coupon.end_time) - curTime < 0) {
                hasCoupon = false;
                SPUtils.remove("vip_coupon");
                loadCoupon();
            } else {
                hasCoupon = true;
                refreshCoupon();

            }
        }
    }

    /**
     * Only updates the header and the indicator's drawn state; the pager is not changed.
     * onPageScrolled with offset 0 snaps the indicator onto the chosen item.
     */
    private void onMenuSelected(List<VipCenterMenu> list, int index, View titleView) {
        getBinding2().titleText.setText(list.get(index).getTitle());
        getBinding2().descText.setText(list.get(index).getTitleDes());
        getBinding2().bannerImage.setImageResource(list.get(index).getImgsrc());
        getBinding2().menuIndicator.onPageSelected(index);
        getBinding2().menuIndicator.onPageScrolled(index, 0.0F, 0);
    }

    /**
     * Creates the dialog lazily and reuses the same instance on later calls.
     */
    private void showEquityDialog() {
        if (equityDialog == null) {
            equityDialog = new EquityDialog(this);
            equityDialog.setCanceledOnTouchOutside(true);
        }
        equityDialog.show();
    }

    /**
     * Without a coupon there is nothing to offer, so the screen simply closes. It records
     * "ShowCoupou" in SPUtils and chooses UseCouponDialog2 when GrayControl enables the new-year
     * variant. The first entry of productChargeList must exist, because it prices the offer.
     * Tapping the offer starts prepareOrder.
     */
    private void showCouponDialog() {
        if (coupon == null) {
            finish();
            return;
        }
        SPUtils.put("ShowCoupou", true);
        UseCouponDialog couponDialog;
        if (GrayControl.getInstance().isNewYearCoupon()) {
            couponDialog = new UseCouponDialog2(this);
        } else {
            couponDialog = new UseCouponDialog(this);
        }
        couponDialog.setCouponInfo(coupon);
        couponDialog.setChargeInfo(productChargeList.get(0));
        couponDialog.setOnDismissListener(dialog -> {
        });
        couponDialog.setItemClickListener(position -> prepareOrder(position));
        couponDialog.show();

    }

    /**
     * Does nothing until setupViewPager has created vipFragment, so a coupon found earlier only
     * appears after the pages exist.
     */
    private void refreshCoupon() {
        if (vipFragment != null) {
            vipFragment.showCoupon(coupon);
        }
    }

    /**
     * Items with product type "7" go to the add-on list and everything else goes to the membership
     * list; both lists are cleared first so a reload replaces them. For null input it returns an
     * empty list without clearing the fields. The return value is the input list itself, and the
     * handler ignores it.
     */
    private List<ChargeInfo> classifyCharges(List<ChargeInfo> chargeList) {
        if (chargeList == null) {
            return new ArrayList<>();
        }
        addOnChargeList.clear();
        productChargeList.clear();

        for (int i = 0; i < chargeList.size(); i++) {
            ChargeInfo item = chargeList.get(i);
            if ("7".equals(item.getProductType())) {
                addOnChargeList.add(item);
            } else {
                productChargeList.add(item);
            }
        }
        return chargeList;
    }

    VipPayFragment vipFragment;
    VipRefuelBagFragment addOnFragment;

    /**
     * A successful load also stores the list in ChargeManager. The fallback reads the bundled
     * "charge.data" file, decrypts it with Base64DES, and parses it with Gson. Both paths finish
     * by posting message 1000.
     */
    private void loadChargeList() {
        ProductService service = new ProductService(this);
        service.loadProducts(new ProductService.ProductCallback() {
            @Override
            public void onSuccess3(List<ChargeInfo> list) {
                chargeList = list;
                ChargeManager.getInstance().saveCharges(chargeList);
                handler.sendEmptyMessage(1000);
            }

            @Override
            public void onFailed(String msg) {
                // fall back to the bundled product list
                String jsonStr5 = FileUtil.readJson(VipCenterActivity2.this, "charge.data");
                String jsonStr6 = Base64DES.decrypt(jsonStr5, "charge");
                Gson gson = new Gson();
                chargeList = gson.fromJson(jsonStr6, new TypeToken<List<ChargeInfo>>() {
                }.getType());
                handler.sendEmptyMessage(1000);

            }
        });
    }

    ArrayList<Fragment> fragments = new ArrayList<>();
    FragmentsAdapter pagerAdapter;

    /**
     * fragments is only added to, so each call appends another pair of pages. The offscreen limit
     * equals the page count, which keeps both pages alive while switching. initialTab is applied
     * only after the adapter is set.
     */
    private void setupViewPager() {
        vipFragment = VipPayFragment.newInstance(productChargeList);
        fragments.add(vipFragment);
        addOnFragment = VipRefuelBagFragment.newInstance(addOnChargeList);
        fragments.add(addOnFragment);
        pagerAdapter = new FragmentsAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(initialTab);
    }

    private void onInitStub() {

    }

    private void onPayStub() {
    }

    private void bindListeners() {
        getBinding2().backButton.setOnClickListener(this::onBackClick);
    }

    String productId;

    /**
     * Sends the order number and the stored "xiaomi_uid" to API 1128. On TRADE_SUCCESS it closes
     * the waiting dialog, resets the consume count, posts "pay_vip_success" on RxBus, and
     * refreshes VIP info. Any other status or a JSON error schedules another query after 1000 ms.
     * A network failure stops polling, and onDestroy removes any pending query.
     */
    private void queryOrder() {
        String uid = (String) SPUtils.get("xiaomi_uid", "");
        HashMap pMap = new HashMap();
        pMap.put("out_trade_no", outTradeNo);
        pMap.put("uid", uid);
        Gson gson = new Gson();
        NetworkRequest.requestApi(this, "1128", gson.toJson(pMap), new RequestCallback2() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jbresult = new JSONObject(result);
                    JSONObject result2 = jbresult.getJSONObject("result");
                    String orderStatus = result2.getString("orderStatus");
                    if ("TRADE_SUCCESS".equals(orderStatus)) {
                        dismissDialog();
                        CommonSetting.instance().setConsumeNums(0);
                        RxBus.get().post("refresh", new CouponMp3Holder("pay_vip_success"));
                        VipManager.getInstance(VipCenterActivity2.this).fetchVipInfo("payVip", null);
                        showShort("支付成功!");
                    } else {
                        handler.sendEmptyMessageDelayed(MSG_QUERY_ORDER, 1000);
                    }
                } catch (JSONException e) {
                    handler.sendEmptyMessageDelayed(MSG_QUERY_ORDER, 1000);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(String message) {
                dismissDialog();
                showShort("查询失败，请联系客服!");
            }
        });
    }

    /**
     * The type string chooses the SDK channel ("ALIPAY" or "WXWAP"). If the call itself throws,
     * isPaying is cleared so the user can retry.
     */
    private void miPay(MiBuyInfo miBuyInfo, String type) {
        try {
            MiCommplatform.getInstance().miUniPay(this, miBuyInfo, this, type, null);
        } catch (Exception e) {
            e.printStackTrace();
            isPaying = false;
            showShort("支付失败!");
        }
    }

    @Override
    public void finishPayProcess(int code, @Nullable String result) {
        isPaying = false;
        // result codes reported by the Xiaomi pay SDK
        switch (code) {
            case -4006:
                showDialog("查询支付结果中，请稍等");
                handler.sendEmptyMessageDelayed(MSG_QUERY_ORDER, 1000);
                break;
            case -4000:
                showShort("支付失败!");
                break;
            case -4005:
                showShort("支付取消!");
                break;
            case -4002:
                showShort("参数错误!");
                break;
            case -1001:
                showShort("点太快了,请休息一下!");
                break;
        }
    }

    /**
     * ConvenientBanner holder that shows drawable resource ids. initView finds iv_banner and
     * stretches it with FIT_XY, and updateUI loads each id through Glide.
     */
    public class BannerViewHolder extends Holder<Integer> {
        private ImageView bannerImage;

        public BannerViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View view) {
            bannerImage = (ImageView) view.findViewById(R.id.iv_banner);
            bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        @Override
        public void updateUI(Integer data) {
            Glide.with(VipCenterActivity2.this).load(data).into(bannerImage);
        }
    }

    /**
     * Unlike showEquityDialog, this span creates a new EquityDialog on each click.
     */
    ClickableSpan equitySpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            Dialog dialog = new EquityDialog(VipCenterActivity2.this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    };
    /**
     * Opens HelpActivity with a title and the URL from Utils.getUserStatementUrl.
     */
    ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            HelpActivity.start(VipCenterActivity2.this, "用户服务条款", Utils.getUserStatementUrl());
        }
    };
    ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {

            HelpActivity.start(VipCenterActivity2.this, getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
        }
    };
    /**
     * The member agreement opens a fixed URL in HelpActivity instead of one supplied by Utils.
     */
    ClickableSpan memberAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            HelpActivity.start(VipCenterActivity2.this, "会员协议", "https://www.agreement.example/newapp/default/#/pages/agreement/agreement?app=AI推文鱼&abb=示例&c=示例软件工作室&type=tw");
        }
    };
    /**
     * Shows static consumer-law text in an AgreementDialog; the confirm button is given a null
     * listener.
     */
    ClickableSpan consumerRightsSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            AgreementDialog dialog = new AgreementDialog(VipCenterActivity2.this);
            dialog.setTitle("消费者权益保护法");
            dialog.setContent("第二十五条 经营者采用网络、电视、电话、邮购等方式销售商品，消费者有权自收到商品之日起七日内退货，且无需说明理由，但下列商品除外：\n（一）消费者定作的；\n（二）鲜活易腐的；\n（三）在线下载或者消费者拆封的音像制品、计算机软件等数字化商品；\n（四）交付的报纸、期刊。");
            dialog.setConfirmButton("知道了", R.drawable.bg_tip, R.color.white, null);
            dialog.show();
        }
    };

    /**
     * The views must be assigned before setupTabs, which binds the indicator to viewPager while
     * the pager still has no adapter. loadChargeList returns at once, and the pages are attached
     * later by handler message 1000. The RxBus registration here is matched by the unregister call
     * in onDestroy.
     */
    @Override
    protected void initView() {
        viewPager = getBinding2().viewPager;
        magicIndicator = getBinding2().magicIndicator;

        RxBus.get().register(this);
        applyImmersionBarForView(getBinding2().titleLayout, false, false);
        // The "key" extra picks the opening page, and it defaults to 0, the membership page.
        initialTab = getIntent().getIntExtra("key", 0);
        channelId = "0";
        loadChargeList();
        VipManager.getInstance(this).fetchVipInfo("", null);
        onInitStub();
        setupTabs();
        bindListeners();
    }

    /**
     * Sends the system back key through the same coupon-offer logic as the on-screen back button.
     */
    @Override
    public void onBackPressed() {
        handleExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending handler messages, which stops order polling and any page setup that has
        // not run yet.
        handler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    /**
     * Receives RxBus events tagged "refresh" on the main thread, including "pay_vip_success",
     * which queryOrder posts itself. "coupon_get" redraws the coupon, and "pay_vip_success" makes
     * sure appChannel is set before syncing payFee through RemoteHelper. The add-on page then
     * reloads its data if it exists; other names have no effect. event.name must not be null.
     */
    @Subscribe(
            tags = {@Tag("refresh")},
            thread = EventThread.MAIN_THREAD)
    public void onRefresh(CouponMp3Holder event) {
        String name = event.name;
        if (name.equals("coupon_get")) {
            refreshCoupon();
        } else if (name.equals("pay_vip_success")) {
            if (StringUtil.isEmpty(AppConstants.appChannel)) {
                AppConstants.appChannel = Utils.getAppChannel();
            }
            RemoteHelper.getInstance().syncData(this, payFee);
            if (addOnFragment != null) {
                addOnFragment.loadOilInfo();
            }
        } else if (name.equals("userinfo")) {

        }
    }

    /**
     * Replaces the amount that showPayDialog parses and that onRefresh passes to syncData after a
     * successful payment.
     */
    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }

    public String getPayFee() {
        return payFee;
    }


}
