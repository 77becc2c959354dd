/*
 * Handles the reply to the work-creation request sent after the text passes the sensitivity check,
 * reading the fragment, build type and text through the SensitivityCheckCallback it wraps. Every
 * path dismisses the loading indicator shown before the check. On a 200 reply it fills the
 * returned DBWorkInfo with the entered text, chosen video ratio, current anchor, speed and the
 * current background-music and subtitle settings, stores it with DBManager and opens MainActivity
 * at index 3. Other replies and failures show a toast, and failures also log an analytics event.
 */
package com.bl.twd.aiui.fragment;

import android.content.Intent;
import android.util.Log;

import com.bl.twd.aiui.activity.MainActivity;
import com.bl.twd.anchor.AnchorManager;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.FontManager;
import com.bl.twd.data.UserProfile;
import com.bl.twd.db.DBManager;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.DBWorkInfo;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.UmengUtil;

import java.util.List;

class CreateWorkCallback implements RequestCallback2 {
    /**
     * Source of the fragment, text and buildType used below; set once by the constructor.
     */
    final SensitivityCheckCallback callback;

    CreateWorkCallback(SensitivityCheckCallback sensitivityCallback) {
        this.callback = sensitivityCallback;
    }

    @Override
    public void onFailed(String msg, List<String> badWords) {
        callback.fragment.dismissLoading();
        callback.fragment.showToast("注意敏感词：" + badWords.get(0));
        UmengUtil.useEventMapUserUse("-1",
                UserProfile.userId,
                "敏感词" + badWords.get(0),
                "爆款复刻-输入文案");
    }

    @Override
    public void onSuccess(String response) {
        // Logged as soon as any reply arrives, before the code is checked.
        UmengUtil.useEventMapUserUse(UserProfile.userId,
                "成功",
                "爆款复刻-输入文案");
        // WorkInfoTypeToken supplies the generic type BaseNetBean<DBWorkInfo>, so Gson can build
        // the nested data object.
        BaseNetBean<DBWorkInfo> result = GsonUtils.buildGson().fromJson(response, new WorkInfoTypeToken(CreateWorkCallback.this).getType());
        if (result.getCode() == 200) {
            callback.fragment.dismissLoading();
            callback.fragment.showToast("任务创建完成");
            //保存到本地
            DBWorkInfo dbWorkInfo = result.getData();
            dbWorkInfo.txt = CreateWorkCallback.this.callback.text;
            dbWorkInfo.userId = UserProfile.userId;
            // Without a chosen ratio, resolution and videoRatio keep whatever the server returned.
            if (CreateWorkCallback.this.callback.fragment.selectedTextBean != null) {
                Log.e("ddd", "currentVideoRatio.resolution= " + CreateWorkCallback.this.callback.fragment.selectedTextBean.resolution);
                dbWorkInfo.resolution = CreateWorkCallback.this.callback.fragment.selectedTextBean.resolution;
                dbWorkInfo.videoRatio = CreateWorkCallback.this.callback.fragment.selectedTextBean.radio;
            }
            dbWorkInfo.anchorId = AnchorManager.getInstance().getCurrentAnchor().getAnchorBean().getAnchor().getId();
            dbWorkInfo.anchorName = AnchorManager.getInstance().getCurrentAnchor().getAnchorBean().getAnchor().getName();
            dbWorkInfo.anchorSpeed = "" + AnchorManager.getInstance().getAnchorSpeed();
            //是否使用背景音乐
            if (CommonSetting.instance().getIsBackgroundMusic()) {
                // The stored music setting is split on ';' and only its second part is used as the
                // file path, e.g. "x;/sdcard/bgm.mp3" gives "/sdcard/bgm.mp3"; the path and volume
                // are kept only if that file exists.
                String[] musicArray = CommonSetting.instance().getBackgroundMusicPath().split(";");
                if (musicArray.length > 1) {
                    String musicPath = musicArray[1];
                    if (FileUtil.isExist(musicPath)) {
                        dbWorkInfo.bgmPath = musicPath;
                        dbWorkInfo.bgmVolume = "" + CommonSetting.instance().getBackgroundMusicVolume();
                    }
                }
            }
            //是否使用字幕
            if (CommonSetting.instance().getIsSrt()) {
                dbWorkInfo.videoSubtitle = FontManager.getInstance().getFontName();
                dbWorkInfo.videoSubtitlePosition = "";
                dbWorkInfo.videoSubtitleColor = "" + CommonSetting.instance().getSrtColor();
                dbWorkInfo.videoSubtitleSize = "" + CommonSetting.instance().getSrtSize();
            }
            //本地视频地址
            if (CreateWorkCallback.this.callback.buildType == 0) {
                if (CreateWorkCallback.this.callback.fragment.selectedImagePaths.length() > 0) {
                    dbWorkInfo.imagesUrl = CreateWorkCallback.this.callback.fragment.selectedImagePaths.toString();
                } else {
                    dbWorkInfo.videoLocal = CreateWorkCallback.this.callback.fragment.localVideoPath;
                }
            }
            // The record is saved before switching to MainActivity's tab 3.
            DBManager.getInstance().insertWorkInfo(dbWorkInfo);
            Intent intent = new Intent(CreateWorkCallback.this.callback.fragment.requireContext(), MainActivity.class);
            intent.putExtra("index", 3);
            CreateWorkCallback.this.callback.fragment.startActivity(intent);
        } else {
            callback.fragment.dismissLoading();
            CreateWorkCallback.this.callback.fragment.showToast(result.getMessage());
        }
    }

    @Override
    public void onFailed(String msg) {
        callback.fragment.dismissLoading();
        callback.fragment.showToast(msg);
        UmengUtil.useEventMapUserUse("-1",
                UserProfile.userId,
                msg,
                "爆款复刻-输入文案");
    }
}
