/*
 * Shows a customer-service QR code and lets the user share it to WeChat or save it to the gallery.
 * initView calls loadQrCode, which shows the code cached in SPUtils for the current userId while
 * it is unexpired; otherwise it asks the server for a new one. A new code has its expiry set up
 * and is cached under the same key before it is shown. The share and save buttons both go through
 * processQrCode. That method checks storage permission and expiry, then draws the QR view into a
 * bitmap on TaskExecutor and posts the dialog handling back with post.
 */
package com.bl.twd.aiui.activity.mine;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.Nullable;

import com.bl.twd.AppConstants;
import com.bl.twd.BaseApplication;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.binding.CustomerServiceVB;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.TaskExecutor;
import com.bl.twd.data.UserProfile;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.WxQrCodeBean;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import logging.core.util.Logger;


public class ContactCustomerServiceActivity extends BaseVBActivity<CustomerServiceVB> {

    private void onShareClicked(View view) {
        processQrCode(getBinding().qrCodeView, true);
    }

    /**
     * The share and save paths run the same checks; only isShare decides what happens to the
     * captured image.
     */
    private void processQrCode(View qrcodeView, boolean isShare) {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> permissionNames = new ArrayList<>();
            permissionNames.add("存储权限用于保存图片!");
            ArrayList<String> permissionCodes = new ArrayList<>();
            permissionCodes.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(ContactCustomerServiceActivity.this, permissionNames, permissionCodes);
            return;
        }

        // The cache key is the prefix plus userId, so each user has their own cached code; an
        // empty or unreadable value gives null and is treated as expired.
        WxQrCodeBean qrCodeBean = GsonUtils.jsonToBean((String) SPUtils.get("CreateQyQrCode" + UserProfile.getInstance().userId, ""), WxQrCodeBean.class);
        // expire_time is compared with System.currentTimeMillis(), so it must be epoch
        // milliseconds; a code exactly at its expiry time counts as expired.
        if (qrCodeBean == null || qrCodeBean.getExpire_time() <= System.currentTimeMillis()) {
            // Asks for a new code in the background, but the current tap is not retried; the user
            // has to press again once the new code has loaded.
            requestQrCode();
            showToast("二维码已失效");
            return;
        }

        showDialog("请稍后...");
        // Drawing and saving run off the main thread; the "please wait" dialog stays open until
        // shareOrSaveQrCode dismisses it.
        TaskExecutor.getInstance().execute(() -> {
            shareOrSaveQrCode(qrcodeView, isShare);
        });
    }

    private void bindClickListeners() {
        getBinding().shareButton.setOnClickListener(view -> onShareClicked(view));
        getBinding().saveButton.setOnClickListener(view -> onSaveClicked(view));
        getBinding().serviceButton.setOnClickListener(view -> onServiceClicked(view));
    }

    private void onServiceClicked(View view) {
        Utils.goService(0, this);
    }

    @Nullable
    private Bitmap captureView(View qrcodeView) {
        Logger.d("width2=" + qrcodeView.getWidth() + ",height2=" + qrcodeView.getHeight());
        // Uses the measured size rather than getWidth/getHeight; Bitmap.createBitmap throws if
        // either size is 0, and shareOrSaveQrCode's catch handles that.
        int width2 = qrcodeView.getMeasuredWidth();
        int height2 = qrcodeView.getMeasuredHeight();
        Logger.d("width2=" + width2 + ",height2=" + height2);
        // 根据视图的大小，创建Bitmap对象。创建的时候像素的模式用ARGB_8888
        Bitmap bitmap =
                Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        qrcodeView.draw(canvas);
        return bitmap;
    }

    private void onSaveClicked(View view) {
        processQrCode(getBinding().qrCodeView, false);
    }

    private void loadQrCode() {
        // An empty string means no cached code, and a request is made at once; a cached but
        // expired code leads to the same request.
        String qrCodeStr = (String) SPUtils.get("CreateQyQrCode" + UserProfile.getInstance().userId, "");
        if (StringUtil.isEmpty(qrCodeStr)) {
            requestQrCode();
        } else {
            WxQrCodeBean qrCodeBean = GsonUtils.jsonToBean(qrCodeStr, WxQrCodeBean.class);
            if (qrCodeBean != null && qrCodeBean.getExpire_time() > System.currentTimeMillis()) {
                showQrCode(qrCodeBean);
            } else {
                requestQrCode();
            }
        }
    }

    private void requestQrCode() {
        showDialog("请稍后...");
        Map<String, String> paramsMap = new HashMap<>();

        // remarkState tags the request with a fixed prefix plus this user's id.
        paramsMap.put("remarkState", "推文岛_安卓_" + UserProfile.getInstance().userId);

        NetworkRequest.requestApi(BaseApplication.getInstance2(), "1191", GsonUtils.beanToJson(paramsMap), new RequestCallback2() {
            @Override
            public void onSuccess(String result) {
                dismissDialog();
                BaseNetBean<WxQrCodeBean> baseNetBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<WxQrCodeBean>>() {
                }.getType());
                // initExpireTime runs before caching, so the stored JSON already holds the expiry
                // that loadQrCode and processQrCode later check.
                if (baseNetBean != null && baseNetBean.getData() != null) {
                    baseNetBean.getData().initExpireTime();
                    SPUtils.put("CreateQyQrCode" + UserProfile.getInstance().userId, GsonUtils.beanToJson(baseNetBean.getData()));
                    showQrCode(baseNetBean.getData());
                } else {
                    // With no data, no QR code is shown, so the service button is made visible as
                    // the other way to get help.
                    getBinding().serviceButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String error) {
                // On a network failure the screen opens the service page and closes itself instead
                // of showing an empty QR area.
                dismissDialog();
                getBinding().serviceButton.setVisibility(View.VISIBLE);
                Utils.goService(0, ContactCustomerServiceActivity.this);
                finish();
            }
        });
    }

    private void showQrCode(WxQrCodeBean qrCodeBean) {
        Logger.d(GsonUtils.beanToJson(qrCodeBean));
        // Glide loads qr_code from the bean into the image view; it returns at once and the image
        // appears when the load finishes.
        Glide.with(this).load(qrCodeBean.getQr_code()).into(getBinding().qrImageView);
    }

    private void shareOrSaveQrCode(View qrcodeView, boolean isShare) {
        try {
            Bitmap image = captureView(qrcodeView);
            if (image != null) {
                if (isShare) {
                    // The share UI has to start on the main thread, so it is posted; for a share,
                    // the dialog is later closed by one of the share callbacks.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            UMImage cachedImage = new UMImage(ContactCustomerServiceActivity.this, image);
                            new ShareAction(ContactCustomerServiceActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(cachedImage)
                                    .setCallback(new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {

                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {
                                            dismissDialog();
                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                            dismissDialog();
                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {
                                            dismissDialog();
                                        }
                                    }).share();
                        }
                    });
                } else
                    FileUtil.saveImageToGallery2(this, image);
            }
            // This dismissal is posted for both share and save, so for a share the dialog may
            // close before the share sheet's own callback.
            post(() -> {
                dismissDialog();
            });
            showToast("成功保存到相册");
        } catch (Exception e) {
            // Any exception during capture, save or posting ends here; the dialog is closed on the
            // main thread.
            post(() -> {
                dismissDialog();
            });
            showToast("保存失败");
        }
    }

    @Override
    protected void initView() {
        applyImmersionBarView(getBinding().titleBar.root);
        setTitleText("联系我们");
        loadQrCode();
        bindClickListeners();
        // The service button is shown only when the current app channel is in the list from
        // GrayControl; a null list hides it.
        List<String> customizeServices = GrayControl.getInstance().getCustomerService();
        if (customizeServices != null && customizeServices.contains(AppConstants.appChannel)) {
            getBinding().serviceButton.setVisibility(View.VISIBLE);
        } else
            getBinding().serviceButton.setVisibility(View.GONE);
    }


}
