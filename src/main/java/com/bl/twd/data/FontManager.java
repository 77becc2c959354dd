/*
 * Stores the user's chosen font settings in shared preferences, under keys built from keyPrefix.
 * It fetches the server's font list and caches it in memory after the first successful request. It
 * also downloads font files into the app's font directory. After each successful download,
 * registerFonts hands both the system font folder and that download folder to FFmpegKit, so ffmpeg
 * text rendering can find the new font. The getters and setters only touch preferences, never the
 * cached list.
 */
package com.bl.twd.data;

import android.content.Context;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.bl.twd.BaseApplication;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.callback.ResultCallback;
import com.bl.twd.network.bean.BaseNetListBean;
import com.bl.twd.network.bean.FontBean;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import logging.core.util.Logger;


/**
 * 字体列表获取、字体下载与字体设置的保存。
 */
public class FontManager {

    /**
     * Shared prefix for every preference key here, so keys read like "DataManager_fontCode".
     * Changing it at runtime makes later reads miss values saved under the old prefix.
     */
    public static String keyPrefix = "DataManager";

    private static FontManager instance;
    /**
     * Null until the first successful fetch, then reused by later fetches for the life of the
     * process.
     */
    private BaseNetListBean<FontBean> fontList = null;

    private FontManager() {}

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static FontManager getInstance() {
        if (instance == null) {
            synchronized (FontManager.class) {
                if (instance == null) {
                    instance = new FontManager();
                }
            }
        }
        return instance;
    }

    public void setName(String name) {
        SPUtils.put(keyPrefix + "_name", name);
    }

    public String getFontCode() {
        // Returns an empty string when no code has been stored yet.
        return (String) SPUtils.get(keyPrefix + "_fontCode", "");
    }

    /**
     * 获取字体列表
     */
    public void fetchFontList(Context context, ResultCallback<BaseNetListBean<FontBean>> callback) {
        // The cache is served only when a callback is given. With a null callback the request is
        // always sent again, which refreshes the cache.
        if (callback != null && fontList != null) {
            callback.onSuccess(fontList);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        // Page 1 with size 999 pulls the whole list in one request instead of paging.
        map.put("pageSize", 999);
        NetworkRequest.startChatBean(context, "1077", map, new RequestCallback2() {
            @Override
            public void onSuccess(String result) {
                // The parsed result replaces the cache even when callback is null. Only onSuccess
                // is overridden here, so a failed request reaches no code in this method.
                fontList = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetListBean<FontBean>>() {}.getType());
                if (callback != null) {
                    callback.onSuccess(fontList);
                }
            }
        });
    }

    public String getFontName() {
        return (String) SPUtils.get(keyPrefix + "_fontName", "");
    }

    /**
     * 下载字体到本地
     */
    public void downloadFont(String url, String fontFileName, CloudUploader.UploadCallback callback) {
        // Saves into CommonConfig.getFontPath(), the same directory registerFonts later passes to
        // ffmpeg.
        ResourceDownloader.getInstance().download2(url, CommonConfig.getFontPath(), fontFileName, new CloudUploader.UploadCallback() {
            @Override
            public void onSuccess(String filePath) {
                Logger.debug("字体下载成功： " + filePath);
                // Registration runs before the caller's onSuccess, so the new file is already
                // visible to ffmpeg when the caller continues.
                registerFonts();
                if (callback != null) {
                    callback.onSuccess(filePath);
                }
            }

            @Override
            public void onError(String errorText) {
                Logger.debug("下载失败：" + url);
                if (callback != null) {
                    callback.onError(errorText);
                }
            }
        });
    }


    public void setFontCode(String fontCode) {
        SPUtils.put(keyPrefix + "_fontCode", fontCode);
    }

    public void setFontUrl(String fontUrl) {
        SPUtils.put(keyPrefix + "_fontUrl", fontUrl);
    }

    public String getName() {
        return (String) SPUtils.get(keyPrefix + "_name", "");
    }

    public void setFontName(String name) {
        SPUtils.put(keyPrefix + "_fontName", name);
    }

    /**
     * 把系统字体目录和下载字体目录注册给 ffmpeg
     */
    public void registerFonts() {
        Logger.debug("initRegisterFonts: from raw's ttf resource file");
        try {
            // Passes the system fonts first, then the downloaded fonts, with an empty font-name
            // mapping. Any exception is logged and swallowed.
            FFmpegKitConfig.setFontDirectoryList(BaseApplication.getInstance2(), Arrays.asList("/system/fonts", CommonConfig.getFontPath()), Collections.EMPTY_MAP);
        } catch (Exception e) {
            Logger.error("registerFonts: exception:" + e);
        }
    }
}
