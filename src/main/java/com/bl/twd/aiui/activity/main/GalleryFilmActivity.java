/*
 * Screen where the user types text or asks for AI-written text, picks a material source, and
 * submits a video-generation task. One edit field is shared by two panels, and its text is swapped
 * in and out of two string fields as the user moves between the typed-text panel and the AI-prompt
 * panel. A horizontal tab list switches the lower list between painting styles, saved common
 * videos, one album video and album images, each with its own adapter. In every material list, one
 * entry with id -99 acts as the add or more button. Submitting runs a sensitivity check, sends the
 * task request, saves the returned work record and opens MainActivity; settings pages report
 * changes back through RxBus events on the refresh tag.
 */
package com.bl.twd.aiui.activity.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.aiui.activity.LocalMaterialActivity;
import com.bl.twd.aiui.activity.MainActivity;
import com.bl.twd.aiui.activity.SelectBgmActivity;
import com.bl.twd.aiui.activity.SelectDubbingActivity;
import com.bl.twd.aiui.activity.VideoSettingActivity;
import com.bl.twd.aiui.adapter.recyclerview.CartoonTweetStyleAdapter;
import com.bl.twd.aiui.adapter.recyclerview.MontageTweetMaterialAdapter;
import com.bl.twd.aiui.adapter.recyclerview.DurationSelectAdapter;
import com.bl.twd.aiui.extract.ExtractCopyActivity;
import com.bl.twd.anchor.AnchorBean;
import com.bl.twd.anchor.AnchorManager;
import com.bl.twd.anchor.TextEncoder;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.FileDownloader;
import com.bl.twd.data.FontManager;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.MaterialCache2;
import com.bl.twd.data.ResourceDownloader;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VideoWorkManager;
import com.bl.twd.db.DBManager;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.callback.ResultCallback;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.DBMaterialBean;
import com.bl.twd.network.bean.DBWorkInfo;
import com.bl.twd.network.bean.PaintingStyleBean;
import com.bl.twd.network.bean.ParamsInfos;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.LogUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.SensitivityCheckUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.widget.ChineseNumberEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import logging.core.util.Logger;

@Deprecated
public class GalleryFilmActivity extends BaseActivity {

    @BindView(R.id.video_tv)
    TextView mVideoTv;
    @BindView(R.id.audio_tv)
    TextView mAudioTv;
    @BindView(R.id.pace_tv)
    TextView mPaceTv;

    @BindView(R.id.material_tab_rv)
    RecyclerView mMaterialTabRv;
    @BindView(R.id.material_rv)
    RecyclerView mMaterialRv;

    @BindView(R.id.et)
    ChineseNumberEditText mInputEt;

    @BindView(R.id.tv_text_num)
    TextView mTextNumTv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;

    @BindView(R.id.tv_input_text)
    TextView mInputTextTv;
    @BindView(R.id.tv_ai_text)
    TextView mAiTextTv;

    @BindView(R.id.tv_one_click)
    TextView mTvOneClick;

    @BindView(R.id.tv_apply)
    TextView mTvApply;

    @BindView(R.id.rl_intput_menu)
    RelativeLayout mInputMenuRl;

    @BindView(R.id.dubbing_tv)
    TextView mDubbingTv;

    /**
     * Source-type tabs; the selected item's id (0 to 3) decides both which list onTabClick shows
     * and which branch submitTweet takes.
     */
    DurationSelectAdapter durationTabAdapter;

    /**
     * Rebuilt each time loadPaintingStyles succeeds, so its selection goes back to the first
     * style; it stays null until the first load succeeds, which submitTweet checks before adding
     * imgStyles.
     */
    CartoonTweetStyleAdapter styleAdapter;

    /**
     * Album-video and album-image lists, built once on first display and kept across tab switches
     * so picks survive; each ends with an add entry whose id is -99.
     */
    MontageTweetMaterialAdapter videoAdapter;
    MontageTweetMaterialAdapter imageAdapter;

    /**
     * Common-video list; unlike the album lists, its last entry is a real material renamed into
     * the more entry.
     */
    MontageTweetMaterialAdapter commonVideoAdapter;

    /**
     * One horizontal layout manager for the material list; loadPaintingStyles always replaces it,
     * while the other tabs create it only when none exists yet.
     */
    private LinearLayoutManager layoutManager;

    private final String pageName = "图文成片-输入文案";

    /**
     * Text of the typed-text panel and of the AI-prompt panel; only one is in the edit field at a
     * time, and showInputPanel and showAiTextPanel park the other one here.
     */
    private String initialText = "";
    private String savedInputText = "";

    /**
     * Registered in initView; confirmLauncher results go to onConfirmResult, and the other three
     * add picked materials to their lists.
     */
    private ActivityResultLauncher<Intent> confirmLauncher;
    private ActivityResultLauncher<Intent> localMaterialLauncher;
    private ActivityResultLauncher<Intent> pickVideoLauncher;
    private ActivityResultLauncher<Intent> pickImageLauncher;
    /**
     * Default limit, replaced in initView by the GrayControl text size before the field and
     * counter use it.
     */
    private int maxTextLength = 4500;

    List<TextBean> tabItems = null;

    /**
     * Fetches styles asynchronously and, only on success, builds a fresh adapter and layout
     * manager and preselects position 0; on error the material list keeps whatever adapter it had.
     */
    private void loadPaintingStyles() {
        DataManager.getInstance().loadPaintingStyles(new ResultCallback<List<PaintingStyleBean>>() {
            @Override
            public void onSuccess(List<PaintingStyleBean> beans) {
                styleAdapter = new CartoonTweetStyleAdapter();
                styleAdapter.setNewInstance(beans);
                mMaterialRv.setAdapter(styleAdapter);
                styleAdapter.setOnItemClickListener(this::onStyleItemClick);
                layoutManager = new LinearLayoutManager(GalleryFilmActivity.this, RecyclerView.HORIZONTAL, false);
                mMaterialRv.setLayoutManager(layoutManager);
                styleAdapter.setSelectedPosition(0);
            }

            @Override
            public void onError(String msg) {

            }

            // Only moves the selection; the chosen style is read later through getSelectedStyle
            // when the task is sent.
            private void onStyleItemClick(BaseQuickAdapter adapter, View view, int position) {
                styleAdapter.setSelectedPosition(position);
            }
        });
    }


    /**
     * Removes an entry when its child view with id tv is tapped; taps elsewhere on the item go to
     * onVideoItemClick.
     */
    private void onVideoRemoveClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv) {
            videoAdapter.removeAt(position);
        }
    }

    /**
     * Only the add entry reacts to a plain tap, by opening the video picker; a picked video does
     * nothing here.
     */
    private void onVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.debug("initMaterial2");
        DBMaterialBean bean = videoAdapter.getItem(position);
        int id = bean.getId();
        // -99 marks the "add" entry
        if (id == -99) {
            pickVideo();
        }
    }

    /**
     * Without the storage permission it routes to the permission page with an explanation and
     * returns, so the user must tap again after granting.
     */
    private void pickImages() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> msgs = new ArrayList<>();
            msgs.add("存储权限用于选择图片素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, msgs, permissions);
            return;
        }
        Intent pickIntent = new Intent();
        pickIntent.setClass(this, PickerActivity.class);
        pickIntent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        // The adapter count includes the trailing "add" entry, which is left out. With a limit of
        // 9, two images plus the add entry give 9 - 2 = 7.
        pickIntent.putExtra("max_select_count", GrayControl.getInstance().getMaxImageCount() - (imageAdapter.getItemCount() - 1));
        pickImageLauncher.launch(pickIntent);
    }

    /**
     * Same permission gate as pickImages; the picker allows one video because the list holds at
     * most one, as pickVideoLauncher keeps it.
     */
    private void pickVideo() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> msgs = new ArrayList<>();
            msgs.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, msgs, permissions);
            return;
        }
        Intent pickIntent = new Intent();
        pickIntent.setClass(this, PickerActivity.class);
        pickIntent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        pickIntent.putExtra("max_select_count", 1);
        pickVideoLauncher.launch(pickIntent);
    }

    /**
     * Highlights the typed-text tab, parks the current field text (the AI prompt) in
     * savedInputText, restores initialText and swaps the one-click button for apply.
     */
    @SuppressLint("SetTextI18n")
    private void showInputPanel() {
        mInputTextTv.setBackgroundResource(R.drawable.rect_ffe4eaf8_r10);
        mInputTextTv.setTextColor(getColor(R.color.white));
        mAiTextTv.setBackground(null);
        mAiTextTv.setTextColor(getColor(R.color.title_color));
        // The menu is made visible before setText so the TextWatcher, which only counts while the
        // menu shows, updates the counter for the restored text.
        mInputMenuRl.setVisibility(View.VISIBLE);
        mInputEt.setHint(getString(R.string.string_input_hint));
        savedInputText = mInputEt.getText().toString();
        mInputEt.setText(initialText);
        if (StringUtil.isNotEmpty(initialText)) {
            // Counter and cursor are set directly only when there is text; empty text leaves the
            // cursor at position 0.
            mTextNumTv.setText(initialText.length() + "/" + maxTextLength);
            if (!StringUtil.isEmpty(initialText)) {
                mInputEt.setSelection(initialText.length());
            }
        }
        mTvOneClick.setVisibility(View.GONE);
        mTvApply.setVisibility(View.VISIBLE);
    }

    /**
     * As with videos, only the trailing add entry responds, opening the multi-image picker.
     */
    private void onImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.debug("initMaterial3");
        DBMaterialBean bean = imageAdapter.getItem(position);
        int id = bean.getId();
        if (id == -99) {
            pickImages();
        }
    }

    /**
     * Id -99 marks the more entry built by updateCommonVideos, which opens the local material
     * page; any other tap selects that material for submission.
     */
    private void onCommonVideoClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.debug("initMontageTweetBeans");
        DBMaterialBean bean = commonVideoAdapter.getItem(position);
        int id = bean.getId();
        if (id == -99) {
            Intent intent = new Intent();
            intent.setClass(GalleryFilmActivity.this, LocalMaterialActivity.class);
            localMaterialLauncher.launch(intent);
        } else {
            commonVideoAdapter.setSelectedPosition(position);
        }
    }

    /**
     * Indexes the ratio options by the stored position; submitTweet reads the same option for
     * ratio and resolution.
     */
    @SuppressLint("SetTextI18n")
    private void refreshVideoRatio() {
        TextBean bean = DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition());
        mVideoTv.setText(bean.title);
    }

    /**
     * Shows a placeholder when no name is stored or background music is turned off.
     */
    @SuppressLint("SetTextI18n")
    private void refreshBgmName() {
        String bgmName = CommonSetting.instance().getBackgroundMusicName();
        if (StringUtil.isEmpty(bgmName) || !CommonSetting.instance().getIsBackgroundMusic()) {
            bgmName = "无";
        }
        mAudioTv.setText(bgmName);
    }

    /**
     * Marks the tab, then shows the list for its id: 0 styles, 1 common videos, 2 one album video,
     * 3 album images; any other id only changes the highlight.
     */
    private void onTabClick(BaseQuickAdapter adapter, View view, int position) {
        durationTabAdapter.setSelectedPosition(position);
        TextBean item = durationTabAdapter.getItem(position);
        int id = item.id;
        switch (id) {
            case 0:
                loadPaintingStyles();
                break;
            case 1:
                showCommonVideos();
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
     * Backing lists handed to the material adapters; commonVideos is also what gets saved to
     * SPUtils.
     */
    private final List<DBMaterialBean> commonVideos = new ArrayList<>();

    private final List<DBMaterialBean> videoList = new ArrayList<>();
    private final List<DBMaterialBean> imageList = new ArrayList<>();

    /**
     * Builds the adapter only once, with a lone add entry, no selection (-1) and edit mode 1;
     * later calls just reattach it.
     */
    private void showVideoMaterials() {
        if (videoAdapter == null) {
            videoList.clear();
            DBMaterialBean addBean = new DBMaterialBean();
            addBean.setId(-99);
            addBean.setTitle("选择视频");
            videoList.add(addBean);
            videoAdapter = new MontageTweetMaterialAdapter();
            videoAdapter.setSelectedPosition(-1);
            videoAdapter.setEditMode(1);
            videoAdapter.setNewInstance(videoList);
            videoAdapter.setOnItemChildClickListener(this::onVideoRemoveClick);
            videoAdapter.setOnItemClickListener(this::onVideoItemClick);
        }
        mMaterialRv.setAdapter(videoAdapter);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(GalleryFilmActivity.this, RecyclerView.HORIZONTAL, false);
        }
        mMaterialRv.setLayoutManager(layoutManager);
    }


    /**
     * Used by the textChange event; replaces the field content without touching either parked
     * text.
     */
    private void setInputText(String text) {
        mInputEt.setText(text);
    }

    /**
     * Opens the extraction page with key 0 for the link button and 1 for the audio button.
     */
    private void openExtractPage(int key) {
        Intent intent = new Intent(this, ExtractCopyActivity.class);
        intent.putExtra("key", key);
        startActivity(intent);
    }

    /**
     * Mirror of showInputPanel: it hides the input menu first so the watcher stops updating the
     * counter, saves the typed text into initialText and restores the AI prompt.
     */
    @SuppressLint("SetTextI18n")
    private void showAiTextPanel() {
        mAiTextTv.setBackgroundResource(R.drawable.rect_ffe4eaf8_r10);
        mAiTextTv.setTextColor(getColor(R.color.white));
        mInputTextTv.setBackground(null);
        mInputTextTv.setTextColor(getColor(R.color.title_color));
        mInputMenuRl.setVisibility(View.GONE);
        mInputEt.setHint(getString(R.string.string_ai_hint));
        initialText = mInputEt.getText().toString();
        mInputEt.setText(savedInputText);
        if (!StringUtil.isEmpty(savedInputText)) {
            mInputEt.setSelection(savedInputText.length());
        }
        mTvOneClick.setVisibility(View.VISIBLE);
        mTvApply.setVisibility(View.GONE);
    }


    /**
     * Checks for text, a running task and login, then sends the prompt to the confirmation page;
     * the text that page returns arrives in onConfirmResult. Without login it goes to the login
     * page and nothing is sent.
     */
    private void submitOneClick() {
        String text = mInputEt.getText().toString();
        if (StringUtil.isEmpty(text)) {
            Toaster.showShort("请输入文本");
            return;
        }
        if (VideoWorkManager.getInstance().isRunning()) {
            Toaster.showShort("已有正在执行的任务");
            return;
        }
        if (UserProfile.getInstance().isLogin()) {
            ParamsInfos info = new ParamsInfos();
            info.content = text;
            info.promptId = "31";
            Intent intent = new Intent(this, GalleryFilmConfirmationActivity.class);
            intent.putExtra("key", "1038");
            intent.putExtra("key_type", "图文成片-AI写文案");
            intent.putExtra("key_index", info);
            confirmLauncher.launch(intent);
        } else {
            Utils.goLogin(this);
        }
    }

    /**
     * Checks length, a running task and login, gathers the material for the selected tab, then
     * runs the sensitivity check and, if that passes, sends the task. The database observer below
     * can call it again once a missing common video is found on disk.
     */
    private void submitTweet(String text) {
        if (text.length() > GrayControl.getInstance().getMaxTextSize()) {
            showToast("字符超限了");
            return;
        }
        if (VideoWorkManager.getInstance().isRunning()) {
            Toaster.showShort("已有正在执行的任务");
            return;
        }
        if (!UserProfile.getInstance().isLogin()) {
            Utils.goLogin(this);
            return;
        }
        // For the style tab (id 0), imagesUrl stays empty and videoPath stays null, so the work
        // record later gets a null videoLocal.
        StringBuilder imagesUrl = new StringBuilder();
        String videoPath = null;
        TextBean bean = durationTabAdapter.getSelectedItem();
        switch (bean.id) {
            case 1: {
                // Uses the selected common video; if its file is absent, the method returns here
                // and continues only from the observer below.
                DBMaterialBean material = commonVideoAdapter == null ? null : commonVideoAdapter.getSelectedItem();
                if (material == null) {
                    showToast("请选择视频素材");
                    return;
                }
                if (StringUtil.isEmpty(material.getLocalPath()) || !FileUtil.isExist(material.getLocalPath())) {
                    // Local file missing: look up the stored record, download the sample if it has none either
                    LiveData<DBMaterialBean> recordData = DBManager.materialDao().getMaterialById(material.getId());
                    // onChanged resubmits only when the stored record points at an existing file;
                    // it removes itself first so the same observer does not fire the resubmission
                    // again.
                    recordData.observe(this, new Observer<DBMaterialBean>() {
                        @Override
                        public void onChanged(DBMaterialBean record) {
                            Logger.info("recordResult::" + GsonUtils.beanToJson(record));
                            if (record != null && !StringUtil.isEmpty(record.getLocalPath())
                                    && FileUtil.isExist(record.getLocalPath())) {
                                recordData.removeObserver(this);
                                material.setLocalPath(record.getLocalPath());
                                submitTweet(text);
                            } else {
                                // Otherwise the sample is downloaded under the material id; on
                                // success the path is set and the material inserted, and
                                // submission continues only when the observer next sees an
                                // existing file. On error, every observer this activity holds on
                                // the record is removed.
                                showDialog("请稍候");
                                ResourceDownloader.getInstance().download(material.getSampleurl(), CommonConfig.getMaterialPath(),
                                        "" + material.getId(), new FileDownloader.DownloadCallback() {
                                    @Override
                                    public void onSuccess(String url, String localPath) {
                                        dismissDialog();
                                        Logger.info("下载成功::" + localPath);
                                        material.setLocalPath(localPath);
                                        DBManager.materialDao().insert(material);
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        recordData.removeObservers(GalleryFilmActivity.this);
                                        dismissDialog();
                                        Logger.info("下载失败::" + msg);
                                        showToast("下载失败");
                                    }
                                });
                            }
                        }
                    });
                    return;
                }
                videoPath = material.getLocalPath();
                break;
            }
            case 2: {
                // Position 0 holds the picked video, or the add entry when none is picked; the add
                // entry has no local path, so it hits the toast.
                DBMaterialBean videoBean = videoAdapter.getItem(0);
                if (videoBean == null || StringUtil.isEmpty(videoBean.getLocalPath())) {
                    showToast("请选择相册视频");
                    return;
                }
                videoPath = videoBean.getLocalPath();
                break;
            }
            case 3: {
                // Leaves out the trailing add entry. Two picked images at /a and /b build /a,/b,
                // and dropping the last comma gives /a,/b.
                int itemCount = imageAdapter.getItemCount() - 1;
                if (itemCount < 1) {
                    showToast("请选择图片");
                    return;
                }
                for (int i = 0; i < itemCount; i++) {
                    DBMaterialBean imageBean = imageAdapter.getItem(i);
                    imagesUrl.append(imageBean.getLocalPath()).append(",");
                }
                imagesUrl.deleteCharAt(imagesUrl.length() - 1);
                break;
            }
        }
        showDialog("请稍后...");
        // Copied to a final local so the anonymous callbacks can read it.
        final String finalVideoPath = videoPath;
        // The third argument is true only for the style tab.
        SensitivityCheckUtils.tweetSensitivityCheck(this, text, bean.id == 0, new RequestCallback2() {

            @Override
            public void onSuccess(String result) {
                Map<String, Object> params = new HashMap<>();
                Map<String, Object> advance = new HashMap<>();
                params.put("anchor", AnchorManager.getInstance().getCurrentAnchor().getData().getAnchor().getId());
                // buildType is 1 for the style tab and 0 for every material tab.
                if (bean.id == 0) {
                    params.put("buildType", 1);
                } else {
                    params.put("buildType", 0);
                }
                params.put("isEmotion", "0");
                params.put("degree", "0");
                // imgStyles is sent whenever a style adapter exists, even when another tab is
                // selected.
                if (styleAdapter != null) {
                    params.put("imgStyles", styleAdapter.getSelectedStyle());
                }
                params.put("text", TextEncoder.encode(text));
                params.put("speed", AnchorManager.getInstance().getAnchorSpeed() + "");
                params.put("isNewText", "1");
                params.put("anchorVolume", "50");
                params.put("isSrt", "1");
                advance.put("textInterval", "3");
                advance.put("musicStartTime", "0");
                advance.put("musicVolumeRatio", "1");
                advance.put("textVolumeRatio", "1");
                advance.put("musicEndTime", "-1");
                advance.put("afterTextTime", "0");
                advance.put("beforeTextTime", "2");
                advance.put("loopTime", "1");
                params.put("advance", advance);
                // The request callback has two onFailed forms: the one with a word list shows the
                // first flagged word, and the plain one shows the message.
                NetworkRequest.sendTtsWithVipDialog(GalleryFilmActivity.this, "10361", params, new RequestCallback2() {
                    @Override
                    public void onFailed(String t, List<String> strings) {
                        dismissDialog();
                        showToast("注意敏感词：" + strings.get(0));
                        LogUtils.saveLogFile2("1306 onFailed 注意敏感词:: " + strings.get(0));
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, "敏感词" + strings.get(0), "图文成片-输入文案");
                    }

                    @Override
                    public void onSuccess(String result) {
                        UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", "图文成片-输入文案");
                        BaseNetBean<DBWorkInfo> bean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<DBWorkInfo>>() {
                        }.getType());
                        LogUtils.saveLogFile2("1306:: " + result);
                        // Only code 200 creates a local work record; any other code shows the
                        // server message.
                        if (bean.getCode() == 200) {
                            dismissDialog();
                            DBWorkInfo dbWorkInfo = bean.getData();
                            dbWorkInfo.txt = text;
                            dbWorkInfo.userId = UserProfile.userId;
                            dbWorkInfo.anchorId = AnchorManager.getInstance().getCurrentAnchor().getData().getAnchor().getId();
                            dbWorkInfo.anchorName = AnchorManager.getInstance().getCurrentAnchor().getData().getAnchor().getName();
                            dbWorkInfo.anchorSpeed = AnchorManager.getInstance().getAnchorSpeed() + "";
                            // The stored music path is split on semicolons and its second part is
                            // used as the cached file, kept only if that file exists; a value with
                            // one part sets no bgm.
                            if (CommonSetting.instance().getIsBackgroundMusic()) {
                                String musicPath = CommonSetting.instance().getBackgroundMusicPath();
                                String[] paths = musicPath.split(";");
                                if (paths != null && paths.length > 1) {
                                    String cachePath = paths[1];
                                    if (FileUtil.isExist(cachePath)) {
                                        dbWorkInfo.bgmPath = cachePath;
                                        dbWorkInfo.bgmVolume = CommonSetting.instance().getBackgroundMusicVolume() + "";
                                    }
                                }
                            }
                            // Same ratio option that refreshVideoRatio shows.
                            TextBean ratioBean = DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition());

                            dbWorkInfo.videoRatio = ratioBean.radio;
                            dbWorkInfo.resolution = ratioBean.resolution;
                            // Subtitle fields are filled only when subtitles are turned on; the
                            // position is left empty.
                            if (CommonSetting.instance().getIsSrt()) {
                                dbWorkInfo.videoSubtitle = FontManager.getInstance().getFontName();
                                dbWorkInfo.videoSubtitlePosition = "";
                                dbWorkInfo.videoSubtitleColor = CommonSetting.instance().getSrtColor() + "";
                                dbWorkInfo.videoSubtitleSize = CommonSetting.instance().getSrtSize() + "";
                            }
                            // Images take precedence; otherwise the video path is stored, which is
                            // null for the style tab.
                            if (imagesUrl != null && imagesUrl.length() > 0) {
                                dbWorkInfo.imagesUrl = imagesUrl.toString();
                            } else {
                                dbWorkInfo.videoLocal = finalVideoPath;
                            }
                            LogUtils.saveLogFile2("1306 dbWorkInfo:: " + GsonUtils.beanToJson(dbWorkInfo));
                            dbWorkInfo.type = 1;
                            // The record is saved before leaving; MainActivity opens on index 3.
                            DBManager.workInfoDao().insert(dbWorkInfo);
                            Intent intent = new Intent(GalleryFilmActivity.this, MainActivity.class);
                            intent.putExtra("index", 3);
                            startActivity(intent);
                            showToast("任务创建完成");
                        } else {
                            dismissDialog();
                            showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String t) {
                        dismissDialog();
                        showToast(t);
                        LogUtils.saveLogFile2("1306 onFailed 注意敏感词:: " + t);
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, t, "图文成片-输入文案");
                    }
                });
            }

            @Override
            public void onFailed(String t, List<String> strings) {
                dismissDialog();
                try {
                    if (strings != null && !strings.isEmpty()) {
                        showToast("敏感词：" + strings.get(0));
                        Utils.illegalMessageCode(strings, mInputEt, text);
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, "敏感词" + strings.get(0), "图文成片-输入文案");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns early when any part of the current anchor chain is null; otherwise it looks the
     * anchor up again by name and shows that anchor's name and the speed.
     */
    @SuppressLint("SetTextI18n")
    private void refreshDubbing() {
        AnchorBean bean = AnchorManager.getInstance().getCurrentAnchor();
        if (bean == null || bean.getData() == null || bean.getData().getAnchor() == null) return;
        String anchorName = bean.getData().getAnchor().getName();
        AnchorBean anchor = AnchorManager.getInstance().findAnchorByName(anchorName);
        mDubbingTv.setText(anchor.getData().getAnchor().getName());
        mPaceTv.setText(AnchorManager.getInstance().getAnchorSpeed() + "");
    }

    /**
     * Keeps at most the first four materials, turns the last kept one into the more entry, builds
     * a new adapter and saves the list as JSON. With six materials, entries 0 to 3 are kept and
     * entry 3 gets id -99 and the more title.
     */
    private void updateCommonVideos(List<DBMaterialBean> beans) {
        commonVideos.clear();
        if (beans.size() < 4) {
            commonVideos.addAll(beans);
        } else {
            for (int i = 0; i < 4; i++) {
                commonVideos.add(beans.get(i));
            }
        }
        // The last entry becomes the "more" entry
        DBMaterialBean moreBean = commonVideos.get(commonVideos.size() - 1);
        moreBean.setId(-99);
        moreBean.setTitle("更多视频");
        commonVideoAdapter = new MontageTweetMaterialAdapter();
        commonVideoAdapter.setNewInstance(commonVideos);
        commonVideoAdapter.setOnItemClickListener(this::onCommonVideoClick);
        mMaterialRv.setAdapter(commonVideoAdapter);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(GalleryFilmActivity.this, RecyclerView.HORIZONTAL, false);
        }
        mMaterialRv.setLayoutManager(layoutManager);
        // Saved so that showCommonVideos can rebuild from preferences next time instead of loading
        // from MaterialCache2.
        SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", GsonUtils.beanToJson(commonVideos));
    }

    /**
     * Same one-time setup as showVideoMaterials, with its own list and remove handler.
     */
    private void showImageMaterials() {
        if (imageAdapter == null) {
            imageList.clear();
            DBMaterialBean addBean = new DBMaterialBean();
            addBean.setId(-99);
            addBean.setTitle("选择图片");
            imageList.add(addBean);
            imageAdapter = new MontageTweetMaterialAdapter();
            imageAdapter.setSelectedPosition(-1);
            imageAdapter.setEditMode(1);
            imageAdapter.setNewInstance(imageList);
            imageAdapter.setOnItemChildClickListener(this::onImageRemoveClick);
            imageAdapter.setOnItemClickListener(this::onImageItemClick);
        }
        mMaterialRv.setAdapter(imageAdapter);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(GalleryFilmActivity.this, RecyclerView.HORIZONTAL, false);
        }
        mMaterialRv.setLayoutManager(layoutManager);
    }

    /**
     * Removes a picked image through its child view; the freed slot raises the count pickImages
     * allows.
     */
    private void onImageRemoveClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv) {
            imageAdapter.removeAt(position);
        }
    }

    /**
     * Builds the list once, from the saved JSON when present and otherwise from MaterialCache2;
     * later calls only reattach the adapter. A failed load leaves the previous adapter attached.
     */
    private void showCommonVideos() {
        if (commonVideoAdapter == null) {
            List<DBMaterialBean> beans = new ArrayList<>();
            String commonMaterialsJson = (String) SPUtils.get("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", "");
            if (StringUtil.isEmpty(commonMaterialsJson)) {
                MaterialCache2.getInstance().loadMaterials(GalleryFilmActivity.this, new ResultCallback<List<DBMaterialBean>>() {
                    @Override
                    public void onSuccess(List<DBMaterialBean> dbMaterialBeans) {
                        beans.addAll(dbMaterialBeans);
                        updateCommonVideos(beans);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            } else {
                List<DBMaterialBean> materialBeans = GsonUtils.jsonToList(commonMaterialsJson, DBMaterialBean.class);
                beans.addAll(materialBeans);
                updateCommonVideos(beans);
            }
        } else {
            mMaterialRv.setAdapter(commonVideoAdapter);
            if (layoutManager == null) {
                layoutManager = new LinearLayoutManager(GalleryFilmActivity.this, RecyclerView.HORIZONTAL, false);
            }
            mMaterialRv.setLayoutManager(layoutManager);
        }
    }

    /**
     * The confirmation page returns the generated text under "key", and it is
     * shown in the input panel.
     */
    private void onConfirmResult(ActivityResult result) {
        // Any result code other than OK, or missing data, leaves both panels unchanged.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            Intent data = result.getData();
            initialText = data.getStringExtra("key");
            // showInputPanel parks the current field text, which is the AI prompt, and shows the
            // returned text.
            showInputPanel();
        }
    }

    /**
     * Sets the title, registers for RxBus events, takes the initial text from the launching
     * intent's key extra, registers the four launchers, and sets up the text limit and tabs. It
     * then loads styles, refreshes the settings labels and opens the input panel.
     */
    @Override
    protected void initView() {
        applyImmersionBarWithView(findViewById(R.id.include_title));
        mTitleTv.setText("图文成片");
        // Matched by the unregister in onDestroy.
        RxBus.get().register(GalleryFilmActivity.this);
        Intent i = getIntent();
        if (i != null) {
            initialText = i.getStringExtra("key");
        }
        // AndroidX requires launchers to be registered before the activity is started, so they are
        // created here and not when a picker opens.
        confirmLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onConfirmResult);
        localMaterialLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    DBMaterialBean bean = (DBMaterialBean) result.getData().getSerializableExtra("key");
                    if (bean != null) {
                        // A material already in the list is ignored. For a new one with [a, b, c,
                        // more] (count 4), index 2 is removed and the new item goes to the front,
                        // giving [new, a, b, more], so the length stays the same and the more
                        // entry stays last. With a count of 2 or less nothing is removed.
                        int index = commonVideoAdapter.getItemPosition(bean);
                        if (index == -1) {
                            if (commonVideoAdapter.getItemCount() > 2) {
                                commonVideos.remove(commonVideoAdapter.getItemCount() - 2);
                            }
                            commonVideos.add(0, bean);
                            commonVideoAdapter.setSelectedPosition(0);
                            commonVideoAdapter.notifyDataSetChanged();
                            SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", GsonUtils.beanToJson(commonVideos));
                        }
                    }
                }
            }
        });
        pickVideoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // The media picker reports with its own result code, not RESULT_OK.
                if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        ArrayList<Media> medias = intent.getParcelableArrayListExtra("select_result");
                        if (medias != null) {
                            Logger.debug(GsonUtils.beanToJson(medias));
                            if (!medias.isEmpty()) {
                                Media media = medias.get(0);
                                DBMaterialBean videoBean = new DBMaterialBean();
                                videoBean.setVideourl(media.path);
                                videoBean.setLocalPath(media.path);
                                videoBean.setTitle(media.name);
                                // Fewer than 2 items means only the add entry is there, so the
                                // video is inserted before it; otherwise the video at 0 is
                                // replaced, so the list keeps one video.
                                if (videoAdapter.getItemCount() < 2) {
                                    videoAdapter.addData(0, videoBean);
                                } else {
                                    videoAdapter.setData(0, videoBean);
                                }
                            }
                        }
                    }
                }
            }
        });
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        ArrayList<Media> medias = intent.getParcelableArrayListExtra("select_result");
                        if (medias != null) {
                            Logger.debug(GsonUtils.beanToJson(medias));
                            if (!medias.isEmpty()) {
                                for (int i = 0; i < medias.size(); i++) {
                                    Media media = medias.get(i);
                                    DBMaterialBean videoBean = new DBMaterialBean();
                                    videoBean.setCorverurl(media.path);
                                    videoBean.setLocalPath(media.path);
                                    videoBean.setTitle(media.name);
                                    // Each image is inserted just before the add entry, which
                                    // stays last.
                                    imageAdapter.addData(imageAdapter.getItemCount() - 1, videoBean);
                                }
                            }
                        }
                    }
                }
            }
        });
        // The field, the counter, showInputPanel and submitTweet use the GrayControl limit.
        maxTextLength = GrayControl.getInstance().getMaxTextSize();
        mInputEt.setMaxLength(maxTextLength);
        // The counter is only updated while the input menu is visible, that is, on the typed-text
        // panel.
        mInputEt.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                if (mInputMenuRl.getVisibility() == View.VISIBLE) {
                    mTextNumTv.setText(mInputEt.getText().toString().length() + "/" + maxTextLength);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });

        // Starts with the one-click button; showInputPanel at the end switches to apply.
        mTvOneClick.setVisibility(View.VISIBLE);
        mTvApply.setVisibility(View.GONE);

        // The ids of these tabs drive onTabClick and submitTweet.
        tabItems = DataManager.getInstance().getDrawTypes();
        durationTabAdapter = new DurationSelectAdapter(R.layout.item_video_duration_select2);
        durationTabAdapter.setNewInstance(tabItems);
        durationTabAdapter.setOnItemClickListener(this::onTabClick);
        mMaterialTabRv.setAdapter(durationTabAdapter);
        mMaterialTabRv.setLayoutManager(new LinearLayoutManager(GalleryFilmActivity.this, RecyclerView.HORIZONTAL, false));

        // The style list is shown first, whatever the tab selection.
        loadPaintingStyles();
        refreshDubbing();
        refreshBgmName();
        refreshVideoRatio();
        // Called last, after the field is set up, so initialText from the intent is shown and
        // savedInputText takes whatever the field held.
        showInputPanel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(GalleryFilmActivity.this);
    }

    /**
     * Receives refresh-tagged events on the main thread; the name picks which label to refresh,
     * with srt refreshing the ratio label and textChange replacing the field with the holder's
     * tag. Unknown names are ignored.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("refresh")
    })
    public void onRefresh(CouponMp3Holder holder) {
        String name = holder.name;
        if (name.equals("anchor")) {
            refreshDubbing();
        } else if (name.equals("music")) {
            refreshBgmName();
        } else if (name.equals("srt")) {
            refreshVideoRatio();
        } else if (name.equals("textChange")) {
            setInputText(holder.getTag());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gallery_film;
    }

    /**
     * One dispatcher for all bound clicks.
     */
    @OnClick({R.id.anchor_ll, R.id.tv_ai_text, R.id.tv_input_text, R.id.del_tv, R.id.audio_ll, R.id.video_ll, R.id.tv_one_click, R.id.tv_link_drop, R.id.tv_audio_drop, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_audio_drop:
                openExtractPage(1);
                break;
            case R.id.tv_link_drop:
                openExtractPage(0);
                break;
            case R.id.del_tv:
                // Clears the parked typed text as well, so switching panels does not bring it
                // back.
                initialText = "";
                mInputEt.setText(initialText);
                break;
            case R.id.tv_ai_text:
                showAiTextPanel();
                break;
            case R.id.tv_input_text:
                // Skipped when already shown, since showInputPanel would copy the typed text into
                // savedInputText and overwrite the field with a possibly older initialText.
                if (mInputMenuRl.getVisibility() != View.VISIBLE) {
                    showInputPanel();
                }
                break;
            case R.id.tv_apply:
                // The field text is stored in initialText first so it survives a switch to the AI
                // panel.
                initialText = mInputEt.getText().toString();
                if (StringUtil.isEmpty(initialText)) {
                    showToast("请输入文本");
                    return;
                }
                submitTweet(initialText);
                break;
            case R.id.tv_one_click:
                // Likewise, the AI prompt is stored in savedInputText before sending.
                savedInputText = mInputEt.getText().toString();
                if (StringUtil.isEmpty(savedInputText)) {
                    showToast("请输入文本");
                    return;
                }
                submitOneClick();
                break;
            case R.id.audio_ll:
                // Settings pages; their changes come back through onRefresh.
                startActivity(new Intent(this, SelectBgmActivity.class));
                break;
            case R.id.video_ll:
                startActivity(new Intent(this, VideoSettingActivity.class));
                break;
            case R.id.anchor_ll:
                startActivity(new Intent(this, SelectDubbingActivity.class));
                break;
        }
    }
}
