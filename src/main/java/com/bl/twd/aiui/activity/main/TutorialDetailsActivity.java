/*
 * Displays one tutorial passed in the intent extra "key": title, size, a type icon chosen by
 * belong_type, and a vertical list of its content images. Membership status, read from
 * ChargeManager, decides whether the image list accepts touches and whether a mask covers it, and
 * decides what the download button does. Non-members are sent to the membership page. Members go
 * through a storage permission check and then download resource_url into the public Downloads
 * folder, with a progress dialog and a media-scanner broadcast on success. Download callbacks are
 * moved to the UI thread before they touch the dialog or show toasts.
 */
package com.bl.twd.aiui.activity.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.aiui.adapter.TutorialImgAdapter;
import com.bl.twd.aiui.dialog.LoadingDialog;
import com.bl.twd.binding.ActivityTutorialDetailsBinding;
import com.bl.twd.data.ChargeManager;
import com.bl.twd.network.bean.TutorialOnTweetBean;
import com.bl.twd.utils.DownloadUtil;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.Utils;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import logging.core.util.Logger;

/**
 * 教程详情页面
 */
public class TutorialDetailsActivity extends BaseVBActivity<ActivityTutorialDetailsBinding> {

    /**
     * Assigned in initView; the download and list methods read it later, so they depend on
     * initView having run first.
     */
    TutorialOnTweetBean tutorialBean;
    /**
     * 图片列表
     */
    protected List<String> imageUrls;

    TutorialImgAdapter imageAdapter;
    /**
     * Created lazily on the first download and reused afterwards, so the "0%" message appears only
     * when it is first created.
     */
    LoadingDialog loadingDialog;


    //存储动态申请权限
    private void downloadTutorial() {
        // Without the permission, the lists are passed to Utils.goPermission in parallel (message
        // i explains permission i) and the method returns, so the user must tap download again
        // after granting.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> message = new ArrayList<>();
            ArrayList<String> permissionStrList = new ArrayList<>();
            message.add("存储权限用于导出文件，保存到SD卡!");
            permissionStrList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, message, permissionStrList);
            return;
        }

        String downloadUrl = tutorialBean.getResource_url();
        //获取文件扩展名，如 doc.docx 的扩展名为 docx
        String documentName = MimeTypeMap.getFileExtensionFromUrl(downloadUrl);
        if (downloadUrl == null || downloadUrl.isEmpty() || documentName == null || documentName.isEmpty()) {
            showToast("文档链接无效");
            return;
        }
        // 设置文件下载路径
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File destinationFolder = new File(path);
        if (!destinationFolder.exists()) {
            if (!destinationFolder.mkdirs()) {
                showToast("无法创建下载目录");
                return;
            }
        }
        // For a pdf this gives "tutorial_<current millis>.pdf", so repeated downloads do not
        // overwrite each other.
        String saveName = "tutorial_" + System.currentTimeMillis() + "." + documentName;
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
                loadingDialog.showWithMessage("下载中:0%");
            }
            // new URL can throw for a malformed link; that case lands in the catch below rather
            // than in onDownloadFailed.
            DownloadUtil.get().download(new URL(downloadUrl), path, saveName, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    runOnUiThread(() -> handleDownloadedFile(file));
                }

                @Override
                public void onDownloading(final int progress) {
                    // 在 UI 线程上更新进度
                    runOnUiThread(new Runnable() {
                        @SuppressLint("DefaultLocale")
                        @Override
                        public void run() {
                            // Skips the update once the activity is closing, so the dialog is not
                            // shown on a finishing window.
                            if (!isFinishing() && loadingDialog != null) {
                                loadingDialog.showWithMessage("下载中:" + progress + "%");
                            }
                        }
                    });
                }

                // Runs on the UI thread through onDownloadSuccess. The dialog closes first, then
                // the file's existence and non-zero length are checked before success is reported.
                private void handleDownloadedFile(File file) {
                    dismissDialog();
                    if (!file.exists()) {
                        showToast("文件未正确保存，请重试");
                        return;
                    }
                    if (file.length() == 0) {
                        showToast("文件为空，请重试");
                        return;
                    }
                    // 下载完成，提示用户文件保存位置
                    showToast("文件已保存到" + file.getAbsolutePath());
                    // 通知媒体库扫描该文件
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(file));
                    // The scan broadcast with the file's Uri asks the media scanner to index the
                    // new file so other apps can list it.
                    sendBroadcast(intent);
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    runOnUiThread(() -> {
                        dismissDialog();
                        showToast("下载失败");
                    });
                    // Logged on the callback's own thread, outside the UI runnable.
                    Logger.i(e.getMessage());
                }
            });
        } catch (Exception e) {
            dismissDialog();
            showToast("下载失败");
            e.printStackTrace();
            Logger.d(e.getMessage());
        }
    }


    private void initImageList() {
        imageUrls = tutorialBean.getContent_imgs();
        imageAdapter = new TutorialImgAdapter(R.layout.item_tutorial_img);
        imageAdapter.setList(imageUrls);
        getBinding2().tutorialImgRv.setAdapter(imageAdapter);
        getBinding2().tutorialImgRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Membership is read only when the list is built; a change later does not update the mask
        // or button text on this screen.
        if (ChargeManager.getInstance().isVip()) {
            getBinding2().tutorialImgRv.setOnTouchListener(null);
            getBinding2().vipMaskView.setVisibility(View.GONE);
            getBinding2().downloadTv.setText("下载教程");
        } else {
            // The listener returns true and so consumes every touch, which keeps non-members from
            // scrolling the list behind the mask.
            getBinding2().tutorialImgRv.setOnTouchListener((v, event) -> true);
            getBinding2().tutorialImgRv.setLongClickable(false);
            getBinding2().vipMaskView.setVisibility(View.VISIBLE);
            getBinding2().downloadTv.setText("会员专享，开通会员免费下");
        }
    }

    private void bindClickListeners() {
        getBinding2().downloadTv.setOnClickListener(this::onPurchaseClick);
    }

    private void onPurchaseClick(View view) {
        // Membership is checked again at click time, independent of the button text set earlier.
        if (!ChargeManager.getInstance().isVip()) {
            //进入特权页面
            Utils.goVipCenter(this, 0);
            showToast("请开通会员");
            return;
        }

        //申请权限
        downloadTutorial();

    }

    @Override
    public void dismissDialog() {
        // Runs the base dismissal, then closes the loading dialog too, except while the activity
        // is finishing.
        super.dismissDialog();
        if (!this.isFinishing()) {
            if (loadingDialog != null) {
                loadingDialog.dismissIfShowing();
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        applyImmersionBarView(getBinding2().titleBar.titleLayout);
        setTitleText("详情");
        tutorialBean = (TutorialOnTweetBean) getIntent().getSerializableExtra("key");
        getBinding2().titleTv.setText(tutorialBean.getTitle());
        getBinding2().sizeTv.setText(tutorialBean.getSize());

        // Only "1" (word icon) and "2" (pdf icon) are handled; any other value leaves typeIv as
        // the layout defines it.
        if (tutorialBean.getBelong_type().equals("1")) {
            getBinding2().typeIv.setImageResource(R.mipmap.ic_word);
        } else if (tutorialBean.getBelong_type().equals("2")) {
            getBinding2().typeIv.setImageResource(R.mipmap.ic_pdf);
        }

        // The click listener is attached before the image list and membership state are set up.
        bindClickListeners();
        initImageList();
    }
}
