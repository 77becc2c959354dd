package com.bl.twd.data;

import com.bl.twd.BaseApplication;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.StringUtil;

import java.util.List;

/**
 * The remote ("gray") config: limits, switches, links and versions the server can change without a
 * new build. Splash fetches it once per start with API code "1106", whose reply NetworkRequest
 * hands on raw: a flat JSON object whose keys are the field names below. Keys it leaves out keep
 * the defaults. The last config received is kept in SharedPreferences, so a start without network
 * uses it.
 */
public class GrayControl {

    private static final String SP_KEY = "gray_config";
    private static volatile GrayControl instance;

    // text and counts
    private int maxTextSize = 5000;
    private int maxTextLength = 5000;
    private int copyTextMaxLength = 1000;
    private int maxImageCount = 50;
    private int recognizerNumbers = 20;
    private int maxLinkHistory = 20;
    private int takePictureFreeTime = 3;
    private int maxRequestTimes = 60;
    private int banLimit = 3;
    // files: sizes in bytes, times in milliseconds, removeSubtitlesTime in seconds (width up to 720, wider)
    private long maxFileSize = 500L * 1024 * 1024;
    private long maxVideoSize = 500L * 1024 * 1024;
    private long extractCopyFileSize = 500L * 1024 * 1024;
    private long extractCopyFileTime = 30L * 60 * 1000;
    private long maxAudioToTextDuration = 30L * 60 * 1000;
    private Long[] removeSubtitlesTime = {300L, 180L};
    // video making: seconds
    private float singlePictureShowDuration = 3f;
    private int nonRollingDurationTime = 3;
    // coupons: couponTime in seconds
    private int couponTime = 24 * 60 * 60;
    private boolean newYearCoupon = false;
    private boolean couponDisabled = false;
    // data versions
    private int anchorDetailVersion = 0;
    private int toolsPageVersion = 0;
    private int onlineMusicCount = 0;
    private int recordPrice = 1;
    // switches and links
    private boolean deWatermark2 = false;
    private boolean customerServiceEnabled = false;
    private List<String> customerService;
    private String anchorDetailUrl = "";
    private String adUrl = "";
    private String qrCodeUrl = "";
    private String pcLink = "";
    private String contactNumber = "";
    private String contactMail = "";
    // app versions: below minVersionCode this build is stopped; latestVersionCode is offered at apkUrl
    private int minVersionCode = 0;
    private int latestVersionCode = 0;
    private String apkUrl = "";

    private GrayControl() {
    }

    public static GrayControl getInstance() {
        if (instance == null) {
            synchronized (GrayControl.class) {
                if (instance == null) {
                    GrayControl stored = parse((String) SPUtils.get(SP_KEY, ""));
                    instance = stored == null ? new GrayControl() : stored;
                }
            }
        }
        return instance;
    }

    private static GrayControl parse(String json) {
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        try {
            return GsonUtils.jsonToBean(json, GrayControl.class);
        } catch (Exception e) {
            return null;
        }
    }

    public interface FinishCallback {
        void finish();
    }

    /**
     * Fetches the config and then calls finish, also when the fetch fails: the start goes on with
     * the config it has.
     */
    public void fetchConfig(final FinishCallback callback) {
        NetworkRequest.requestApi(BaseApplication.getInstance2(), "1106", "", new RequestCallback2() {
            @Override
            public void onSuccess(String data) {
                GrayControl config = parse(data);
                if (config != null) {
                    instance = config;
                    SPUtils.put(SP_KEY, data);
                }
                callback.finish();
            }

            @Override
            public void onFailed(String message) {
                callback.finish();
            }
        });
    }

    public int getMaxTextSize() {
        return maxTextSize;
    }

    public int getMaxTextLength() {
        return maxTextLength;
    }

    public int getCopyTextMaxLength() {
        return copyTextMaxLength;
    }

    public int getMaxImageCount() {
        return maxImageCount;
    }

    public int getRecognizerNumbers() {
        return recognizerNumbers;
    }

    public int getMaxLinkHistory() {
        return maxLinkHistory;
    }

    public int getTakePictureFreeTime() {
        return takePictureFreeTime;
    }

    public int getMaxRequestTimes() {
        return maxRequestTimes;
    }

    public int getBanLimit() {
        return banLimit;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public long getMaxVideoSize() {
        return maxVideoSize;
    }

    public long getExtractCopyFileSize() {
        return extractCopyFileSize;
    }

    public long getExtractCopyFileTime() {
        return extractCopyFileTime;
    }

    public long getMaxAudioToTextDuration() {
        return maxAudioToTextDuration;
    }

    public Long[] getRemoveSubtitlesTime() {
        return removeSubtitlesTime;
    }

    public float getSinglePictureShowDuration() {
        return singlePictureShowDuration;
    }

    public int getNonRollingDurationTime() {
        return nonRollingDurationTime;
    }

    public int getCouponTime() {
        return couponTime;
    }

    public boolean isNewYearCoupon() {
        return newYearCoupon;
    }

    boolean isCouponDisabled() {
        return couponDisabled;
    }

    public int getAnchorDetailVersion() {
        return anchorDetailVersion;
    }

    public int getToolsPageVersion() {
        return toolsPageVersion;
    }

    public int getOnlineMusicCount() {
        return onlineMusicCount;
    }

    public int getRecordPrice() {
        return recordPrice;
    }

    public boolean isDeWatermark2() {
        return deWatermark2;
    }

    public boolean isCustomerServiceEnabled() {
        return customerServiceEnabled;
    }

    public List<String> getCustomerService() {
        return customerService;
    }

    public String getAnchorDetailUrl() {
        return anchorDetailUrl;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getPcLink() {
        return pcLink;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getContactMail() {
        return contactMail;
    }

    int getMinVersionCode() {
        return minVersionCode;
    }

    int getLatestVersionCode() {
        return latestVersionCode;
    }

    String getApkUrl() {
        return apkUrl;
    }
}
