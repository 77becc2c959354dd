/*
 * Turns a piece of text into a video-generation request, using material the user picks on one of
 * several tabs. The text is typed or recognised from a short-video link. Each tab swaps the
 * adapter on one shared material RecyclerView: painting styles, common videos, one album video, or
 * several images. submitTweet checks the text length and the login, then collects URLs for the
 * chosen tab. Any local files are uploaded first through VideoOssUploader, and the upload callback
 * calls submitTweet again. It then runs a sensitivity check and sends request "1035". On code 200
 * it posts a refresh event and opens MainActivity. recognizeLink first looks the link up in a JSON
 * history kept in SPUtils; otherwise ServerRecordTrans recognises it, and its listener saves the
 * result to that history and submits it. RxBus is registered in initPage and unregistered in
 * onDestroy, and "refresh" events redraw the anchor, music and ratio labels.
 */
package com.bl.twd.aiui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.baseutils.glide.GlideApp;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.LocalMaterialActivity;
import com.bl.twd.aiui.activity.MainActivity;
import com.bl.twd.aiui.adapter.recyclerview.CartoonTweetStyleAdapter;
import com.bl.twd.aiui.adapter.recyclerview.DurationSelectAdapter;
import com.bl.twd.aiui.adapter.recyclerview.MontageTweetMaterialAdapter;
import com.bl.twd.aiui.dialog.LoadingDialog;
import com.bl.twd.anchor.AnchorBean;
import com.bl.twd.anchor.AnchorManager;
import com.bl.twd.anchor.TextEncoder;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.callback.ResultCallback;
import com.bl.twd.callback.ResultListener;
import com.bl.twd.data.CoinManager;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.FontManager;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.MaterialCache2;
import com.bl.twd.data.UserProfile;
import com.bl.twd.databinding.FragmentExtractCopyBinding;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.DBMaterialBean;
import com.bl.twd.network.bean.DBWorkInfo;
import com.bl.twd.network.bean.PaintingStyleBean;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.network.bean.VideoMaterialBean;
import com.bl.twd.oss.UploadCallback;
import com.bl.twd.oss.VideoOssUploader;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.LogUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.SensitivityCheckUtils;
import com.bl.twd.utils.ServerRecordTrans;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.utils.VideoSettingFragmentDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;


import org.json.JSONArray;
import org.json.JSONObject;
import logging.core.util.Logger;

/**
 * Every per-tab adapter is kept in a field once it is built, so switching tabs reattaches it and
 * keeps picked videos, picked images and the common-video selection. Only the style adapter is
 * rebuilt each time its tab is opened. Every material list uses a tile with id -99 as an
 * "add/more" placeholder, which click handlers tell apart from real items.
 */
public class ExtractCopyFragment extends BaseVBFragment<FragmentExtractCopyBinding> {
    // ======================= 控件相关 =======================

    /** 主播 / 语速展示 */
    TextView speedText;

    /** 背景音乐展示 */
    TextView backgroundMusicText;

    /** 主播名称展示 */
    TextView anchorNameText;

    /** 视频比例 / 字幕信息展示 */
    TextView videoRatioText;

    /** 素材 / 风格列表 RecyclerView */
    RecyclerView recyclerView;

    /** 素材类型 Tab RecyclerView */
    RecyclerView tabRecyclerView;

    /** 加载提示对话框 */
    LoadingDialog loadingDialog;

    /** 素材 / 风格列表布局管理器 */
    private LinearLayoutManager layoutManager;

    // ======================= 适配器相关 =======================

    /** 素材类型 Tab 适配器 */
    DurationSelectAdapter tabAdapter;

    /** 常用素材视频适配器 */
    MontageTweetMaterialAdapter commonMaterialAdapter;

    /** 当前选择视频适配器 */
    MontageTweetMaterialAdapter videoAdapter;

    /** 图片或多张图片选择适配器 */
    MontageTweetMaterialAdapter imageAdapter;

    /** 风格列表适配器 */
    CartoonTweetStyleAdapter styleAdapter;

    // ======================= 数据相关 =======================

    /** 类型列表 */
    List<TextBean> tabList = null;

    /** 常用素材列表 */
    private final List<DBMaterialBean> commonMaterials = new ArrayList<>();

    /** 当前选择视频列表 */
    private final List<DBMaterialBean> videoMaterials = new ArrayList<>();

    /** 图片列表 */
    private final List<DBMaterialBean> imageMaterials = new ArrayList<>();

    /** 已上传视频 Url */
    private String pendingUrl = null;

    /** 已上传图片 */
    private List<String> imagePaths = new ArrayList<>();

    /** 当前待上传图片数量 */
    int pendingUploads = 0;

    /** 页面名称 */
    private final String pageTitle = "提取文案二创";

    // ======================= 链接识别相关 =======================

    /** SP 存储数据 Key */
    private static final String LINK_DATA_KEY = "LINK_DATA";

    /** 识别结果 */
    String recognizedText;

    /** 服务端链接识别工具 */
    ServerRecordTrans serverRecordTrans;

    String cachedText;

    /** 当前链接 */
    String currentLink;

    /** 是否正在识别 */
    boolean isRecognizing = false;

    /** 链接缓存列表 */
    private String linkHistoryJson = "[]";

    // ======================= 上传相关 =======================

    private String uploadedVideoUrl = null;

    // ======================= 启动器 =======================

    /** 选择相册视频启动器 */
    private ActivityResultLauncher<Intent> singlePickLauncher;

    /** 选择多张图片启动器 */
    private ActivityResultLauncher<Intent> multiPickLauncher;

    /** 打开本地素材启动器 */
    private ActivityResultLauncher<Intent> localMaterialLauncher;

    /**
     * 视频点击事件
     * @param adapter 适配器
     * @param view 视频视图
     * @param position 视频位置
     */
    private void onVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Item clicks on the album-video list only do something for the -99 placeholder tile. A
        // real picked video is removed through its child delete view instead (onVideoRemoveClick).
        Logger.log("initMaterial2");
        if (videoAdapter.getItem(position).getId() == -99) {
            pickVideo();
        }
    }

    /**
     * 设置视频比例
     */
    private void refreshRatioText() {
        // The ratio option is looked up by the stored position. submitTweet does the same lookup
        // for the "ratio" id it sends, so the label always names the ratio that is requested.
        TextBean ratio = DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition());
        boolean srt = CommonSetting.instance().getIsSrt();
        videoRatioText.setText(String.format("%s | 字幕：%s", ratio.title, srt ? "开" : "关"));
    }

    /**
     * 开始识别链接
     * @param link 链接
     */
    private void startRecognition(String link) {
        // The flag and currentLink are read by the ServerRecordTrans listener: the link is saved
        // into the history together with the recognised text, and the flag is cleared there
        // whatever result code arrives.
        isRecognizing = true;
        currentLink = link;
        serverRecordTrans.startRecordTrans(link, false);
    }

    /**
     * 图片点击事件
     * @param adapter 适配器
     * @param view 图片视图
     * @param position 图片位置
     */
    private void onImageItemClick (BaseQuickAdapter adapter, View view, int position){
        Logger.log("initMaterial3");
        // Picked images are inserted ahead of the placeholder, so the placeholder stays last and
        // is the only tile that opens the multi-picker.
        if (imageAdapter.getItem(position).getId() == -99) {
            //选择图片
            pickImages();
        }
    }

    /**
     * 常用素材点击事件
     * @param adapter 适配器
     * @param view 视图
     * @param position 位置
     */
    private void onCommonMaterialClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.log("initMontageTweetBeans");
        // The -99 tile is the "more videos" entry that fillCommonMaterials made from the last kept
        // item. It opens LocalMaterialActivity, whose result is handled by localMaterialLauncher.
        // Any other tile becomes the selection that submitTweet reads for tab id 1.
        if (commonMaterialAdapter.getItem(position).getId() == -99) {

            Intent intent = new Intent();
            intent.setClass(requireActivity(), LocalMaterialActivity.class);
            localMaterialLauncher.launch(intent);

        } else {
            commonMaterialAdapter.setSelectedPosition(position);
        }
    }

    /**
     * 配音选择事件
     * @param view 视图
     */
    private void onDubbingClick(View view) {
        // The dubbing choice is made in the shared settings dialog. onRefresh dismisses that
        // dialog and redraws the anchor line when an "anchor" refresh event arrives.
        VideoSettingFragmentDialog.showSelectDubbing(this);
    }

    /**
     * 上传图片
     * @param content  文本
     * @param count 数量
     */
    private void uploadImages(String content, int count) {
        // imagePaths is pre-filled with empty strings so each upload can write its URL into its
        // own index with set(i). This keeps the URLs in adapter order whatever order the uploads
        // finish in. For example, with count 3 the list starts as ["","",""]; uploads finishing in
        // the order 2, 0, 1 fill slots 2, 0, 1, and the third decrement takes pendingUploads to 0.
        // That final callback calls submitTweet again, which now finds imagePaths.size() equal to
        // the image count.
        showLoading("请稍后...");
        imagePaths = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            imagePaths.add("");
        }
        pendingUploads = count;
        for (int i = 0; i < count; i++) {
            // Indexes 0..count-1 are the real images; the placeholder sits at index count and is
            // never uploaded.
            uploadImage(content, imageAdapter.getItem(i), i);
        }
    }

    /**
     * 提交文案生成请求
     * @param text 生成文本
     */
    private void submitTweet(String text) {
        // 校验文本长度
        if (text.length() > GrayControl.getInstance().getMaxTextLength()) {
            // The limit comes from GrayControl. Text that is too long stops here, before any
            // upload or request is made.
            showToast("字符超限了");
            return;
        }

        // 校验登录状态
        if (!UserProfile.getInstance().isLogin()) {
            // A logged-out user is sent to login and nothing is submitted. The caller must call
            // submitTweet again after logging in.
            Utils.goLogin(requireActivity());
            return;
        }

        DBMaterialBean item;
        List<String> urls = new ArrayList<>();

        // 1 = 图片
        // 2 = 视频
        // 3 = 其他（风格）
        int type = 2;

        // Tab ids follow onTabClick: 1 is common video, 2 is album video, 3 is images. Id 0
        // (style) and any other id fall into the last branch. That branch sends type 3 with an
        // empty URL list, so the style selection carries the material.
        int selectType = tabAdapter.getSelectedItem().id;
        if (selectType == 1) {
            /*
             选择常用视频素材
             */
            type = 2;

            // Only the tile marked selected in the common-video adapter counts. Tapping the "more
            // videos" tile never selects it, because that click launches LocalMaterialActivity
            // instead.
            item = commonMaterialAdapter.getSelectedItem();
            if (item == null) {
                showToast("请选择视频素材");
                return;
            }

            urls.add(item.getVideourl());

        } else if (selectType == 2) {
            /*
             选择相册视频
             */
            type = 2;

            // Position 0 holds the picked video when there is one, because the single picker
            // inserts or replaces at index 0, ahead of the placeholder. The placeholder itself
            // never gets a local path.
            item = videoAdapter.getItem(0);
            if (item != null && !StringUtil.isEmpty(item.getLocalPath())) {

                String localPath = item.getLocalPath();

                // The album video is uploaded only while pendingUrl is empty. After that, the
                // stored URL is reused on later submits until another video is picked.
                if (StringUtil.isEmpty(pendingUrl)) {
                    // The upload runs asynchronously. The return below ends this pass without
                    // submitting, and onResult re-enters submitTweet once pendingUrl is set, so
                    // the second pass takes the else branch with the uploaded URL.
                    showUploadingDialog();

                    UUID uuid = UUID.randomUUID();
                    // A random UUID names the remote object, so repeated uploads of the same file
                    // never collide. The file goes under "generate_video" with an "mp4" extension.
                    VideoOssUploader.getInstance().upload(localPath, "generate_video", uuid.toString(), "mp4", null, new UploadCallback() {
                        @Override
                        public void onProgress(float progress){
                            // The fraction is turned into a percentage on the UI thread; for
                            // example, a progress of 0.37 is shown as "上传中:37%".
                            post(() -> showProgress(progress));
                        }

                        private void showProgress(float progress){
                            // The progress update is skipped once the fragment is destroyed or
                            // detached. It is also skipped while no LoadingDialog exists yet,
                            // since showUploadingDialog creates that dialog on the UI thread.
                            if (!isDestroyedOrDetached() && loadingDialog != null) {
                                Activity activity = getActivity();
                                if (activity != null) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingDialog.showWithMessage("上传中:" + (int) (progress * 100.0F) + "%");
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onResult(boolean success, String msg, String fileUrl){
                            // If the fragment is gone, the result is dropped. On failure
                            // pendingUrl stays empty, so the next submit uploads the video again
                            // instead of reusing a URL.
                            if (!isDestroyedOrDetached() && loadingDialog != null) {
                                if (!success) {
                                    showToast("上传失败，请重试");
                                    hideLoading();
                                    return;
                                }
                                // pendingUrl must be set before the recursive call, otherwise
                                // submitTweet would start the upload again.
                                pendingUrl = fileUrl;
                                //上传成功 请求接口
                                submitTweet(text);
                            }
                        }
                    });
                    return;
                } else {
                    urls.add(pendingUrl);
                }

            } else{
                showToast("请选择相册视频");
                return;
            }

        } else if (selectType == 3) {
            /*
             选择图片
             */
            type = 1;

            // The count excludes the trailing placeholder tile; for example, three images plus the
            // placeholder give a size of 3.
            int size = imageAdapter.getItemCount() - 1;
            if (size < 1) {
                showToast("请选择图片");
                return;
            }

            Log.e("TAG", "多张图片上传 mImagePaths.size()  : " + (imagePaths == null ? 0 : imagePaths.size()) );
            Log.e("TAG", "多张图片上传 itemCount : " + size );


            // imagePaths is null after a failed image upload or a removed image, and shorter than
            // size when images were added since the last upload. Either case re-uploads every
            // image before submitting.
            if (imagePaths == null || imagePaths.size() < size) {
                uploadImages(text, size);
                return;
            }

            // Once all uploads are done, the slots line up with the adapter order, so the URL list
            // follows the order the user sees.
            urls.addAll(imagePaths);

        } else {
            // The style tab has no files to upload, so the request goes out with an empty URL list
            // and the style entry added below.
            type = 3;
        }

        // The sensitivity check runs before the real request. Its last boolean is true only for
        // style requests (type 3).
        showLoading("请稍后...");
        // The anonymous callbacks can only capture effectively final locals, so type is copied
        // here. urls is never reassigned, so it can be captured directly.
        final int finalType = type;
        SensitivityCheckUtils.tweetSensitivityCheck(requireContext(), text, type == 3, new RequestCallback2() {
            @Override
            public void onSuccess(String data) {

                /*
                  生成请求参数
                 */
                Map<String, Object> map = new HashMap<>();
                // The request body nests three maps. synthRequest holds the voice settings, with
                // advance inside it for volume and timing. fontParam holds the subtitle style.
                // Type, URLs, ratio, style and flags sit at the top level.
                Map<String, Object> synthRequest = new HashMap<>();
                Map<String, Object> fontParam = new HashMap<>();

                // 背景音乐,音量,播停时间设置
                Map<String, Object> advance = new HashMap<>();

                // 背景音乐（开启时添加）
                if (CommonSetting.instance().getIsBackgroundMusic()) {
                    // The bgMusic key is left out when background music is off; no empty value is
                    // sent.
                    synthRequest.put("bgMusic", CommonSetting.instance().getBackgroundMusicPath2());
                }

                // 主播朗读
                synthRequest.put("anchor", AnchorManager.getInstance().getCurrentAnchor().getInfo().getAnchor().getId());
                synthRequest.put("isEmotion", "0");
                synthRequest.put("degree", "0");
                synthRequest.put("style", "0");
                synthRequest.put("speed", "" + AnchorManager.getInstance().getAnchorSpeed());
                synthRequest.put("isNewText", "1");
                synthRequest.put("anchorVolume", "50");
                synthRequest.put("isSrt", "1");
                // Only the text is passed through TextEncoder. The anchor id and speed come from
                // AnchorManager, and the other voice fields are fixed strings.
                synthRequest.put("text", TextEncoder.encode(text));

                // 声音音量、播停时间设置
                advance.put("textInterval", "3");
                advance.put("musicStartTime", "0");
                // The music volume comes from the stored background-music setting. The speech
                // volume ratio is fixed at "1".
                advance.put("musicVolumeRatio", CommonSetting.instance().getBackgroundMusicVolumeBackstage());// 背景音乐音量
                advance.put("textVolumeRatio", "1");
                advance.put("musicEndTime", "-1");// 背景音乐结束时间
                advance.put("afterTextTime", "0");
                advance.put("beforeTextTime", "2");
                advance.put("loopTime", "1");// 背景音乐循环次数

                // 字幕样式
                fontParam.put("fontSize", CommonSetting.instance().getSrtSize());
                fontParam.put("fontColor", CommonSetting.instance().getSrtColor());
                fontParam.put("fontName", FontManager.getInstance().getFontName());
                fontParam.put("fontPosition", "25"); //位置
                fontParam.put("shadow", "false"); //阴影
                fontParam.put("box", "true"); // 背景框

                // 添加音量到合成对象中
                synthRequest.put("advance", advance);

                // 所有设置添加到参数对象
                map.put("synthRequest", synthRequest);
                map.put("fontParam", fontParam);// [字幕样式]

                // 已加载画风时添加style的值
                if (styleAdapter != null) {
                    // A style is sent whenever loadStyles has succeeded at least once, whichever
                    // tab is selected. If style loading has never succeeded, the key is left out.
                    map.put("style", styleAdapter.getSelectedStyle());
                }

                map.put("type", finalType);
                map.put("url", urls);
                // The ratio id comes from the same option that refreshRatioText shows. "enableSrt"
                // carries the subtitle switch from the settings dialog.
                map.put("ratio", DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition()).id);
                map.put("enableSrt",CommonSetting.instance().getIsSrt());
                map.put("isEffect",true);

                // The same map goes to request key "1035" through sendTtsWithVipDialog. A
                // successful reply is parsed as BaseNetBean<DBWorkInfo>, and only its code and
                // message are used here.
                NetworkRequest.sendTtsWithVipDialog(requireActivity(), "1035", map, new RequestCallback2() {

                    @Override
                    public void onSuccess(String data) {
                        UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", "提取文案二创");
                        BaseNetBean baseBean = GsonUtils.buildGson().fromJson(data, new TypeToken<BaseNetBean<DBWorkInfo>>() {
                        }.getType());
                        LogUtils.saveLogFile2("提取文案二创 1035:: " + data);
                        hideLoading();
                        // This fragment also subscribes to the "refresh" tag, so onRefresh
                        // receives this event too. "REFRESH_WORK_LIST" matches none of its
                        // branches, so there it only dismisses the settings dialog.
                        if (baseBean.getCode() == 200) {

                            // 刷新任务列表
                            RxBus.get().post("refresh", new CouponMp3Holder("REFRESH_WORK_LIST"));

                            // 跳转页面
                            Intent intent = new Intent(requireActivity(), MainActivity.class);
                            // MainActivity is started with extra "index" set to 3.
                            intent.putExtra("index", 3);
                            startActivity(intent);
                            showToast("任务创建完成");

                        } else {
                            hideLoading();
                            showToast(baseBean.getMessage());
                        }

                    }

                    @Override
                    public void onFailed(String msg) {
                        // A plain failure shows the server message and logs it, along with the
                        // user id, as a failed use.
                        hideLoading();
                        showToast(msg);
                        LogUtils.saveLogFile2("提取文案二创 1035 onFailed 注意敏感词:: " + msg);
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, msg, "提取文案二创");
                    }

                    @Override
                    public void onFailed(String data, List<String> keys) {
                        // This failure variant carries the flagged words, and only the first one
                        // is shown and logged.
                        hideLoading();
                        showToast("注意敏感词：" + keys.get(0));
                        LogUtils.saveLogFile2("提取文案二创 1035 onFailed 注意敏感词:: " + keys.get(0));
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, "敏感词" + keys.get(0), "提取文案二创");
                    }
                });

            }

            @Override
            public void onFailed(String data, List<String> keys) {

                // The pre-check failed, so no "1035" request is sent. The first flagged word is
                // shown only when the list is non-empty, and any exception while reporting is
                // printed and swallowed.
                hideLoading();

                try {
                    if (keys != null && !keys.isEmpty()) {
                        showToast("敏感词：" + keys.get(0));
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, "敏感词" + keys.get(0), "提取文案二创");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * 保存链接地址
     * @param link 链接
     * @param text 识别的文本
     */
    private void saveLinkHistory(String link, String text) {

        // The new entry is appended at the end, and the oldest entries are dropped from the front
        // until the count fits. For example, with a maximum of 5 and 5 stored entries, the append
        // makes 6 and one removal at index 0 brings it back to 5. linkHistoryJson must already
        // hold the history, which recognizeLink reloads from SPUtils on every call.
        int maxCount = GrayControl.getInstance().getMaxLinkHistory();

        try {

            JSONArray jsonArray = new JSONArray(linkHistoryJson);

            JSONObject item = new JSONObject();

            item.put("link", link);
            item.put("content", text);

            jsonArray.put(item);

            while (jsonArray.length() > maxCount) {
                jsonArray.remove(0);
            }

            // The in-memory copy and the stored copy are updated together, so a later save in the
            // same session builds on this entry.
            linkHistoryJson = jsonArray.toString();
            SPUtils.putLink(LINK_DATA_KEY, linkHistoryJson);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示视频素材
     */
    private void showVideoMaterials() {
        // The adapter and its placeholder are built only once. Later calls just reattach it, so a
        // picked video survives tab switches. Selection is set to -1, which leaves no tile
        // highlighted.
        if (videoAdapter == null) {
            videoMaterials.clear();

            DBMaterialBean placeholder = new DBMaterialBean();
            placeholder.setId(-99);
            placeholder.setTitle("选择视频");
            videoMaterials.add(placeholder);

            videoAdapter = new MontageTweetMaterialAdapter();
            videoAdapter.setSelectedPosition(-1);
            videoAdapter.setEditMode(1);
            videoAdapter.setList(videoMaterials);
            // Child clicks remove a picked video, and item clicks open the picker from the
            // placeholder.
            videoAdapter.setOnItemChildClickListener((adapter, view, position) -> onVideoRemoveClick(adapter, view, position));
            videoAdapter.setOnItemClickListener((adapter, view, position) -> onVideoItemClick(adapter, view, position));
        }

        recyclerView.setAdapter(videoAdapter);

        // One layout manager is shared by the video, image and common-video adapters, and it is
        // created only when missing. loadStyles always replaces it with a new instance.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 加载数字人风格
     */
    private void loadStyles() {

        // Styles are fetched again on every call, from initPage and from each click on the style
        // tab. Each success builds a new adapter and resets the selection to position 0. On error
        // nothing changes, and the recycler keeps whatever adapter it had.
        DataManager.getInstance().loadPaintingStyles(new ResultCallback<List<PaintingStyleBean>>() {
            @Override
            public void onSuccess(List<PaintingStyleBean> styles) {

                styleAdapter = new CartoonTweetStyleAdapter();
                styleAdapter.setList(styles);
                recyclerView.setAdapter(styleAdapter);
                styleAdapter.setOnItemClickListener((adapter, view, position) -> onTabClickStyle(adapter, view, position));
                // After a style load this instance becomes the shared layoutManager field, which
                // the other tabs then reuse.
                layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);

                styleAdapter.setSelectedPosition(0);
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    // 风格点击
    private void onTabClickStyle(BaseQuickAdapter adapter, View view, int position) {
        styleAdapter.setSelectedPosition(position);
    }

    /**
     * 选择多张图片
     */
    private void pickImages() {

        // Without the storage permission, the permission flow is opened with one explanatory
        // message and the picker is not launched. The user has to tap again after granting it.
        if (!PermissionUtils.checkPermission(requireActivity(), android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> msgs = new ArrayList<>();
            msgs.add("存储权限用于选择图片素材");

            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(requireActivity(), msgs, permissions);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(requireActivity(), PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        // The remaining slots are the configured maximum minus the images, and itemCount includes
        // the placeholder. With a maximum of 9 and 3 images plus the placeholder, 6 more can be
        // picked.
        intent.putExtra("max_select_count", GrayControl.getInstance().getMaxImageCount() - (imageAdapter.getItemCount() - 1));
        multiPickLauncher.launch(intent);
    }

    /**
     * 加载常用视频列表
     */
    private void loadCommonVideos() {

        // The adapter is built only on the first call. The list comes from the SPUtils cache when
        // it is non-empty, otherwise from MaterialCache2. After that the existing adapter is just
        // reattached.
        if (commonMaterialAdapter == null) {

            List<DBMaterialBean> materials = new ArrayList<>();
            // The same key is written by fillCommonMaterials and by the local-material result
            // handler, so the cache always reflects the last shown list.
            String cachedJson = (String) SPUtils.get("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", "");

            if (StringUtil.isEmpty(cachedJson)) {

                MaterialCache2.getInstance().loadMaterials(requireActivity(), new ResultCallback<List<DBMaterialBean>>() {

                    @Override
                    public void onSuccess(List<DBMaterialBean> list) {
                        // The material list is filled asynchronously; if loading fails, nothing is
                        // shown and the adapter stays null, so the next tab click tries again.
                        materials.addAll(list);
                        fillCommonMaterials(materials);
                    }

                    @Override
                    public void onError(String message) {

                    }
                });

            } else {
                materials.addAll(GsonUtils.jsonToList(cachedJson, DBMaterialBean.class));
                fillCommonMaterials(materials);
            }

        } else {
            recyclerView.setAdapter(commonMaterialAdapter);

            if (layoutManager == null) {
                layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
            }
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    // 填充常用视频数据
    private void fillCommonMaterials(List<DBMaterialBean> list) {

        // At most the first four items are kept, and the last kept item is turned into the -99
        // "更多视频" tile. So 6 items show 3 real videos plus the tile, and 3 items show 2 plus the
        // tile. The tile reuses that item's bean, overwriting its id and title.
        commonMaterials.clear();

        if (list.size() < 4) {
            commonMaterials.addAll(list);
        } else {
            for (int i = 0; i < 4; i++) {
                commonMaterials.add(list.get(i));
            }
        }

        DBMaterialBean lastItem = commonMaterials.get(commonMaterials.size() - 1);
        lastItem.setId(-99);
        lastItem.setTitle("更多视频");

        commonMaterialAdapter = new MontageTweetMaterialAdapter();
        commonMaterialAdapter.setList(commonMaterials);
        commonMaterialAdapter.setOnItemClickListener((adapter, view, position) -> onCommonMaterialClick(adapter, view, position));
        recyclerView.setAdapter(commonMaterialAdapter);

        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        recyclerView.setLayoutManager(layoutManager);

        // The saved list includes the tile. On the next load from cache it is again the last of at
        // most four items, and it is simply re-marked.
        SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", GsonUtils.beanToJson(commonMaterials));

    }

    // 上传图片
    private void uploadImage(String text, DBMaterialBean DBMaterialBean, int i) {
        // Each image gets a random UUID name under "generate_video" with a "png" extension.
        // Results report back by index i.
        UUID uuid = UUID.randomUUID();
        VideoOssUploader.getInstance().upload(DBMaterialBean.getLocalPath(), "generate_video", uuid.toString(), "png", null, new UploadCallback() {
            @Override
            public void onProgress(float progress){

            }

            @Override
            public void onResult(boolean success, String msg, String fileUrl){
                // Results that arrive after the fragment is destroyed or detached are ignored,
                // leaving pendingUploads unchanged.
                if (isDestroyedOrDetached()) {
                    return;
                }

                if (!success) {
                    showToast("上传失败，请重试");
                    hideLoading();
                    // Clearing imagePaths cancels the batch: the other callbacks stop at the null
                    // check below, and the next submit re-uploads every image.
                    imagePaths = null;
                    return;
                }

                // 其他图片上传失败后已放弃本次提交
                if (imagePaths == null) {
                    return;
                }

                Log.e("TAG", "多张图片上传:  第 " + (i + 1) + "张----->" + fileUrl);

                // The URL is stored by index, not appended, so completion order does not change
                // the order of the URLs.
                imagePaths.set(i, fileUrl);
                pendingUploads--;

                // Only the callback that takes the counter to zero re-enters submitTweet, so the
                // request is sent once per batch.
                if (pendingUploads <= 0) {
                    submitTweet(text);
                }
            }
        });
    }

    /**
     * 视频设置事件
     */
    private void onVideoSettingClick(View view) {
        VideoSettingFragmentDialog.showVideoSetting(this);
    }

    /**
     * 删除当前选择视频
     * @param adapter 视频列表
     * @param view 视频视图
     * @param position 位置
     */
    private void onVideoRemoveClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the child view with id R.id.tv removes the item. Removing it shifts any later
        // items, including the placeholder, down by one.
        if (view.getId() == R.id.tv) {
            videoAdapter.removeAt(position);
        }
    }

    /**
     * 删除当前选择图片
     * @param adapter 图片列表
     * @param view 图片视图
     * @param position 位置
     */
    private void onImageClick(BaseQuickAdapter adapter, View view, int position){
        if (view.getId() == R.id.tv) {
            imageAdapter.removeAt(position);
            // Clearing the uploaded URLs keeps them from being matched against the shorter image
            // list by position.
            imagePaths = null;
        }
    }

    /**
     * 显示图片素材
     */
    private void showImageMaterials() {
        // The image adapter follows the same build-once pattern as the video one, so picked images
        // stay across tab switches.
        if (imageAdapter == null) {
            imageMaterials.clear();

            DBMaterialBean placeholder = new DBMaterialBean();
            placeholder.setId(-99);
            placeholder.setTitle("选择图片");
            imageMaterials.add(placeholder);

            imageAdapter = new MontageTweetMaterialAdapter();
            imageAdapter.setSelectedPosition(-1);
            imageAdapter.setEditMode(1);
            imageAdapter.setList(imageMaterials);
            imageAdapter.setOnItemChildClickListener((adapter, view, position) -> onImageClick(adapter, view, position));
            imageAdapter.setOnItemClickListener((adapter, view, position) -> onImageItemClick(adapter, view, position));
        }

        recyclerView.setAdapter(imageAdapter);

        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 初始化页面
     */
    private void initPage() {

        // Registration lets onRefresh receive "refresh" events. It is paired with the unregister
        // in onDestroy.
        RxBus.get().register(this);

        // 视频比例 / 字幕信息
        videoRatioText = getBinding().tvRatio;

        // 背景音乐
        backgroundMusicText = getBinding().tvBgm;

        // 主播语速信息
        speedText = getBinding().tvAnchorSpeed;

        // 主播名称
        anchorNameText = getBinding().tvAnchorName;

        // 类型tab
        tabRecyclerView = getBinding().rvType;

        // 素材列表
        recyclerView = getBinding().rvMaterial;

        /*
          打开本地素材
         */
        localMaterialLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only an OK result with a material not already in the list is applied.
                        // When the list has more than 2 items, the entry just before the tile is
                        // dropped, so the length stays the same. For example, [A,B,C,more] loses
                        // C, the new M goes to the front, and the list becomes [M,A,B,more] with M
                        // selected. The edited list is then stored under the common-video cache
                        // key.
                        if (result.getResultCode() == Activity.RESULT_OK) {

                            DBMaterialBean model = (DBMaterialBean) result.getData().getSerializableExtra("key");
                            if (model != null && commonMaterialAdapter.getItemPosition(model) == -1) {

                                if (commonMaterialAdapter.getItemCount() > 2) {
                                    commonMaterials.remove(commonMaterialAdapter.getItemCount() - 2);
                                }

                                commonMaterials.add(0, model);
                                commonMaterialAdapter.setSelectedPosition(0);
                                // The list was edited directly, not through the adapter's insert
                                // or remove methods, so a full redraw is requested.
                                commonMaterialAdapter.notifyDataSetChanged();
                                SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", GsonUtils.beanToJson(commonMaterials));
                            }
                        }
                    }
                });

        /*
          打开相册（单一视频）
         */
        singlePickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only the picker's own result code is handled, and only the first
                        // returned media is used. If the list holds just the placeholder, the
                        // video is inserted at 0; otherwise the old video at 0 is replaced. In
                        // both cases pendingUrl is cleared, so the next submit uploads the new
                        // file.
                        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                            Intent data = result.getData();
                            if (null != data) {
                                //The list of selected resources
                                ArrayList<Media> list = data.getParcelableArrayListExtra("select_result");
                                if (null != list) {
                                    Logger.log(GsonUtils.beanToJson(list));

                                    if (!list.isEmpty()) {

                                        Media resource = list.get(0);

                                        DBMaterialBean model = new DBMaterialBean();
                                        model.setVideourl(resource.path);
                                        model.setLocalPath(resource.path);
                                        model.setTitle(resource.name);

                                        Logger.log(GsonUtils.beanToJson(model));

                                        if (videoAdapter.getItemCount() < 2) {
                                            videoAdapter.addData(0, model);
                                        } else {
                                            videoAdapter.setData(0, model);

                                        }
                                        pendingUrl = null;
                                    }
                                }
                            }
                        }
                    }
                });

        /*
         * 打开相册（多张图片）
         */
        multiPickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Every returned image is added, in picker order. The picker's max count
                        // (set in pickImages) limits how many can come back in one pick.
                        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                            Intent data = result.getData();
                            if (null != data) {
                                //The list of selected resources
                                ArrayList<Media> list = data.getParcelableArrayListExtra("select_result");
                                if (null != list) {
                                    Logger.log(GsonUtils.beanToJson(list));
                                    if (!list.isEmpty()) {
                                        for (int index = 0; index < list.size(); index++) {
                                            Media resource = list.get(index);

                                            DBMaterialBean model = new DBMaterialBean();
                                            model.setCorverurl(resource.path);
                                            model.setLocalPath(resource.path);
                                            model.setTitle(resource.name);

                                            // Each insert goes just before the placeholder, so
                                            // order is kept and the placeholder stays last. For
                                            // example, [p] becomes [A,p] and then [A,B,p].
                                            imageAdapter.addData(imageAdapter.getItemCount() - 1, model);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });

        // tab类型
        tabList = DataManager.getInstance().getDrawTypes();
        // The tab list comes from DataManager. Its ids drive both onTabClick and the type branch
        // in submitTweet.
        tabAdapter = new DurationSelectAdapter(R.layout.item_video_duration_select2);
        tabAdapter.setList(tabList);
        tabAdapter.setOnItemClickListener((adapter, view, position) -> onTabClick(adapter, view, position));
        tabRecyclerView.setAdapter(tabAdapter);
        tabRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));

        // 初始化链接识别
        serverRecordTrans = new ServerRecordTrans(getActivity(), new ResultListener() {
            @Override
            public void onResult(int code, String msg) {

                if (code == 2) {

                    UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", "提取文案二创");
                    CoinManager.getInstance().consumeOneAndSync(true);

                    saveLinkHistory(currentLink, msg);
                    recognizedText = msg;
                    submitRecognized(msg);

                } else if (code == 3 || code == 4) {
                    showToast(msg);

                    UmengUtil.useEventMapUserUse("-1", UserProfile.userId, msg, "提取文案二创");
                }

                isRecognizing = false;
                hideLoading();
            }
        });

        // 初始化风格显示
        loadStyles();

        // 初始化主播
        refreshAnchor();

        // 设置背景音乐显示
        refreshBgmText();

        // 文案视频比例
        refreshRatioText();

        // 绑定点击事件
        bindClickListeners();

    }

    // 提交识别结果
    private void submitRecognized(String recognizedText) {
        // Recognised or cached text goes through the same submit path as typed text, including the
        // length and login checks.
        submitTweet(recognizedText);
    }

    // 设置背景音乐显示
    private void refreshBgmText() {
        String name = CommonSetting.instance().getBackgroundMusicName();
        // The label shows "无" when the music name is empty or background music is off. The volume
        // part is shown either way.
        if (StringUtil.isEmpty(name) || !CommonSetting.instance().getIsBackgroundMusic()) {
            name = "无";
        }
        backgroundMusicText.setText(String.format("%s | 音量：%s", name, CommonSetting.instance().getBackgroundMusicVolume()));
    }

    /**
     * 背景音乐选择事件
     * @param view 视图
     */
    private void onBgmClick(View view) {
        VideoSettingFragmentDialog.showBgm(this);
    }

    /**
     * 展示上传进度
     */
    private void showUploadingDialog() {
        // The dialog is created lazily on the UI thread, which is also where the upload progress
        // updates use it. Without an activity, nothing is shown.
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(requireContext());
                }

                loadingDialog.showWithMessage("上传中:0%");
            }
        });
    }

    /**
     * 选择相册视频
     */
    private void pickVideo() {

        // The picker is limited to one video, matching the single album slot. The storage check
        // follows the same flow as pickImages.
        if (!PermissionUtils.checkPermission(requireContext(), android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> msgs = new ArrayList<>();
            msgs.add("存储权限用于选择视频素材");

            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(requireActivity(), msgs, permissions);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(requireActivity(), PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        intent.putExtra("max_select_count", 1);
        singlePickLauncher.launch(intent);
    }

    /**
     * 绑定配音、背景音乐、视频设置点击事件
     */
    private void bindClickListeners() {
        getBinding().layoutDubbing.setOnClickListener(view -> onDubbingClick(view));
        getBinding().layoutBgm.setOnClickListener(view -> onBgmClick(view));
        getBinding().layoutVideoSetting.setOnClickListener(view -> onVideoSettingClick(view));
    }

    /**
     * 上传本地视频素材
     * @param material  数据
     * @param localPath 本地路径
     */
    public void processVideoMaterial(VideoMaterialBean material, String localPath) {
        Logger.log(Thread.currentThread().getName());

        // Files larger than the GrayControl limit stop here with a toast; the limit is shown in MB
        // through the picker library's FileUtils.
        long fileSize = FileUtil.getFileSize(requireActivity(), material.getLocalUrl());
        long max = GrayControl.getInstance().getMaxVideoSize();

        if (fileSize > max) {
            String size = com.dmcbig.mediapicker.utils.FileUtils.getSizeInMB(max);
            showToast("文件不能超过" + size +"M");
            return;
        }

        UUID uuid = UUID.randomUUID();
        // A successful upload only writes the remote URL back into the material. The loading
        // dialog is hidden on both success and failure, unless the fragment is already gone.
        VideoOssUploader.getInstance().upload(material.getLocalUrl(), "video_second_creation", uuid.toString(), "mp4", null, new UploadCallback() {
            @Override
            public void onProgress(float progress){
            }

            @Override
            public void onResult(boolean success, String msg, String remoteUrl){
                if (isDestroyedOrDetached()) {
                    return;
                }

                hideLoading();

                if (!success) {
                    showToast("上传失败，请重试");
                    return;
                }

                material.setVideoUrl(remoteUrl);
            }
        });
    }

    private void onTabClick(BaseQuickAdapter adapter, View view, int position) {

        // The tab is highlighted first, then the content is chosen by id. Ids other than 0 to 3
        // only change the highlight.
        tabAdapter.setSelectedPosition(position);

        int id = tabAdapter.getItem(position).id;

        switch (id) {
            case 0:
                // 风格
                loadStyles();
                break;
            case 1:
                // 常用视频素材
                loadCommonVideos();
                break;
            case 2:
                // 相册视频
                showVideoMaterials();
                break;
            case 3:
                // 图片
                showImageMaterials();
                break;
        }
    }

    /**
     * 刷新主播信息
     */
    @SuppressLint("SetTextI18n")
    private void refreshAnchor() {
        // Nothing is redrawn unless the whole anchor chain is non-null. The name, speed and icon
        // then come from the anchor found by name in AnchorManager.
        AnchorBean anchorBean = AnchorManager.getInstance().getCurrentAnchor();
        if (anchorBean != null && anchorBean.getInfo() != null && anchorBean.getInfo().getAnchor() != null) {
            String selectAnchorName = anchorBean.getInfo().getAnchor().getName();
            AnchorBean anchor = AnchorManager.getInstance().findAnchorByName(selectAnchorName);
            speedText.setText(String.format("%s | 语速：%s", anchor.getInfo().getAnchor().getName(), AnchorManager.getInstance().getAnchorSpeed()));
            GlideApp.with(requireActivity()).asDrawable().load(anchor.getInfo().getAnchor().getIcon()).into(getBinding().ivAnchor);
        }
    }

    @Override
    protected void initView() {
        initPage();
    }

    @Override
    public void onDestroy() {
        // Unregistering matches the register call in initPage. Any exception is printed so that
        // destruction still completes.
        super.onDestroy();
        try {
            RxBus.get().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CouponMp3Holder msg) {
        // The settings dialog is dismissed for every refresh event. After that the event name
        // picks which label to redraw, and "textChange" or any unknown name changes nothing else.
        VideoSettingFragmentDialog.dismiss();

        String data = msg.name;

        if (data.equals("anchor")) {
            refreshAnchor();
        } else if (data.equals("music")) {
            refreshBgmText();
        } else if (data.equals("srt")) {
            refreshRatioText();
        } else if (data.equals("textChange")) {

        }

    }

    /**
     * The loading dialog is shown first, and the history is reloaded from SPUtils into
     * linkHistoryJson on every call, so saveLinkHistory appends to current data. Stored links are
     * trimmed before an exact comparison with the text, which itself is not trimmed. A hit is
     * submitted straight away, with no server call and no coin consumed.
     */
    public void recognizeLink(String text) {

        showLoading("请稍后");

        try {

            linkHistoryJson = (String) SPUtils.getLink(LINK_DATA_KEY, "[]");
            JSONArray jsonArray = new JSONArray(linkHistoryJson);

            JSONObject hitObject = null;

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject item = jsonArray.getJSONObject(i);

                String link = item.getString("link").trim();

                if (text.equals(link)) {
                    hitObject = item;
                    break;
                }
            }

            // 本地缓存命中
            if (hitObject != null) {

                String content = hitObject.getString("content");

                recognizedText = content;

                submitRecognized(content);

                return;
            }

            // 网络识别
            if (!isRecognizing) {

                isRecognizing = true;

                UmengUtil.useEvent("", "文案提取,短视频链接-提取文案");

                startRecognition(text);
            }

        } catch (Exception e) {
            // A JSON error in the stored history is printed and swallowed, and neither the cache
            // nor the network is used for this call.
            e.printStackTrace();
        }
    }

}
