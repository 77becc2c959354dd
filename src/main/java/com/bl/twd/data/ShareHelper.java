/*
 * Exports a work's text to other apps. share first writes the record's text to a .txt file in the
 * works folder when no saved file exists. It then sends that file either to WeChat or through the
 * system share chooser. On Android N and later both paths pass the file as a FileProvider content
 * URI. Before N, the chooser uses a file URI and the WeChat path goes through the WeChat open SDK.
 * One helper is shared, and each getInstance call swaps in the caller's context, which later
 * shares use.
 */
package com.bl.twd.data;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.bl.twd.network.bean.RecordData;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.StringUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import logging.core.util.Logger;


public class ShareHelper {
    private static final String TAG = "ShareHelper";
    private static ShareHelper instance = null;
    private Context context;
    private ShareTarget target;

    public ShareHelper(Context activity) {
        this.context = activity;
    }

    /**
     * Returns the one shared helper but always replaces its context with the one just passed in.
     * Activities and dialogs therefore start from the most recent caller.
     */
    public synchronized static ShareHelper getInstance(Context context) {
        if (instance == null)
            instance = new ShareHelper(context);
        else
            instance.context = context;
        return instance;
    }

    // 微信分享出去的文件名字，是保存的文件名字
    private void shareToWeChat(String txtFilePath, String filename) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File file = new File(txtFilePath);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // NEW_TASK lets startActivity work even when context is not an Activity.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // Explicitly targets WeChat's share activity. If no such component is installed,
            // startActivity throws ActivityNotFoundException.
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            shareIntent.setComponent(comp);
            context.startActivity(shareIntent);
        } else {
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
            api.registerApp("YOUR_WECHAT_APP_ID");

            WXFileObject fileObject = new WXFileObject();
            fileObject.setFilePath(txtFilePath);

            WXMediaMessage msg = new WXMediaMessage();
            msg.description = filename;
            msg.mediaObject = fileObject;
            msg.mediaTagName = filename;
            msg.title = filename;
            // Adds the missing dot to a title ending in "txt". For example, "notetxt" becomes
            // "note.txt", while "note.txt" is left unchanged.
            if (!msg.title.endsWith(".txt") && msg.title.endsWith("txt"))
                msg.title = filename.substring(0, filename.length() - 3) + ".txt";
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The timestamp gives each request its own transaction string.
            req.transaction = "file" + System.currentTimeMillis();
            req.scene = SendMessageToWX.Req.WXSceneSession;
            req.message = msg;
            boolean r = api.sendReq(req);
            // When sendReq reports failure, a dialog offers a help page. The positive button opens
            // it in a viewer and the negative button just closes the dialog.
            if (r == false) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("微信导出失败");
                builder.setMessage("导出文件大于过大，需要直接从微信应用里面导出，是否查看导出教程?");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse("http://help.example/app/android/help/zh_hans/export_help.html?app=sample");
                        intent.setData(content_url);
                        context.startActivity(intent);
                    }
                });
                builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * Lets the user pick any app that accepts a text/plain stream. The URI type depends on the SDK
     * level, for the same reason as in shareToWeChat.
     */
    private void shareByChooser(String filePath) {
        File file = new File(filePath);
        Uri myUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            myUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } else {
            myUri = Uri.fromFile(file);
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_STREAM, myUri);
        Intent chooserIntent = Intent.createChooser(intent, "分享到:");
        context.startActivity(chooserIntent);
    }


    /**
     * 导出作品对应的文本文件
     */
    public void share(ShareTarget target, RecordData data) {
        // Logs the whole record as JSON before anything in it is changed.
        String json = new Gson().toJson(data);
        Logger.debug(json);
        // 创建文本数据
        if ((StringUtil.isEmpty(data.getTxtFileName())
                || !FileUtil.isExist(CommonConfig.getWorksPath() + data.getTxtFileName())) && !StringUtil.isEmpty(data.getText())) {
            String txtFileName = data.getTxtFileName();
            // Replaces the stored name with the result of getFileNameNoEx plus ".txt". This is the
            // name both share paths below use.
            data.setTxtFileName(FileUtil.getFileNameNoEx(txtFileName) + ".txt");
            FileUtil.saveFile(CommonConfig.getWorksPath() + data.getTxtFileName(), data.getText(),true);

            // The length counts UTF-16 chars of the text just saved.
            data.setTextLength(data.getText().length());
        }
        Logger.debug(CommonConfig.getWorksPath() + data.getTxtFileName());
        // Only WeChat and the chooser are handled. ExportToSD, ExportToQQ and ExportToUStorage do
        // nothing beyond the file step above.
        switch (target) {
            case ExportToWX:
                shareToWeChat(CommonConfig.getWorksPath() + data.getTxtFileName(),data.getTxtFileName());
                break;
            case ExportToOther:
                shareByChooser(CommonConfig.getWorksPath() + data.getTxtFileName());
                break;
            default:
                break;
        }
    }

    public enum ShareTarget {
        ExportToSD,
        ExportToQQ,
        ExportToWX,
        ExportToUStorage,
        ExportToOther
    }
}
