package com.bl.twd.data;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;

/**
 * The version check, against the versions in the remote config (GrayControl): a build below
 * minVersionCode is stopped, and a newer latestVersionCode is offered for download from apkUrl.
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
        new AlertDialog.Builder(activity)
                .setMessage("发现新版本，是否更新？")
                .setNegativeButton("取消", null)
                .setPositiveButton("更新", (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.getApkUrl()))))
                .show();
    }
}
