/*
 * Shows a poster with a QR code image fetched from GrayControl's URL, and a save button that
 * pulses without end. Tapping save first checks for a storage permission and, if it is missing,
 * sends the user to a permission screen. Otherwise it shows a progress dialog and, on
 * TaskExecutor, draws the poster layout into a bitmap and writes it to the gallery. Both the
 * success and failure paths dismiss the dialog through post.
 */
package com.bl.twd.aiui.activity.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;

import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.binding.ActivityMakeMoneyBinding;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.TaskExecutor;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;


import java.util.ArrayList;
import logging.core.util.Logger;

public class MakeMoneyActivity extends BaseVBActivity<ActivityMakeMoneyBinding> {

    private void bindClickListeners() {
        getBinding2().saveBtn.setOnClickListener(this::onSaveClicked);
    }

    private void onSaveClicked(View v) {
        // With the permission missing the method returns without saving, so the user has to tap
        // save again after granting it.
        if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> desList = new ArrayList<>();
            desList.add("存储权限用于保存图片!");
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(this, desList, permissionList);
            return;
        }

        showDialog("请稍后...");
        // Drawing the bitmap and writing the file happen on the executor, not the UI thread.
        TaskExecutor.getInstance().execute(this::saveInBackground);
    }

    private void saveInBackground() {
        try {
            Bitmap bitmap = captureView(getBinding2().posterLayout);
            if (bitmap != null) {
                FileUtil.saveImageToGallery2(this, bitmap);
            }
            // The dialog belongs to the UI thread, so dismissal is posted from this worker thread.
            post(this::dismissDialog);
            showToast("成功保存到相册");
        } catch (Exception e) {
            post(this::dismissDialog);
            showToast("保存失败");
        }
    }

    // Renders the view at its measured size into a bitmap
    @NonNull
    private Bitmap captureView(View view) {
        Logger.debug("width2=" + view.getWidth() + ",height2=" + view.getHeight());
        // Uses the measured size. If either size is 0, createBitmap throws
        // IllegalArgumentException, which saveInBackground catches, and the user sees "保存失败".
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        Logger.debug("width2=" + width + ",height2=" + height);
        // ARGB_8888 uses 4 bytes per pixel, so a 1080x1920 poster takes about 8.3 MB.
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        view.draw(canvas);
        return bmp;
    }

    @Override
    protected void initView() {
        applyImmersionBarForView(getBinding2().titleLayout.titleBar, false, false);
        UmengUtil.enterEvent("首页", "推文赚钱特训营");
        String qrCodeUrl = GrayControl.getInstance().getQrCodeUrl();
        // Both the disk and memory caches are skipped, so the QR image is loaded again each time
        // the screen opens.
        Glide.with(this).load(qrCodeUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(getBinding2().qrCodeIv);

        bindClickListeners();
        // Endless pulsing of the save button
        ScaleAnimation scale = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(1000);
        // Infinite repeats in REVERSE mode grow the button for 1 second, shrink it for 1 second,
        // and loop.
        scale.setRepeatCount(Animation.INFINITE);
        scale.setRepeatMode(Animation.REVERSE);
        getBinding2().saveBtn.startAnimation(scale);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
