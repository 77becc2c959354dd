/*
 * Shows a log screen whose buttons share one of two log files through WeChat or delete both files.
 * Clicks go to onClick, which picks a path from LogUtils and passes it to shareFile. shareFile
 * checks that the file exists and then chooses a sharing route by Android version.
 */
package com.bl.twd.aiui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.R;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.LogUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class LogActivity extends BaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;

    /**
     * title is used only in the pre-N branch; the N and later branch sends the file without a
     * title.
     */
    private void shareFile(String path, String title) {
        File file = new File(path);
        if (!file.exists()) {
            ToastUtils.show(this, "文件不存在");
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            Uri uri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", file);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("text/plain");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setPackage("com.tencent.mm");
            // setComponent names the exact receiving activity inside com.tencent.mm, so no app
            // chooser is shown.
            intent.setComponent(new ComponentName(
                    "com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareImgUI"
            ));
            startActivity(intent);
        } else {

            // Below API 24 the file goes through the WeChat open SDK instead, which takes the raw
            // file path rather than a URI.
            final IWXAPI weixinApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            weixinApi.registerApp("YOUR_WECHAT_APP_ID");
            WXFileObject gifFileObject = new WXFileObject();
            gifFileObject.setFilePath(path);
            WXMediaMessage msg = new WXMediaMessage();
            msg.description = "日志";
            msg.mediaObject = gifFileObject;
            msg.mediaTagName = "日志";
            msg.title = title;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The millisecond timestamp suffix gives each request its own transaction string.
            req.transaction = "file" + System.currentTimeMillis();
            // Sends the message to a chat session.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            req.message = msg;
            weixinApi.sendReq(req);
        }
    }

    @Override
    protected void initView() {
        mTitleTv.setText("日志");

        applyImmersionBarWithView(mRootLl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log;
    }

    @OnClick({R.id.m_back_iv, R.id.m_al_log_ll, R.id.m_log_ll, R.id.m_clear_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_al_log_ll:
                shareFile(LogUtils.alFilePath, "debug.txt");
                break;
            case R.id.m_clear_ll:
                // Each log file is deleted only if it exists, and the toast appears whether or not
                // anything was deleted.
                if (FileUtil.isExist(LogUtils.alFilePath)) {
                    FileUtil.delFile(LogUtils.alFilePath);
                }
                if (FileUtil.isExist(LogUtils.sFilePath)) {
                    FileUtil.delFile(LogUtils.sFilePath);
                }
                ToastUtils.show(this, "日志已清除!");
                break;
            case R.id.m_log_ll:
                shareFile(LogUtils.sFilePath, "log.txt");
                break;
        }
    }
}
