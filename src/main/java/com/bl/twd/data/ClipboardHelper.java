/*
 * Copies text to the system clipboard behind a one-time permission prompt, reads text back from
 * it, and keeps a history of copies. copyWithPermission is the entry point and decides from two
 * stored flags whether to copy now or show a prompt whose callback copies later. saveToClipboard
 * writes the clip, shows a toast, then appends a PersonalInfo record to the list cached under
 * PersonalInfoCache.clipboardKey. One ClipboardManager, taken from the application context, is
 * shared through the singleton.
 */
package com.bl.twd.data;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.bl.baseutils.router.DateUtils;
import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.BaseApplication;
import com.bl.twd.aiui.activity.personal.PersonalInfoCache;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.network.bean.PersonalInfo;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.Utils;

import java.util.List;

public class ClipboardHelper {

    ClipboardManager clipboardManager;
    private static ClipboardHelper instance;

    private ClipboardHelper() {
        clipboardManager = (ClipboardManager) BaseApplication.getInstance2().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Creates the single instance lazily; the second null check inside the lock stops two threads
     * that both passed the first check from each building one.
     */
    public static ClipboardHelper getInstance() {
        if (instance == null) {
            synchronized (ClipboardHelper.class) {
                if (instance == null) {
                    instance = new ClipboardHelper();
                }
            }
        }

        return instance;
    }

    // 将文本复制到剪贴板
    private void saveToClipboard(Context context, String message) {
        // 复制文本到剪贴板
        ClipData clipData = ClipData.newPlainText(null, message);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.show(context, "复制成功");

        // The whole stored history is read, extended by this one entry and written back under the
        // same key.
        List<PersonalInfo> infoList = PersonalInfoCache.getInstance().getPersonalInfo(PersonalInfoCache.clipboardKey);
        PersonalInfo personalInfo = new PersonalInfo();
        // time is the current epoch in seconds, passed as a string to formatTime, while timestamp
        // below keeps the millisecond value.
        personalInfo.time = DateUtils.formatTime(System.currentTimeMillis() / 1000 + "", "yyyy年MM月dd日  HH:mm:ss");
        personalInfo.content = message;
        personalInfo.timestamp = System.currentTimeMillis() + "";
        infoList.add(personalInfo);
        PersonalInfoCache.getInstance().savePersonalInfo(PersonalInfoCache.clipboardKey, infoList);
    }

    // 从剪贴板读文本
    public String getClipboardText() {
        // Only the first item of the primary clip is read; null comes back when there is no clip
        // or that item holds no text.
        if (clipboardManager.hasPrimaryClip()) {
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            ClipData.Item item = primaryClip.getItemAt(0);
            CharSequence text = item.getText();
            return text!=null ? text.toString() : null;
        }
        return null;
    }

    public boolean copyWithPermission(Context context, String message) {

        // first_request_clipboard defaults to true, so only the very first call takes this branch;
        // the flag is cleared before the prompt shows, so later calls skip it however the prompt
        // ended.
        boolean firstRequest = (boolean) SPUtils.get("first_request_clipboard", true);
        if (firstRequest) {
            SPUtils.put("first_request_clipboard", false);
            // The copy happens only if the prompt calls onEmpty, which also clears
            // refuse_clipboard, so this call returns false even though the text may be copied
            // later.
            Utils.showRequestPermission(context, "剪切板权限用于在剪切板中读取或写入数据,以便用户操作!拒绝权限我们将不会读写剪切板。", "refuse_clipboard", new ListCallback() {
                @Override
                public void onEmpty() {
                    SPUtils.put("refuse_clipboard", false);
                    saveToClipboard(context, message);
                }
            });
            return false;
        }

        boolean refusePermission = (boolean) SPUtils.get("refuse_clipboard", false);
        // While refuse_clipboard is stored as true, every call shows the prompt again instead of
        // copying, with the same callback.
        if (refusePermission) {
            Utils.showRequestPermission(context, "剪切板权限用于在剪切板中读取或写入数据,以便用户操作!拒绝权限我们将不会读写剪切板。", "refuse_clipboard", new ListCallback() {
                @Override
                public void onEmpty() {
                    SPUtils.put("refuse_clipboard", false);
                    saveToClipboard(context, message);
                }
            });
            return false;
        }

        // Copies at once and returns true only when the first prompt has already been shown and
        // refuse_clipboard is false.
        saveToClipboard(context, message);
        return true;
    }
}
