/*
 * Lets a signed-in VIP user paste a short-video link, sends it for parsing, and downloads the
 * returned video into a temporary folder before handing it to the media store. A tap on the play
 * area first checks the storage permission, then startRemoveWatermark runs the login, usage-limit
 * and VIP checks in that order before any network call. The parse callback decodes the JSON reply,
 * names the file from the current time in seconds, and starts the download. Each failure path
 * closes the progress dialog and shows a toast. The link text view doubles as input: tapping it
 * pastes from the clipboard, and the delete control clears it.
 */
package com.bl.twd.aiui.activity.tools;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bl.twd.api.UrlSender;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.network.bean.VideoParseInfo;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.ClipboardHelper;
import com.bl.twd.data.VipManager;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.DownloadUtil;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.Utils;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import logging.core.util.Logger;


/**
 * 视频去水印
 */
public class RemoveWatermarkActivity extends BaseActivity {
    private static final String TAG = "RemoveWatermarkActivity";

    private TextView urlText;
    private int removeCount = 0;
    /**
     * Base name of the latest download, "mark_" plus epoch seconds, reassigned on every usable
     * parse reply.
     */
    String fileName;


    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.m_title_tv)).setText("去水印");
        applyImmersionBar(findViewById(R.id.m_root_ll), true, true);

        findViewById(R.id.m_back_iv).setOnClickListener(this::onBackClick);

        urlText = findViewById(R.id.tv_copy_url);

        findViewById(R.id.play_layout).setOnClickListener(this::onRemoveClick);
        urlText.setOnClickListener(this::pasteUrl);
        findViewById(R.id.m_delete_ll).setOnClickListener(this::clearUrl);
        loadRemoveCount();
    }

    private void pasteUrl(View view) {
        urlText.setText(ClipboardHelper.getInstance().getClipboardText());
    }

    private void clearUrl(View view) {
        urlText.setText("");
        showToast("清空成功");
    }

    /**
     * Reads the value stored under the key named after this activity, or 0 when nothing is saved;
     * the cast expects an int to have been stored.
     */
    private void loadRemoveCount() {
        removeCount = (int) SPUtils.get("RemoveWatermarkActivity", 0);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onRemoveClick(View view) {
        // Without the storage permission the user is sent to the permission screen with a one-line
        // reason, and nothing else starts; a new tap is needed after granting.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> DescPermissionDesc = new ArrayList<>();
            DescPermissionDesc.add("存储权限用于保存下载去水印后的视频!");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(RemoveWatermarkActivity.this, DescPermissionDesc, permissions);
            return;
        }
        startRemoveWatermark();
    }

    public void startRemoveWatermark() {
        if (!UserProfile.getInstance().isLogin()) {
            Utils.goLogin(this);
            return;
        }
        // A true result stops here, before the progress dialog is shown.
        if (Utils.limitToRemoveWatermark(this)) {
            return;
        }
        // The dialog opens before the link check, so every return after this point must dismiss
        // it.
        showDialog("解析中...");

        // An empty field or the placeholder hint text counts as no link; the clipboard is tried
        // once, and the method stops only if that is empty too.
        if (TextUtils.isEmpty(urlText.getText().toString()) || "粘贴复制短视频链接".equals(urlText.getText().toString())) {
            urlText.setText(ClipboardHelper.getInstance().getClipboardText());
            if (TextUtils.isEmpty(urlText.getText())) {
                dismissDialog();
                Toast.makeText(this, "请先设置视频地址", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Non-VIP users never reach the network: the dialog closes and the VIP center opens.
        if (VipManager.getInstance().isVip()) {
            UrlSender urlSender = new UrlSender(this);

            urlSender.sendUrl(urlText.getText().toString(), new RequestCallback2() {
                @Override
                public void onFailed(String e) {
                    dismissDialog();
                    Logger.print("解析失败:" + e);
                    showToast("解析失败:暂不支持此平台");
                }

                @Override
                public void onSuccess(String s) {
                    if (TextUtils.isEmpty(s)) {
                        dismissDialog();
                        showToast("去水印失败");
                        return;
                    }
                    // The counter under "RemoveWatermark" rises for every non-empty reply, before
                    // the JSON is decoded, so replies that later fail still count.
                    int count = (int) SPUtils.get("RemoveWatermark", 0);
                    SPUtils.put("RemoveWatermark", count + 1);
                    try {
                        VideoParseInfo videoParseInfo = GsonUtils.jsonToBean(s, VideoParseInfo.class);
                        // Example: a clock of 1700000000123 ms gives mark_1700000000 and the file
                        // mark_1700000000.mp4; two parses in the same second get the same name.
                        fileName = "mark_" + System.currentTimeMillis() / 1000L;
                        String saveMediaName = fileName + ".mp4";

                        // Only a reply whose data object holds a non-empty URL starts a download;
                        // otherwise the failure toast is shown.
                        if (videoParseInfo != null && videoParseInfo.getData() != null && !TextUtils.isEmpty(videoParseInfo.getData().getUrl())) {
                            DownloadUtil.get().download(new URL(videoParseInfo.getData().getUrl()), CommonConfig.getTmpPath(), saveMediaName, new DownloadUtil.OnDownloadListener() {

                                private void saveDownloaded(File savedFile, String mediaName) {
                                    // Builds the path from the temp folder and the media name,
                                    // copies that file into the media store, then closes the
                                    // dialog.
                                    FileUtil.saveToMediaStore(new File(CommonConfig.getTmpPath() + mediaName), RemoveWatermarkActivity.this);
                                    dismissDialog();
                                }

                                @Override
                                public void onDownloadSuccess(File file) {
                                    // runOnUiThread makes the save and the dialog dismissal run on
                                    // the UI thread, whatever thread the download reports from.
                                    runOnUiThread(() -> saveDownloaded(file, saveMediaName));
                                }

                                @Override
                                public void onDownloading(int progress) {
                                }

                                @Override
                                public void onDownloadFailed(Exception e) {
                                    dismissDialog();
                                    showToast("下载失败");
                                    Logger.printError(e.getMessage());
                                }
                            });
                        } else {
                            dismissDialog();
                            showToast("去水印失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissDialog();
                        showToast("去水印失败");
                    }
                }
            });

        } else {
            dismissDialog();
            Utils.goVipCenter(this, 0);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remove_watermark;
    }
}
