/*
 * Builds a screen that takes a link, gets text for it, and submits that text as a video synthesis
 * request together with a chosen picture style or video or image materials. testLoad first looks
 * for the link in a JSON history kept in preferences. A hit reuses the stored text; a miss goes to
 * ServerRecordTrans, whose success callback saves the pair, consumes one coin and calls
 * onTextReady. submitSynthesis reads the selected type, uploads local album videos or images
 * first, stores the resulting URLs in fields and calls itself again once they exist, then runs a
 * sensitivity check and sends a nested request map built from the shared settings. RxBus "refresh"
 * events from the setting dialogs rebuild the anchor, music and subtitle labels; the register call
 * in initViews is paired with unregister in onDestroy.
 */
package com.bl.twd.aiui.fragment;

import android.Manifest;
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

import com.bl.baseutils.image.ImageLoader;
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
import com.bl.twd.databinding.FragmentTextExtractBinding;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;


import org.json.JSONArray;
import org.json.JSONObject;
import logging.core.util.Logger;

/**
 * Fragment: 提取文案二创
 * 功能: 通过链接提取文案，进行二次创作
 */
public class TextExtractFragment extends BaseVBFragment<FragmentTextExtractBinding> {

    /**
     * Hook called by BaseVBFragment to build the view. All setup is delegated to initViews, which
     * calls getBinding() at once, so the binding must already exist when this runs.
     */
    @Override
    protected void initView() {
        initViews();
    }

     /**
      * Created once in initViews with a result listener. testLoad reaches it only through
      * startRecordTrans, which stores linkUrl first so the success callback can save the returned
      * text under the link that was sent.
      */
     ServerRecordTrans recordTrans;
     TextView subtitleText;
     TextView speedText;
     /**
      * Shows the drawing types. Their ids 0 to 3 decide which adapter materialRecycler shows (see
      * onTypeItemClick) and which material branch submitSynthesis takes.
      */
     RecyclerView typeRecycler;
     TextView anchorText;
     /**
      * A single RecyclerView whose adapter is swapped as the type changes. The common, video and
      * image adapters are built once and reattached, so their picks survive switching; the style
      * adapter is rebuilt on every switch to type 0.
      */
     RecyclerView materialRecycler;
     TextView bgmVolumeText;
     /**
      * Its selected item's id is read again in submitSynthesis, so the highlighted type at submit
      * time, not the type first used, decides what is uploaded and sent.
      */
     DurationSelectAdapter typeAdapter;
     CartoonTweetStyleAdapter styleAdapter;
     /**
      * Null until the common type is first shown. submitSynthesis reads its selected item for type
      * 1, and localMaterialLauncher edits its list.
      */
     MontageTweetMaterialAdapter commonMaterialAdapter;
     /**
      * Holds at most one picked video, placed in front of the trailing -99 entry; see
      * selectVideoLauncher.
      */
     MontageTweetMaterialAdapter videoMaterialAdapter;
     /**
      * Holds picked images followed by the -99 entry, which stays last because new images are
      * inserted just before it.
      */
     MontageTweetMaterialAdapter imageMaterialAdapter;
    // 相册选择数据
    private final List<DBMaterialBean> imageMaterials = new ArrayList<>();
    /**
     * Backing list for videoMaterialAdapter, cleared only when that adapter is first built.
     */
    private final List<DBMaterialBean> videoMaterials = new ArrayList<>();
    /**
     * Up to four entries, the last being the -99 entry. After each change the same list is written
     * to preferences under LIST_OF_COMMONLY_USED_VIDEO_MATERIALS.
     */
    private final List<DBMaterialBean> commonMaterials = new ArrayList<>();

    // 列表类型
     List<TextBean> ratioList = null;

     LoadingDialog uploadDialog;  // 上传中提示框
     String sourceText; // 提取到的文案
     String lastVideoUrl;
     String linkUrl;  // 最后一次解析的链接
     boolean linkParsing = false;  // 用于：正在解析链接
    private final String featureTitle = "提取文案二创";

    /**
     * Link history read by testLoad: a JSON array of objects with "link" and "content". testLoad
     * loads it from preferences, and saveHistory appends to it.
     */
    private String historyJson = "[]";

    /**
     * The three launchers are registered in initViews. The Activity Result API requires
     * registration before the fragment is started, so they cannot be created lazily inside the
     * click handlers.
     */
    private ActivityResultLauncher<Intent> localMaterialLauncher;
    private ActivityResultLauncher<Intent> selectVideoLauncher;
    private ActivityResultLauncher<Intent> pickImageLauncher;
    /**
     * Shared horizontal manager for materialRecycler. The material branches create it only when it
     * is missing, while loadPaintingStyles replaces it on every call.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Preferences key read with SPUtils.getLink in testLoad and written with SPUtils.putLink in
     * saveHistory. Both must use the same key for a saved link to be found again.
     */
    private static final String LINK_DATA_KEY = "LINK_DATA";


    //region 初始化
    /**
     * 初始化视图组件
     */
    private void initViews() {
        // 注册事件总线
        RxBus.get().register(this);
        // Views are cached in fields here. speedText and the label set in showAnchorInfo both
        // point at tvDubbing.
        subtitleText = getBinding().tvVideoSetting;
        bgmVolumeText =  getBinding().tvBgm;
        speedText = getBinding().tvDubbing;
        anchorText = getBinding().tvAnchor;
        typeRecycler = getBinding().rvType;
        materialRecycler = getBinding().rvMaterial;
        // 初始化相册界面本地素材选择
        localMaterialLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    DBMaterialBean selectedMaterial = (DBMaterialBean) intent.getSerializableExtra("key");
                    if (selectedMaterial != null) {
                        // selectItem returns -1 when no equal item is present. Any other index
                        // skips the insert, so a material already in the list is not added twice.
                        int existIndex = commonMaterialAdapter.selectItem(selectedMaterial);
                        if (existIndex == -1) { // 不存在相同的素材
                            // Removing index count - 2 drops the last real material and keeps the
                            // -99 entry last. [a, b, c, more] loses c and becomes [new, a, b,
                            // more], so the row stays at four. With two items nothing is removed
                            // and the row grows to three.
                            if (commonMaterialAdapter.getItemCount() > 2) {
                                // 删除视频选择素材
                                commonMaterials.remove(commonMaterialAdapter.getItemCount() - 2);
                            }
                            // 添加到首位
                            commonMaterials.add(0, selectedMaterial);
                            // Position 0 now holds the new material, so it becomes the selection
                            // that submitSynthesis sends for type 1.
                            commonMaterialAdapter.setSelectedPosition(0);
                            commonMaterialAdapter.notifyDataSetChanged();

                            // Persisted so the next loadVideoMaterials, which prefers this stored
                            // list over MaterialCache2, shows the same order.
                            SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", GsonUtils.beanToJson(commonMaterials));
                        }
                    }
                }
            }
        });
        // 初始化本地视频选择
        selectVideoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                Intent data = result.getData();
                if (resultCode == PickerConfig.RESULT_CODE) {
                    if (data != null) {
                        ArrayList<Media> mediaList = data.getParcelableArrayListExtra("select_result");
                        if (mediaList != null) {
                            Logger.debug(GsonUtils.beanToJson(mediaList));
                            if (!mediaList.isEmpty()) {
                                Media media = mediaList.get(0);
                                DBMaterialBean bean = new DBMaterialBean();
                                // The local path is stored as both video URL and local path.
                                // submitSynthesis uploads from getLocalPath when type 2 is
                                // submitted.
                                bean.setVideourl(media.path);
                                bean.setLocalPath(media.path);  // 上传视频素材用
                                // Clearing the cached upload URL forces submitSynthesis to upload
                                // this new file instead of reusing the URL of an earlier pick.
                                uploadedVideoUrl = null;
                                bean.setTitle(media.name);
                                Logger.debug(GsonUtils.beanToJson(bean));
                                // With only the -99 entry (count 1) the video is inserted in front
                                // of it; with a video already at index 0 that video is replaced.
                                // The list therefore never grows past two items.
                                if (videoMaterialAdapter.getItemCount() < 2) {
                                    videoMaterialAdapter.addData(0, bean);
                                } else {
                                    videoMaterialAdapter.setData(0, bean);
                                }
                            }
                        }
                    }
                }
            }
        });
        // 初始化本地相册图片选择
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                Intent data = result.getData();
                if (resultCode == PickerConfig.RESULT_CODE) {
                    if (data != null) {
                        ArrayList<Media> mediaList = data.getParcelableArrayListExtra("select_result");
                        if (mediaList != null) {
                            Logger.debug(GsonUtils.beanToJson(mediaList));
                            // 多选需要分别添加
                            if (!mediaList.isEmpty()) {
                                for (int i = 0; i < mediaList.size(); i++) {
                                    Media media = mediaList.get(i);
                                    DBMaterialBean bean = new DBMaterialBean();
                                    // Each image keeps its path in the cover URL field for display
                                    // and in localPath, which startUploadImages reads when
                                    // uploading.
                                    bean.setCorverurl(media.path);
                                    bean.setLocalPath(media.path);  // 上传图片素材用
                                    bean.setTitle(media.name);
                                    BaseQuickAdapter adapter = imageMaterialAdapter;
                                    // Inserting at count - 1 puts each image just before the -99
                                    // entry. With [img1, more] (count 2) the new image goes to
                                    // index 1, giving [img1, img2, more]; a second new image then
                                    // goes to index 2.
                                    adapter.addData(adapter.getItemCount() - 1, bean);
                                }
                            }
                        }
                    }
                }
            }
        });

        // 类型
        ratioList = DataManager.getInstance().getDrawTypes();
        // The types from DataManager feed the type row. Their id values, not their positions,
        // drive onTypeItemClick and submitSynthesis.
        typeAdapter = new DurationSelectAdapter(R.layout.item_video_duration_select2);
        typeAdapter.setNewInstance(ratioList);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> onTypeItemClick(adapter, view, position));
        typeRecycler.setAdapter(typeAdapter);
        typeRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));

        // 监听服务器返回的状态，看是否转写成功
        recordTrans = new ServerRecordTrans(getActivity(), new ResultListener() {
            @Override
            public void onResult(int flag, String text) {
                // Flag 2 is the success path: one coin is consumed, the link and text are saved,
                // and submission starts. Flags 3 and 4 show the text as a message; any other flag
                // only hides loading.
                if (flag == 2) {
                    // 提取文案成功消耗次数
                    UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", featureTitle);
                    // Coins are consumed only here, so a link answered from the saved history in
                    // testLoad costs nothing.
                    CoinManager.getInstance().consumeOneAndSync(true);
                    // 保存历史链接
                    saveHistory(linkUrl, text);
                    // 转写成功，执行生成任务
                    sourceText = text;
                    onTextReady(text);
                } else if (flag == 3 || flag == 4){
                    showToast(text);
                    // 提取文案失败
                    UmengUtil.useEventMapUserUse("-1", UserProfile.userId, text, featureTitle);
                }

                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                        }
                    });
                }
            }
        });

        // 初始化风格列表
        loadPaintingStyles();
        // 显示当前主播信息
        showAnchorInfo();
        // 更新 BGM 文本显示
        updateBgmText();
        // 更新字幕文本显示
        updateSubtitleText();
        // 绑定点击事件
        bindClickListeners();
    }

    /**
     * Creates the upload dialog on first use and resets its text to 0%. submitSynthesis later
     * updates it from onProgress and dismisses it in onResult.
     */
    private void showUploadProgress() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (uploadDialog == null) {
                        uploadDialog = new LoadingDialog(requireContext());
                    }
                    uploadDialog.showWithMessage("上传中:0%");
                }
            });
        }
    }
    //endregion

    /**
     * 切换类型后加载对应的素材列表
     */
    private void onTypeItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The selection is set before the switch, so submitSynthesis sees the new type even while
        // a list is still loading. Ids outside 0 to 3 only move the selection.
        typeAdapter.setSelectedPosition(position);
        int id = typeAdapter.getItem(position).id;
        switch (id) {
            case 0:
                loadPaintingStyles();
                break;
            case 1:
                // 加载常用视频素材
                loadVideoMaterials();
                break;
            case 2:
                // 加载相册视频素材
                initVideoMaterials();
                break;
            case 3:
                // 加载相册图片素材
                initImageMaterials();
                break;
        }
    }

    //region 数据加载方法
    /**
     * 加载绘画风格列表
     */
    private void loadPaintingStyles() {
        // Each success builds a new style adapter and layout manager and selects position 0, so an
        // earlier style choice is lost. An error changes nothing and leaves the previous adapter
        // shown.
        DataManager.getInstance().loadPaintingStyles(new ResultCallback<List<PaintingStyleBean>>() {
            @Override
            public void onSuccess(List<PaintingStyleBean> styles) {
                // 初始化适配器
                styleAdapter = new CartoonTweetStyleAdapter();
                styleAdapter.setNewInstance(styles);
                materialRecycler.setAdapter(styleAdapter);
                styleAdapter.setOnItemClickListener((adapter, view, position) -> onStyleItemClick(adapter, view, position));
                layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
                materialRecycler.setLayoutManager(layoutManager);
                // 设置默认选中第一个
                styleAdapter.setSelectedPosition(0);
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * 加载视频素材
     */
    private void loadVideoMaterials() {
        // 使用备份的数据
        if (commonMaterialAdapter == null) {
            // The list stored in preferences is used before the material cache; MaterialCache2 is
            // asked only when nothing is stored. Once the adapter exists, switching back only
            // reattaches it.
            final List<DBMaterialBean> materials = new ArrayList<>();
            String jsonList = (String) SPUtils.get("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", "");
            if (StringUtil.isEmpty(jsonList)) {
                MaterialCache2.getInstance().loadMaterials(requireActivity(), new ResultCallback<List<DBMaterialBean>>() {
                    @Override
                    public void onSuccess(List<DBMaterialBean> data) {
                        materials.addAll(data);
                        showCommonMaterials(materials);
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
            } else {
                // The stored list already ends in the -99 entry, so marking its last item again in
                // showCommonMaterials leaves it unchanged.
                materials.addAll(GsonUtils.jsonToList(jsonList, DBMaterialBean.class));
                showCommonMaterials(materials);
            }
        } else {
             materialRecycler.setAdapter(commonMaterialAdapter);
            if (layoutManager == null) {
                layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
            }
             materialRecycler.setLayoutManager(layoutManager);
        }
    }

    /**
     * 展示常用的素材
     */
    private void showCommonMaterials(List<DBMaterialBean> data) {
        // Keeps at most four items and turns the last one into the -99 entry by overwriting its id
        // and title. From six loaded materials, items 0 to 2 stay as materials and item 3 becomes
        // the entry.
        commonMaterials.clear();
        if (data.size() < 4) {
            commonMaterials.addAll(data);
        } else {
            for (int i = 0; i < 4; i++) {
                commonMaterials.add(data.get(i));
            }
        }
        // 最后一项改为"更多视频"入口
        DBMaterialBean defaultVideo = commonMaterials.get(commonMaterials.size() - 1);
        defaultVideo.setId(-99);
        defaultVideo.setTitle("更多视频");
        // A new adapter is built on each call; loadVideoMaterials calls this only while
        // commonMaterialAdapter is null.
        commonMaterialAdapter = new MontageTweetMaterialAdapter();
        commonMaterialAdapter.setNewInstance(commonMaterials);
        commonMaterialAdapter.setOnItemClickListener((adapter, view, position) -> onCommonItemClick(adapter, view, position));
         materialRecycler.setAdapter(commonMaterialAdapter);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        }
         materialRecycler.setLayoutManager(layoutManager);

        SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", GsonUtils.beanToJson(commonMaterials));
    }

    /**
     * 常用素材的点击
     */
    private void onCommonItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.debug("initMontageTweetBeans");
        // -99 marks the entry that opens LocalMaterialActivity, whose result is handled by
        // localMaterialLauncher. Other items only change the selection read by submitSynthesis.
        DBMaterialBean selectedItem = commonMaterialAdapter.getItem(position);
        if (selectedItem.getId() == -99) {
            // 点击"更多视频"
            Intent intent = new Intent();
            intent.setClass(requireActivity(), LocalMaterialActivity.class);
            localMaterialLauncher.launch(intent);
        } else {
            // 点击其他位置，显示选中效果
            commonMaterialAdapter.setSelectedPosition(position);
        }
    }

    /**
     * 需要上传的图片列表
     */
     List<DBMaterialBean> selectedImages = new ArrayList<>();

    /**
     * 已上传的图片链接
     */
    private List<String> uploadedImageUrls = new ArrayList<>();
    /**
     * Index of the next image for uploadImagesRecursive. startUploadImages resets it to 0 and each
     * successful upload moves it on by one.
     */
    private int uploadIndex = 0;
    int pendingUploadCount = 0;

    /**
     * 多张图片逐个递归上传
     */
    private void uploadImagesRecursive(List<DBMaterialBean> images, String text) {

        // Uploads one image per call and starts the next one from the success callback, so uploads
        // run in order and uploadedImageUrls matches the image order. With three images, calls at
        // index 0, 1 and 2 upload, and the call at index 3 submits.
        if (uploadIndex >= images.size()) {
            // 所有图片上传完成，继续后续逻辑（如调用接口）
            submitSynthesis(text);
            Log.e("TAG", "多张图片上传-->: 所有图片上传完成");
            return;
        }

        String localPath = images.get(uploadIndex).getLocalPath();
        UUID uuid = UUID.randomUUID();
        Log.e("TAG", "多张图片上传-->: 本地图片路径:" + localPath);
        // Each image is sent under a fresh random UUID with the png extension and the
        // generate_video argument, so names do not repeat between uploads.
        VideoOssUploader.getInstance().upload(localPath, "generate_video", uuid.toString(), "png", null, new UploadCallback() {
            @Override
            public void onResult(boolean isSuccess, String fileName, String fileUrl) {
                // Results arriving after the fragment is gone are dropped before any view or
                // requireActivity call.
                if (isDestroyedOrDetached()) {
                    return;
                }
                // A failure stops the chain. The next submit restarts from index 0 through
                // startUploadImages, which clears the URLs gathered so far.
                if (!isSuccess) {
                    showToast("上传失败，请重试");
                    hideLoading();
                    return;
                }

                uploadedImageUrls.add(fileUrl);
                Log.e("TAG", "多张图片上传 : 第" + (uploadIndex + 1) + "张图片上传完成-->" + fileUrl);
                uploadIndex++;

                // 递归上传下一张
                uploadImagesRecursive(images, text);
            }

            @Override
            public void onProgress(float progress) {
            }
        });
    }

    /**
     * 上传指定位置的单张图片
     */
    private void uploadImageAt(String text, DBMaterialBean bean, int index) {
        UUID uuid = UUID.randomUUID();
        VideoOssUploader.getInstance().upload(bean.getLocalPath(), "generate_video", uuid.toString(), "png", null, new UploadCallback() {
            @Override
            public void onResult(boolean isSuccess, String fileName, String fileUrl) {
                if (isDestroyedOrDetached()) {
                    return;
                }
                if (!isSuccess) {
                    showToast("上传失败，请重试");
                    hideLoading();
                    uploadedImageUrls = null;
                    return;
                }
                uploadedImageUrls.set(index, fileUrl);
                // 全部上传完成后提交
                if (--pendingUploadCount <= 0) {
                    submitSynthesis(text);
                }
            }

            @Override
            public void onProgress(float progress) {
            }
        });
    }

    /**
     * 上传多张待提交的图片
     */
    private void startUploadImages(String text, int count) {

        // Resets the index and URL list, then copies the adapter's items minus the trailing -99
        // entry. For [img1, img2, more], two images are uploaded.
        uploadedImageUrls = new ArrayList<>(count);
        pendingUploadCount = count;
        uploadIndex = 0;
        selectedImages.clear();
        uploadedImageUrls.clear();
        selectedImages.addAll(imageMaterialAdapter.getData());
        if (!selectedImages.isEmpty()) {
            selectedImages.remove(selectedImages.size() - 1);
        }

        Log.e("TAG", "多张图片上传-->: " + selectedImages.size() + "张");

        uploadImagesRecursive(selectedImages, text);
    }

    /**
     * 初始化相册视频素材，系统相册选择
     */
    private void initVideoMaterials() {
        // Built once with a single -99 entry, no selection and edit mode 1. Later calls only
        // reattach it, so a picked video stays until it is removed.
        if (videoMaterialAdapter == null) {
            videoMaterials.clear();
            DBMaterialBean addBean = new DBMaterialBean();
            addBean.setId(-99);
            addBean.setTitle("选择视频");
            videoMaterials.add(addBean);
            videoMaterialAdapter = new MontageTweetMaterialAdapter();
            videoMaterialAdapter.setSelectedPosition(-1);
            videoMaterialAdapter.setEditMode(1);
            videoMaterialAdapter.setNewInstance(videoMaterials);
            videoMaterialAdapter.setOnItemChildClickListener((adapter, view, position) -> onVideoRemoveClick(adapter, view, position));
            videoMaterialAdapter.setOnItemClickListener((adapter, view, position) -> onVideoItemClick(adapter, view, position));
        }

        materialRecycler.setAdapter(videoMaterialAdapter);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        materialRecycler.setLayoutManager(layoutManager);
    }

    /**
     * 视频素材的点击
     */
    private void onVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.debug("initMaterial2");
        DBMaterialBean selectedItem = videoMaterialAdapter.getItem(position);
        if (selectedItem.getId() == -99) {
            // 点击选择入口
            pickVideo();
        }
    }

    /**
     * 视频素材删除中已选中的视频
     */
    private void onVideoRemoveClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks on the child view R.id.tv remove the item at that position; other child
        // clicks do nothing.
        if (view.getId() == R.id.tv) {
            videoMaterialAdapter.removeAt(position);
        }
    }

    /**
     * 初始化相册图片素材
     */
    private void initImageMaterials() {
        // Built once with the -99 entry, no selection and edit mode 1, like the video list; later
        // calls reattach it and keep the picked images.
        if (imageMaterialAdapter == null) {
            imageMaterials.clear();
            DBMaterialBean addBean = new DBMaterialBean();
            addBean.setId(-99);
            addBean.setTitle("选择图片");
            imageMaterials.add(addBean);
            imageMaterialAdapter = new MontageTweetMaterialAdapter();
            imageMaterialAdapter.setSelectedPosition(-1);
            imageMaterialAdapter.setEditMode(1);
            imageMaterialAdapter.setNewInstance(imageMaterials);
            imageMaterialAdapter.setOnItemChildClickListener((adapter, view, position) -> onImageRemoveClick(adapter, view, position));
            imageMaterialAdapter.setOnItemClickListener((adapter, view, position) -> onImageItemClick(adapter, view, position));
        }

        materialRecycler.setAdapter(imageMaterialAdapter);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        materialRecycler.setLayoutManager(layoutManager);
    }

    private void onImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.debug("initMaterial3");
        DBMaterialBean selectedItem = imageMaterialAdapter.getItem(position);
        // Only the -99 entry opens the picker; tapping a picked image does nothing.
        if (selectedItem.getId() == -99) {
            // 点击选择入口
            pickImages();
        }
    }

    private void pickImages() {
        String permission = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
        // Without the storage permission the user is sent to Utils.goPermission with a reason text
        // and no picker opens on that tap, so the entry must be tapped again after the permission
        // is granted.
        if (!PermissionUtils.checkPermission(requireActivity(), permission)) {
            ArrayList<String> messages = new ArrayList<>();
            messages.add("存储权限用于选择图片素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(permission);
            Utils.goPermission(requireActivity(), messages, permissions);
        } else {
            Intent intent = new Intent();
            intent.setClass(requireActivity(), PickerActivity.class);
            intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);//设置选择类型
            // The trailing entry does not count against the limit: with a maximum of 9 and three
            // images (count 4), six more can be picked.
            intent.putExtra("max_select_count", GrayControl.getInstance().getMaxImageCount() - (imageMaterialAdapter.getItemCount() - 1));//设置选择数量
            pickImageLauncher.launch(intent);
        }
    }

    private void pickVideo() {
        String permission = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
        // Same permission flow as pickImages, but only one video may be picked because the list
        // holds a single video.
        if (!PermissionUtils.checkPermission(requireContext(), permission)) {
            ArrayList<String> messages = new ArrayList<>();
            messages.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(permission);
            Utils.goPermission(requireActivity(), messages, permissions);
        } else {
            Intent intent = new Intent();
            intent.setClass(requireActivity(), PickerActivity.class);
            intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);//设置选择类型
            intent.putExtra("max_select_count", 1);//设置选择数量
            selectVideoLauncher.launch(intent);
        }
    }


    /**
     * 图片删除已选中的图片
     */
    private void onImageRemoveClick(BaseQuickAdapter adapter, View view, int position) {
        // Any removal also empties uploadedImageUrls, so the next submit finds fewer URLs than
        // images and uploads the whole set again.
        if (view.getId() == R.id.tv) {
            imageMaterialAdapter.removeAt(position);
            uploadedImageUrls = new ArrayList<>();
        }
    }
    //endregion

    //region 本地视频上传
    public void uploadLocalVideo(VideoMaterialBean videoMaterial, String title) {
        Logger.debug(Thread.currentThread().getName());

        // The size limit from GrayControl is checked before uploading. On success only the URL is
        // stored on videoMaterial; nothing is submitted.
        long fileSize = FileUtil.getFileSize(requireActivity(), videoMaterial.getLocalUrl());
        long maxFileSize = GrayControl.getInstance().getExtractCopyFileSize();
        if (fileSize > maxFileSize) {
            String sizText = com.dmcbig.mediapicker.utils.FileUtils.getSizeInMB(maxFileSize);
            showToast("文件不能超过" + sizText + "M");
            return;
        }

        UUID uuid = UUID.randomUUID();
        VideoOssUploader.getInstance().upload(videoMaterial.getLocalUrl(), "video_second_creation", uuid.toString(), "mp4", null, new UploadCallback() {

            @Override
            public void onResult(boolean isSuccess, String fileName, String fileUrl) {
                if (isDestroyedOrDetached()) { // 页面已销毁
                    return;
                }
                hideLoading();
                if (!isSuccess) {
                    showToast("上传失败，请重试");
                    return;
                }
                videoMaterial.setVideoUrl(fileUrl);
            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }
    //endregion

    //region 生成文案及过程事件处理
    private String uploadedVideoUrl = null;
    /**
     * 视频设置对话框
     */
    private void showVideoSettings(View view) {
        VideoSettingFragmentDialog.showVideoSetting(this);
    }

    /**
     * 背景音乐设置
     */
    private void onBgmClick(View view) {
        VideoSettingFragmentDialog.showBgm(this);
    }

    /**
     * 配音设置
     */
    private void onDubbingClick(View view) {
        VideoSettingFragmentDialog.showSelectDubbing(this);
    }

    /**
     * 文案就绪后提交生成
     */
    private void onTextReady(String text) {
        // Both the transcription callback and a history hit in testLoad pass through here, so both
        // submit the same way.
        submitSynthesis(text);
    }

    /**
     * 提交生成
     */
    private void submitSynthesis(String text) {
        // The text length and login checks run before any upload, so nothing is uploaded for text
        // that would be rejected. They run again on every re-entry after an upload finishes.
        if (text.length() > GrayControl.getInstance().getMaxTextSize()) {
            showToast("字符超限了");
            return;
        }
        if (!UserProfile.getInstance().isLogin()) {
            Utils.goLogin(requireActivity());
            return;
        }

        List<String> uploadUrls = new ArrayList<>();
        // type stays 2 for common (id 1) and album video (id 2) picks, becomes 1 for images (id 3)
        // and 3 for any other id, such as style id 0. It is sent as "type", and whether it equals
        // 3 is passed to the sensitivity check.
        int type = 2;
        int selectIndex = typeAdapter.getSelectedItem().id;
        if (selectIndex == 1) {
            // 选择常用素材
            DBMaterialBean materialBean = commonMaterialAdapter.getSelectedItem();
            if (materialBean == null) {
                showToast("请选择视频素材");
                return;
            }
            uploadUrls.add(materialBean.getVideourl());
        } else if (selectIndex == 2) {
            // 相册选择的单个视频
            DBMaterialBean materialBean = videoMaterialAdapter.getItem(0);
            if (materialBean == null || StringUtil.isEmpty(materialBean.getLocalPath())) {
                showToast("请选择相册视频");
                return;
            }
            String localPath = materialBean.getLocalPath();

            // Uploads once and re-enters submitSynthesis with the stored URL. The return below
            // ends this call, so only the re-entry sends the request.
            if (StringUtil.isEmpty(uploadedVideoUrl)) {
                // 显示上传进度
                showUploadProgress();
                // 触发上传
                UUID uuid = UUID.randomUUID();
                VideoOssUploader.getInstance().upload(localPath, "generate_video", uuid.toString(), "mp4", null, new UploadCallback() {
                    private void updateProgress(float progress) {
                        if (isDestroyedOrDetached()) {
                            return;
                        }
                        if (uploadDialog != null) {
                            // progress is treated as a fraction: 0.456 shows as 45%, because the
                            // cast truncates rather than rounds.
                            uploadDialog.showWithMessage("上传中:" + ((int) (progress * 100)) + "%");
                        }
                    }


                    @Override
                    public void onResult(boolean isSuccess, String fileName, String fileUrl) {
                        if (isDestroyedOrDetached()) { // 页面已销毁
                            return;
                        }
                        if (uploadDialog != null) {
                            if (!isSuccess) {
                                showToast("上传失败，请重试");
                                if (uploadDialog != null) {
                                    uploadDialog.dismissIfShowing();
                                }
                                hideLoading();
                                return;
                            }
                            uploadDialog.dismissIfShowing();
                            uploadedVideoUrl = fileUrl;
                            submitSynthesis(text);
                        }
                    }

                    @Override
                    public void onProgress(float progress) {
                        // Progress is handed to post before the dialog is touched, and
                        // updateProgress checks again that the fragment is still attached.
                        post(() -> updateProgress(progress));
                    }
                });
                return;
            } else {
                uploadUrls.add(uploadedVideoUrl);
            }
        } else if (selectIndex == 3) {
            // The trailing -99 entry is not counted: [img1, img2, more] gives 2.
            int imageCount = imageMaterialAdapter.getItemCount() - 1;
            if (imageCount < 1) {
                showToast("请选择图片");
                return;
            }
            // 图片未全部上传时先上传
            if (uploadedImageUrls == null || uploadedImageUrls.size() < imageCount) {
                showLoading("请稍后...");
                Log.e("TAG", "多张图片上传-->: 开始上传");
                startUploadImages(text, imageCount);
                return;
            }

            uploadUrls.addAll(uploadedImageUrls);
            Log.e("TAG", "多张图片上传-->: 图片全部上传完成->开始提交");
            type = 1; // 图片二创
        } else {
            type = 3;
        }
        showLoading("请稍后...");
        // Copied into a local so the anonymous callbacks can read it, because type is reassigned
        // above and is not effectively final.
        int selectType = type;
        // 校验文本
        SensitivityCheckUtils.tweetSensitivityCheck(requireContext(), text, type == 3, new RequestCallback2() {

            //region 校验敏感词回调
            @Override
            public void onFailed(String message, List<String> words) {
                hideLoading();
                // Only the first sensitive word is shown and logged, even when several are
                // returned.
                if (words != null) {
                    try {
                        if (!words.isEmpty()) {
                            showToast("敏感词：" + words.get(0));
                            UmengUtil.useEventMapUserUse("-1", UserProfile.userId, "敏感词" + words.get(0), featureTitle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSuccess(String message) {
                // 校验通过，提交生成任务
                Map<String, Object> requestBody = new HashMap<>();
                Map<String, Object> synthRequest = new HashMap<>();
                Map<String, Object> advance = new HashMap<>();
                Map<String, Object> param = new HashMap<>();
                if (CommonSetting.instance().getIsBackgroundMusic()) {
                    synthRequest.put("bgMusic", CommonSetting.instance().getBackgroundMusicPath2()); // 背景音乐
                }
                synthRequest.put("anchor", AnchorManager.getInstance().getCurrentAnchor().getAnchorInfo().getAnchor().getId());
                synthRequest.put("isEmotion", "0");
                synthRequest.put("degree", "0");
                synthRequest.put("style", "0");
                synthRequest.put("speed", "" + AnchorManager.getInstance().getAnchorSpeed());
                synthRequest.put("isNewText", "1");
                synthRequest.put("anchorVolume", "50");
                synthRequest.put("isSrt", "1");
                // The text goes through TextEncoder before sending. Anchor, speed, music, subtitle
                // and font values are read at submit time, so changes made in the setting dialogs
                // apply to the next request.
                synthRequest.put("text", TextEncoder.encode(text));

                advance.put("textInterval", "3");
                advance.put("musicStartTime", "0");
                advance.put("musicVolumeRatio", CommonSetting.instance().getBackgroundMusicVolumeBackstage());
                advance.put("textVolumeRatio", "1");
                advance.put("musicEndTime", "-1");
                advance.put("afterTextTime", "0");
                advance.put("beforeTextTime", "2");
                advance.put("loopTime", "1");

                // 字幕参数
                param.put("fontSize", CommonSetting.instance().getSrtSize()); // 尺寸
                param.put("fontColor", CommonSetting.instance().getSrtColor()); // 字体颜色
                param.put("fontName", FontManager.getInstance().getFontName());
                param.put("fontPosition", "25");
                param.put("shadow", "false");
                param.put("box", "true");

                // advance is nested inside synthRequest; synthRequest and fontParam sit at the top
                // level beside style, type, url, ratio, enableSrt and isEffect.
                synthRequest.put("advance", advance);
                requestBody.put("synthRequest", synthRequest);
                requestBody.put("fontParam", param);
                requestBody.put("style", styleAdapter.getSelectedStyle()); // 风格
                requestBody.put("type", selectType); // 二创类型
                // url holds one URL for the video types, one URL per image in upload order for
                // images, and nothing for type 3.
                requestBody.put("url", uploadUrls); // 多个文件就多个
                // Sends the id of the ratio option at the saved position, while updateSubtitleText
                // shows the title of the same option.
                int size = DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition()).id;
                requestBody.put("ratio", size);
                requestBody.put("enableSrt", CommonSetting.instance().getIsSrt());
                requestBody.put("isEffect", true);

                NetworkRequest.sendTtsWithVipDialog(requireActivity(), "1035", requestBody, new RequestCallback2() {
                    //region 校验敏感词回调
                    @Override
                    public void onFailed(String message, List<String> words) {
                        hideLoading();
                        showToast("注意敏感词：" + words.get(0));
                        LogUtils.saveLogFile2("提取文案二创 1035 onFailed 注意敏感词:: " + words.get(0));
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, "敏感词" + words.get(0), featureTitle);

                    }

                    @Override
                    public void onSuccess(String message) {
                        UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", featureTitle);
                        Gson gson = GsonUtils.buildGson();
                        Type type = new TypeToken<BaseNetBean<DBWorkInfo>>() {
                        }.getType();
                        BaseNetBean<DBWorkInfo> baseNetBean = gson.fromJson(message, type);
                        LogUtils.saveLogFile2("提取文案二创 1035:: " + message);
                        hideLoading();
                        // Only code 200 counts as created: a refresh event with REFRESH_WORK_LIST
                        // is posted and MainActivity is opened with index 3. Any other code shows
                        // the server message.
                        if (baseNetBean.getCode() == 200) {
                            RxBus.get().post("refresh", new CouponMp3Holder("REFRESH_WORK_LIST"));
                            Intent intent = new Intent(requireActivity(), MainActivity.class);
                            intent.putExtra("index", 3);
                            startActivity(intent);
                            showToast("任务创建完成");

                        } else {
                            hideLoading();
                            showToast(baseNetBean.getMessage());
                        }

                    }

                    @Override
                    public void onFailed(String form) {
                        hideLoading();
                        showToast(form);
                        LogUtils.saveLogFile2("提取文案二创 1035 onFailed 注意敏感词:: " + form);
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, form, featureTitle);
                    }
                });
            }
        });
    }
    //endregion

    private void updateSubtitleText() {
        // 获取字幕开关状态
        String title = DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition()).title;
        // The label shows the selected ratio option's title followed by the subtitle switch state,
        // rebuilt whenever an "srt" refresh arrives.
        boolean isSubtitleEnabled = CommonSetting.instance().getIsSrt();
        subtitleText.setText(String.format("%s | 字幕：%s", title, isSubtitleEnabled ? "开" : "关"));
    }

    private void updateBgmText() {
        // 获取背景音乐信息
        String bgmTitle = CommonSetting.instance().getBackgroundMusicName();
        // Falls back to the placeholder when no name is stored or music is off; the volume is
        // shown in both cases.
        if (StringUtil.isEmpty(bgmTitle) || !CommonSetting.instance().getIsBackgroundMusic()) {
            bgmTitle = "无";
        }
        int volume = CommonSetting.instance().getBackgroundMusicVolume();
        bgmVolumeText.setText(String.format("%s | 音量：%s", bgmTitle, volume));
    }

    private void bindClickListeners() {
        // 配音按钮点击
        getBinding().llDubbing.setOnClickListener(v -> onDubbingClick(v));
        // 音乐按钮点击
        getBinding().llBgm.setOnClickListener(v -> onBgmClick(v));
        // 设置按钮点击
        getBinding().llVideoSetting.setOnClickListener(v -> showVideoSettings(v));
    }

    private String uploadedImageUrl = null;
    /**
     * 选中项目事件
     *
     * @param adapter  The adapter where the click happened.
     * @param view     The view that was clicked within the RecyclerView item.
     * @param position The position of the view within the adapter.
     */
    private void onStyleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 外部统一选中项目
        styleAdapter.setSelectedPosition(position);
    }

    /**
     * Any refresh event first closes the settings dialog, then its name picks the label to
     * rebuild. "textChange" and unknown names only close the dialog.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CouponMp3Holder mp3Holder) {
        VideoSettingFragmentDialog.dismiss();
        if (mp3Holder.name.equals("anchor")) {
            showAnchorInfo();
        } else if (mp3Holder.name.equals("music")) {
            updateBgmText();
        } else if (mp3Holder.name.equals("srt")) {
            updateSubtitleText();
        } else if (mp3Holder.name.equals("textChange")) {
        }
    }

    @SuppressLint("SetTextI18n")
    private void showAnchorInfo() {
        AnchorBean anchorBean = AnchorManager.getInstance().getCurrentAnchor();
        // Returns without changing the labels when any link of the current anchor chain is
        // missing.
        if (anchorBean == null || anchorBean.getAnchorInfo() == null || anchorBean.getAnchorInfo().getAnchor() == null) {
            return;
        }

        String anchorName = anchorBean.getAnchorInfo().getAnchor().getName();
        // The current anchor is looked up again by name, and the name and icon shown come from
        // that lookup.
        AnchorBean anchorInfo = AnchorManager.getInstance().findAnchorByName(anchorName);

        getBinding().tvDubbing.setText(String.format("%s | 语速：%s", anchorInfo.getAnchorInfo().getAnchor().getName(), AnchorManager.getInstance().getAnchorSpeed()));

        ImageLoader.with(requireActivity()).newRequest().load(anchorInfo.getAnchorInfo().getAnchor().getIcon()).into(getBinding().ivAnchor);
    }

    /**
     * 提交的链接是否已经提交过
     *
     * @param url 链接
     */
    public void testLoad(String url) {
        // The history is reread from preferences on each call and kept in historyJson, which
        // saveHistory then extends. Stored links are trimmed before comparing; the url argument is
        // not.
        showLoading("请稍后");
        try {
            historyJson = (String) SPUtils.getLink(LINK_DATA_KEY, "[]");
            JSONArray array = new JSONArray(historyJson);
            JSONObject match = null;

            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                String linkInCache = obj.getString("link");
                if (url.equals(linkInCache.trim())) {
                    match = obj;
                    break;
                }
            }

            // A hit reuses the stored text and skips ServerRecordTrans, so no coin is consumed and
            // the history is not changed.
            if (match != null) {
                // 找到重复链接
                String content = match.getString("content");
                sourceText = content;
                onTextReady(content);
                return;
            }

            // 没有找到，调用接口
            if (!linkParsing) {
                linkParsing = true;
                UmengUtil.useEvent("", "文案提取,短视频链接-提取文案");
                startRecordTrans(url);
            }

        } catch (Exception e) {
            // A malformed history string or an entry without "link" or "content" ends here.
            e.printStackTrace();
        }
    }

    private void startRecordTrans(String url) {
        // linkUrl is stored before the request so the success callback can pair the returned text
        // with this link.
        linkParsing = false;
        linkUrl = url;
        this.recordTrans.startRecordTrans(url, false);
    }

    /**
     * Appends the newest pair at the end and drops the oldest from the front until at most
     * recognizerNumbers remain. With a limit of 3 and three stored, the array grows to four and
     * index 0 is removed. A limit of 0 or less saves an empty array. historyJson is updated
     * here.
     */
    private void saveHistory(String url, String content) {
        // Called only from the success path of the transcription listener, so history hits in
        // testLoad never add entries.
        int recognizerNumbers = GrayControl.getInstance().getRecognizerNumbers();
        try {
            JSONArray array = new JSONArray(historyJson);
            JSONObject newObj = new JSONObject();
            newObj.put("link", url);
            newObj.put("content", content);
            array.put(newObj);
            while (array.length() > recognizerNumbers) {
                array.remove(0);
            }
            // Preferences are written before historyJson, so both hold the same trimmed array; if
            // parsing or writing throws, historyJson keeps its old value.
            SPUtils.putLink(LINK_DATA_KEY, array.toString());
            historyJson = array.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering matches the register call in initViews. A failure here is logged and
        // swallowed so destruction continues.
        super.onDestroy();
        try {
            RxBus.get().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
