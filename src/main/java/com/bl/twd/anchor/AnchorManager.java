/*
 * Loads, caches and queries a catalogue of anchors and anchor types through a lazily created
 * singleton whose constructor starts a background load. Details and types are each read from a
 * local cache file when the stored version is at least the version GrayControl reports; otherwise
 * they are requested over the network, with bundled assets as the last fallback. Details are
 * cached one Base64DES-encrypted JSON line per anchor, and only those whose getVaild() is "1"
 * become AnchorBean entries in the volatile anchors list. Lookup, search, filter, price and naming
 * methods read that list, while the current anchor and speed are mirrored into SPUtils.
 */
package com.bl.twd.anchor;

import android.app.Application;
import android.content.res.AssetManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bl.twd.BaseApplication;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.network.bean.AnchorDetail;
import com.bl.twd.network.bean.AnchorDetails;
import com.bl.twd.network.bean.AnchorTypes;
import com.bl.twd.data.TaskExecutor;
import com.bl.twd.data.GrayControl;
import com.bl.twd.utils.Base64DES;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.DownloadUtil;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.StringUtil;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import logging.core.util.Logger;

public class AnchorManager {
    private static final String TAG = "AnchorManager";
    private static final String DES_KEY = "YOUR_DES_KEY";
    /**
     * Null until a detail load finishes. Each load assigns a newly built list instead of editing
     * the old one, so a reader that copies the reference iterates a stable list.
     */
    private volatile List<AnchorBean> anchors;
    /**
     * Last parsed types, set by the remote request or by parsing a stream; an empty stream leaves
     * the previous value in place.
     */
    private AnchorTypes anchorTypes;

    private static volatile AnchorManager instance;
    private Map<String, Integer> idIndexMap;

    /**
     * Updated from the validity flag of the "al_sijia" detail on every load and left at true if
     * that id is absent; getAnchorName uses it to choose its fallback name.
     */
    public boolean sijiaEnabled = true;

    /**
     * True only after loadAnchors delivers details; any failure path resets it to false.
     */
    private volatile boolean loaded = false;

    private volatile boolean loading = false;

    private volatile boolean paused = false;
    /**
     * Zero marks "not yet read", so getAnchorSpeed fetches the stored value on first use.
     */
    private int anchorSpeed = 0;
    /**
     * Cached selection; getCurrentAnchor fills it lazily from preferences or fallback ids.
     */
    private AnchorBean currentAnchor;

    private final Application application = BaseApplication.getInstance2();


    /**
     * The load runs on TaskExecutor, so getInstance returns at once and early callers can see null
     * anchors until the background load completes.
     */
    private AnchorManager() {
        loaded = false;
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                loadAnchors();
            }
        });
    }

    /**
     * Double-checked locking; the volatile instance field keeps other threads from seeing a partly
     * built object.
     */
    public static AnchorManager getInstance() {
        if (instance == null) {
            synchronized (AnchorManager.class) {
                if (instance == null) {
                    instance = new AnchorManager();
                }
            }
        }
        return instance;
    }

    public List<AnchorBean> getAnchors() {
        if (anchors != null) {
            return anchors;
        }
        // Returns null if anchors are not loaded yet
        return null;
    }

    /**
     * Backslashes are stripped first, then the key is quoted so regex metacharacters match
     * literally; the match is a case-sensitive substring test on the name. For example, "a\b"
     * becomes "ab". A null key returns an empty list, while an empty key matches every name.
     */
    public List<AnchorBean> searchAnchors(String key) {
        if (!StringUtil.isEmpty(key)) {
            key = key.replaceAll("\\\\", "");
        }
        List<AnchorBean> list = new ArrayList<>();
        // Local copy of the reference, so a reload that swaps the list mid-loop does not change
        // what is iterated.
        List<AnchorBean> current = anchors;
        if (key == null || current == null) {
            return list;
        }
        Pattern pattern = Pattern.compile(Pattern.quote(key));
        for (int i = 0; i < current.size(); i++) {
            AnchorBean bean = current.get(i);
            if (pattern.matcher(bean.getDetail().getAnchor().getName()).find()) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Types are requested without a callback, only to fill anchorTypes as a side effect. The
     * details callback may fire later on a network or download thread, so loaded and loading
     * change asynchronously.
     */
    public void loadAnchors() {
        loading = true;
        loadAnchorTypes(null);
        loadAnchorDetails(new DetailCallback() {
            @Override
            public void onDetailsLoaded(List<AnchorDetail> details) {
                List<AnchorBean> loadedAnchors = new ArrayList<>();
                for (AnchorDetail detail : details) {
                    // Checked before the validity filter so that an invalid "al_sijia" entry still
                    // sets the flag to false.
                    if (detail.getAnchor().getId().equals("al_sijia")) {
                        sijiaEnabled = "1".equals(detail.getAnchor().getVaild());
                    }
                    if ("1".equals(detail.getAnchor().getVaild())) {
                        AnchorBean anchor = new AnchorBean(detail);
                        loadedAnchors.add(anchor);
                    }
                }
                anchors = loadedAnchors;
                loaded = true;
                loading = false;
            }

            @Override
            public void onDetailsFailed() {
                loaded = false;
                loading = false;
            }
        });
    }

    /**
     * When cached types are non-empty, cb is called synchronously and must be non-null; otherwise
     * it is passed to the load and fires when that load ends.
     */
    public void fetchAnchorTypes(final LoadCallback<AnchorTypes> cb) {
        if (anchorTypes == null || anchorTypes.getItems() == null || anchorTypes.getItems().isEmpty()) {
            loadAnchorTypes(cb);
        } else {
            cb.onLoadFinish(anchorTypes);
        }
    }

    /**
     * If filtering finds nothing and a finished load produced an empty list, the cache file is
     * deleted and the bundled assets are parsed synchronously before filtering again. The delete
     * matters because loadAnchorsFromAssets appends to that file, and without it duplicate lines
     * would accumulate.
     */
    public List<AnchorBean> getAnchorsForType(String typeId) {
        List<AnchorBean> list = filterAnchorsByType(typeId);
        List<AnchorBean> current = anchors;
        if (list.size() == 0 && loaded && current != null && current.isEmpty()) {
            File file = new File(CommonConfig.getAnchorsFilePath());
            file.delete();
            loadAnchorsFromAssets();
            list = filterAnchorsByType(typeId);
        } else if (list.size() == 0 && current != null) {
            // A call made before the load may have loaded the anchors itself, so filter again.
            list = filterAnchorsByType(typeId);
        }
        return list;
    }

    /**
     * Both methods default to no-ops, so implementers override only what they need.
     */
    interface DetailCallback {
        default void onDetailsLoaded(List<AnchorDetail> details) {

        }

        default void onDetailsFailed() {

        }
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Reads the bundled "anchors.data" as plaintext JSON with one detail per line. Each detail is
     * appended encrypted to the cache file, and anchors is replaced by the valid ones. It does not
     * set loaded or any version, and an exception leaves anchors unchanged because the assignment
     * comes last.
     */
    public void loadAnchorsFromAssets() {
        List<AnchorDetail> details = new ArrayList<>();
        AssetManager assetManager = application.getAssets();
        try {
            InputStream inputStream = assetManager.open("anchors.data");
            if (inputStream != null) {
                InputStreamReader inputreader = new InputStreamReader(inputStream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line;
                while ((line = buffreader.readLine()) != null) {
                    // Gson returns null for a blank line, so empty lines are skipped by the null
                    // check below.
                    AnchorDetail detail = new Gson().fromJson(line, AnchorDetail.class);
                    if (detail != null) {
                        details.add(detail);
                    }
                }
                inputStream.close();
                List<AnchorBean> loadedAnchors = new ArrayList<>();
                for (AnchorDetail detail : details) {
                    if (detail.getAnchor().getId().equals("al_sijia")) {
                        sijiaEnabled = "1".equals(detail.getAnchor().getVaild());
                    }
                    // Append mode writes one encrypted line per detail, which is the format
                    // parseAnchorDetails decrypts when isFromServe is true.
                    FileUtil.saveFile(CommonConfig.getAnchorsFilePath(), Base64DES.encrypt(new Gson().toJson(detail), DES_KEY) + "\n", true);

                    if ("1".equals(detail.getAnchor().getVaild())) {
                        AnchorBean anchor = new AnchorBean(detail);
                        loadedAnchors.add(anchor);
                    }
                }
                anchors = loadedAnchors;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success, onLoadFinish is followed by onComplete; onFailed signals failure. All three
     * default to no-ops.
     */
    public interface LoadCallback<T> {
        default void onLoadFinish(T anchorTypes) {

        }

        default void onComplete() {

        }

        default void onFailed() {

        }
    }

    /**
     * On success the types are written to savePath, overwriting any old file, and the gray version
     * is recorded after the callbacks so the next loadAnchorTypes reads this file. On failure
     * onFailed fires first, then the bundled "type.data" is parsed, which may then call
     * onLoadFinish, so one callback can receive both.
     */
    private void loadTypesRemote(String savePath, LoadCallback<AnchorTypes> callback) {
        NetworkRequest.requestApi(BaseApplication.getInstance2(), "1211", "", new RequestCallback2() {
            @Override
            public void onSuccess(String jsonResult) {
                Log.e("################", "1211 result==" + jsonResult);
                Gson gson = new Gson();
                anchorTypes = gson.fromJson(jsonResult, AnchorTypes.class);
                FileUtil.saveFile(savePath, JSON.toJSONString(anchorTypes), false);
                if (callback != null) {
                    callback.onLoadFinish(anchorTypes);
                    callback.onComplete();
                }

                CommonSetting.instance().setAnchorTypeDetailVersion(GrayControl.getInstance().getAnchorDetailVersion());
            }

            @Override
            public void onFailed(String error) {
                if (callback != null) {
                    callback.onFailed();
                }

                // try read assets data
                try {
                    parseAnchorTypes(application.getAssets().open("type.data"), callback);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Every line is parsed but only the last one's result is kept, so the input is expected to
     * hold the whole document on a single line. If the result has no items, the cache file is
     * deleted and loadAnchorTypes runs again; that retry is the only case that returns true.
     */
    private boolean parseAnchorTypes(InputStream inputStream, LoadCallback<AnchorTypes> callback) {
        if (inputStream != null) {
            try {
                InputStreamReader inputreader = new InputStreamReader(inputStream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line;
                //分行读取
                while ((line = buffreader.readLine()) != null) {
                    anchorTypes = new Gson().fromJson(line, AnchorTypes.class);
                }
                inputStream.close();
                // A null or empty item list counts as unusable data, not as success.
                if (anchorTypes != null && anchorTypes.getItems() != null && anchorTypes.getItems().size() != 0) {
                    if (callback != null) {
                        callback.onLoadFinish(anchorTypes);
                        callback.onComplete();
                    }
                } else {
                    String path = CommonConfig.getAnchorsTypesFilePath();
                    FileUtil.delFile(path);
                    loadAnchorTypes(callback);
                    return true;
                }
            } catch (Exception e) {
                Log.e(TAG, "Read anchor file error: " + e.getMessage());
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
                if (callback != null) {
                    callback.onFailed();
                }
            }
        }
        return false;
    }

    /**
     * When isFromServe is true, each line is decrypted before parsing, matching the cache file
     * format; false means plaintext JSON from the bundled asset. If no detail parses, it retries
     * once on the bundled asset. A null stream does nothing and calls no callback. An exception
     * closes the stream, reports onDetailsFailed and clears both flags.
     */
    private void parseAnchorDetails(DetailCallback callback, InputStream inputStream, boolean isFromServe) {

        List<AnchorDetail> details = new ArrayList<>();
        try {
            Logger.debug("time " + System.currentTimeMillis());
            if (inputStream != null) {
                InputStreamReader inputreader = new InputStreamReader(inputStream);
                BufferedReader bufferreader = new BufferedReader(inputreader);
                String line;
                while ((line = bufferreader.readLine()) != null) {
                    String json = null;
                    if (isFromServe) {
                        json = Base64DES.decrypt(line, DES_KEY);
                    } else {
                        json = line;
                    }
                    AnchorDetail detail = new Gson().fromJson(json, AnchorDetail.class);
                    if (detail != null) {
                        details.add(detail);
                    }
                }
                inputStream.close();
                Logger.debug("details.size() = " + details.size());
                if (details.size() > 0) {
                    callback.onDetailsLoaded(details);
                } else {
                    parseAnchorDetails(callback, application.getAssets().open("anchors.data"), false);
                }
            }
            Logger.log("time " + System.currentTimeMillis());
        } catch (Exception e) {
            Log.e(TAG, "Read anchor file error: " + e.getMessage());
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (callback != null) {
                callback.onDetailsFailed();
            }
            loaded = false;
            loading = false;
        }
    }

    /**
     * Version gate: for example, a stored version of 3 against a gray version of 4 deletes the
     * file and fetches remotely, while 4 against 4 with the file present parses the file. A
     * missing file also goes remote.
     */
    private void loadAnchorTypes(final LoadCallback<AnchorTypes> callback) {
        String savePath = CommonConfig.getAnchorsTypesFilePath();
        File file = new File(savePath);

        int localVersion = CommonSetting.instance().getAnchorTypeDetailVersion();

        int version = GrayControl.getInstance().getAnchorDetailVersion();
        if (localVersion >= version) {

            try {
                if (file.exists()) {
                    FileInputStream fis = new FileInputStream(file);
                    parseAnchorTypes(fis, callback);
                } else {
                    loadTypesRemote(savePath, callback);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onFailed();
                }
                // After reporting failure it still tries the network, so a later success can call
                // onLoadFinish on the same callback.
                loadTypesRemote(savePath, callback);
            }
        } else {
            // 删除文件
            file.delete();
            loadTypesRemote(savePath, callback);
        }
    }

    private void downloadAnchorDetails(int serverVersion, DetailCallback callback) {
        String savePath = CommonConfig.getAnchorsFilePath();
        FileUtil.delFile(savePath);
        Logger.log("开始下载 " + CommonConfig.getAnchorsFilePath());
        String url = GrayControl.getInstance().getAnchorDetailUrl();
        try {
            URL murl = new URL(url);

            DownloadUtil.get().download(murl, CommonConfig.getConfPath2(), "anchors.data", new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    Logger.log("下载成功 " + CommonConfig.getAnchorsFilePath());
                    Logger.log("下载成功 " + FileUtil.isExist(CommonConfig.getAnchorsFilePath()));
                    CommonSetting.instance().setAnchorDetailVersion(serverVersion);
                    try {
                        FileInputStream fis = new FileInputStream(file);
                        parseAnchorDetails(callback, fis, true);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    Logger.log("onDownloadFailed = " + e.getMessage());
                    Logger.log("onDownloadFailed = " + e.getMessage());

                    // try read assets data
                    try {
                        parseAnchorDetails(callback, application.getAssets().open("anchors.data"), false);
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }

                }

                @Override
                public void onDownloading(int progress) {
                    Logger.log("progress = " + progress);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends request "1212" with an empty parameter map serialised to JSON. Failures and unusable
     * replies fall back to the bundled asset. On success the cache file is rebuilt, the version is
     * stored, and the callback, which must be non-null here, receives the details.
     */
    public void requestAnchorDetails(DetailCallback callback) {
        String savePath = CommonConfig.getAnchorsFilePath();
        Logger.log("开始请求 " + savePath);

        Map<String, Object> params = new HashMap<>();
        NetworkRequest.requestApi(BaseApplication.getInstance2(), "1212", GsonUtils.beanToJson(params), new RequestCallback2() {
            @Override
            public void onFailed(String error) {
                Log.d(TAG, "Anchor details download error");

                // try read assets data
                try {
                    parseAnchorDetails(callback, application.getAssets().open("anchors.data"), false);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String jsonResult) {
                String path = CommonConfig.getAnchorsFilePath();
                AnchorDetails details = null;
                try {
                    details = GsonUtils.jsonToBean(jsonResult, AnchorDetails.class);
                } catch (Exception e) {
                    Log.e(TAG, "Parse anchor details error: " + e.getMessage());
                }
                if (details == null || details.getAnchors() == null) {
                    // Reuses the failure branch so a malformed reply is treated like a network
                    // error.
                    onFailed(jsonResult);
                    return;
                }

                // The old file is removed because the loop below appends line by line.
                FileUtil.delFile(path);

                List<AnchorDetail> aDetails = new ArrayList<>();
                Gson json = new Gson();
                for (AnchorDetails.AnchorsBean bean : details.getAnchors()) {
                    String line = json.toJson(bean);
                    Logger.log(line);
                    // A JSON round trip converts each AnchorsBean into an AnchorDetail by matching
                    // field names.
                    aDetails.add(json.fromJson(line, AnchorDetail.class));
                    FileUtil.saveFile(path, Base64DES.encrypt(line, DES_KEY) + "\n", true);
                }

                // The version is stored only after every line is written; if the process stops
                // earlier, the old version remains and the next load fetches again.
                CommonSetting.instance().setAnchorDetailVersion(GrayControl.getInstance().getAnchorDetailVersion());
                callback.onDetailsLoaded(aDetails);
            }
        });
    }

    /**
     * When anchors is null, this starts loadAnchors on the calling thread and returns an empty
     * list; that load may finish asynchronously. "-1", the type of the default item, returns the
     * live list itself. Otherwise the type field is split on commas and compared exactly, so "2,5"
     * matches "5" but not "25".
     */
    public List<AnchorBean> filterAnchorsByType(String typeId) {
        List<AnchorBean> list2 = new ArrayList<>();
        if (anchors == null) {
            loadAnchors();
        } else {
            if ("-1".equals(typeId)) {
                return anchors;
            }

            for (AnchorBean bean : anchors) {
                String type = bean.getDetail().getAnchor().getType();
                String[] typeIds = type.split(",");
                for (String t : typeIds) {
                    if (t.equals(typeId)) {
                        list2.add(bean);
                        // Break stops a bean from being added twice when its type lists the same
                        // id more than once.
                        break;
                    }

                }

            }
        }
        return list2;
    }

    /**
     * Uses the same version gate as loadAnchorTypes, but the cached file is read with decryption.
     * An exception, such as the file vanishing between exists and open, reports failure and clears
     * both flags.
     */
    public void loadAnchorDetails(final DetailCallback callback) {
        String savePath = CommonConfig.getAnchorsFilePath();
        File file = new File(savePath);

        int localVersion = CommonSetting.instance().getAnchorDetailVersion();

        int version = GrayControl.getInstance().getAnchorDetailVersion();
        if (localVersion >= version) {

            try {
                if (file.exists()) {
                    FileInputStream fis = new FileInputStream(file);
                    parseAnchorDetails(callback, fis, true);
                } else {
                    requestAnchorDetails(callback);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onDetailsFailed();
                }
                loaded = false;
                loading = false;
            }
        } else {
            // 删除文件
            file.delete();
            requestAnchorDetails(callback);

        }
    }


    /**
     * Fallback chain: the cached field, then the JSON stored in SPUtils, then "al_siyue", then
     * "al_sijia", then the first anchor. The result is cached but not persisted. It can be null,
     * or a restored bean with no detail, when anchors is empty.
     */
    public AnchorBean getCurrentAnchor() {
        if (currentAnchor == null) {
            String str = SPUtils.getCurrentAnchor();
            currentAnchor = GsonUtils.jsonToBean(str, AnchorBean.class);
        }
        if (currentAnchor == null || currentAnchor.getDetail() == null) {
            currentAnchor = findAnchorById("al_siyue");
        }
        if (currentAnchor == null || currentAnchor.getDetail() == null) {
            currentAnchor = findAnchorById("al_sijia");
        }
        if (currentAnchor == null || currentAnchor.getDetail() == null) {
            if (getAnchors() != null && !getAnchors().isEmpty()) {
                currentAnchor = getAnchors().get(0);
            }
        }
        return currentAnchor;
    }

    /**
     * Persists the anchor as JSON so getCurrentAnchor can restore it after a restart.
     */
    public void setCurrentAnchor(AnchorBean anchor) {
        this.currentAnchor = anchor;
        // save current anchor into local
        SPUtils.putCurrentAnchor(GsonUtils.beanToJson(currentAnchor));
    }

    public void setAnchorSpeed(int anchorSpeed) {
        this.anchorSpeed = anchorSpeed;
        // save anchor speed into local
        SPUtils.putAnchorSpeed(anchorSpeed);
    }

    public void setPaused(boolean pause) {
        paused = pause;
    }

    /**
     * replace rewrites every "yzs" in the id to "xzs", not only the prefix; for example, "yzs_a"
     * becomes "xzs_a". After the first pass the id no longer starts with "yzs", so the rewrite
     * happens at most once.
     */
    public AnchorBean findAnchorById(String anchorId) {
        if (anchors != null) {
            for (AnchorBean bean : anchors) {
                if (anchorId.startsWith("yzs")) {
                    anchorId = anchorId.replace("yzs", "xzs");
                }

                String id = bean.getDetail().getAnchor().getId();
                if (id.equals(anchorId)) {
                    return bean;
                }
            }
        }
        // If the anchor is not found, return null
        return null;
    }

    /**
     * Exact, case-sensitive name match that returns the first hit.
     */
    public AnchorBean findAnchorByName(String anchorName) {
        if (anchors != null) {
            for (AnchorBean bean : anchors) {
                String name = bean.getDetail().getAnchor().getName();
                if (name.equals(anchorName)) {
                    return bean;
                }
            }
        }
        // If the anchor is not found, return null
        return null;
    }

    /**
     * Returns {price, limit}. If the name is not found, the defaults are the GrayControl record
     * price and 1. The price string holds "limit,price" pairs joined by "|", and a pair is chosen
     * when coins falls in the range (previous limit, limit]. With "10,5|30,9", coins 20 gives
     * {9,30}, coins 40 exceeds every limit and takes the largest pair {9,30}, and coins 0 matches
     * nothing and keeps the defaults.
     */
    public int[] getCoinPrice(String anchorName, int coins) {
        int[] price = new int[2];
        price[0] = GrayControl.getInstance().getRecordPrice();
        price[1] = 1;
        AnchorBean anchor = findAnchorByName(anchorName);
        if (anchor != null) {
            String priceStr = null;
            if (anchor.getDetail().getAnchor() != null) {
                priceStr = anchor.getDetail().getAnchor().getPrice();
            } else if (anchors.size() > 0) {
                anchor = anchors.get(0);
                if (anchor.getDetail().getAnchor() != null) {
                    priceStr = anchor.getDetail().getAnchor().getPrice();
                } else {
                    priceStr = "20,40|50,80|100,160|300,240|1000,400|5000,560|20000,1040";
                }
            } else {
                priceStr = "20,40|50,80|100,160|300,240|1000,400|5000,560|20000,1040";
            }
            // "|" is a regex metacharacter, so it is escaped for split.
            String[] parts = priceStr.split("\\|");
            String preStr = "0";
            int lastLimit = 0;
            int lastCoin = 0;
            for (String part : parts) {
                String[] strings = part.split(",");
                String limit = strings[0];
                if (coins > Integer.parseInt(preStr) && coins <= Integer.parseInt(limit)) {
                    price[0] = Integer.parseInt(strings[1]);
                    price[1] = Integer.parseInt(limit);
                    return price;
                }
                // Tracks the pair with the largest limit, in case the pairs are not in ascending
                // order.
                if (Integer.parseInt(limit) > lastLimit) {
                    lastLimit = Integer.parseInt(limit);
                    lastCoin = Integer.parseInt(strings[1]);
                }
                preStr = limit;
            }
            if (coins > lastLimit) {
                price[0] = lastCoin;
                price[1] = lastLimit;
            }
        }
        return price;
    }

    /**
     * Returns 0 when the id is missing, the same value as the first position. Unlike
     * findAnchorById, it applies no "yzs" rewrite.
     */
    public int indexOfAnchorId(String anchorId) {
        if (anchors != null) {

            for (int i = 0; i < anchors.size(); i++) {
                AnchorBean bean = anchors.get(i);
                String id = bean.getDetail().getAnchor().getId();
                if (id.equals(anchorId)) {
                    return i;
                }
            }
        }
        // If the anchor is not found, return 0
        return 0;
    }

    /**
     * A single item whose type "-1" makes filterAnchorsByType return every anchor.
     */
    private static final String defaultAnchorTypesStr = "{\n" +
            "  \"status\": \"0\",\n" +
            "  \"descinfo\": \"success\",\n" +
            "  \"items\": [\n" +
            "    {\n" +
            "      \"id\": \"9999\",\n" +
            "      \"name\": \"全部\",\n" +
            "      \"type\": \"-1\",\n" +
            "      \"tag\": null\n" +
            "    }\n" +
            "  ]\n" +
            "}";

    /**
     * Parsed fresh on each call, so each caller receives its own object.
     */
    public AnchorTypes defaultAnchorTypes() {
        return new Gson().fromJson(defaultAnchorTypesStr, AnchorTypes.class);
    }

    /**
     * If the stored speed is also 0, preferences are read again on every call.
     */
    public int getAnchorSpeed() {
        if (anchorSpeed == 0) {
            anchorSpeed = SPUtils.getAnchorSpeed();
        }
        return anchorSpeed;
    }

    /**
     * Applies the same "yzs" to "xzs" rewrite as findAnchorById. When no id matches, it writes a
     * fallback voice person id to CommonSetting as a side effect: "al_sijia" with a fixed name
     * while sijiaEnabled is true, otherwise the id and name of the first anchor.
     */
    public String getAnchorName(String anchorId) {
        if (anchors != null && anchors.size() > 0) {
            for (AnchorBean anchor : anchors) {
                if (anchorId.startsWith("yzs")) {
                    anchorId = anchorId.replace("yzs", "xzs");
                }

                if (anchor.getDetail().getAnchor().getId().equals(anchorId)) {
                    return anchor.getDetail().getAnchor().getName();
                }
            }
        }
        if (sijiaEnabled) {
            CommonSetting.instance().setVoicePersonId("al_sijia");
            return "思佳";
        } else {
            CommonSetting.instance().setVoicePersonId(anchors.get(0).getDetail().getAnchor().getId());
            return anchors.get(0).getDetail().getAnchor().getName();
        }
    }
}
