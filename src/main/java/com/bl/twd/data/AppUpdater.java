package com.bl.twd.data;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.bl.twd.R;
import com.bl.twd.binding.DialogUpdateBinding;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;

/**
 * The version check, against the versions in the remote config (GrayControl): a build below
 * minVersionCode is stopped, and a newer latestVersionCode is offered (dialog_update) and downloaded
 * from apkUrl by the system's download manager.
 */
public class AppUpdater {

    /** The offer is made once per process, not on every resume. */
    private static boolean offered;
    private final Activity activity;

    public AppUpdater(Activity activity) {
        this.activity = activity;
    }

    /**
     * True while this build may still be used; false once the server has stopped it, when the
     * caller shows invalid_version and exits.
     */
    public boolean isForceUpdate() {
        return Utils.getVersionCode() >= GrayControl.getInstance().getMinVersionCode();
    }

    /**
     * Offers the newer version, if the config names one with a download link.
     */
    public void checkUpdate(int type) {
        GrayControl config = GrayControl.getInstance();
        if (offered || activity.isFinishing() || config.getLatestVersionCode() <= Utils.getVersionCode()
                || StringUtil.isEmpty(config.getApkUrl())) {
            return;
        }
        offered = true;
        DialogUpdateBinding view = DialogUpdateBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view.getRoot());
        view.titleTv.setText("发现新版本");
        view.descTv.setText("新版本已发布，更新后体验更多功能。");
        view.updateTv.setText("立即更新");
        view.cancelIv.setOnClickListener(v -> dialog.dismiss());
        view.updateTv.setOnClickListener(v -> {
            dialog.dismiss();
            download(config.getApkUrl());
        });
        dialog.show();
    }

    private void download(String apkUrl) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl))
                .setTitle(activity.getString(R.string.app_name))
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(activity, "正在后台下载新版本", Toast.LENGTH_SHORT).show();
    }
}
