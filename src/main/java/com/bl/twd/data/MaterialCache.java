/*
 * Lazily parses named data files read through FileUtil.readJson and keeps each list in memory for
 * the life of the singleton. Every getter parses its file only while its list is empty and then
 * returns that same mutable list, so caller changes persist in the cache. getTools also merges the
 * user's saved selection from SPUtils into the default tools, and getSortInfoByPromptId searches
 * the sort list, loading it first if needed. copyAssetFile is separate and copies one asset byte
 * for byte to a file path.
 */
package com.bl.twd.data;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.bl.twd.BaseApplication;
import com.bl.twd.network.bean.BaseNetBean2;
import com.bl.twd.network.bean.DBMaterialBean;
import com.bl.twd.network.bean.MaterialTypeBean;
import com.bl.twd.network.bean.SortInfo;
import com.bl.twd.network.bean.ToolsBean;
import com.bl.twd.network.bean.VideoTextExampleBean;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import logging.core.util.Logger;


public class MaterialCache {
    List<SortInfo> sortInfos = new ArrayList<>();
    List<ToolsBean> tools = new ArrayList<>();
    List<MaterialTypeBean> materialTypes = new ArrayList<>();
    List<DBMaterialBean> materials = new ArrayList<>();
    List<VideoTextExampleBean> exampleTexts = new ArrayList<>();

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile MaterialCache instance;

    public static MaterialCache getInstance() {
        if (instance == null) {
            synchronized (MaterialCache.class) {
                if (instance == null) {
                    instance = new MaterialCache();
                }
            }
        }
        return instance;
    }

    @Deprecated
    public List<DBMaterialBean> getMaterials() {
        // If the file parses to an empty list, the list stays empty and the file is read again on
        // every call; null data makes addAll throw.
        if (materials.isEmpty()) {
            BaseApplication instance = BaseApplication.getInstance2();
            String json = FileUtil.readJson(instance,"GetTuiwenSamples.data");
            BaseNetBean2<List<DBMaterialBean>> tmp = GsonUtils.buildGson().fromJson(json, new TypeToken<BaseNetBean2<List<DBMaterialBean>>>() {
            }.getType());
            materials.addAll(tmp.getData());
        }
        return materials;
    }

    /**
     * Creates missing parent directories and overwrites an existing file; IO failures are logged
     * and not rethrown.
     */
    public void copyAssetFile(Context context, String assetFileName, String destPath) {
        try {
            // 1. 打开 Assets 输入流
            AssetManager assetManager = context.getAssets();
            try (InputStream inputStream = assetManager.open(assetFileName)) {
                // 2. 创建目标文件输出流（如果目标文件不存在，会自动创建；存在则覆盖）
                File destFile = new File(destPath);
                // 确保目标文件的父目录存在
                if (!destFile.getParentFile().exists()) {
                    destFile.getParentFile().mkdirs();
                }
                try (FileOutputStream outputStream = new FileOutputStream(destFile)) {
                    // 3. 边读边写（使用缓冲区提高效率）
                    byte[] buffer = new byte[1024]; // 1KB 缓冲区
                    int length;
                    // read returns -1 at end of stream, so the loop stops on any non-positive
                    // count.
                    while ((length = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, length);
                    }
                    // 4. 关闭流（先关闭输出流，再关闭输入流，确保数据刷新）
                    outputStream.flush();
                }
            }
            Logger.info("文件已成功复制到 " + destPath);
        } catch (IOException e) {
            Logger.error("复制文件失败: " + e.getMessage(), e);
        }
    }

    @Deprecated
    public List<MaterialTypeBean> getMaterialTypes() {
        if (materialTypes.isEmpty()) {
            BaseApplication instance = BaseApplication.getInstance2();
            String json = FileUtil.readJson(instance,"GetTuiwenType.data");
            BaseNetBean2<List<MaterialTypeBean>> tmp = GsonUtils.buildGson().fromJson(json, new TypeToken<BaseNetBean2<List<MaterialTypeBean>>>() {
            }.getType());
            materialTypes.addAll(tmp.getData());
        }
        return materialTypes;
    }

    public List<ToolsBean> getTools() {
        // Built once, so later changes to sort_assistant_collect show only after the list has been
        // emptied.
        if (tools.isEmpty()) {
            // 从SP中获取用户设置的数据
            String s = (String) SPUtils.get("sort_assistant_collect", "");
            List<Integer> integers = null;
            if (!TextUtils.isEmpty(s)) {
                integers = GsonUtils.jsonToList(s, Integer.class);
            }

            // 从assets文件中获取默认配置，按SP中的数据设置选中状态
            String json = FileUtil.readJson(BaseApplication.getInstance2(),"sort_assistant.data");
            List<ToolsBean> beans = GsonUtils.jsonToList(json, ToolsBean.class);
            for (ToolsBean b : beans) {
                // Without a saved list each tool keeps the selected value from the data file; with
                // one, a saved "[2,5]" selects the tools whose id is 2 or 5 and deselects every
                // other.
                if (integers != null) {
                    b.selected = integers.contains(b.id);
                }
                tools.add(b);
            }
        }
        return tools;
    }

    public List<VideoTextExampleBean> getExampleTexts() {
        if (exampleTexts.isEmpty()) {
            String json = FileUtil.readJson(BaseApplication.getInstance2(),"AICopyExampleText.data");
            List<VideoTextExampleBean> tmp = GsonUtils.buildGson().fromJson(json, new TypeToken<List<VideoTextExampleBean>>() {
            }.getType());
            exampleTexts.addAll(tmp);
        }
        return exampleTexts;
    }

    /**
     * Returns the first match or null; promptId must not be null because equals is called on it.
     */
    public SortInfo getSortInfoByPromptId(String promptId) {
        for (SortInfo sortInfo : getSortInfos()) {
            if (promptId.equals(sortInfo.promptId)) {
                return sortInfo;
            }
        }
        return null;
    }

    public List<SortInfo> getSortInfos() {
        if (sortInfos.isEmpty()) {
            String json = FileUtil.readJson(BaseApplication.getInstance2(), "sort.data");
            // sort.data holds one SortInfo whose sorts field carries the list, not a top-level
            // array.
            SortInfo data = GsonUtils.jsonToBean(json, SortInfo.class);
            sortInfos.addAll(data.sorts);
        }
        return sortInfos;
    }
}
