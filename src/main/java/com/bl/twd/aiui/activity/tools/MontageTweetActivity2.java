/*
 * Screen for building a mixed-clip video task from a text script plus one material source: a saved
 * common video, one gallery video, or several gallery images. initView registers the result
 * launchers and the RxBus subscriber, loads example texts and the source tabs, then shows the
 * common materials. Tapping a tab swaps which adapter the shared horizontal material list
 * displays. The generate button runs submitTweet, which first uploads local files, stores the
 * remote URLs in fields and calls itself again. Once URLs are ready it runs a sensitivity check,
 * then sends request "1035" and opens the main screen on success.
 */
package com.bl.twd.aiui.activity.tools;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bl.baseutils.image.ImageLoader;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.aiui.activity.LocalMaterialActivity;
import com.bl.twd.aiui.activity.MainActivity;
import com.bl.twd.aiui.adapter.recyclerview.CartoonCopySampleAdapter;
import com.bl.twd.aiui.adapter.recyclerview.DurationSelectAdapter;
import com.bl.twd.aiui.adapter.recyclerview.MontageTweetMaterialAdapter;
import com.bl.twd.aiui.dialog.LoadingDialog;
import com.bl.twd.anchor.AnchorBean;
import com.bl.twd.anchor.AnchorManager;
import com.bl.twd.anchor.TextEncoder;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.callback.ResultCallback;
import com.bl.twd.binding.MontageTweet2Binding;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.FontManager;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.MaterialCache2;
import com.bl.twd.data.UserProfile;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.DBMaterialBean;
import com.bl.twd.network.bean.DBWorkInfo;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.network.bean.VideoTextExampleBean;
import com.bl.twd.oss.UploadCallback;
import com.bl.twd.oss.VideoOssUploader;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.LogUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.SensitivityCheckUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.utils.VideoSettingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import logging.core.util.Logger;

/**
 * Each source tab keeps its own adapter, created on first use and reattached on later tab
 * switches, so picked items survive switching tabs.
 */
public class MontageTweetActivity2 extends BaseVBActivity<MontageTweet2Binding> {

    /**
     * Taken from the "key" extra and defaulting to "0"; it selects which example texts
     * loadVideoTextExamples returns.
     */
    private String intentKey = null;

    /**
     * Read once when the activity is built and used for the counter and input limit; submitTweet
     * reads the same GrayControl value again when checking length.
     */
    private final int maxTextLength = GrayControl.getInstance().getMaxTextSize();
    /**
     * Source tabs from getAlbumSources; submitTweet and onSampleItemClick branch on each entry's
     * id (1 common video, 2 gallery video, 3 images, 0 or other ids text only).
     */
    List<TextBean> textBeans = null;
    /**
     * Its selected item decides which material branch submitTweet takes.
     */
    DurationSelectAdapter textAdapter;

    CartoonCopySampleAdapter sampleAdapter;

    /**
     * Holds at most one picked video at index 0, followed by the -99 add tile.
     */
    MontageTweetMaterialAdapter videoAdapter;

    /**
     * Holds the picked images followed by one trailing -99 add tile, so the real image count is
     * always getItemCount() - 1.
     */
    MontageTweetMaterialAdapter imageAdapter;

    /**
     * Null until common materials load; submitTweet treats null as no selection.
     */
    MontageTweetMaterialAdapter commonVideoAdapter;

    private ActivityResultLauncher<Intent> imagePickerLauncher;

    private ActivityResultLauncher<Intent> videoPickerLauncher;


    /**
     * Backing list of commonVideoAdapter; also edited directly by the material launcher before
     * notifying the adapter.
     */
    private final List<DBMaterialBean> commonMaterials = new ArrayList<>();
    private final List<DBMaterialBean> videoMaterials = new ArrayList<>();
    private final List<DBMaterialBean> imageMaterials = new ArrayList<>();
    /**
     * Remote URL of the currently picked gallery video; while non-empty, submitTweet reuses it
     * instead of uploading again, and picking a new video resets it to null.
     */
    private String uploadedVideoUrl = null;
    /**
     * One slot per image in adapter order; null means stale or failed. submitTweet re-uploads
     * whenever this is null or its size differs from the current image count.
     */
    private List<String> uploadedImageUrls = new ArrayList<>();

    /**
     * Image uploads still outstanding; the upload that brings it to zero re-runs submitTweet.
     */
    int pendingUploads = 0;


    /**
     * Label passed with every analytics event sent from this screen.
     */
    public static final String FUNCTION_NAME = "混剪推文";

    /**
     * One horizontal layout manager shared by all three material adapters, created lazily by
     * whichever display method runs first.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Used only for video upload progress; dismissDialog closes it along with the base dialog.
     */
    LoadingDialog progressDialog;


    /**
     * Opens the AI copy screen and puts the returned "key" text into the input.
     */
    private ActivityResultLauncher<Intent> aiCopyLauncher;

    /**
     * Opens LocalMaterialActivity from the "more" tile or the more button and merges the returned
     * material into the common list.
     */
    private ActivityResultLauncher<Intent> materialLauncher;

    /**
     * Falls back to "无" (none) both when no music name is stored and when background music is
     * turned off, so a leftover name is hidden when disabled.
     */
    private void showBackgroundMusic() {
        String backgroundMusicName = CommonSetting.instance().getBackgroundMusicName();
        if (StringUtil.isEmpty(backgroundMusicName) || !CommonSetting.instance().getIsBackgroundMusic()) {
            backgroundMusicName = "无";
        }
        getBinding().audioTv.setText(backgroundMusicName);
    }


    //显示上传进度
    private void showUploadProgress() {
        // Created lazily and then reused, so each new upload starts by resetting the same dialog
        // to 0%.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.showWithMessage("上传中:0%");
    }

    /**
     * Only the -99 add tile reacts; tapping an already picked video does nothing here.
     */
    private void onVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.d("initMaterial2");
        if (this.videoAdapter.getItem(position).getId() == -99) {
            pickVideo();
        }

    }

    /**
     * While the input can scroll vertically, the parent is told not to intercept touches so drags
     * scroll the text, and the hold is released on ACTION_UP. Returning false leaves normal
     * EditText handling in place.
     */
    private boolean onTextTouch(View view, MotionEvent event) {
        if (Utils.canVerticalScroll(getBinding().inputEt)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if(event.getAction()==MotionEvent.ACTION_UP){
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    /**
     * The -99 tile is the "more videos" entry, so it opens the material library instead of
     * becoming the selection.
     */
    private void onCommonVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.d("initMontageTweetBeans");
        if (this.commonVideoAdapter.getItem(position).getId() == -99) {
            Intent intent = new Intent();
            intent.setClass(this, LocalMaterialActivity.class);
            this.materialLauncher.launch(intent);
        } else {
            this.commonVideoAdapter.setSelectedPosition(position);

        }

    }


    /**
     * Requires MANAGE_EXTERNAL_STORAGE; without it, the permission flow is opened with an
     * explanation text and the picker is not launched.
     */
    private void pickImages() {
        if (!PermissionUtils.checkPermission(this, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> content = new ArrayList<>();
            content.add("存储权限用于选择图片素材");
            ArrayList<String> permission = new ArrayList<>();
            permission.add(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(MontageTweetActivity2.this, content, permission);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        final int maxImageCount = GrayControl.getInstance().getMaxImageCount();
        // getItemCount() includes the add tile, e.g. limit 9 with 3 images (4 items) allows 9 - 4
        // = 5 more.
        int maxSelectCount = maxImageCount - imageAdapter.getItemCount();
        intent.putExtra("max_select_count", maxSelectCount);
        imagePickerLauncher.launch(intent);
    }


    /**
     * Child clicks on R.id.tv act as the remove button of a video item.
     */
    private void onVideoRemoveClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv) {
            this.videoAdapter.removeAt(position);
        }

    }


    /**
     * The tab is marked selected first because submitTweet later reads the selected item; ids
     * other than 1 to 3 leave the material list as it is.
     */
    private void onSampleItemClick(BaseQuickAdapter adapter, View view, int position) {
        textAdapter.setSelectedPosition(position);
        int id = this.textAdapter.getItem(position).id;
        switch (id) {
            case 1:
                loadCommonMaterials();
                break;
            case 2:
                showVideoMaterials();
                break;
            case 3:
                showImageMaterials();
                break;
        }

    }

    /**
     * Empty input only shows a toast; anything else goes through submitTweet's checks.
     */
    private void onGenerateClick(View view) {
        String str = getBinding().inputEt.getText().toString();
        if (StringUtil.isEmpty(str)) {
            showToast("请输入文案");
        } else {
            submitTweet(str);
        }

    }

    /**
     * The stored ratio position indexes DataManager's ratio options; the same index supplies the
     * request's ratio id in submitTweet.
     */
    private void showVideoRatio() {
        String title = DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition()).title;
        getBinding().ratioTv.setText(title);
    }

    /**
     * Keeps at most the first four entries and turns the last kept one into the -99 "更多视频" tile,
     * e.g. 10 entries keep items 0 to 3 and relabel item 3; with one entry that entry becomes the
     * tile.
     */
    private void setupCommonMaterials(List<DBMaterialBean> serverData) {
        commonMaterials.clear();

        // 只取前4个
        if (serverData.size() < 4) {
            commonMaterials.addAll(serverData);
        } else {
            for (int i = 0; i < 4; i++) {
                commonMaterials.add(serverData.get(i));
            }
        }
        // Guarding against an empty list avoids get(-1) when no materials came back.
        if (!commonMaterials.isEmpty()) {
            DBMaterialBean last = commonMaterials.get(commonMaterials.size() - 1);
            last.setId(-99);
            last.setTitle("更多视频");
        }

        // A new adapter is made on every call and replaces the old one on the list.
        commonVideoAdapter = new MontageTweetMaterialAdapter();
        commonVideoAdapter.setNewInstance(commonMaterials);
        commonVideoAdapter.setOnItemClickListener((adapter, view, position)
                -> onCommonVideoItemClick(adapter, view, position));

        getBinding().materialRv.setAdapter(commonVideoAdapter);

        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        }
        getBinding().materialRv.setLayoutManager(layoutManager);

        // The trimmed list, including the relabeled tile, is saved so later launches build the
        // list from preferences without loading.
        SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS",
                GsonUtils.beanToJson(commonMaterials));
    }


    private void clearInput(View view) {
        getBinding().inputEt.setText("");
    }

    /**
     * On first call it builds the list from the saved JSON if present, otherwise from
     * MaterialCache2. On later calls it only reattaches the existing adapter.
     */
    private void loadCommonMaterials() {
        if (commonVideoAdapter == null) {
            // Raw list so the loaded or parsed items can be collected before trimming in
            // setupCommonMaterials.
            List items = new ArrayList<>();
            String materialsJson = (String) SPUtils.get("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", "");
            if (StringUtil.isEmpty(materialsJson)) {
                MaterialCache2.getInstance().loadMaterials(this, new ResultCallback<List<DBMaterialBean>>() {
                    @Override
                    public void onSuccess(List<DBMaterialBean> data) {
                        items.addAll(data);
                        setupCommonMaterials(items);

                    }

                    // Errors are ignored, leaving commonVideoAdapter null so the next tap on this
                    // tab tries to load again.
                    @Override
                    public void onError(String message) {
                    }
                });

            } else {

                // Saved JSON already holds the trimmed list with its tile, and
                // setupCommonMaterials runs on it again.
                items.addAll(GsonUtils.jsonToList(materialsJson, DBMaterialBean.class));
                setupCommonMaterials(items);
            }


        } else {
            getBinding().materialRv.setAdapter(this.commonVideoAdapter);
            if (layoutManager == null) {
                layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            }
            getBinding().materialRv.setLayoutManager(layoutManager);
        }

    }

    /**
     * Same permission gate as pickImages, but the picker is limited to a single video.
     */
    private void pickVideo() {
        // 权限检查
        if (!PermissionUtils.checkPermission(this, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> content = new ArrayList<>();
            content.add("存储权限用于选择视频素材");
            ArrayList<String> permission = new ArrayList<>();
            permission.add(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(MontageTweetActivity2.this, content, permission);
            return;
        }

        // 启动视频选择器
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        intent.putExtra("max_select_count", 1);
        videoPickerLauncher.launch(intent);

    }

    private void setInputText(String text) {
        getBinding().inputEt.setText(text);
    }

    /**
     * Uploads one image under a random UUID name with the png extension. The callback stores the
     * URL at the image's own position, so the order follows the adapter no matter which upload
     * finishes first.
     */
    private void uploadImage(String str, DBMaterialBean item, int position) {
        UUID uuid = UUID.randomUUID();
        VideoOssUploader.getInstance().upload(item.getLocalPath(), "generate_video", uuid.toString(),
                "png", null, new UploadCallback() {

                    @Override
                    public void onResult(boolean result, String fileName, String url) {
                        // Results arriving after the activity starts finishing are dropped.
                        if (isFinishing()) {
                            return;
                        }
                        if (!result) {
                            MontageTweetActivity2.this.showToast("上传失败，请重试");
                            MontageTweetActivity2.this.dismissDialog();
                            // Setting the list to null after a failure makes later successes
                            // return early and makes the next submit upload everything again.
                            uploadedImageUrls = null;
                        } else {
                            // 已有上传失败时列表被清空，忽略剩余结果
                            if (uploadedImageUrls == null) {
                                return;
                            }
                            uploadedImageUrls.set(position, url);
                            pendingUploads--;
                            if (pendingUploads <= 0) {
                                // Re-entering submitTweet now finds uploadedImageUrls sized to the
                                // image count and goes on to the request.
                                submitTweet(str);
                            }
                        }
                    }

                    @Override
                    public void onProgress(float progress) {

                    }
                });
    }

    private void onImageAddClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.d("initMaterial3");
        if (this.imageAdapter.getItem(position).getId() == -99) {
            pickImages();
        }

    }

    /**
     * Slots are pre-filled with nulls so set(position, url) works in any completion order, e.g. 3
     * images give [null, null, null] and pendingUploads 3.
     */
    private void uploadAllImages(String str, int imageSize) {
        showDialog("请稍后...");
        List<String> cds = new ArrayList<>(Collections.nCopies(imageSize, null));
        uploadedImageUrls = cds;
        pendingUploads = imageSize;
        for (int i = 0; i < imageSize; i++) {
            // Indexes 0 to imageSize - 1 are the real images because the add tile is last.
            uploadImage(str, imageAdapter.getItem(i), i);
        }

    }

    private void onImageRemoveClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv) {
            this.imageAdapter.removeAt(position);
            // Any removal clears cached URLs, so every remaining image is uploaded again on the
            // next submit.
            uploadedImageUrls = null;
        }

    }


    /**
     * Runs in stages: login and length checks, material resolution by selected tab, optional
     * upload with a later re-entry, sensitivity check, then the task request. Upload branches
     * return early and their callbacks call this method again with the same text.
     */
    private void submitTweet(String str) {
        if (!UserProfile.getInstance().isLogin()) {
            Utils.goLogin(this);
            return;
        }
        // Length is counted in Java chars of the raw input.
        if (str.length() > GrayControl.getInstance().getMaxTextSize()) {
            showToast("字符超限了");
            return;
        }
        List<String> urls = new ArrayList<>();
        TextBean textBean = this.textAdapter.getSelectedItem();
        int id = textBean.id;
        // Defaults to 3 for the text-only tab; the video branches set 2 and the image branch sets
        // 1.
        int type = 3;
        switch (id) {
            case 1: // 常用视频素材
                // Uses the adapter's selected item, which onCommonVideoItemClick and the material
                // launcher set.
                DBMaterialBean item = commonVideoAdapter == null ? null : commonVideoAdapter.getSelectedItem();
                if (item == null) {
                    showToast("请选择视频素材");
                    return;
                }
                type = 2;
                urls.add(item.getVideourl());
                break;
            case 2: // 相册视频
                // Index 0 is the add tile when no video is picked; the tile has no local path, so
                // the empty-path check catches that case.
                DBMaterialBean pickedVideo = this.videoAdapter.getItem(0);
                if (pickedVideo == null || StringUtil.isEmpty(pickedVideo.getLocalPath())) {
                    showToast("请选择相册视频");
                    return;
                }
                String localPath = pickedVideo.getLocalPath();
                // A cached URL lets a retry after a failed request skip the upload.
                if (!StringUtil.isEmpty(uploadedVideoUrl)) {
                    type = 2;
                    urls.add(uploadedVideoUrl);
                } else {
                    // The upload callback stores the URL and calls submitTweet again, so this pass
                    // returns without sending anything.
                    showUploadProgress();
                    UUID uuid = UUID.randomUUID();
                    VideoOssUploader.getInstance().upload(localPath, "generate_video", uuid.toString(),
                            "mp4", null, new UploadCallback() {

                                @Override
                                public void onResult(boolean result, String fileName, String url) {
                                    if (isFinishing()) {
                                        return;
                                    }
                                    // Stops handling when the progress dialog was never created.
                                    if (null == progressDialog) {
                                        return;
                                    }
                                    if (!result) {
                                        MontageTweetActivity2.this.showToast("上传失败，请重试");
                                        MontageTweetActivity2.this.dismissDialog();
                                    } else {

                                        uploadedVideoUrl = url;
                                        submitTweet(str);
                                    }
                                }

                                @Override
                                public void onProgress(float progress) {
                                    // Progress updates are posted with runOnUiThread before they
                                    // touch the dialog.
                                    runOnUiThread(new Runnable() {
                                        @SuppressLint("DefaultLocale")
                                        @Override
                                        public void run() {
                                            if (MontageTweetActivity2.this.isFinishing()) {
                                                return;
                                            }
                                            if (null == progressDialog) {
                                                return;
                                            }
                                            // Progress is a 0 to 1 fraction truncated to a whole
                                            // percent, e.g. 0.427 shows "上传中:42%".
                                            int current = (int) (progress * 100f);
                                            progressDialog.showWithMessage("上传中:" + current + "%");
                                        }
                                    });
                                }
                            });
                    return;
                }

                break;
            case 3: // 图集（多图）
                // Subtracts the trailing add tile, e.g. 3 images give 4 items and count 3; only
                // the tile gives 0 and a toast.
                int count = imageAdapter.getItemCount() - 1;
                if (count < 1) {
                    showToast("请选择图片");
                    return;
                }

                // 图片尚未全部上传时先上传
                if (uploadedImageUrls == null || uploadedImageUrls.size() != count) {
                    uploadAllImages(str, count);
                    return;
                }
                urls.addAll(uploadedImageUrls);
                type = 1;
                break;
            case 0:
            default:
                break;
        }

        // Shown here because every path reaching this point sends a request; each failure and
        // success callback below dismisses it.
        showDialog("请稍后...");

        final int finalType = type;
        // Only the text-only tab (id 0) is checked as plain text.
        final boolean isText = textBean.id == 0;
        SensitivityCheckUtils.tweetSensitivityCheck(MontageTweetActivity2.this,
                str, isText, new RequestCallback2() {
                    @Override
                    public void onFailed(String message, List<String> illegalWords) {

                        dismissDialog();
                        // illegalWords may be null on failures without word hits, in which case
                        // only the dialog is closed.
                        if (null != illegalWords) {
                            try {
                                if (!illegalWords.isEmpty()) {
                                    showToast("敏感词：" + illegalWords.get(0));
                                    // Passes the words, the input view and the submitted text to
                                    // Utils.illegalMessageCode; exceptions from this block are
                                    // caught and printed so the callback still finishes.
                                    Utils.illegalMessageCode(illegalWords, getBinding().inputEt, str);
                                    UmengUtil.useEventMapUserUse(
                                            "-1",
                                            UserProfile.userId,
                                            "敏感词" + illegalWords.get(0),
                                            FUNCTION_NAME);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onSuccess(String data) {
                        // Request body: synthRequest holds voice and text settings with a nested
                        // advance map, fontParam holds subtitle styling, and type, url, ratio,
                        // enableSrt and isEffect describe the video.
                        Map<String, Object> hashMap = new HashMap<>();

                        Map<String, Object> param = new HashMap<>();
                        Map<String, Object> advance = new HashMap<>();
                        Map<String, Object> fontParams = new HashMap<>();
                        if (CommonSetting.instance().getIsBackgroundMusic()) {
                            // bgMusic is left out entirely when background music is off.
                            param.put("bgMusic", CommonSetting.instance().getBackgroundMusicPath2());
                        }
                        // Reads the current anchor's id through a chain of getters with no null
                        // checks.
                        param.put("anchor", AnchorManager.getInstance().getCurrentAnchor().getDetail().getAnchor().getId());

                        param.put("isEmotion", "0");
                        param.put("degree", "0");
                        param.put("style", "0");

                        param.put("speed", "" + AnchorManager.getInstance().getAnchorSpeed());
                        param.put("isNewText", "1");
                        param.put("anchorVolume", "50");
                        param.put("isSrt", "1");
                        // The script is passed through TextEncoder.encode before it is put in the
                        // request.
                        param.put("text", TextEncoder.encode(str));


                        advance.put("textInterval", "3");
                        advance.put("musicStartTime", "0");
                        advance.put("musicVolumeRatio", CommonSetting.instance().getBackgroundMusicVolumeBackstage());
                        advance.put("textVolumeRatio", "1");
                        advance.put("musicEndTime", "-1");

                        advance.put("afterTextTime", "0");
                        advance.put("beforeTextTime", "2");


                        advance.put("loopTime", "1");


                        fontParams.put("fontSize", CommonSetting.instance().getSrtSize());
                        fontParams.put("fontColor", CommonSetting.instance().getSrtColor());
                        fontParams.put("fontName", FontManager.getInstance().getFontName());
                        fontParams.put("fontPosition", "25");
                        fontParams.put("shadow", "false");
                        fontParams.put("box", "true");

                        param.put("advance", advance);
                        // advance was filled into param above, so it travels inside synthRequest
                        // rather than at the top level.
                        hashMap.put("synthRequest", param);
                        hashMap.put("fontParam", fontParams);
                        hashMap.put("type", finalType); // 1 多图  2 视频
                        // Empty for the text-only tab, one URL for either video source, or every
                        // image URL in adapter order.
                        hashMap.put("url", urls);
                        hashMap.put("ratio", DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition()).id);
                        hashMap.put("enableSrt", CommonSetting.instance().getIsSrt());
                        hashMap.put("isEffect", Boolean.TRUE); // 特效
                        // "1035" identifies the request; sendTtsWithVipDialog receives the
                        // activity along with the body.
                        NetworkRequest.sendTtsWithVipDialog(MontageTweetActivity2.this, "1035", hashMap, new RequestCallback2() {
                            @Override
                            public void onFailed(String message, List<String> illegalWords) {
                                dismissDialog();
                                // This callback reads illegalWords.get(0) without a null check.
                                showToast("注意敏感词：" + illegalWords.get(0));
                                LogUtils.saveLogFile2("1306 onFailed 注意敏感词:: " + illegalWords.get(0));
                                UmengUtil.useEventMapUserUse(
                                        "-1",
                                        UserProfile.userId,
                                        "敏感词" + illegalWords.get(0),
                                        FUNCTION_NAME);


                            }

                            @Override
                            public void onSuccess(String data) {
                                UmengUtil.useEventMapUserUse(UserProfile.userId, "成功",
                                        FUNCTION_NAME);
                                dismissDialog();
                                Gson buildGson = GsonUtils.buildGson();
                                // TypeToken keeps the generic DBWorkInfo type so Gson can parse
                                // the wrapper.
                                Type type = new TypeToken<BaseNetBean<DBWorkInfo>>() {

                                }.getType();
                                BaseNetBean object = buildGson.fromJson(data,
                                        type);
                                LogUtils.saveLogFile2("1035:: " + data);
                                int code = object.getCode();
                                // Only code 200 counts as success: the "refresh" post asks
                                // subscribers to reload the work list and MainActivity opens with
                                // index 3. Other codes show the server's message.
                                if (code == 200) {
                                    RxBus.get().post("refresh", new CouponMp3Holder("REFRESH_WORK_LIST"));
                                    Intent intent = new Intent(MontageTweetActivity2.this, MainActivity.class);
                                    intent.putExtra("index", 3);
                                    startActivity(intent);
                                    showToast("任务创建完成");
                                } else {
                                    showToast(object.getMessage());
                                }

                            }

                            @Override
                            public void onFailed(String message) {
                                // Transport-level failures show the raw message and send it as the
                                // analytics event text.
                                dismissDialog();
                                showToast(message);
                                LogUtils.saveLogFile2("1306 onFailed 注意敏感词:: " + message);
                                UmengUtil.useEventMapUserUse(
                                        "-1",
                                        UserProfile.userId,
                                        message,
                                        FUNCTION_NAME);


                            }
                        });

                    }
                });
    }


    /**
     * The dubbing, music and video rows only open VideoSettingDialog; their results come back
     * through the RxBus "refresh" subscriber.
     */
    private void bindClickListeners() {
        getBinding().delTv.setOnClickListener(v -> clearInput(v));
        getBinding().aiGenerateTv.setOnClickListener(v -> openAICopy(v));
        getBinding().tvMore.setOnClickListener(v -> openMaterialPicker(v));

        // 选择配音
        getBinding().selectDubbingLl.setOnClickListener(view -> {
            VideoSettingDialog.showSelectDubbing();

        });
        // 配音语速
        getBinding().dubbingPaceLl.setOnClickListener(view -> {

        });
        // 背景音乐
        getBinding().audioLl.setOnClickListener(view -> {
            VideoSettingDialog.showBgm();

        });
        getBinding().videoLl.setOnClickListener(view -> {
            VideoSettingDialog.showVideoSetting();
        });


        getBinding().tvApply.setOnClickListener(v -> onGenerateClick(v));
    }

    /**
     * Same destination and launcher as the "more" tile, so results merge the same way.
     */
    private void openMaterialPicker(View view) {
        Intent intent = new Intent();
        intent.setClass(this, LocalMaterialActivity.class);
        this.materialLauncher.launch(intent);
    }

    /**
     * Built once with only the -99 "选择图片" tile; item clicks add images and child clicks remove
     * them.
     */
    private void showImageMaterials() {
        if (null == imageAdapter) {
            imageMaterials.clear();
            DBMaterialBean addItem = new DBMaterialBean();
            addItem.setId(-99);
            addItem.setTitle("选择图片");
            imageMaterials.add(addItem);
            imageAdapter = new MontageTweetMaterialAdapter();
            // Starts with no selection, since this list is a set of picked items rather than a
            // single choice.
            imageAdapter.setSelectedPosition(-1);
            imageAdapter.setEditMode(1);
            imageAdapter.setNewInstance(imageMaterials);
            imageAdapter.setOnItemChildClickListener((adapter, view, position)
                    -> onImageRemoveClick(adapter, view, position));
            imageAdapter.setOnItemClickListener((adapter, view, position)
                    -> onImageAddClick(adapter, view, position));
        }
        getBinding().materialRv.setAdapter(imageAdapter);
        if (null == layoutManager) {
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        }
        getBinding().materialRv.setLayoutManager(layoutManager);

    }

    /**
     * Mirrors showImageMaterials with a "选择视频" tile and the video pick and remove handlers.
     */
    private void showVideoMaterials() {
        if (null == videoAdapter) {
            videoMaterials.clear();
            DBMaterialBean addItem = new DBMaterialBean();
            addItem.setId(-99);
            addItem.setTitle("选择视频");
            videoMaterials.add(addItem);
            videoAdapter = new MontageTweetMaterialAdapter();
            videoAdapter.setSelectedPosition(-1);
            videoAdapter.setEditMode(1);
            videoAdapter.setNewInstance(videoMaterials);
            videoAdapter.setOnItemChildClickListener((adapter, view, position)
                    -> onVideoRemoveClick(adapter, view, position));
            videoAdapter.setOnItemClickListener((adapter, view, position)
                    -> onVideoItemClick(adapter, view, position));
        }

        getBinding().materialRv.setAdapter(videoAdapter);
        if (null == layoutManager) {
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        }
        getBinding().materialRv.setLayoutManager(layoutManager);
    }


    /**
     * Looks the current anchor up again by name and shows the found entry's name, icon and the
     * current speed. Nothing changes when the current anchor or its details are missing.
     */
    @SuppressLint("SetTextI18n")
    private void showAnchor() {
        AnchorBean currentAnchor = AnchorManager.getInstance().getCurrentAnchor();
        if (null != currentAnchor && null != currentAnchor.getDetail() && null != currentAnchor.getDetail().getAnchor()) {
            String anchorName = currentAnchor.getDetail().getAnchor().getName();
            // The looked-up entry is used without a null check.
            AnchorBean anchor = AnchorManager.getInstance().findAnchorByName(anchorName);
            getBinding().dubbingTv.setText(anchor.getDetail().getAnchor().getName());

            getBinding().paceTv.setText("" + AnchorManager.getInstance().getAnchorSpeed());
            ImageLoader.with(this).configure().load(anchor.getDetail().getAnchor().getIcon()).into(getBinding().ivIcon);

        }


    }


    /**
     * Result handling lives in aiCopyLauncher, registered in initView.
     */
    private void openAICopy(View view) {
        aiCopyLauncher.launch(new Intent(MontageTweetActivity2.this, AICopyGenerationActivity.class));
    }

    /**
     * Extends the base dismissal so the upload progress dialog closes on every path that calls
     * dismissDialog, but it is left alone once the activity is destroyed or finishing.
     */
    @Override
    public void dismissDialog() {
        super.dismissDialog();
        if (!isDestroyedOrFinishing()) {
            if (null != progressDialog) {
                progressDialog.dismissIfShowing();
            }
        }
    }

    /**
     * Launchers are registered here during setup, before any click handler can launch them.
     */
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    protected void initView() {
        applyImmersionBarView(getBinding().includeTitle.titleBar);
        getBinding().includeTitle.titleTv.setText("超级混剪");
        // 初始化RxBus
        RxBus.get().register(this);

        // Counter and input limit both use the length read when the activity was built.
        getBinding().textNumTv.setText("0/" + maxTextLength);
        getBinding().inputEt.setMaxLength(maxTextLength);

        Intent intent = getIntent();
        intentKey = intent.getStringExtra("key");
        if (StringUtil.isEmpty(intentKey)) {
            intentKey = "0";
        }

        // 初始化AI文案生成的启动器
        aiCopyLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Reads the returned text from the "key" extra; a non-OK result leaves the
                        // input unchanged.
                        if (result.getResultCode() == androidx.appcompat.app.AppCompatActivity.RESULT_OK) {
                            String generatedText = result.getData().getStringExtra("key");
                            getBinding().inputEt.setText(generatedText);
                        }
                    }
                });

        // Merges a chosen library material into the common list, which is ignored until
        // commonVideoAdapter exists.
        materialLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == androidx.appcompat.app.AppCompatActivity.RESULT_OK) {

                            DBMaterialBean material = (DBMaterialBean) result.getData().getSerializableExtra("key");
                            if (null != material && null != commonVideoAdapter) {
                                // A result of -1 means the material is not yet in the list; any
                                // other index is left to selectItem.
                                int index = commonVideoAdapter.selectItem(material);
                                if (index == -1) {
                                    // Drops the last real entry before the tile so the length
                                    // stays the same, e.g. [A,B,C,More] removes C and becomes
                                    // [X,A,B,More]; with [A,More] nothing is removed, giving
                                    // [X,A,More].
                                    if(commonVideoAdapter.getItemCount()>2){
                                        commonMaterials.remove(commonVideoAdapter.getItemCount()-2);
                                    }

                                    commonMaterials.add(0, material);
                                    commonVideoAdapter.setSelectedPosition(0);
                                    commonVideoAdapter.notifyDataSetChanged();
                                    // The saved list is updated so the new order survives
                                    // relaunch.
                                    SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", GsonUtils.beanToJson(commonMaterials));
                                }

                            }
                        }
                    }
                });


// 视频选择
        videoPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {

                        // The picker reports success with its own RESULT_CODE, not RESULT_OK.
                        if (result.getResultCode() == PickerConfig.RESULT_CODE && result.getData() != null) {
                            ArrayList<Media> selectResult = result.getData().getParcelableArrayListExtra("select_result");
                            if (selectResult != null) {
                                Logger.d(GsonUtils.beanToJson(selectResult));

                                if (!selectResult.isEmpty()) {
                                    Media item = selectResult.get(0);
                                    DBMaterialBean material = new DBMaterialBean();
                                    material.setVideourl(item.path);
                                    material.setLocalPath(item.path);
                                    material.setTitle(item.name);
                                    // Fewer than two items means only the add tile exists, so the
                                    // video is inserted before it; otherwise the existing video at
                                    // index 0 is replaced.
                                    if (videoAdapter.getItemCount() < 2) {
                                        videoAdapter.addData(0, material);
                                    } else {
                                        videoAdapter.setData(0, material);
                                    }
                                    // 清理旧的上传URL
                                    uploadedVideoUrl = null;
                                }
                            }
                        }
                    }
                });

// 图片选择
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {

                        if (result.getResultCode() == PickerConfig.RESULT_CODE && result.getData() != null) {
                            ArrayList<Media> selectResult = result.getData().getParcelableArrayListExtra("select_result");
                            if (selectResult != null) {
                                Logger.d(GsonUtils.beanToJson(selectResult));
                                if (!selectResult.isEmpty()) {

                                    for (int i = 0; i < selectResult.size(); i++) {
                                        Media item = selectResult.get(i);
                                        DBMaterialBean material = new DBMaterialBean();
                                        material.setLocalPath(item.path);
                                        material.setTitle(item.name);
                                        // Each image goes in just before the add tile so the tile
                                        // stays last, which the image counts elsewhere rely on.
                                        imageAdapter.addData(imageAdapter.getItemCount() - 1, material);
                                    }

                                }
                            }
                        }
                    }
                });


// 输入字数统计
        getBinding().inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Counts the whole current text rather than the change, so pastes and clears
                // update the counter the same way.
                String currentText = getBinding().inputEt.getText().toString();
                int length = currentText.length();
                getBinding().textNumTv.setText(length + "/" + maxTextLength);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Lets the input scroll its own text inside the scrolling page.
        getBinding().inputEt.setOnTouchListener((v, event) -> onTextTouch(v, event)
        );

        // Example texts are loaded for intentKey; tapping one replaces the input with its example
        // text, and load errors leave the example list empty.
        DataManager.getInstance().loadVideoTextExamples(intentKey, new ResultCallback<List<VideoTextExampleBean>>() {

            private void setExampleText(List<VideoTextExampleBean> sourceBeans, BaseQuickAdapter adapter, View view, int position) {
                VideoTextExampleBean videoTextExampleBean = sourceBeans.get(position);
                getBinding().inputEt.setText(videoTextExampleBean.getExample_text());
            }

            @Override
            public void onSuccess(List<VideoTextExampleBean> sourceBeans) {
                sampleAdapter = new CartoonCopySampleAdapter();
                sampleAdapter.setNewInstance(sourceBeans);
                sampleAdapter.setOnItemClickListener((adapter, view, position)
                        -> setExampleText(sourceBeans, adapter, view, position));
                getBinding().exampleRv.setAdapter(sampleAdapter);
                getBinding().exampleRv.setLayoutManager(new LinearLayoutManager(MontageTweetActivity2.this, LinearLayoutManager.HORIZONTAL, false));
            }

            @Override
            public void onError(String errorMessage) {
            }
        });

        // Tabs start from DataManager's album sources; no material list is shown for a tab until
        // it is tapped, apart from the common list loaded just below.
        textBeans = DataManager.getInstance().getAlbumSources();
        textAdapter = new DurationSelectAdapter();
        textAdapter.setNewInstance(textBeans);
        textAdapter.setOnItemClickListener((adapter, view, position)
                -> onSampleItemClick(adapter, view, position));
        getBinding().videoTv.setAdapter(textAdapter);
        getBinding().videoTv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // 初始化常用素材
        loadCommonMaterials();

        // 绑定点击事件
        bindClickListeners();

        // Fills the dubbing, ratio and music rows from current settings; the RxBus subscriber
        // refreshes them later.
        showAnchor();
        showVideoRatio();
        showBackgroundMusic();

        // Prefills the input from the "key2" extra, which may also be absent.
        setInputText(intent.getStringExtra("key2"));


    }


    /**
     * Unregistering stops RxBus from delivering events to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消注册RxBus
        RxBus.get().unregister(this);

    }


    /**
     * Receives "refresh" events on the main thread, closes any open setting dialog and redraws the
     * row named in the event. The "REFRESH_WORK_LIST" post from submitTweet matches no branch
     * here, so it only closes the dialog.
     */
    @Subscribe(
            tags = {@Tag("refresh")},

            thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(CouponMp3Holder rxMessage) {
        VideoSettingDialog.dismiss();
        String name = rxMessage.name;
        if (name.equals("anchor")) {
            showAnchor();
        } else if (name.equals("music")) {
            showBackgroundMusic();
        } else if (name.equals("srt")) {
            showVideoRatio();
        } else if (name.equals("textChange")) {
            // "textChange" events replace the whole input with the event's tag text.
            setInputText(rxMessage.getTag());
        }


    }

}
