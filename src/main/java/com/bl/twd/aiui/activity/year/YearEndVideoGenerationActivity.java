/*
 * Screen where the user enters a topic and body text, picks an option from DataManager's duration
 * options and a material source, and submits a year-end video generation task. Submitting first
 * sends the topic, text and option title to a confirmation activity, and the string it returns
 * becomes the text passed to generateVideo. generateVideo branches on the selected material tab:
 * it reuses a recent material URL, uploads an album video or a batch of images through
 * VideoOssUploader and re-enters itself when the upload finishes, or sends no URLs. It then runs a
 * sensitive-word check and posts a request body built from AnchorManager, CommonSetting and
 * FontManager values. RxBus "refresh" events keep the anchor, music and ratio labels current, and
 * that subscription lives from initView to onDestroy.
 */
package com.bl.twd.aiui.activity.year;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.aiui.activity.LocalMaterialActivity;
import com.bl.twd.aiui.activity.MainActivity;
import com.bl.twd.aiui.activity.SelectBgmActivity;
import com.bl.twd.aiui.activity.SelectDubbingActivity;
import com.bl.twd.aiui.activity.VideoSettingActivity;
import com.bl.twd.aiui.activity.main.GalleryFilmConfirmationActivity;
import com.bl.twd.aiui.adapter.recyclerview.CartoonCopySampleAdapter;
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
import com.bl.twd.binding.YearEndVideoGenerationBinding;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.FontManager;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.MaterialCache;
import com.bl.twd.data.MaterialCache2;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VideoWorkManager;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.DBMaterialBean;
import com.bl.twd.network.bean.DBWorkInfo;
import com.bl.twd.network.bean.PaintingStyleBean;
import com.bl.twd.network.bean.ParamsInfos;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;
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
 * 年终视频生成
 */

public class YearEndVideoGenerationActivity extends BaseVBActivity<YearEndVideoGenerationBinding> {

    /**
     * Label sent as the page name with each analytics event this class reports through UmengUtil.
     */
    private final String pageTitle = "年终视频生成";
    /**
     * Caps the body input field and feeds its "n/500" counter; generateVideo checks a separate
     * limit read from GrayControl, and it checks the confirmed text, not this field.
     */
    private int maxTextLength = 500;


    /**
     * Shows MaterialCache's example texts; tapping one fills both the topic and body fields
     * through onExampleClick.
     */
    CartoonCopySampleAdapter sampleAdapter;

    private List<VideoTextExampleBean> exampleList;

    /**
     * Holds DataManager's draw types, which form the material tab row; each item's id picks what
     * mainRecycler shows: 0 painting styles, 1 recent materials, 2 an album video, 3 picked
     * images. generateVideo reads the same selection to choose the upload path and the request
     * type.
     */
    List<TextBean> durationList=null;
    private DurationSelectAdapter durationAdapter;

    RecyclerView durationRecycler;// 素材类型选择
    RecyclerView mainRecycler;// 主体内容选择

    TextView anchorNameText;// 主播名称
    TextView ratioText;  // 横竖屏设置
    TextView bgmNameText;// 背景音

    /**
     * Filled with DataManager's duration options; its selected item's title is sent as parameter3
     * in submitTask.
     */
    private DurationSelectAdapter styleOptionAdapter; // 风格
    /**
     * Created only inside a successful painting-style load, so it stays null until the first one
     * completes.
     */
    CartoonTweetStyleAdapter styleAdapter;  // 画风
    private List<TextBean> optionList;

    /**
     * Horizontal layout manager shared by every adapter swapped into mainRecycler; the material
     * tabs create it only when absent, while loadPaintingStyles replaces it on each success.
     */
    private LinearLayoutManager layoutManager;


    /**
     * Backing list for recentMaterialAdapter: at most four items, the last being the "更多视频" entry
     * with id -99; it is written as JSON under LIST_OF_COMMONLY_USED_VIDEO_MATERIALS after each
     * change.
     */
    private final List<DBMaterialBean> recentMaterials = new ArrayList<>();

    MontageTweetMaterialAdapter recentMaterialAdapter;

    private ActivityResultLauncher<Intent> localMaterialLauncher;
    TextView speedText;


    /**
     * Backing list for videoMaterialAdapter: the "选择视频" entry (id -99) plus at most one picked
     * video, which sits at index 0.
     */
    private final List<DBMaterialBean> videoMaterials = new ArrayList<>();
    MontageTweetMaterialAdapter videoMaterialAdapter;

    private ActivityResultLauncher<Intent> videoPickerLauncher;
    /**
     * Backing list for imageMaterialAdapter: picked images in pick order followed by the "选择图片"
     * entry (id -99), since new images are inserted just before it.
     */
    private final List<DBMaterialBean> imageMaterials = new ArrayList<>();
    MontageTweetMaterialAdapter imageMaterialAdapter;
    private ActivityResultLauncher<Intent> imagePickerLauncher;

    private ActivityResultLauncher<Intent> filmConfirmLauncher; // 影片确认页面


    /**
     * String returned by the confirmation page under "key"; it is the text that generateVideo
     * checks, encodes and submits.
     */
    private String selectedKey;
    /**
     * OSS URL of the currently shown album video, or null when it has not been uploaded since it
     * was picked; a non-empty value lets generateVideo skip the upload.
     */
    private String uploadedVideoUrl = null;

    /**
     * Slot i holds the URL for image i. Null means the last batch failed or the images changed,
     * and a size that differs from the current image count forces a new upload.
     */
    private List<String> uploadedImageUrls = new ArrayList<>(); // 存储已上传图片的OSS链接
    /**
     * Set to the image count when a batch starts and decremented on each successful upload;
     * reaching zero triggers generateVideo.
     */
    int pendingUploadCount = 0; // 待上传图片计数器

    /**
     * Template id from the "key2" extra; it selects the hint examples and is sent as promptId to
     * the confirmation page.
     */
    private String templateId;

    // 上传单个图片
    private void uploadImage(String topic, DBMaterialBean item, int index) {

        // A fresh random UUID is passed with every upload, together with the "generate_video"
        // folder argument and the "png" extension.
        UUID uuid = UUID.randomUUID();
        VideoOssUploader.getInstance().upload(item.getLocalPath(), "generate_video", uuid.toString(), "png", null, new UploadCallback() {
            @Override
            public void onResult(boolean success, String msg, String url) {
                // Results that arrive once the activity is finishing are dropped, leaving dialogs
                // and state untouched.
                if (!YearEndVideoGenerationActivity.this.isFinishing()) {

                    if (success) {
                        // 其他图片上传失败后本批次已作废
                        if (uploadedImageUrls == null) {
                            return;
                        }
                        // 存储OSS链接（按原始顺序）

                        uploadedImageUrls.set(index, url);
                        // Writing by index keeps URLs in adapter order although uploads finish in
                        // any order. Example: three images finishing as 2, 0, 1 fill slots 2, 0, 1
                        // while the count goes 3, 2, 1, 0, and only the last success calls
                        // generateVideo.
                        pendingUploadCount--;
                        if (pendingUploadCount <= 0) {
                            // generateVideo runs again from the start with the same text; the list
                            // now matches the image count, so it goes straight to the
                            // sensitive-word check.
                            generateVideo(topic);
                        }

                    } else {
                        ToastUtil("上传失败，请重试");
                        dismissDialog();
                        // Nulling the list makes the remaining callbacks of this batch return at
                        // the null check above, and the next submit starts a fresh batch through
                        // uploadImages.
                        uploadedImageUrls = null;

                    }
                }
            }

            @Override
            public void onProgress(float progress) {
            }
        });
    }


    /**
     * Reads the launch extras, wires every list, launcher and listener, then loads painting styles
     * and fills the anchor, music and ratio labels; the RxBus registration here pairs with the
     * unregister in onDestroy.
     */
    @Override
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    protected void initView() {
        applyImmersionBarView(getBinding().includeTitle.titleBar);
        RxBus.get().register(this);

        Intent intent = getIntent();
        if (intent != null) {
            // "key" supplies the page title and "key2" the template id; the title is shown only
            // when not empty, otherwise the layout's title stays.
            title = intent.getStringExtra("key");
            templateId = intent.getStringExtra("key2");
            if (StringUtil.isNotEmpty(title)) {

                getBinding().includeTitle.titleText.setText(title);
            }

        }


        // The counter starts at zero and the field refuses input beyond maxTextLength characters.
        getBinding().textNumTv.setText("0/" + maxTextLength);
        getBinding().inputEt.setMaxLength(maxTextLength);

        durationRecycler = getBinding().materialTabRv;
        mainRecycler = getBinding().materialRv;
        ratioText = getBinding().videoTv;
        bgmNameText = getBinding().audioTv; // 配乐名称
        anchorNameText = getBinding().dubbingTv; // 主播名称

        speedText = getBinding().paceTv; // 语速


        // 视频定制信息
        filmConfirmLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

            // Only a RESULT_OK result carrying data goes on, and it starts generation with the
            // returned string.
            onSelectedKeyResult(result);

        });


        // All four launchers are registered during initView because registerForActivityResult must
        // be called before the activity reaches STARTED.
        localMaterialLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    DBMaterialBean workItem = (DBMaterialBean) result.getData().getSerializableExtra("key");
                    if (workItem != null) {
                        // A returned local material that the adapter cannot select (selectItem
                        // returns -1) is inserted at the head and selected.
                        if (recentMaterialAdapter.selectItem(workItem) == -1) {
                            // When more than two items are shown, the one just before the trailing
                            // entry is dropped first: [A, B, C, More] loses C and becomes [X, A,
                            // B, More], so the size holds and the entry stays last; with [A, More]
                            // nothing is dropped and the list grows to [X, A, More].
                            if (recentMaterialAdapter.getItemCount() > 2) {
                                recentMaterials.remove(recentMaterialAdapter.getItemCount() - 2);

                            }
                            recentMaterials.add(0, workItem);
                            recentMaterialAdapter.setSelectedPosition(0);
                            recentMaterialAdapter.notifyDataSetChanged();
                            // Persisting here makes the new item appear first the next time recent
                            // materials are read back from SPUtils.
                            SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", GsonUtils.beanToJson(recentMaterials));
                        }
                    }

                }
            }
        });


        videoPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // The media picker reports through its own PickerConfig.RESULT_CODE rather than
                // RESULT_OK, so cancelled picks start nothing.
                if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                    Intent data = result.getData();
                    if (data == null) {

                        return;
                    }


                    // Picked media arrive as a parcelable list under "select_result"; only the
                    // first is used, since the picker was opened with a maximum of one.
                    ArrayList<Media> files = data.getParcelableArrayListExtra("select_result");
                    if (files != null) {

                        Logger.log(GsonUtils.beanToJson(files));

                        if (!files.isEmpty()) {
                            Media video = files.get(0);
                            DBMaterialBean item = new DBMaterialBean();
                            item.setVideourl(video.path);
                            item.setLocalPath(video.path);
                            item.setTitle(video.name);
                            // 新选的视频需要重新上传
                            uploadedVideoUrl = null;
                            // With only the "选择视频" entry present the video is inserted at 0,
                            // pushing the entry to 1; once a video is shown it is replaced in
                            // place, so the list never holds more than one video.
                            if (videoMaterialAdapter.getItemCount() < 2) {

                                videoMaterialAdapter.addData(0, item);

                            } else {
                                MontageTweetMaterialAdapter adapter = videoMaterialAdapter;
                                adapter.setData(0, item);
                            }
                        }
                    }
                }
            }
        });

        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                    Intent data = result.getData();
                    if (data == null) {
                        return;
                    }

                    ArrayList<Media> files = data.getParcelableArrayListExtra("select_result");
                    if (files != null) {

                        Logger.log(GsonUtils.beanToJson(files));

                        if (!files.isEmpty()) {

                            for (int i = 0; i < files.size(); i++) {

                                Media image = files.get(i);
                                DBMaterialBean item = new DBMaterialBean();
                                item.setCorverurl(image.path);
                                item.setLocalPath(image.path);
                                item.setTitle(image.name);


                                // Inserting at getItemCount() - 1 places each image just before
                                // the "选择图片" entry, keeping pick order: [A, Entry] with picks B
                                // and C becomes [A, B, Entry] and then [A, B, C, Entry].
                                imageMaterialAdapter.addData(imageMaterialAdapter.getItemCount() - 1, item);
                            }
                        }
                    }
                }
            }
        });

        getBinding().inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter follows every change, including text set by an example tap or
                // cleared by clearInput.
                int textLength = getBinding().inputEt.getText().toString().length();
                getBinding().textNumTv.setText(textLength + "/" + maxTextLength);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Lets the multi-line input scroll inside a scrolling page; see onEditTouch.
        getBinding().inputEt.setOnTouchListener((v, event) -> onEditTouch(v, event));


        // The list is kept so onExampleClick can index it by the tapped position, matching what
        // sampleAdapter shows.
        exampleList = MaterialCache.getInstance().getExampleTexts();
        // 初始化示例适配器
        sampleAdapter = new CartoonCopySampleAdapter();
        sampleAdapter.setNewInstance(exampleList);

        sampleAdapter.setOnItemClickListener((adapter, view, position) -> onExampleClick(adapter, view, position));

        getBinding().exampleRv.setAdapter(sampleAdapter);
        getBinding().exampleRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


        // Duration options go to videoDurationRv; the selection is read only when submitting.
        optionList = DataManager.getInstance().getDurationOptions();

        styleOptionAdapter = new DurationSelectAdapter(R.layout.item_video_duration_select4);
        styleOptionAdapter.setNewInstance(optionList);
        styleOptionAdapter.setOnItemClickListener((adapter, view, position) -> onStyleOptionClick(adapter, view, position));

        getBinding().videoDurationRv.setAdapter(styleOptionAdapter);
        getBinding().videoDurationRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


        // Draw types form the material tab row; a tap on one swaps mainRecycler's adapter through
        // onDurationClick.
        durationList = DataManager.getInstance().getDrawTypes();

        durationAdapter = new DurationSelectAdapter(R.layout.item_video_duration_select3);
        durationAdapter.setNewInstance(durationList);

        durationAdapter.setOnItemClickListener((adapter, view, position) -> onDurationClick(adapter, view, position));

        durationRecycler.setAdapter(durationAdapter);
        durationRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


        // Three template ids swap in example hints for the topic and body fields; any other id
        // keeps the hints from the layout.
        if ("11393".equals(templateId)) {
            getBinding().topicsEt.setHint("如：阖家欢乐");
            getBinding().inputEt.setHint("如：家人健康长寿、幸福团圆时刻、财源广进兴旺");

        } else if ("11394".equals(templateId)) {
            getBinding().topicsEt.setHint("如：我的2024成长记录");
            getBinding().inputEt.setHint("如：时间管理方法、学习新技能历程、心态调整经验");
        } else if ("11395".equals(templateId)) {
            getBinding().topicsEt.setHint("如：告别2024，展望2025");
            getBinding().inputEt.setHint("如：健康管理规划、兴趣培养计划、旅行探索愿景");
        }



        // Listeners are bound after the adapters exist; loadPaintingStyles fills mainRecycler
        // asynchronously, when DataManager answers.
        bindClickListeners();

        loadPaintingStyles();
        // These three methods read the current shared settings; onRefresh calls them again when a
        // refresh event names them.
        updateAnchorInfo();

        updateBgmName();
        updateRatioTitle();


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops RxBus from delivering refresh events to this destroyed activity.
        RxBus.get().unregister(this);

    }


    /**
     * Binds the five tappable areas: clear text, voice selection, background music, video settings
     * and generate.
     */
    private void bindClickListeners() {
        getBinding().clearIv.setOnClickListener(view -> clearInput(view));
        getBinding().dubbingLl.setOnClickListener(view -> onDubbingClick(view));
        getBinding().audioLl.setOnClickListener(view -> onSelectBgmClick(view));
        getBinding().videoLl.setOnClickListener(view -> onSettingsClick(view));
        getBinding().generateTv.setOnClickListener(view -> onSubmitClick(view));
    }


    private void clearInput(View view) {
        // Clearing the text also resets the counter through the text watcher.
        getBinding().inputEt.setText("");
    }


    private void onSelectBgmClick(View view) {
        // A later "music" refresh event re-reads the chosen name through updateBgmName.
        SelectBgmActivity.start(this, 0);

    }


    // 加载画风数据
    private void loadPaintingStyles() {


        // Each success builds a fresh adapter and layout manager and selects the first style, so
        // returning to tab 0 resets an earlier style choice. Errors are ignored, leaving
        // mainRecycler with whatever adapter it had.
        DataManager.getInstance().loadPaintingStyles(new ResultCallback<List<PaintingStyleBean>>() {
            @Override
            public void onSuccess(List<PaintingStyleBean> data) {
                styleAdapter = new CartoonTweetStyleAdapter(R.layout.item_cartoom_tweet_style2);
                styleAdapter.setNewInstance(data);
                mainRecycler.setAdapter(styleAdapter);
                styleAdapter.setOnItemClickListener((adapter, view, position) -> onStyleItemClick(adapter, view, position));

                layoutManager = new LinearLayoutManager(YearEndVideoGenerationActivity.this, LinearLayoutManager.HORIZONTAL, false);
                mainRecycler.setLayoutManager(layoutManager);
                styleAdapter.setSelectedPosition(0);
            }

            @Override
            public void onError(String error) {
            }
        });
    }


    private void onStyleOptionClick(BaseQuickAdapter adapter, View view, int position) {

        // The option is only highlighted here; submitTask reads it later.
        styleOptionAdapter.setSelectedPosition(position);
    }


    private void onStyleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The highlighted style is what generateVideo sends as "style".
        styleAdapter.setSelectedPosition(position);
    }


    private void onDurationClick(BaseQuickAdapter adapter, View view, int position) {
        // Selecting a tab both highlights it and swaps mainRecycler's adapter; ids outside 0 to 3
        // only change the highlight, and the same selection later decides the upload path in
        // generateVideo.
        durationAdapter.setSelectedPosition(position);
        TextBean durationItem = durationAdapter.getItem(position);
        int id = durationItem.id;
        if (id == 0) {
            // 画风

            loadPaintingStyles();

        } else if (id == 1) {

            // 常用素材
            loadRecentMaterials();


        } else if (id == 2) {
            // 相册视频
            setupVideoMaterials();


        } else if (id == 3) {

            // 图片素材
            setupImageMaterials();

        }

    }


    // 提交任务
    private void onSubmitClick(View view) {
        // The template id becomes the promptId for the confirmation page.
        submitTask(templateId);

    }


    // 处理影片制作信息返回结果
    private void onSelectedKeyResult(ActivityResult result) {
        // Cancelled or data-less results start nothing, and selectedKey keeps its earlier value.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            Intent data = result.getData();
            selectedKey = data.getStringExtra("key");
            // 处理返回的数据
            generateVideo(selectedKey);

        }
    }


    /**
     * Validates and hands off to the confirmation page; generation starts only when that page
     * returns RESULT_OK. A running VideoWorkManager task or an empty topic stops here with a
     * toast, while the body text may be empty.
     */
    private void submitTask(String serverId) {

        if (VideoWorkManager.getInstance().isRunning()) {
            Toaster.showShort("已有正在执行的任务");
            return;

        }


        String topic = getBinding().topicsEt.getText().toString();
        String title = getBinding().inputEt.getText().toString();

        if (StringUtil.isEmpty(topic)) {

            ToastUtil("请输入主题");
            return;

        }

        // The highlighted duration option's title is sent as parameter3.
        TextBean selectedItem = styleOptionAdapter.getSelectedItem();


        ParamsInfos infos = new ParamsInfos();
        // The confirmation page receives the template id as promptId and the three inputs under
        // parameter1 to parameter3, with content left empty.
        infos.content = "";

        infos.promptId = serverId;

        HashMap<String, String> params = new HashMap<>();

        params.put("parameter1", topic);
        params.put("parameter2", title);
        params.put("parameter3", selectedItem.title);


        infos.conditionsMap = params;
        Intent intent = new Intent(YearEndVideoGenerationActivity.this, GalleryFilmConfirmationActivity.class);
        // The fixed "key" and "key_type" values are passed as given; the result comes back through
        // filmConfirmLauncher to onSelectedKeyResult.
        intent.putExtra("key", "1038");
        intent.putExtra("key_index", infos);
        intent.putExtra("key_type", "新年专题");
        filmConfirmLauncher.launch(intent);


    }


    /**
     * Called from the confirmation result and re-entered from upload callbacks. Each pass checks
     * length and login, then per material tab either returns early to start an upload or collects
     * URLs; only a pass with every URL ready reaches the sensitive-word check and the request.
     */
    private void generateVideo(String text) {

        int maxTextSize = GrayControl.getInstance().getMaxTextSize();

        // With a limit of 300, a 301-character text is rejected here before login or any upload.
        if (text.length() > maxTextSize) {
            ToastUtil("字符超限了");
            return;
        }

        if (!UserProfile.getInstance().isLogin()) {
            // Without login the user is sent to the login page and has to submit again afterwards.
            Utils.goLogin(this);
            return;
        }


        TextBean currentOption = durationAdapter.getSelectedItem();
        List<String> video_urls = new ArrayList<>();


        // Request type: 2 for recent materials and album video, 1 for images, 3 for the
        // painting-style tab or any other id.
        int videoType = 2;

        if (currentOption.id == 1) {

            // A recent material is sent by its stored video URL without any upload.
            DBMaterialBean materialBean = recentMaterialAdapter.getSelectedItem();
            if (materialBean == null) {
                ToastUtil("请选择视频素材");
                return;
            } else {
                String video_url = materialBean.getVideourl();
                video_urls.add(video_url);
            }


        } else if (currentOption.id == 2) {
            // 上传视频


            DBMaterialBean materialBean = videoMaterialAdapter.getItem(0);
            // With no picked video, item 0 is the "选择视频" entry, which is never given a local path,
            // so the check stops here.
            if (materialBean == null || StringUtil.isEmpty(materialBean.getLocalPath())) {
                ToastUtil("请选择相册视频");
                return;
            }

            String video_url_localPath = materialBean.getLocalPath();


            // Upload only when the current video has no URL yet; on success the URL is stored and
            // generateVideo reruns with the same text, now skipping this branch.
            if (StringUtil.isEmpty(uploadedVideoUrl)) {
                // 显示上传进度条
                showUploadProgress();
                UUID uuid = UUID.randomUUID();
                VideoOssUploader.getInstance().upload(video_url_localPath, "generate_video", uuid.toString(), "mp4", null, new UploadCallback() {
                    @Override
                    public void onResult(boolean success, String msg, String url) {


                        // Results that arrive after the activity is finishing or before a progress
                        // dialog exists are ignored.
                        if (!YearEndVideoGenerationActivity.this.isFinishing() && progressDialog != null) {

                            if (success) {

                                uploadedVideoUrl = url;
                                progressDialog.dismiss();
                                // The rerun finds uploadedVideoUrl set and goes on to the
                                // sensitive-word check.
                                generateVideo(text);

                            } else {
                                ToastUtil("上传失败，请重试");
                                progressDialog.dismiss();
                                // Both the progress dialog and the base loading dialog are closed
                                // on failure.
                                dismissDialog();

                            }
                        }
                    }

                    @Override
                    public void onProgress(float progress) {

                        // Progress is posted to the main thread so the dialog is updated there
                        // whichever thread the uploader reports from.
                        runOnUiThread(new Runnable() {
                            @SuppressLint("DefaultLocale")
                            @Override
                            public void run() {
                                if (!YearEndVideoGenerationActivity.this.isFinishing() && progressDialog != null) {

                                    // Progress runs from 0 to 1 and the cast truncates: 0.456
                                    // shows as "上传中:45%".
                                    progressDialog.showWithMessage("上传中:" + ((int) (progress * 100)) + "%");
                                }
                            }
                        });
                    }
                });


                // The request continues from the upload callback, not from this pass.
                return;
            }

            video_urls.add(uploadedVideoUrl);


        } else if (currentOption.id == 3) {
            // 图片素材
            videoType = 1;
            // The count leaves out the trailing "选择图片" entry: [A, B, Entry] gives 2.
            int itemCount = imageMaterialAdapter.getItemCount() - 1;
            if (itemCount < 1) {
                ToastUtil("请选择图片");
                return;
            }
            // 是否已经上传了图片
            if (uploadedImageUrls == null || uploadedImageUrls.size() != itemCount) {
                // A null list, or one whose size differs from the current count, means the URLs
                // are stale: removal clears the list, and adding images changes the count.
                // Example: two stored URLs with three images shown uploads all three again.
                uploadImages(text, itemCount);
                return;

            }

            // The URLs keep the image order, since each upload wrote to its own index.
            video_urls.addAll(uploadedImageUrls);


        } else {
            // No URLs are sent for this type; the list stays empty.
            videoType = 3;
        }

        // The dialog stays up until the check fails or the request answers.
        showDialog("请稍后...");


        // 敏感词检测
        int finalVideoType = videoType;
        // finalVideoType is an effectively final copy so the anonymous callback can read it; the
        // third argument is true only for type 3.
        SensitivityCheckUtils.tweetSensitivityCheck(this, text, videoType == 3, new RequestCallback2() {
            @Override
            public void onFailed(String msg, List<String> word_list) {
                dismissDialog();
                try {
                    // Only the first flagged word is shown and reported; Utils.illegalMessageCode
                    // receives the input field and the checked text, and any exception there is
                    // caught and printed.
                    if (word_list != null && !word_list.isEmpty()) {

                        ToastUtil("敏感词：" + word_list.get(0));
                        Utils.illegalMessageCode(word_list, getBinding().inputEt, text);

                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, "敏感词" + word_list.get(0), pageTitle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onSuccess(String msg) {
                Map<String, Object> body = new HashMap<>();
                Map<String, Object> synthRequest = new HashMap<>();
                Map<String, Object> advance = new HashMap<>();
                Map<String, Object> fontParam = new HashMap<>();

                // bgMusic is added only when background music is switched on; otherwise the key is
                // left out of the request.
                if (CommonSetting.instance().getIsBackgroundMusic()) {
                    String selectedMusicPath2 = CommonSetting.instance().getBackgroundMusicPath2();
                    synthRequest.put("bgMusic", selectedMusicPath2);
                }
                // Voice id and speed come from AnchorManager, while the other synthesis fields are
                // fixed strings.
                synthRequest.put("anchor", AnchorManager.getInstance().getCurrentAnchor().getInfo().getAnchor().getId());
                synthRequest.put("isEmotion", "0");
                synthRequest.put("degree", "0");
                synthRequest.put("style", "0");
                // 语速
                synthRequest.put("speed", "" + AnchorManager.getInstance().getAnchorSpeed());
                synthRequest.put("isNewText", "1");
                synthRequest.put("anchorVolume", "50");
                synthRequest.put("isSrt", "1");

                // 对文本进行编码
                String convertString = TextEncoder.encode(text);

                // The text is sent only in its TextEncoder form.
                synthRequest.put("text", convertString);
                // Timing fields are fixed strings; only the music volume ratio comes from
                // CommonSetting.
                advance.put("textInterval", "3");
                advance.put("musicStartTime", "0");
                advance.put("musicVolumeRatio", CommonSetting.instance().getBackgroundMusicVolumeBackstage());
                advance.put("textVolumeRatio", "1");
                advance.put("musicEndTime", "-1");
                advance.put("afterTextTime", "0");
                advance.put("beforeTextTime", "2");
                advance.put("loopTime", "1");

                // Subtitle size and color come from CommonSetting and the font name from
                // FontManager; position, shadow and box are fixed.
                fontParam.put("fontSize", CommonSetting.instance().getSrtSize());
                fontParam.put("fontColor", CommonSetting.instance().getSrtColor());
                fontParam.put("fontName", FontManager.getInstance().getFontName());
                fontParam.put("fontPosition", "25");
                fontParam.put("shadow", "false");
                fontParam.put("box", "true");
                synthRequest.put("advance", advance);
                body.put("synthRequest", synthRequest);
                body.put("fontParam", fontParam);
                // styleAdapter is read for every type. While painting styles have not loaded, no
                // style is sent.
                body.put("style", styleAdapter == null ? null : styleAdapter.getSelectedStyle());
                body.put("type", finalVideoType);
                body.put("url", video_urls);

                // The same saved position indexes the ratio options as in updateRatioTitle, so the
                // sent ratio matches the shown label.
                TextBean ratioItemBean = DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition());

                body.put("ratio", ratioItemBean.id);
                body.put("enableSrt", CommonSetting.instance().getIsSrt());
                body.put("isEffect", true);


                // The body goes out under the fixed code "1035"; each of the three callbacks below
                // closes the loading dialog.
                NetworkRequest.sendTtsWithVipDialog(YearEndVideoGenerationActivity.this, "1035", body, new RequestCallback2() {
                    @Override
                    public void onSuccess(String jsonStr) {
                        UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", pageTitle);
                        Gson gson = GsonUtils.buildGson();
                        Type type = new TypeToken<BaseNetBean<DBWorkInfo>>() {
                        }.getType();
                        BaseNetBean<DBWorkInfo> baseNetBean = gson.fromJson(jsonStr, type);
                        LogUtils.saveLogFile2("年终视频生成 1035:: " + jsonStr);
                        dismissDialog();
                        // Code 200 means the task was created; any other code shows the server's
                        // message.
                        if (baseNetBean.getCode() == 200) {

                            // This activity's own onRefresh also receives this tag, but
                            // "REFRESH_WORK_LIST" matches none of its branches.
                            RxBus.get().post("refresh", new CouponMp3Holder("REFRESH_WORK_LIST"));

                            // 跳转到我的作品页面
                            Intent intent = new Intent(YearEndVideoGenerationActivity.this, MainActivity.class);
                            // Opens MainActivity on tab index 3.
                            intent.putExtra("index", 3);
                            startActivity(intent);

                            ToastUtil("任务创建完成");

                        } else {
                            dismissDialog();

                            ToastUtil(baseNetBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        dismissDialog();
                        ToastUtil(msg);
                        LogUtils.saveLogFile2("年终视频生成 1035 onFailed 注意敏感词:: " + msg);
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, msg, pageTitle);

                    }

                    @Override
                    public void onFailed(String msg, List<String> word_list) {
                        dismissDialog();
                        // Only the first flagged word is shown, logged and reported.
                        ToastUtil("注意敏感词：" + word_list.get(0));
                        LogUtils.saveLogFile2("年终视频生成 1035 onFailed 注意敏感词:: " + word_list.get(0));
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, "敏感词" + word_list.get(0), pageTitle);

                    }
                });


            }
        });

    }


    private void onSettingsClick(View view) {
        // A later "srt" refresh event updates the ratio label through updateRatioTitle.
        startActivity(new Intent(YearEndVideoGenerationActivity.this, VideoSettingActivity.class));
    }

    /**
     * Builds the recent-material adapter once, preferring the persisted list and falling back to
     * MaterialCache2; later calls only reattach the existing adapter, keeping its selection.
     */
    private void loadRecentMaterials() {
        if (recentMaterialAdapter == null) {
            List<DBMaterialBean> materialBeans = new ArrayList<>();


            String commonlyUsedMaterialsListStr = (String) SPUtils.get("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", "");
            // An empty stored value means nothing was saved yet, so the list is loaded
            // asynchronously; a load error leaves the tab unchanged.
            if (StringUtil.isEmpty(commonlyUsedMaterialsListStr)) {

                MaterialCache2.getInstance().loadMaterials(this, new ResultCallback<List<DBMaterialBean>>() {
                    @Override
                    public void onSuccess(List<DBMaterialBean> result) {
                        materialBeans.addAll(result);
                        setupRecentMaterials(materialBeans);
                    }
                    @Override
                    public void onError(String error) {

                    }
                });


            } else {
                List<DBMaterialBean> commonUseList = GsonUtils.jsonToList(commonlyUsedMaterialsListStr, DBMaterialBean.class);
                materialBeans.addAll(commonUseList);
                setupRecentMaterials(materialBeans);
            }

        } else {
            mainRecycler.setAdapter(recentMaterialAdapter);
            if (layoutManager == null) {
                layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            }
            mainRecycler.setLayoutManager(layoutManager);
        }
    }

    /**
     * Keeps the first four materials and turns the last kept one into the "更多视频" entry. Example:
     * six materials keep A, B, C, D with D becoming the entry; two keep A and B with B becoming
     * the entry. The trimmed list is written back so the next load reads it.
     */
    private void setupRecentMaterials(List<DBMaterialBean> materials) {
        recentMaterials.clear();
        if (materials.size() < 4) {

            recentMaterials.addAll(materials);
        } else {
            for (int i = 0; i < 4; i++) {
                recentMaterials.add(materials.get(i));
            }

        }
        // The kept item's own id and title are overwritten, so that material is replaced by the
        // entry rather than gaining one.
        DBMaterialBean last = recentMaterials.get(recentMaterials.size() - 1);
        last.setId(-99);
        last.setTitle("更多视频");

        recentMaterialAdapter = new MontageTweetMaterialAdapter();
        recentMaterialAdapter.setNewInstance(recentMaterials);
        recentMaterialAdapter.setOnItemClickListener((adapter, view, position) -> onRecentMaterialItemClick(adapter, view, position));
        mainRecycler.setAdapter(recentMaterialAdapter);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        }

        mainRecycler.setLayoutManager(layoutManager);


        SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", GsonUtils.beanToJson(recentMaterials));


    }

    /**
     * Creates the image adapter once holding only the "选择图片" entry in edit mode 1; later calls
     * reattach it, so picked images survive tab switches.
     */
    private void setupImageMaterials() {
        if (imageMaterialAdapter == null) {
            // 图片素材
            imageMaterials.clear();
            // 选择图片入口
            DBMaterialBean workItem = new DBMaterialBean();
            workItem.setId(-99);
            workItem.setTitle("选择图片");
            imageMaterials.add(workItem);

            imageMaterialAdapter = new MontageTweetMaterialAdapter();
            imageMaterialAdapter.setSelectedPosition(-1);
            imageMaterialAdapter.setEditMode(1);
            imageMaterialAdapter.setNewInstance(imageMaterials);
            imageMaterialAdapter.setOnItemChildClickListener((adapter, view, position) -> onImageMaterialChildClick(adapter, view, position));
            imageMaterialAdapter.setOnItemClickListener((adapter, view, position) ->

                    onImageMaterialItemClick(adapter, view, position));
        }
        mainRecycler.setAdapter(imageMaterialAdapter);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        }
        mainRecycler.setLayoutManager(layoutManager);


    }


    /**
     * Tapping the R.id.tv child removes that image and clears the stored URLs, so the next submit
     * uploads the remaining images again.
     */
    private void onImageMaterialChildClick(BaseQuickAdapter adapter, View view, int position) {

        if (view.getId() == R.id.tv) {

            imageMaterialAdapter.removeAt(position);
            // 图片变动后需要重新上传
            uploadedImageUrls = null;


        }

    }

    /**
     * Creates the video adapter once holding only the "选择视频" entry in edit mode 1; later calls
     * reattach it, so a picked video survives tab switches.
     */
    private void setupVideoMaterials() {
        if (videoMaterialAdapter == null) {
            // 相册视频
            videoMaterials.clear();
            // 选择视频入口
            DBMaterialBean workItem = new DBMaterialBean();
            workItem.setId(-99);
            workItem.setTitle("选择视频");
            videoMaterials.add(workItem);

            videoMaterialAdapter = new MontageTweetMaterialAdapter();
            videoMaterialAdapter.setSelectedPosition(-1);
            videoMaterialAdapter.setEditMode(1);
            videoMaterialAdapter.setNewInstance(videoMaterials);
            videoMaterialAdapter.setOnItemChildClickListener((adapter, view, position) -> onVideoMaterialChildClick(adapter, view, position));
            videoMaterialAdapter.setOnItemClickListener((adapter, view, position) ->

                    onVideoMaterialItemClick(adapter, view, position));
        }
        mainRecycler.setAdapter(videoMaterialAdapter);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        }
        mainRecycler.setLayoutManager(layoutManager);


    }

    /**
     * Tapping the R.id.tv child removes that item from the video list.
     */
    private void onVideoMaterialChildClick(BaseQuickAdapter adapter, View view, int position) {

        if (view.getId() == R.id.tv) {

            videoMaterialAdapter.removeAt(position);


        }

    }


    private void onDubbingClick(View view) {
        // 打开配音页面
        startActivity(new Intent(YearEndVideoGenerationActivity.this, SelectDubbingActivity.class));
    }


    /**
     * The "更多视频" entry opens LocalMaterialActivity, whose result arrives at localMaterialLauncher;
     * any other item becomes the selected recent material.
     */
    private void onRecentMaterialItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.log("initMontageTweetBeans");

        DBMaterialBean item = recentMaterialAdapter.getItem(position);
        if (item.getId() == -99) {
            Intent intent = new Intent();
            intent.setClass(this, LocalMaterialActivity.class);
            localMaterialLauncher.launch(intent);


        } else {

            recentMaterialAdapter.setSelectedPosition(position);
        }
    }


    /**
     * Only the "选择视频" entry reacts; taps on a picked video do nothing.
     */
    private void onVideoMaterialItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.log("initMaterial2");

        DBMaterialBean item = videoMaterialAdapter.getItem(position);
        if (item.getId() == -99) {
            // 视频
            openVideoPicker();


        }

    }


    /**
     * Without the storage permission the explanation and permission flow are shown and the picker
     * is not opened, so the user must tap the entry again once it is granted.
     */
    private void openVideoPicker() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> content = new ArrayList<>();
            content.add("存储权限用于选择视频素材");

            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, content, permissionList);
            return;
        }


        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        // One video at most, matching the single video slot in the list.
        intent.putExtra("max_select_count", 1);
        videoPickerLauncher.launch(intent);


    }

    private void openImagePicker() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> content = new ArrayList<>();
            content.add("存储权限用于选择图片素材");

            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, content, permissionList);
            return;
        }


        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        // The allowance subtracts the picked images, leaving out the 选择图片 entry. With a maximum
        // of 9 and 3 images plus the entry, 9 - 3 = 6 more may be picked, for 9 in total.
        intent.putExtra("max_select_count", GrayControl.getInstance().getMaxImageCount() - (imageMaterialAdapter.getItemCount() - 1));
        imagePickerLauncher.launch(intent);


    }

    /**
     * Only the "选择图片" entry reacts; picked images are removed through their child view instead.
     */
    private void onImageMaterialItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.log("initMaterial3");

        DBMaterialBean item = imageMaterialAdapter.getItem(position);
        if (item.getId() == -99) {
            // 图片
            openImagePicker();


        }

    }


    /**
     * While the input can scroll vertically, the parent is kept from intercepting touches until
     * ACTION_UP, so a drag scrolls the text rather than the page. Returning false leaves normal
     * handling to the field.
     */
    private boolean onEditTouch(View v, MotionEvent event) {
        if (Utils.canVerticalScroll(getBinding().inputEt)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }


    /**
     * The position indexes exampleList, the same list given to sampleAdapter.
     */
    private void onExampleClick(BaseQuickAdapter adapter, View view, int position) {
        // 使用示例文案
        VideoTextExampleBean videoTextExampleBean = exampleList.get(position);
        getBinding().topicsEt.setText(videoTextExampleBean.getTitle());
        getBinding().inputEt.setText(videoTextExampleBean.getExample_text());
    }


    /**
     * Labels change only when the current anchor, its info and its anchor data are all present;
     * the name comes from the anchor found by that name, and the speed from AnchorManager.
     */
    @SuppressLint("SetTextI18n")
    private void updateAnchorInfo() {
        AnchorBean currentAnchor = AnchorManager.getInstance().getCurrentAnchor();

        if (currentAnchor != null && currentAnchor.getInfo() != null && currentAnchor.getInfo().getAnchor() != null) {

            String anchor_name = currentAnchor.getInfo().getAnchor().getName();
            AnchorBean anchorByName = AnchorManager.getInstance().findAnchorByName(anchor_name);
            anchorNameText.setText(anchorByName.getInfo().getAnchor().getName());
            speedText.setText("" + AnchorManager.getInstance().getAnchorSpeed());
        }

    }


    /**
     * Shows "无" when no music name is stored or background music is switched off, otherwise the
     * stored name.
     */
    private void updateBgmName() {
        String bgName = CommonSetting.instance().getBackgroundMusicName();

        String result = "无";
        if (StringUtil.isEmpty(bgName) || (!CommonSetting.instance().getIsBackgroundMusic())) {
            result = "无";
        } else {
            result = bgName;

        }

        bgmNameText.setText(result);

    }


    /**
     * Runs on the main thread for "refresh" posts and refreshes only the label named by the
     * holder; other names do nothing.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CouponMp3Holder holder) {
        String name = holder.name;


        if (name.equals("anchor")) {
            updateAnchorInfo();
        } else if (name.equals("music")) {
            updateBgmName();
        } else if (name.equals("srt")) {
            updateRatioTitle();
        } else if (name.equals("textChange")) {

            String tag = holder.getTag();
            onTextChanged2(tag);
        }


    }


    /**
     * The saved ratio position indexes DataManager's ratio options, the same lookup generateVideo
     * uses for "ratio".
     */
    private void updateRatioTitle() {

        TextBean textBean = DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition());
        ratioText.setText(textBean.title);
    }


    private void onTextChanged2(String text) {

    }

    /**
     * The dialog is created on first use and reused, and each upload starts it at 0%.
     */
    private void showUploadProgress() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.showWithMessage("上传中:0%");
    }


    /**
     * Progress dialog for album video uploads, shared by showUploadProgress and the upload
     * callbacks.
     */
    LoadingDialog progressDialog;


    /**
     * Starts one upload per picked image, in adapter order. The list is pre-filled with nulls so
     * each callback can set its own index: three images give [null, null, null] and a pending
     * count of 3.
     */
    private void uploadImages(String topic, int itemCount) {
        showDialog("请稍后...");
        uploadedImageUrls = new ArrayList<>(Collections.nCopies(itemCount, (String) null));
        pendingUploadCount = itemCount;
        for (int i = 0; i < itemCount; i++) {

            DBMaterialBean item = imageMaterialAdapter.getItem(i);
            uploadImage(topic, item, i);
        }

    }

}
