/*
 * Builds absolute paths for the app's files on two roots: mRootPath, which starts as external
 * storage plus DIR_ROOT and can be moved to a second storage by initRootPath(true), and
 * mRootPath2, the app's private files directory. Many getters create their directory before
 * returning; others only build the string and leave creation to the caller. Getters built on
 * mRootPath return different results before and after initRootPath(true), so that call should come
 * before paths are cached. Both roots are resolved during class loading, so
 * BaseApplication.getInstance2() must already return an application object when this class is
 * first used.
 */
package com.bl.twd.utils;

import android.os.Environment;
import android.util.Log;

import com.bl.twd.BaseApplication;

import java.io.File;
import java.util.UUID;
import logging.core.util.Logger;


public class CommonConfig {

    // -------------------------------------------
    // 系统配置型
    // -------------------------------------------
    public static final String DIR_ROOT = "aitwyu";
    public static final String TTS = "tts";
    public static final String VIDEO = "video";
    public static final String IMAGE = "image";

    public static final String BACKGROUND_VIDEO = "background_video";

    public static final String DIR_CACHE = "cache";
    public static final String DIR_CACHE_TEMP = "cache_temp";

    public static final String MATERIAL_PATH = "material_path";
    public static final String TOOLS_LEFT_PAGE_DATA_VERSION = "TOOLS_LEFT_PAGE_DATA_VERSION3";

    public static final String TOOLS_LEFT_PAGE_DATA_KEY = "TOOLS_LEFT_PAGE_DATA_KEY";

    public static final String TOOLS_RIGHT_PAGE_DATA_VERSION = "TOOLS_RIGHT_PAGE_DATA_VERSION3";

    public static final String TOOLS_RIGHT_PAGE_DATA_KEY = "TOOLS_RIGHT_PAGE_DATA_KEY";

    public static final String TITLE = "TITLE";
    public static final String TEXT = "TEXT";
    public static final String KEY = "KEY";

    /**
     * A char, so in "path" + DIR_SP + "name" it is appended as one separator character because the
     * left operand is already a String.
     */
    public final static char DIR_SP = File.separatorChar;

    private final static String DIR_APK_DOWNLOD = "download";

    /**
     * Computed once at class load; it keeps the primary-storage value even after mRootPath is
     * moved.
     */
    private static final String SDCARD_ROOT_PATH = SDCardHelper.getExternalStorageDirectory() + DIR_SP + DIR_ROOT;

    /**
     * Only initRootPath(boolean) writes this field; every getter using mRootPath or getRootPath()
     * reads its value at call time.
     */
    private static String mRootPath = SDCARD_ROOT_PATH;


    /**
     * Every "private pool" getter below builds on this absolute path, fixed once at class load.
     */
    private static final String mRootPath2 = BaseApplication.getInstance2().getFilesDir().getAbsolutePath();

    public static String getRootPath() {
        return mRootPath;
    }

    /**
     * These directory names are not final, so assigning one elsewhere would change every path
     * built from it afterwards.
     */
    public static String DIR_SMAPLE = "samples";

    public static String DIR_IMG = "img";

    public static String DIR_VOICEDATA = "voicedata";

    public static String DIR_FILES_RECORD = "record";

    public static String DIR_AUDIO_MIX = "audio_mix";

    public static String DIR_CONF = "conf";

    public static String DIR_LOG = "log";

    public static String DIR_MUSIC = "music";

    public static String DIR_TMP = "tmp";

    public static String DIR_TMP3 = "tmp3";

    public static String DIR_WORKS = "works";

    public static String DIR_SIGN = "sign";

    /**
     * 创建SD内部存储
     */
    public static void initRootPath() {
        File file = new File(mRootPath);
        // Starts true so an existing directory counts as success; only a failed mkdirs() is
        // logged.
        boolean b = true;
        if (!file.exists()) {
            b = file.mkdirs();
        }

        if (!b) {
            Log.d("CommonConfig", "initRootPath fail！");
        }
    }

    /**
     * 创建存储路径，可以根据标志判断是否创建扩展SD（需要允许）
     *
     * @param isEnableSDCard 是否允许扩展SD
     */
    public static void initRootPath(boolean isEnableSDCard) {
        // Always creates the primary-storage root first, even when the root is then switched
        // below; the mkdirs() result is not checked.
        final File file = new File(mRootPath);

        if (!file.exists()) {
            file.mkdirs();
        }

        // 判断是否配置了扩展SD
        try {
            // Runs before getSecondStorageDirectory() below; an exception here is only logged, and
            // the switch still uses whatever that getter returns.
            SDCardHelper.detectSecondStorage(BaseApplication.getInstance2());
        } catch (Exception e) {
            Log.d("", "iflytts_detectSecondStorage Exception ***");
        }

        // With false, mRootPath keeps its current value and only the primary directory was
        // prepared.
        if (isEnableSDCard) {
            // 优先用扩展数据目录
            mRootPath = SDCardHelper.getSecondStorageDirectory() + String.valueOf(DIR_SP) + DIR_ROOT;
            final File file2 = new File(mRootPath);
            if (!file2.exists()) {
                file2.mkdirs();
            }
        }
    }

    /**
     * 存储到私有池
     */
    public static String getImagePath() {
        // Does not create the img directory; the trailing separator lets callers append a file
        // name directly.
        return mRootPath2 + File.separator + DIR_IMG + File.separator;
    }

    /**
     * 二维码图片路径 存储到sd
     */
    public static String getQRPath() {
        // Lives under mRootPath, not the private root, and the img directory there is not created
        // here.
        return mRootPath + File.separator + DIR_IMG + File.separator + "qrcode.jpg";
    }

    /**
     * 赚钱页面 存储到私有池
     */
    public static String getMakeMoneyPath() {
        // Same directory as getImagePath(), but created on demand so the caller can write the file
        // at once.
        String imgPath = mRootPath2 + File.separator + DIR_IMG + File.separator;
        if(!FileUtil.isExist(imgPath)){
            FileUtil.createDir(imgPath);
        }
        // A fixed file name, so every call returns the same file and a new write replaces the old
        // image.
        return imgPath+"MakeMoney.png";
    }

    /**
     * 聊天页面左侧图片 存储到私有池
     */
    public static String getRoleLeftImagePath() {
        String imgPath = mRootPath2 + File.separator + DIR_IMG + File.separator;
        if(!FileUtil.isExist(imgPath)){
            FileUtil.createDir(imgPath);
        }
        return imgPath+"RoleLeft.png";
    }

    /**
     * 聊天页面右侧图片 存储到私有池
     */
    public static String getRoleRightImagePath() {
        String imgPath = mRootPath2 + File.separator + DIR_IMG + File.separator;
        if(!FileUtil.isExist(imgPath)){
            FileUtil.createDir(imgPath);
        }
        return imgPath+"RoleRight.png";
    }

    /**
     * 聊天工具本地背景图 存储到私有池
     */
    public static String getChatTweetImageBgPath() {
        String imgPath = mRootPath2 + File.separator + DIR_IMG + File.separator;
        if(!FileUtil.isExist(imgPath)){
            FileUtil.createDir(imgPath);
        }
        return imgPath+"chatTweetBg.png";
    }

    public static String getExportMp3Path() {
        // Built directly from the external storage directory, so initRootPath(true) never moves
        // it; the result is "<external>/0_" + recordName + "/" + DIR_ROOT + "/", and nothing is
        // created.
        return Environment.getExternalStorageDirectory() + "/0_"+recordName+File.separator+DIR_ROOT+"/";
    }

    /**
     * Compile-time constants, so their use above their declaration still sees the full value.
     */
    public static final String recordName = "培音";
    public static final String toolName = "AI推文鱼";

    public static String getExportToolsPath() {
        // Not created here; the folder name comes from toolName.
        return Environment.getExternalStorageDirectory() + "/PeiyinTools/"+toolName+"/";
    }

    /**
     * 临时缓存    存储到私有池
     */
    public static String getTmpPath() {
        // Returns the same directory as getTmpPath2().
        String path = mRootPath2 + File.separator + DIR_TMP + File.separator;
        if (!FileUtil.isExist(path)) {
            FileUtil.createDir(path);
        }
        return path;
    }

    /**
     * AI画图本地缓存 存储到sd
     */
    public static String getTmpPathAIDraw() {
        // Same "tmp" name but under mRootPath, so this is a different directory from getTmpPath().
        String path = mRootPath + File.separator + DIR_TMP + File.separator;
        if (!FileUtil.isExist(path)) {
            FileUtil.createDir(path);
        }
        return path + "aiDraw.png";
    }

    /**
     * 聊天图片 私有池
     */
    public static String getChatTweetImagePath() {
        String imgPath = mRootPath2 + File.separator + DIR_IMG + File.separator;
        if(!FileUtil.isExist(imgPath)){
            FileUtil.createDir(imgPath);
        }
        return imgPath+"chatTweet.png";
    }

    /**
     * 获取字体存放路径
     */
    public static String getFontPath() {
        // Creates the font directory with File.mkdirs(), which also makes any missing parents.
        String fontPath = mRootPath2 + File.separator + "font" + File.separator;
        File saveDir = new File(fontPath);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        return fontPath;
    }

    /**
     * 临时缓存    存储到私有池
     */
    public static String getTmpPath2() {
        String path = mRootPath2 + File.separator + DIR_TMP + File.separator;
        if (!FileUtil.isExist(path)) {
            FileUtil.createDir(path);
        }
        return path;
    }

    /**
     * 临时缓存    存储到私有池
     */
    public static String getTmpPath3() {
        String path = mRootPath2 + File.separator + DIR_TMP3 + File.separator;
        if (!FileUtil.isExist(path)) {
            FileUtil.createDir(path);
        }
        return path;
    }

    public static String getCachePath() {
        // Under the private files directory, not the Context cache directory.
        String path = mRootPath2 + File.separator + DIR_CACHE + File.separator;

        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    public static String getCacheTempPath() {
        String path = mRootPath2 + File.separator + DIR_CACHE_TEMP + File.separator;

        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    public static String getCacheTempVideoPath() {
        // mkdirs() creates both cache_temp and video if neither exists yet.
        String path = mRootPath2 + File.separator + DIR_CACHE_TEMP + File.separator + VIDEO + File.separator;

        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    public static String getCacheTempImagePath() {
        String path = mRootPath2 + File.separator + DIR_CACHE_TEMP + File.separator + IMAGE + File.separator;

        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    public static String getCacheTempImageBackgroundVideoPath() {
        // Gives mRootPath2 + "/cache_temp/image/background_video/" on '/' systems, creating all
        // four missing levels at once.
        String path = mRootPath2 + File.separator + DIR_CACHE_TEMP + File.separator + IMAGE + File.separator + BACKGROUND_VIDEO + File.separator;

        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    public static String getCacheTempImageBackgroundVideoFilePath() {
        // Goes through the directory getter so the folder exists; the fixed name means each new
        // video replaces the last one.
        return getCacheTempImageBackgroundVideoPath() + "VideoBackdropAdd.mp4";
    }

    public static String getCacheTempImageBackgroundVideoCutFilePath() {
        return getCacheTempImageBackgroundVideoPath() + "VideoBackdropCut.mp4";
    }

    public static String getCacheTempTtsPath() {
        String path = mRootPath2 + File.separator + DIR_CACHE_TEMP + File.separator + TTS + File.separator;

        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * 二创的视频下载 路径
     */
    public static String getVideoSecondCreationPath() {
        // getWorksCachePath() does not create "works", so the mkdirs() here creates both levels.
        String path = getWorksCachePath() + "videoSecondCreation" + DIR_SP;

        File file = new File(path);
        if (!file.exists()) {
            boolean b = file.mkdirs();
            if (!b) {
                Log.d("CommonConfig", "initRootPath fail！");
            }
        }
        return path;
    }

    /**
     * SD内部存储路径 存储音频音效    删除比较安全   存储到sd
     */
    public static String getMusicPath() {
        final String path = mRootPath + File.separator + DIR_MUSIC + File.separator;
        if (!FileUtil.isExist(path)) {
            FileUtil.createDir(path);
        }
        return path;
    }
    /**
     * 缓存文件路径 存储到应用缓存目录
     */
    public static String getFileCachePath() {
        // getCacheDir() is a File, turned into its path string by concatenation; the "/DCIM/"
        // segment is hard-coded with '/'.
        final String path = BaseApplication.getInstance2().getCacheDir() + "/DCIM/"+toolName + DIR_SP;
        if (!FileUtil.isExist(path)) {
            new File(path).mkdirs();
        }
        return path;
    }
    /**
     * 作品保存路径
     */
    public static String getWorksPath() {
        // Public DCIM folder under external storage, independent of mRootPath.
        final String path = Environment.getExternalStorageDirectory() + "/DCIM/"+toolName + DIR_SP;
        if (!FileUtil.isExist(path)) {
            new File(path).mkdirs();
        }
        return path;
    }
    /**
     * 作品保存路径 存储到下载目录
     */
    public static String getWorksPath2() {

        // Public Downloads folder; DIRECTORY_DOWNLOADS is a relative folder name, so it is joined
        // onto the external storage path.
        final String path = Environment.getExternalStorageDirectory() + "/" +Environment.DIRECTORY_DOWNLOADS+"/"+toolName + DIR_SP;
        if (!FileUtil.isExist(path)) {
            new File(path).mkdirs();
        }
        return path;
    }

    /**
     * apk包下载路径 删除比较安全 存储到sd
     */
    public static String getApkDownloadFloderPath() {
        // Only builds the string; the download directory is not created here.
        return mRootPath + DIR_SP + DIR_APK_DOWNLOD + DIR_SP;
    }

    public static String getDelayPath() {
        // The leading dot makes these file and folder names hidden by the usual Unix naming rule.
        return getRootPath() + DIR_SP + DIR_SIGN + DIR_SP + ".delay2/";
    }

    public static String getCharFilePath() {
        // Same conf directory as getConfPath(), but this getter does not create it.
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP + ".char.data";
    }

    public static String getCouponFilePath() {
        // getSignPath() already ends with a separator, so the file name is appended directly.
        return getSignPath() + ".coupon.data";
    }

    public static String getCateFilePath() {
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP + ".cate.data";
    }

    public static String getChargeFilePath() {
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP + ".charge.data";
    }

    public static String getConsumeCacheFilePath() {
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP + ".consume_cache.data";
    }

    public static String getMixFile() {
        return getRootPath() + DIR_SP + DIR_MUSIC + DIR_SP + ".mix.mp3";
    }

    public static String getMp3TmpPath() {
        return getRootPath() + DIR_SP + DIR_MUSIC + DIR_SP + "tmp.mp3";
    }

    public static String getSignPath() {
        return getRootPath() + DIR_SP + DIR_SIGN + DIR_SP;
    }

    public static String getConfPath() {
        String confPath = getRootPath() + DIR_SP + DIR_CONF + DIR_SP;

        if (!FileUtil.isExist(confPath)) {
            FileUtil.createDir(confPath);
        }
        return confPath;
    }


    public static String getConfPath2() {
        // A second conf directory under the private root, separate from the one under mRootPath.
        String confPath = mRootPath2 + DIR_SP + DIR_CONF + DIR_SP;
        if (!FileUtil.isExist(confPath)) {
            FileUtil.createDir(confPath);
        }
        // Existence is checked again after creation and the result passed to Logger.check.
        Logger.check(FileUtil.isExist(confPath));
        return confPath;
    }

    public static String getDevicePath() {
        // At the top of external storage, not under DIR_ROOT, so initRootPath(true) does not move
        // it.
        return SDCardHelper.getExternalStorageDirectory() + DIR_SP + ".random_deviceid.txt";
    }


    public static String getAnchorsFilePath() {
        // Reads from the private conf directory, whereas the real_* files below sit in the
        // mRootPath conf directory.
        return mRootPath2 + DIR_SP + DIR_CONF + DIR_SP + "anchors.data";
    }

    public static String getRealAnchorsPath() {
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP + "real_anchors.data";
    }

    public static String getRealAnchorsTypesPath() {
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP + "real_type.data";
    }

    public static String getRealSamplesPath() {
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP + "real_anchor_samples.data";
    }

    public static String getBannerPath() {
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP + "banner.data";
    }

    public static String getSamplesPath() {
        return getRootPath() + DIR_SP + DIR_SMAPLE + DIR_SP;
    }

    /**
     * tts首页文字，音频，文字样本数据
     */
    public static String getSampleFilePath() {
        // Not created here; callers need getConfPath() or their own mkdirs before writing.
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP + "home_sample.xml";
    }

    /**
     * 录音首页分类数据
     */
    public static String getRecordSamplesTypesFilePath() {
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP + "record_samples_type.data";
    }

    /**
     * 录音首页音频样板数据
     */
    public static String getRecordSamplesFilePath() {
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP + "record_samples.data";
    }


    /**
     * 文字转音频首页分类数据
     */
    public static String getTextSamplesTypesFilePath() {
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP + "text_samples_type.data";
    }

    /**
     * 文字转音频首页音频样板数据
     */
    public static String getTextSamplesFilePath() {
        return getRootPath() + DIR_SP + DIR_CONF + DIR_SP + "text_samples.data";
    }


    public static String getAnchorsTypesFilePath() {
        // Private-root conf directory, like anchors.data.
        return mRootPath2 + DIR_SP + DIR_CONF + DIR_SP + "type.data";
    }

    public static String getVoiceDataPath() {
        return getRootPath() + DIR_SP + DIR_VOICEDATA + DIR_SP;
    }

    /**
     * 录音文件存储路径 存储到私有池
     */
    public static String getFilesRecordPath() {
        // Created on demand under the private root.
        String dirPath = mRootPath2 + File.separator + DIR_FILES_RECORD + File.separator;
        final File saveDir = new File(dirPath);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        return dirPath;
    }

    public static String getFilesAudioMixPath() {
        // Created on demand; unlike getCacheTempTtsPath() it is not inside cache_temp.
        String dirPath = mRootPath2 + File.separator + DIR_AUDIO_MIX + File.separator;
        final File saveDir = new File(dirPath);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        return dirPath;
    }

    public static String getCropPath() {
        // Uses private storage through getImagePath(), which does not create the img directory, so
        // it is made here.
        new File(getImagePath()).mkdirs();
        // mRootPath2 is final, so both getImagePath() calls give the same string.
        return getImagePath() + "crop.jpg";
    }

    public static String getLogPath() {
        // The log directory is not created here.
        return mRootPath2 + DIR_SP + DIR_LOG + DIR_SP;
    }

    public static String getMaterialPath() {
        // MATERIAL_PATH doubles as the folder name, so the directory is called "material_path".
        String dirPath = mRootPath2 + File.separator + MATERIAL_PATH + File.separator;
        File saveDir = new File(dirPath);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        return dirPath;
    }

    public static String getWorksCachePath() {
        // Not created here; getVideoSecondCreationPath() creates it as the parent of its own
        // folder.
        return mRootPath2 + DIR_SP + DIR_WORKS + DIR_SP;
    }

    public static String getFormatRandomUUID() {
        UUID uuid = UUID.randomUUID();
        // Removing the four hyphens leaves 32 hex digits, e.g.
        // "123e4567-e89b-12d3-a456-426614174000" becomes "123e4567e89b12d3a456426614174000".
        return uuid.toString().replace("-", "");
    }

}
