/*
 * Loads earning strategies from the "1188" API and shows them in a vertical list. Each row has two
 * tappable children: one opens a tips dialog, and the other opens a bottom dialog with the item's
 * QR code and name. The dialog's apply button checks the storage permission first. It then closes
 * the dialog, shows a progress dialog and renders the dialog's content area to a bitmap on a
 * background executor. The bitmap is saved to the gallery, and the progress dialog is dismissed on
 * both the success and failure paths.
 */
package com.bl.twd.aiui.activity.tools;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.aiui.adapter.recyclerview.MakeMoneyStrategyAdapter;
import com.bl.twd.aiui.dialog.BottomDialog;
import com.bl.twd.aiui.dialog.DialogUtils;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.binding.MakeMoneyStrategyBinding;
import com.bl.twd.data.TaskExecutor;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.MakeMoneyStrategyBean;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import logging.core.util.Logger;

public class MakeMoneyStrategyActivity extends BaseVBActivity<MakeMoneyStrategyBinding> {

    @Override
    protected void initView() {
        applyImmersionBarView(getBinding().title.statusBarView);
        loadStrategies();
    }

    public void loadStrategies() {
        HashMap<String, Object> params = new HashMap<>();
        // The request body is an empty JSON object, so the API code alone selects what is
        // returned.
        NetworkRequest.requestApi(this, "1188", GsonUtils.beanToJson(params), new RequestCallback2() {
            @Override
            public void onSuccess(String result) {
                // The response can arrive after the activity is finishing or its binding is gone,
                // so parsing and binding are skipped then.
                if (getBinding() != null && !isFinishing()) {
                    // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
                    // MakeMoneyStrategyBean items rather than plain maps.
                    BaseNetBean<List<MakeMoneyStrategyBean>> netBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<List<MakeMoneyStrategyBean>>>() {
                    }.getType());
                    showStrategies(netBean.getData());
                }
            }

            @Override
            public void onFailed(String message) {
            }
        });
    }

    /**
     * Replaced on every showStrategies call; the row click listener reads items through this
     * field.
     */
    MakeMoneyStrategyAdapter adapter;

    /**
     * 显示策略列表
     */
    private void showStrategies(List<MakeMoneyStrategyBean> lesson) {
        if (getBinding() != null && !isFinishing()) {
            adapter = new MakeMoneyStrategyAdapter();
            adapter.setNewInstance(lesson);

            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // This goes through the outer field because the listener's wildcard-typed
                    // parameter named adapter shadows it and cannot return a typed bean.
                    MakeMoneyStrategyBean m = MakeMoneyStrategyActivity.this.adapter.getItem(position);
                    if (view.getId() == R.id.err_tv) {
                        DialogUtils.showHowToEarnDialog(MakeMoneyStrategyActivity.this, m.getTips_text());
                    } else if (view.getId() == R.id.go_make_money_tv) {
                        showEarnDialog(MakeMoneyStrategyActivity.this, m);
                    }
                }
            });

            getBinding().recyclerView.setAdapter(adapter);
            getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public void showEarnDialog(Activity context, MakeMoneyStrategyBean msb) {
        View contentView;
        BottomDialog.Builder builder = new BottomDialog.Builder(context);

        // setContentView inflates dialog_to_earn, so the chained findViewById returns the QR image
        // view from that layout.
        View dialogView = builder.setContentView(R.layout.dialog_to_earn)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.IOSAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .findViewById(R.id.qr_code_iv);

        ImageView qrCodeIv = (ImageView) dialogView;
        Glide.with(context).load(msb.getQrcode()).into(qrCodeIv);
        TextView nameTv = (TextView) builder.findViewById(R.id.name_tv);
        nameTv.setText(msb.getName());
        // content_cl is the area that gets rendered into the saved picture, so changing the layout
        // changes what ends up in the gallery.
        contentView = builder.findViewById(R.id.content_cl);
        View finalContentView = contentView;
        builder.setOnClickListener(R.id.tv_apply, (dialog, v) -> {
            saveWithPermission(finalContentView, dialog, v);
        });
        builder.show();
    }

    private void saveWithPermission(View contentView, BottomDialog dialog, View v) {
        // 检查权限
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> tipList = new ArrayList<>();
            tipList.add("存储权限用于保存图片!");
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(MakeMoneyStrategyActivity.this, tipList, permissionList);
            return;
        }
        dialog.dismiss();
        // This progress dialog is closed in saveImage on both branches.
        showDialog("请稍后...");
        // Capture and file writing run off the main thread; contentView still carries the measured
        // size from when the dialog was shown.
        TaskExecutor.getInstance().execute(() -> saveImage(contentView));
    }

    private void placeholder() {
    }

    // 保存视图为图片并保存到相册
    private void saveImage(View view) {
        try {
            Bitmap bitmap = captureView(view);
            if (bitmap != null) {
                FileUtil.saveImageToGallery2(this, bitmap);
            }
            // saveImage runs on the executor thread, so dismissDialog is posted rather than called
            // directly.
            post(this::dismissDialog);
            showToast("成功保存到相册");
        } catch (Exception e) {
            post(this::dismissDialog);
            showToast("保存失败");
        }
    }

    // 捕获视图为Bitmap
    private @NonNull
    Bitmap captureView(View view) {
        Logger.debug("width2=" + view.getWidth() + "," + "height2=" + view.getHeight());
        // 创建一个 Bitmap 对象来保存视图的图像
        final int width = view.getMeasuredWidth();//获取测量宽高
        final int height = view.getMeasuredHeight();
        Logger.debug("width2=" + width + "," + "height2=" + height);
        // ARGB_8888 takes 4 bytes per pixel, so a 600x900 view needs 600*900*4 = 2,160,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // 创建一个 Canvas 对象并将视图绘制在其中
        Canvas canvas = new Canvas(bitmap);
        // draw renders the view and its children into the bitmap from the view's own top-left
        // corner.
        view.draw(canvas);
        return bitmap;
    }
}
