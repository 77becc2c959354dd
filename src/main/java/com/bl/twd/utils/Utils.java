package com.bl.twd.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.bl.twd.AppSession;
import com.bl.twd.BaseApplication;
import com.bl.twd.aiui.dialog.ChoiceUploadDialog;
import com.bl.twd.callback.CodeListener;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.data.UserProfile;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.ui.ToastHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import com.dmcbig.mediapicker.PickerConfig;

/**
 * The app's shared helpers: device and app facts, screen units, navigation to login, VIP centre
 * and permissions, the simple tip dialogs, and the usage gates (daily free tool uses, writing
 * quotas, daily per-tool caps). The gates read the VIP state stored from the account info
 * (CommonSetting.VipStatus "1"); nothing here makes a user VIP.
 */
public class Utils {
    /** Free tool uses per day for a user without membership (SP TOOLS_RESTRICT, reset daily). */
    public static final int FREE_TOOL_USES_PER_DAY = 3;
    /** Daily caps of the link tools (SP RemoveWatermark / RemoveCopyExtraction, reset daily). */
    public static final int REMOVE_WATERMARK_PER_DAY = 20;
    public static final int COPY_EXTRACTION_PER_DAY = 20;

    private static final String KEY_TOOLS_RESTRICT = "TOOLS_RESTRICT";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String PRIVACY_URL = "https://www.voice-studio.example/app/default/privacy/aitwyu_privacy.html";
    private static final String USER_STATEMENT_URL = "https://www.voice-studio.example/app/default/privacy/aitwyu_agreement.html";
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String SERVICE_CORP_ID = "YOUR_WECOM_CORP_ID";
    private static final String SERVICE_URL = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
    /** Images sent for drawing are scaled down to this many pixels on their long side. */
    private static final int MAX_IMAGE_SIDE = 2048;

    private static final Map<String, Integer> toolsMap = new HashMap<>();
    private static final Map<Long, Long> lastClickTimes = new HashMap<>();

    // ---------------------------------------------------------------- app and device facts

    private static Context app() {
        return BaseApplication.getInstance2();
    }

    private static PackageInfo packageInfo() {
        try {
            return app().getPackageManager().getPackageInfo(app().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    public static String getVersionName() {
        return packageInfo().versionName;
    }

    /**
     * The install channel from the manifest meta-data UMENG_CHANNEL; "" when none is declared.
     */
    public static String getAppChannel() {
        try {
            ApplicationInfo info = app().getPackageManager().getApplicationInfo(app().getPackageName(), PackageManager.GET_META_DATA);
            String channel = info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
            return channel == null ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAndroidId() {
        String id = Settings.Secure.getString(app().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * A stable id of this install: kept in the preferences and in CommonConfig.getDevicePath() on
     * shared storage (so it outlives a reinstall when storage is granted); made once from a random
     * UUID.
     */
    public static synchronized String getDeviceId(Context context) {
        String id = (String) SPUtils.get(KEY_DEVICE_ID, "");
        if (!StringUtil.isEmpty(id)) {
            return id;
        }
        File file = new File(CommonConfig.getDevicePath());
        if (file.canRead()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
                id = reader.readLine();
            } catch (IOException ignored) {
            }
        }
        if (StringUtil.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            FileUtil.saveFile(file.getAbsolutePath(), id, false);
        }
        SPUtils.put(KEY_DEVICE_ID, id);
        return id;
    }

    /**
     * The "base" block of the backend envelope.
     */
    public static JSONObject getBaseInfo() {
        JSONObject base = new JSONObject();
        base.put("sha1", "YOUR_APP_SIGNATURE_SHA1");
        base.put("userid", UserProfile.getInstance().userId);
        base.put("sid", UserProfile.getInstance().sessionId);
        base.put("deviceid", UserProfile.getInstance().isLogin() ? UserProfile.getInstance().deviceId : getDeviceId(app()));
        base.put("osid", "android");
        base.put("lg", "zh_hans");
        base.put("df", getAppChannel());
        base.put("version", getVersionName());
        base.put("ua", AppSession.getInstance().deviceInfo);
        base.put("ap", "wifi");
        base.put("apiVersion", "2");
        base.put("appId", "aitwyu");
        base.put("timestamp", System.currentTimeMillis() + "");
        return base;
    }

    public static boolean isHasNet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getPricacyUrl() {
        return PRIVACY_URL;
    }

    public static String getUserStatementUrl() {
        return USER_STATEMENT_URL;
    }

    /**
     * Icons of the tool categories by id; ids without an entry use the generic icon.
     */
    public static Map<String, Integer> getToolsMap() {
        return toolsMap;
    }

    // ---------------------------------------------------------------- storage

    /**
     * Creates the app folders on shared storage once storage access is granted.
     */
    public static void initSDCard() {
        CommonConfig.initRootPath();
        CommonConfig.getWorksPath();
    }

    public static void createDirectory() {
        initSDCard();
    }

    /**
     * Creates the private working folders.
     */
    public static void createCacheDirectory() {
        CommonConfig.getTmpPath();
        CommonConfig.getCachePath();
        CommonConfig.getCacheTempPath();
        CommonConfig.getConfPath2();
    }

    /**
     * Loads the stored access token into the session when it holds none.
     */
    public static void initAccessToken() {
        if (StringUtil.isEmpty(AppSession.getInstance().accessToken)) {
            AppSession.getInstance().accessToken = (String) SPUtils.get("access_token", "");
        }
    }

    /**
     * The photo OCR needs the access token; without one it tells the user and refuses.
     */
    public static boolean checkTokenStatus() {
        initAccessToken();
        boolean ready = !StringUtil.isEmpty(AppSession.getInstance().accessToken);
        if (!ready) {
            android.widget.Toast.makeText(app(), "识别服务还未就绪，请稍后再试", android.widget.Toast.LENGTH_SHORT).show();
        }
        return ready;
    }

    public static void UMInit(Activity activity) {
        BaseApplication.getInstance2().initThirdPartySdks();
    }

    // ---------------------------------------------------------------- screen and views

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        return dip2px(app(), dp);
    }

    public static int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, app().getResources().getDisplayMetrics());
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The screen size as {width, height} in pixels.
     */
    public static int[] getDeviceInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * Lets the title view sit under a transparent status bar with dark icons.
     */
    public static void setStatusBar(Activity activity, View titleView) {
        ImmersionBar.with(activity).titleBar(titleView).statusBarDarkFont(true).init();
    }

    public static void setStatusBarFullTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * True when the text field holds more lines than it shows, so it should take the scroll.
     */
    public static boolean canVerticalScroll(TextView view) {
        Layout layout = view.getLayout();
        if (layout == null) {
            return false;
        }
        int scrollY = view.getScrollY();
        int extent = view.getHeight() - view.getCompoundPaddingTop() - view.getCompoundPaddingBottom();
        int difference = layout.getHeight() - extent;
        if (difference <= 0) {
            return false;
        }
        return scrollY > 0 || scrollY < difference - 1;
    }

    public static void setLeftDrawable(Context context, TextView view, int resId, int widthDp, int heightDp) {
        Drawable[] d = view.getCompoundDrawables();
        view.setCompoundDrawables(sized(context, resId, widthDp, heightDp), d[1], d[2], d[3]);
    }

    public static void setTopDrawable(Context context, TextView view, int resId, int widthDp, int heightDp) {
        Drawable[] d = view.getCompoundDrawables();
        view.setCompoundDrawables(d[0], sized(context, resId, widthDp, heightDp), d[2], d[3]);
    }

    /**
     * Puts the drawable (e.g. a tab underline) under the text; 0 removes it.
     */
    public static void setBottomDrawable(Context context, TextView view, int resId, int widthDp, int heightDp) {
        Drawable[] d = view.getCompoundDrawables();
        view.setCompoundDrawables(d[0], d[1], d[2], sized(context, resId, widthDp, heightDp));
    }

    /**
     * The drawable with the given size in dp; -1 keeps its own size.
     */
    private static Drawable sized(Context context, int resId, int widthDp, int heightDp) {
        if (resId == 0) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            int w = widthDp < 0 ? drawable.getIntrinsicWidth() : dip2px(context, widthDp);
            int h = heightDp < 0 ? drawable.getIntrinsicHeight() : dip2px(context, heightDp);
            drawable.setBounds(0, 0, w, h);
        }
        return drawable;
    }

    /**
     * Marks each flagged word in red inside the text and shows it in the view.
     */
    public static void illegalMessageCode(List<String> words, TextView view, String text) {
        SpannableString span = new SpannableString(text);
        for (String word : words) {
            if (StringUtil.isEmpty(word)) {
                continue;
            }
            int start = text.indexOf(word);
            while (start >= 0) {
                span.setSpan(new ForegroundColorSpan(Color.RED), start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(word, start + word.length());
            }
        }
        view.setText(span);
    }

    /**
     * Splits the text into pages that each fit a width x height page in the style of the bean
     * (font size in sp, margins and line interval in dp, font interval in hundredths of an em,
     * font file), measuring with the given view, and hands the pages to onItems.
     */
    public static void splitTextForTextViews2(int width, int height, TextView measureView, String text, TextBean style, ListCallback callback) {
        Context context = measureView.getContext();
        measureView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize);
        if (style.lineInterval >= 0) {
            measureView.setLineSpacing(dip2px(context, style.lineInterval), 1f);
        }
        if (style.fontInterval >= 0) {
            measureView.setLetterSpacing(style.fontInterval / 100f);
        }
        if (FileUtil.isExist(style.fontPath)) {
            measureView.setTypeface(Typeface.createFromFile(style.fontPath));
        }
        int textWidth = width - dip2px(context, style.left) - dip2px(context, style.right);
        int textHeight = height - 2 * dip2px(context, style.top);
        List<String> pages = new ArrayList<>();
        if (textWidth <= 0 || textHeight <= 0) {
            callback.onItems(pages);
            return;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), measureView.getPaint(), textWidth)
                .setLineSpacing(measureView.getLineSpacingExtra(), measureView.getLineSpacingMultiplier())
                .build();
        int pageStartLine = 0;
        for (int line = 0; line < layout.getLineCount(); line++) {
            int pageHeight = layout.getLineBottom(line) - layout.getLineTop(pageStartLine);
            if (pageHeight > textHeight && line > pageStartLine) {
                pages.add(text.substring(layout.getLineStart(pageStartLine), layout.getLineStart(line)));
                pageStartLine = line;
            }
        }
        if (layout.getLineCount() > pageStartLine) {
            pages.add(text.substring(layout.getLineStart(pageStartLine)));
        }
        callback.onItems(pages);
    }

    // ---------------------------------------------------------------- media

    /**
     * The display size {width, height} of a local or remote video, with rotation applied.
     */
    public static int[] getVideoWidthHeight(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http")) {
                retriever.setDataSource(path, new HashMap<>());
            } else {
                retriever.setDataSource(path);
            }
            int w = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int h = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            return rotation % 180 == 0 ? new int[]{w, h} : new int[]{h, w};
        } catch (Exception e) {
            e.printStackTrace();
            return new int[]{0, 0};
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * How many times the speech fits into the music: lead + n x speech + (n - 1) x gap + tail no
     * longer than the music. Durations of speech and music in ms, the others in seconds; at
     * least 1.
     */
    public static int getLoopTimes(long ttsMs, long musicMs, float leadSec, float gapSec, float tailSec) throws IOException {
        if (ttsMs <= 0) {
            throw new IOException("speech has no duration");
        }
        double tts = ttsMs / 1000.0;
        double room = musicMs / 1000.0 - leadSec - tailSec + gapSec;
        return Math.max(1, (int) Math.floor(room / (tts + gapSec)));
    }

    /**
     * Writes a copy scaled to at most MAX_IMAGE_SIDE pixels on its long side and returns its path;
     * smaller images are returned as they are.
     */
    public static String maximumResolutionOfOneSideOfAnImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        if (longSide <= MAX_IMAGE_SIDE) {
            return path;
        }
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return path;
        }
        float scale = (float) MAX_IMAGE_SIDE / longSide;
        Bitmap scaled = Bitmap.createScaledBitmap(source, Math.round(source.getWidth() * scale), Math.round(source.getHeight() * scale), true);
        String out = CommonConfig.getTmpPath() + System.currentTimeMillis() + ".jpg";
        FileUtil.saveBitmapToFile(scaled, out);
        return out;
    }

    /**
     * Saves the bitmap as a PNG, puts a copy in the gallery and optionally recycles it afterwards.
     */
    public static void saveBitmapFile2(Bitmap bitmap, String path, boolean recycle) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The callers tell the user the pieces are in the gallery: a copy goes there.
        String target = CommonConfig.getWorksPath() + file.getName();
        if (FileUtil.copyFile(path, target)) {
            FileUtil.saveToMediaStore(BaseApplication.getInstance2(), target, "image/png");
        }
        if (recycle) {
            bitmap.recycle();
        }
    }

    // ---------------------------------------------------------------- numbers and text

    /**
     * Formats a number given as text or as a number with a DecimalFormat pattern, e.g. "#.##" of
     * "12.5" gives "12.5".
     */
    public static String setFormat(String pattern, Object number) {
        return new DecimalFormat(pattern).format(Double.parseDouble(String.valueOf(number)));
    }

    /**
     * a / b rounded half up to the given number of decimals.
     */
    public static float div(String a, String b, int scale) {
        return new BigDecimal(a).divide(new BigDecimal(b), scale, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * A picked option's label as a request value: "自动" (let the AI decide) is sent as empty.
     */
    public static String getString(String label) {
        return label == null || "自动".equals(label) ? "" : label;
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * True when the previous call with the same interval came less than interval ms ago; every call
     * counts as a click. Each interval keeps its own clock, so a request's repeat guard (800 ms)
     * doesn't take a tap on a button or the opening of a screen for a repeat.
     */
    public static synchronized boolean isFastDoubleClick(long interval) {
        long now = System.currentTimeMillis();
        Long last = lastClickTimes.put(interval, now);
        return last != null && now - last < interval;
    }

    // ---------------------------------------------------------------- navigation

    private static void open(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goLogin(Context context) {
        open(context, new Intent().setClassName(context, "com.bl.twd.aiui.activity.mine.LoginActivity"));
    }

    /**
     * Opens the VIP centre on tab 0 (membership) or 1 (refuel bags).
     */
    public static void goVipCenter(Context context, int tab) {
        open(context, new Intent().setClassName(context, "com.bl.twd.aiui.activity.mine.VipCenterActivity2").putExtra("key", tab));
    }

    /**
     * Walks the user through the permissions, each with its explanation.
     */
    public static void goPermission(Context context, List<String> tips, List<String> permissions) {
        open(context, new Intent().setClassName(context, "com.bl.twd.aiui.activity.permission.PermissionActivity")
                .putStringArrayListExtra("tips", new ArrayList<>(tips))
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions)));
    }

    /**
     * Opens the customer-service chat in WeChat.
     */
    public static void goService(int type, Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WECHAT_APP_ID, true);
        if (!api.isWXAppInstalled()) {
            android.widget.Toast.makeText(activity, "请先安装微信", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = SERVICE_CORP_ID;
        req.url = SERVICE_URL;
        api.sendReq(req);
    }

    /**
     * Lets the user take a photo (result 1000, extra "imagePath") or pick one from the album
     * (result 900, extra "select_result").
     */
    public static void choiceUpload(Activity activity) {
        ChoiceUploadDialog dialog = new ChoiceUploadDialog(activity);
        dialog.setItemClickListener(position -> {
            Intent intent = new Intent();
            if (position == 0) {
                intent.setClassName(activity, "com.bl.twd.aiui.activity.CameraActivity2").putExtra("key", "image");
                activity.startActivityForResult(intent, 1000);
            } else {
                intent.setClassName(activity, "com.dmcbig.mediapicker.PickerActivity")
                        .putExtra("select_mode", PickerConfig.PICKER_IMAGE)
                        .putExtra("max_select_count", 1);
                activity.startActivityForResult(intent, 900);
            }
        });
        dialog.show();
    }

    // ---------------------------------------------------------------- dialogs

    /**
     * A message with two buttons; the listener gets 0 for the first (cancel) and 1 for the second.
     */
    public static void showTip(Context context, String message, String cancel, String confirm, ItemClickListener listener) {
        showTipBgBlue(context, null, message, cancel, confirm, listener);
    }

    public static void showTipBgBlue(Context context, String title, String message, String cancel, String confirm, ItemClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(cancel, (d, w) -> {
                    if (listener != null) {
                        listener.onItemsClick(0);
                    }
                })
                .setPositiveButton(confirm, (d, w) -> {
                    if (listener != null) {
                        listener.onItemsClick(1);
                    }
                })
                .show();
    }

    /**
     * Confirms the payment channel (1 Alipay, otherwise WeChat) before the order is made.
     */
    public static void showPayTip(Activity activity, int payType, ItemClickListener listener) {
        String channel = payType == 1 ? "支付宝" : "微信";
        showTip(activity, "即将使用" + channel + "支付，支付完成后请返回本应用", "取消", "去支付", listener);
    }

    /**
     * Explains a permission; agreeing calls onEmpty, refusing stores true under refuseKey.
     */
    public static void showRequestPermission(Context context, String tip, String refuseKey, ListCallback callback) {
        showTip(context, tip, "拒绝", "同意", position -> {
            if (position == 1) {
                callback.onEmpty();
            } else {
                SPUtils.put(refuseKey, true);
            }
        });
    }

    public static void showRequestCameraPermission(Activity activity, ListCallback callback) {
        showRequestPermission(activity, "相机权限用于拍照上传图片，拒绝权限将无法使用拍照功能。", "refuse_camera", callback);
    }

    // ---------------------------------------------------------------- usage gates

    private static boolean isVip() {
        return "1".equals(CommonSetting.instance().getVipStatus());
    }

    /**
     * Daily tool gate: members always pass; others get FREE_TOOL_USES_PER_DAY successful uses a day
     * (counted by toolUsedSuccessfully) and are then offered the VIP centre. Passing calls onEmpty.
     */
    public static void userTools(Context context, ListCallback callback) {
        int used = (int) SPUtils.get(KEY_TOOLS_RESTRICT, 0);
        if (isVip() || used < FREE_TOOL_USES_PER_DAY) {
            callback.onEmpty();
            return;
        }
        showTip(context, "今日免费使用次数已用完，开通会员可无限使用", "取消", "开通", position -> {
            if (position == 1) {
                goVipCenter(context, 0);
            }
        });
    }

    public static void toolUsedSuccessfully() {
        SPUtils.put(KEY_TOOLS_RESTRICT, (int) SPUtils.get(KEY_TOOLS_RESTRICT, 0) + 1);
    }

    /**
     * Writing quota from the account info: type 1 AI writing, 2 AI pseudo-original, others the
     * advanced rewrite. Uses left → setMode(type); spent → setCode(3) for a member (today's uses
     * are gone), setCode(5) for others (the trial is over).
     */
    public static void writeRequestHelp(int type, CodeListener listener) {
        CommonSetting setting = CommonSetting.instance();
        String limit = type == 1 ? setting.getAIWriteLimit() : type == 2 ? setting.getOriginalLimit() : setting.getSeniorLimit();
        String num = type == 1 ? setting.getAIWriteNum() : type == 2 ? setting.getOriginalNum() : setting.getSeniorNum();
        if (parseInt(num) < parseInt(limit)) {
            listener.setMode(type);
        } else {
            listener.setCode(isVip() ? CodeListener.THREE : CodeListener.FIVE);
        }
    }

    /**
     * True (with a toast) once today's watermark removals reach the daily cap.
     */
    public static boolean limitToRemoveWatermark(ToastHelper helper) {
        return reachedDailyCap(helper, "RemoveWatermark", REMOVE_WATERMARK_PER_DAY);
    }

    public static boolean limitToRemoveCopyExtraction(ToastHelper helper) {
        return reachedDailyCap(helper, "RemoveCopyExtraction", COPY_EXTRACTION_PER_DAY);
    }

    private static boolean reachedDailyCap(ToastHelper helper, String key, int cap) {
        if ((int) SPUtils.get(key, 0) >= cap) {
            helper.showToast("今日使用次数已达上限，请明天再试");
            return true;
        }
        return false;
    }
}
