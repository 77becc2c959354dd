/*
 * Keeps each setting under its own key in one preferences file, behind a single eagerly created
 * instance. Every getter reads its key through SPUtils.get with a fallback and casts the returned
 * Object to that fallback's type. Every setter writes through SPUtils.put. So a key must always be
 * written with the same type as its default. Several counts and limits are stored as strings and
 * must be parsed by callers. getSrtColor2 and getBackgroundMusicVolumeBackstage derive display and
 * mixing values from the stored ones.
 */
package com.bl.twd.utils;

/**
 * The stored settings and counters: video and subtitle defaults, background music, data versions,
 * the VIP state and write quotas from the account info (1042), and the daily markers. Each value
 * lives under its own name in the "common_setting" preferences.
 */
public class CommonSetting {
    private static final String FILE_NAME = "common_setting";
    /**
     * Created when the class loads, so instance() never returns null and needs no locking.
     */
    private static final CommonSetting instance = new CommonSetting();

    public static CommonSetting instance() {
        return instance;
    }

    public void setAnchorDetailVersion(int value) {
        SPUtils.put(FILE_NAME, "AnchorDetailVersion", value);
    }

    /**
     * Returns 0 until a version has been stored; the anchor type version below behaves the same
     * way.
     */
    public int getAnchorDetailVersion() {
        return (int) SPUtils.get(FILE_NAME, "AnchorDetailVersion", 0);
    }

    public void setAnchorTypeDetailVersion(int value) {
        SPUtils.put(FILE_NAME, "AnchorTypeDetailVersion", value);
    }

    public int getAnchorTypeDetailVersion() {
        return (int) SPUtils.get(FILE_NAME, "AnchorTypeDetailVersion", 0);
    }

    public void setBackgroundMusicName(String value) {
        SPUtils.put(FILE_NAME, "BackgroundMusicName", value);
    }

    public String getBackgroundMusicName() {
        // Returns an empty string rather than null when nothing is stored, so callers can test
        // isEmpty without a null check. The same holds for both music paths.
        return (String) SPUtils.get(FILE_NAME, "BackgroundMusicName", "");
    }

    public void setBackgroundMusicPath(String value) {
        SPUtils.put(FILE_NAME, "BackgroundMusicPath", value);
    }

    public String getBackgroundMusicPath() {
        return (String) SPUtils.get(FILE_NAME, "BackgroundMusicPath", "");
    }

    /**
     * Kept under its own key, independent of BackgroundMusicPath.
     */
    public void setBackgroundMusicPath2(String value) {
        SPUtils.put(FILE_NAME, "BackgroundMusicPath2", value);
    }

    public String getBackgroundMusicPath2() {
        return (String) SPUtils.get(FILE_NAME, "BackgroundMusicPath2", "");
    }

    public void setBackgroundMusicUrl(String value) {
        SPUtils.put(FILE_NAME, "BackgroundMusicUrl", value);
    }

    public void setBackgroundMusicVersion(int value) {
        SPUtils.put(FILE_NAME, "BackgroundMusicVersion", value);
    }

    public int getBackgroundMusicVersion() {
        return (int) SPUtils.get(FILE_NAME, "BackgroundMusicVersion", 0);
    }

    public void setBackgroundMusicVolume(int value) {
        SPUtils.put(FILE_NAME, "BackgroundMusicVolume", value);
    }

    /**
     * Defaults to 50, the midpoint of the 0–100 scale that getBackgroundMusicVolumeBackstage
     * divides by 100.
     */
    public int getBackgroundMusicVolume() {
        return (int) SPUtils.get(FILE_NAME, "BackgroundMusicVolume", 50);
    }

    public void setCameraFreeNums(int value) {
        SPUtils.put(FILE_NAME, "CameraFreeNums", value);
    }

    public int getCameraFreeNums() {
        return (int) SPUtils.get(FILE_NAME, "CameraFreeNums", 0);
    }

    public void setConsumeNums(int value) {
        SPUtils.put(FILE_NAME, "ConsumeNums", value);
    }

    public int getConsumeNums() {
        return (int) SPUtils.get(FILE_NAME, "ConsumeNums", 0);
    }

    public void setISShowNextTip(boolean value) {
        SPUtils.put(FILE_NAME, "ISShowNextTip", value);
    }

    /**
     * Returns true until false has been stored.
     */
    public boolean getISShowNextTip() {
        return (boolean) SPUtils.get(FILE_NAME, "ISShowNextTip", true);
    }

    public void setIsBackgroundMusic(boolean value) {
        SPUtils.put(FILE_NAME, "IsBackgroundMusic", value);
    }

    public boolean getIsBackgroundMusic() {
        return (boolean) SPUtils.get(FILE_NAME, "IsBackgroundMusic", false);
    }

    public void setIsPaintingSettingsLocal(boolean value) {
        SPUtils.put(FILE_NAME, "IsPaintingSettingsLocal", value);
    }

    public boolean getIsPaintingSettingsLocal() {
        return (boolean) SPUtils.get(FILE_NAME, "IsPaintingSettingsLocal", false);
    }

    public void setIsSrt(boolean value) {
        SPUtils.put(FILE_NAME, "IsSrt", value);
    }

    /**
     * Subtitles default to on, while IsBackgroundMusic and IsPaintingSettingsLocal default to off.
     */
    public boolean getIsSrt() {
        return (boolean) SPUtils.get(FILE_NAME, "IsSrt", true);
    }

    public void setIsRetainFirst(String value) {
        SPUtils.put(FILE_NAME, "IsRetainFirst", value);
    }

    /**
     * A string flag defaulting to "0", so callers compare text, not a boolean.
     */
    public String getIsRetainFirst() {
        return (String) SPUtils.get(FILE_NAME, "IsRetainFirst", "0");
    }

    public void setIsTodayFirst(String value) {
        SPUtils.put(FILE_NAME, "IsTodayFirst", value);
    }

    public String getIsTodayFirst() {
        return (String) SPUtils.get(FILE_NAME, "IsTodayFirst", "");
    }

    public void setSrtColor(String value) {
        SPUtils.put(FILE_NAME, "SrtColor", value);
    }

    /**
     * A hex colour kept without '#' and defaulting to white, "FFFFFF"; getSrtColor2 gives the
     * prefixed form.
     */
    public String getSrtColor() {
        return (String) SPUtils.get(FILE_NAME, "SrtColor", "FFFFFF");
    }

    public void setSrtPosition(int value) {
        SPUtils.put(FILE_NAME, "SrtPosition", value);
    }

    public int getSrtPosition() {
        return (int) SPUtils.get(FILE_NAME, "SrtPosition", 0);
    }

    public void setSrtSize(int value) {
        SPUtils.put(FILE_NAME, "SrtSize", value);
    }

    /**
     * Subtitle size falls back to 30 and subtitle position to 0 when never set.
     */
    public int getSrtSize() {
        return (int) SPUtils.get(FILE_NAME, "SrtSize", 30);
    }

    public void setVideoRadioPosition(int value) {
        SPUtils.put(FILE_NAME, "VideoRadioPosition", value);
    }

    public int getVideoRadioPosition() {
        return (int) SPUtils.get(FILE_NAME, "VideoRadioPosition", 0);
    }

    public void setVipEndTime(String value) {
        SPUtils.put(FILE_NAME, "VipEndTime", value);
    }

    /**
     * Both VIP values are strings and stay empty until the account info has been stored.
     */
    public String getVipEndTime() {
        return (String) SPUtils.get(FILE_NAME, "VipEndTime", "");
    }

    public void setVipStatus(String value) {
        SPUtils.put(FILE_NAME, "VipStatus", value);
    }

    public String getVipStatus() {
        return (String) SPUtils.get(FILE_NAME, "VipStatus", "");
    }

    public void setAIWriteLimit(String value) {
        SPUtils.put(FILE_NAME, "AIWriteLimit", value);
    }

    /**
     * Each quota pair (AIWrite, Senior, Original) of limit and count is stored as strings
     * defaulting to "0". Both parts must be parsed before any arithmetic, and with nothing stored
     * they compare equal.
     */
    public String getAIWriteLimit() {
        return (String) SPUtils.get(FILE_NAME, "AIWriteLimit", "0");
    }

    public void setAIWriteNum(String value) {
        SPUtils.put(FILE_NAME, "AIWriteNum", value);
    }

    public String getAIWriteNum() {
        return (String) SPUtils.get(FILE_NAME, "AIWriteNum", "0");
    }

    public void setSeniorLimit(String value) {
        SPUtils.put(FILE_NAME, "SeniorLimit", value);
    }

    public String getSeniorLimit() {
        return (String) SPUtils.get(FILE_NAME, "SeniorLimit", "0");
    }

    public void setSeniorNum(String value) {
        SPUtils.put(FILE_NAME, "SeniorNum", value);
    }

    public String getSeniorNum() {
        return (String) SPUtils.get(FILE_NAME, "SeniorNum", "0");
    }

    public void setOriginalLimit(String value) {
        SPUtils.put(FILE_NAME, "OriginalLimit", value);
    }

    public String getOriginalLimit() {
        return (String) SPUtils.get(FILE_NAME, "OriginalLimit", "0");
    }

    public void setOriginalNum(String value) {
        SPUtils.put(FILE_NAME, "OriginalNum", value);
    }

    public String getOriginalNum() {
        return (String) SPUtils.get(FILE_NAME, "OriginalNum", "0");
    }

    public void setFeedBackUrl(String value) {
        SPUtils.put(FILE_NAME, "FeedBackUrl", value);
    }

    public String getFeedBackUrl() {
        return (String) SPUtils.get(FILE_NAME, "FeedBackUrl", "");
    }

    public void setVideoUrl(String value) {
        SPUtils.put(FILE_NAME, "VideoUrl", value);
    }

    public void setVoicePersonId(String value) {
        SPUtils.put(FILE_NAME, "VoicePersonId", value);
    }

    /**
     * The subtitle colour as "#RRGGBB"; it is stored without the '#'.
     */
    public String getSrtColor2() {
        // Accepts a value stored with or without '#': "FF0000" and "#FF0000" both give "#FF0000".
        String color = getSrtColor();
        return color.startsWith("#") ? color : "#" + color;
    }

    /**
     * The music volume as a share of the voice for server-side mixing, e.g. 50 gives 0.5.
     */
    public float getBackgroundMusicVolumeBackstage() {
        // Float division, so 75 gives 0.75 and 0 gives 0.0. The value is not clamped, so a stored
        // 150 would give 1.5.
        return getBackgroundMusicVolume() / 100f;
    }
}
