/*
 * Collects text from the user, with a live character counter, and shows the current dubbing voice,
 * background music, ratio and subtitle settings. From there it either opens the smart-rewrite
 * confirmation screen or requests a video. For a video, the generate button opens a mode dialog.
 * The chosen mode leads to the image picker, the video picker, local materials, or straight to
 * generateVideo(1); picker results fill selectedImagePaths or selectedMediaPath and then call
 * generateVideo(0). generateVideo runs a sensitivity check and then a TTS request; on code 200 it
 * stores a DBWorkInfo built from the response and the current settings, and opens MainActivity.
 * Setting labels are refreshed by RxBus "refresh" events, and the RxBus registration made in
 * initView is released in onDestroy.
 */
package com.bl.twd.aiui.activity.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.aiui.activity.LocalMaterialActivity;
import com.bl.twd.aiui.activity.MainActivity;
import com.bl.twd.aiui.activity.SelectBgmActivity;
import com.bl.twd.aiui.activity.SelectDubbingActivity;
import com.bl.twd.aiui.activity.VideoSettingActivity;
import com.bl.twd.aiui.activity.main.GalleryFilmConfirmationActivity;
import com.bl.twd.aiui.dialog.DialogUtils;
import com.bl.twd.anchor.AnchorBean;
import com.bl.twd.anchor.AnchorManager;
import com.bl.twd.anchor.TextEncoder;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.ActionListener;
import com.bl.twd.callback.DialogCallback;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.FontManager;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VideoWorkManager;
import com.bl.twd.db.DBManager;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.DBMaterialBean;
import com.bl.twd.network.bean.DBWorkInfo;
import com.bl.twd.network.bean.ParamsInfos;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.SensitivityCheckUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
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
public class ExtractInnovationActivity extends BaseActivity {

    /**
     * Passed as the last argument of every UmengUtil.useEventMapUserUse call in this class, so all
     * events recorded here share one label.
     */
    private static final String UMENG_EVENT_LABEL = "爆款复刻-输入文案";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_innovation;
    }

    @BindView(R.id.input_text_et)
    EditText inputEditText;
    /**
     * Read once when the activity is constructed and used only for the counter label; the input
     * filter and generateVideo query GrayControl again.
     */
    private int maxTextLength = GrayControl.getInstance().getMaxTextSize();
    @BindView(R.id.m_root_ll)
    ViewGroup mRootLl;
    @BindView(R.id.text_num_tv)
    TextView mTextNumTv;
    @BindView(R.id.dubbing_tv)
    TextView dubbingTV;
    @BindView(R.id.audio_tv)
    TextView audioTV;
    @BindView(R.id.bgm_tv)
    TextView bgmTV;
    @BindView(R.id.rewrite_intensity)
    TextView rewriteIntensity;
    @BindView(R.id.edit_rewrite_intensity)
    TextView editRewriteIntensity;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {
        Utils.setStatusBar(this, mRootLl);
        RxBus.get().register(this);
        updateDubbingLabel();
        updateBgmLabel();
        updateSubtitleLabel();
        // The counter starts at zero because the intent text is set only later; setting that text
        // fires the watcher added below, which corrects the count.
        mTextNumTv.setText("0/" + maxTextLength);
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole current text instead of using the change arguments, so pasting
                // 5 characters into 10 gives "15/max".
                int length = inputEditText.getText().toString().length();
                mTextNumTv.setText(length + "/" + maxTextLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // androidx requires registerForActivityResult before the activity is started, so all three
        // launchers are created here rather than when a button is clicked.
        pickVideoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only the first picked video is used. Clearing selectedImagePaths makes
                // generateVideo's type 0 branch store selectedMediaPath instead of stale images.
                if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                    Intent data = result.getData();
                    ArrayList<Media> select_result = data.getParcelableArrayListExtra("select_result");
                    if (select_result != null && !select_result.isEmpty()) {
                        selectedImagePaths.setLength(0);
                        selectedMediaPath = select_result.get(0).path;
                        generateVideo(0);
                    }
                }
            }
        });
        pickImagesLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                    Intent data = result.getData();
                    ArrayList<Media> select_result = data.getParcelableArrayListExtra("select_result");
                    if (select_result != null && !select_result.isEmpty()) {
                        selectedImagePaths.setLength(0);
                        for (int i = 0; i < select_result.size(); i++) {
                            // Joins the paths with a trailing comma; for paths a and b this gives
                            // "a,b," and the line below trims it to "a,b". The non-empty check
                            // above guarantees there is a comma to remove.
                            selectedImagePaths.append(select_result.get(i).path).append(",");
                        }
                        selectedImagePaths.deleteCharAt(selectedImagePaths.length() - 1);
                        generateVideo(0);
                    }
                }
            }
        });
        localMaterialLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Unlike the picker launchers, this result is accepted on Activity.RESULT_OK. The
                // material's local path becomes the media path, and images are cleared as for a
                // picked video.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    DBMaterialBean extra = (DBMaterialBean) data.getSerializableExtra("key");
                    if (extra != null) {
                        selectedImagePaths.setLength(0);
                        selectedMediaPath = extra.getLocalPath();
                        generateVideo(0);
                    }
                }
            }
        });
        // Shows the stored rewrite intensity; the intensity dialog may later replace the label
        // text.
        editRewriteIntensity.setText(String.valueOf(SPUtils.getRewriteIntensity()));
        String content = getIntent().getStringExtra("content");
        // Setting the text here triggers the counter watcher registered above.
        inputEditText.setText(content);
        // Added after the intent text is set, so that text is not cut by this filter.
        // generateVideo's own length check still rejects text over the limit. Later typing or
        // pasting is truncated at the limit.
        inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(GrayControl.getInstance().getMaxTextSize())});
        inputEditText.setOnTouchListener((v, event) -> onInputTouch(v, event));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Each holder name refreshes one label: "anchor" refreshes dubbing, "music" refreshes
     * background music, and "srt" refreshes ratio and subtitles. "textChange" and any other name
     * leave the screen unchanged.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(CouponMp3Holder couponMp3Holder) {
        String name = couponMp3Holder.name;
        if (name.equals("anchor")) {
            updateDubbingLabel();
        } else if (name.equals("music")) {
            updateBgmLabel();
        } else if (name.equals("srt")) {
            updateSubtitleLabel();
        } else if (name.equals("textChange")) {
        }
    }

    @OnClick({R.id.smart_rewrite, R.id.select_dubbing_btn, R.id.select_bgm_btn, R.id.generate_video_btn, R.id.select_audio_btn, R.id.rewrite_intensity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.smart_rewrite:
                String content = inputEditText.getText().toString();
                if (StringUtil.isEmpty(content)) {
                    showToast("请输入文本");
                    return;
                }
                startSmartRewrite(content);
                break;
            case R.id.generate_video_btn:
                String inputContent = inputEditText.getText().toString();
                if (StringUtil.isEmpty(inputContent)) {
                    showToast("请输入文本");
                    return;
                }
                // Index -1 means nothing was chosen, so the dialog stays open and shows a toast.
                // Otherwise the position indexes DataManager's album options, and the option's id,
                // not its position, picks the path. Id 1 opens the image picker, 2 the video
                // picker, 3 local materials, and 4 generates without media. Any other id only
                // dismisses the dialog.
                DialogUtils.showRatioDialogSimple(ExtractInnovationActivity.this, new DialogCallback() {
                    @Override
                    public void onDialogAction(Dialog dialog, int index) {
                        Logger.d("选择模式");
                        List<TextBean> list = DataManager.getInstance().getAlbumOptions();
                        if (index == -1 || list == null || list.isEmpty()) {
                            showToast("请选择生成方式");
                            return;
                        }
                        dialog.dismiss();
                        int id = list.get(index).id;
                        switch (id) {
                            case 1:
                                pickLocalImages();
                                break;
                            case 2:
                                pickLocalVideo();
                                break;
                            case 3:
                                Intent localIntent = new Intent();
                                localIntent.setClass(ExtractInnovationActivity.this, LocalMaterialActivity.class);
                                localMaterialLauncher.launch(localIntent);
                                break;
                            case 4:
                                generateVideo(1);
                                break;
                        }
                    }
                });
                break;
            case R.id.select_dubbing_btn:
                startActivity(new Intent(ExtractInnovationActivity.this, SelectDubbingActivity.class));
                break;
            case R.id.select_bgm_btn:
                startActivity(new Intent(ExtractInnovationActivity.this, SelectBgmActivity.class));
                break;
            case R.id.select_audio_btn:
                startActivity(new Intent(ExtractInnovationActivity.this, VideoSettingActivity.class));
                break;
            case R.id.rewrite_intensity:
                // onIndex shows the chosen value in the label; onCancel restores the value held by
                // SPUtils.
                DialogUtils.showRewriteIntensityDialog(this, new ActionListener() {
                    @Override
                    public void onIndex(int index) {
                        editRewriteIntensity.setText(String.valueOf(index));
                    }

                    @Override
                    public void onCancel() {
                        editRewriteIntensity.setText(String.valueOf(SPUtils.getRewriteIntensity()));
                    }
                });
                break;
        }
    }

    private void startSmartRewrite(String content) {
        if (StringUtil.isEmpty(content)) {
            Toaster.showShort("请输入文本");
            return;
        }
        // Only one video task may run at a time; the same guard appears in generateVideo.
        if (VideoWorkManager.getInstance().isRunning()) {
            Toaster.showShort("已有正在执行的任务");
            return;
        }
        // Logged-out users are sent to login and nothing is started; they must tap again
        // afterwards.
        if (UserProfile.getInstance().isLogin()) {
            ParamsInfos paramsInfos = new ParamsInfos();
            paramsInfos.content = content.trim();
            paramsInfos.changeType = String.valueOf(2);
            paramsInfos.isSecProduce = false;
            // The intensity comes from SPUtils, not from the editRewriteIntensity label text.
            paramsInfos.intensity = SPUtils.getRewriteIntensity();
            Intent intent = new Intent(this, GalleryFilmConfirmationActivity.class);
            intent.putExtra("key", "1020");
            intent.putExtra("key_index", paramsInfos);
            startActivity(intent);
        } else {
            Utils.goLogin(this);
        }
    }

    /**
     * Shared between the launcher callbacks and generateVideo's success path. Each callback clears
     * selectedImagePaths first, and a non-empty image list takes priority over selectedMediaPath
     * when the work record is filled.
     */
    String selectedMediaPath;
    final StringBuilder selectedImagePaths = new StringBuilder();
    // 选择文件
    private ActivityResultLauncher<Intent> localMaterialLauncher;
    private ActivityResultLauncher<Intent> pickVideoLauncher;
    private ActivityResultLauncher<Intent> pickImagesLauncher;

    /**
     * While the EditText can scroll vertically, the parent is told not to intercept touches so
     * drags scroll the text. Action 1 is MotionEvent.ACTION_UP, which hands interception back to
     * the parent.
     */
    private boolean onInputTouch(View v, MotionEvent event) {
        if (Utils.canVerticalScroll(inputEditText)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            int action = event.getAction();
            if (action == 1) {
                // 手指抬起后允许父布局重新拦截
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // 当获取到点击事件时，因为要求EditText的滑动，所以为false
        return false;
    }

    /**
     * Shows "无" when no music name is set or background music is switched off; the volume is shown
     * in both cases.
     */
    private void updateBgmLabel() {
        String bgmName = CommonSetting.instance().getBackgroundMusicName();
        if (StringUtil.isEmpty(bgmName) || !CommonSetting.instance().getIsBackgroundMusic()) {
            bgmName = "无";
        }
        bgmTV.setText(String.format("%s | 音量：%s", bgmName, CommonSetting.instance().getBackgroundMusicVolume()));
    }

    private void pickLocalImages() {
        // Without MANAGE_EXTERNAL_STORAGE the user is routed to Utils.goPermission with a reason
        // and the picker is not opened; the user has to choose the mode again after granting.
        if (!PermissionUtils.checkPermission(ExtractInnovationActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> reason = new ArrayList<>();
            reason.add("存储权限用于选择图片素材");
            ArrayList<String> strings = new ArrayList<>();
            strings.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, reason, strings);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(ExtractInnovationActivity.this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        // Up to 10 images, which the launcher callback joins into one comma-separated string.
        intent.putExtra("max_select_count", 10);                         //最大选择数量
        pickImagesLauncher.launch(intent);
    }

    private void pickLocalVideo() {
        if (!PermissionUtils.checkPermission(ExtractInnovationActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> reason = new ArrayList<>();
            reason.add("存储权限用于选择视频素材");
            ArrayList<String> strings = new ArrayList<>();
            strings.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, reason, strings);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(ExtractInnovationActivity.this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        // A single video; the callback reads only the first item in any case.
        intent.putExtra("max_select_count", 1);                        //最大选择数量
        pickVideoLauncher.launch(intent);
    }

    /**
     * type 0 attaches the selected images or media to the stored work; type 1 attaches neither and
     * is also passed to the sensitivity check as true. Checks run in order: empty text, length
     * over GrayControl's limit, then an already running task. Each failing check returns before
     * the progress dialog is shown.
     */
    private void generateVideo(int type) {
        String text = inputEditText.getText().toString();
        if (StringUtil.isEmpty(text)) {
            showToast("请输入文本");
            return;
        }
        if (text.length() > GrayControl.getInstance().getMaxTextSize()) {
            showToast("字符超限了");
            return;
        }
        if (VideoWorkManager.getInstance().isRunning()) {
            Toaster.showShort("已有正在执行的任务");
            return;
        }
        // The progress dialog stays up across both asynchronous calls; each failure callback and
        // both outcomes of the final response dismiss it.
        showDialog("正在生成");
        SensitivityCheckUtils.tweetSensitivityCheck(this, text, type == 1, new RequestCallback2() {
            @Override
            public void onFailed(String code, List<String> sensiviveWords) {
                dismissDialog();
                // Shows only the first flagged word and passes the full list, the input field and
                // the checked text to Utils.illegalMessageCode. Exceptions raised there are
                // printed and otherwise ignored.
                if (sensiviveWords != null) {
                    try {
                        if (!sensiviveWords.isEmpty()) {
                            showToast("敏感词：" + sensiviveWords.get(0));
                            Utils.illegalMessageCode(sensiviveWords, inputEditText, text);
                            UmengUtil.useEventMapUserUse("-1", UserProfile.userId, "敏感词" + sensiviveWords.get(0), UMENG_EVENT_LABEL);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSuccess(String data) {
                // Request body: the current anchor id, buildType set to type, the text encoded
                // through TextEncoder, and the anchor speed as a string. The other entries are
                // fixed string values, and the nested advance map is sent under the "advance" key.
                Map<String, Object> map = new HashMap<>();
                Map<String, Object> advance = new HashMap<>();
                map.put("anchor", AnchorManager.getInstance().getCurrentAnchor().getAnchorInfo().getAnchor().getId());
                map.put("buildType", type);
                map.put("isEmotion", "0");
                map.put("degree", "0");
                map.put("style", "0");
                String encodeText = TextEncoder.encode(text);
                map.put("text", encodeText);
                map.put("speed", AnchorManager.getInstance().getAnchorSpeed() + "");
                map.put("isNewText", "1");
                map.put("anchorVolume", "50");
                map.put("isSrt", "1");
                advance.put("textInterval", "3");
                advance.put("musicStartTime", "0");
                advance.put("musicVolumeRatio", "1");
                advance.put("textVolumeRatio", "1");
                advance.put("musicEndTime", "-1");
                advance.put("afterTextTime", "0");
                advance.put("beforeTextTime", "2");
                advance.put("loopTime", "1");
                map.put("advance", advance);
                NetworkRequest.sendTtsWithVipDialog(ExtractInnovationActivity.this, "10361", map, new RequestCallback2() {
                    @Override
                    public void onFailed(String code, List<String> sensiviveWords) {
                        dismissDialog();
                        showToast("注意敏感词：" + sensiviveWords.get(0));
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, "敏感词" + sensiviveWords.get(0), UMENG_EVENT_LABEL);
                    }

                    @Override
                    public void onFailed(String msg) {
                        dismissDialog();
                        showToast(msg);
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, msg, UMENG_EVENT_LABEL);
                    }

                    @Override
                    public void onSuccess(String data) {
                        UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", UMENG_EVENT_LABEL);
                        // The response is parsed as BaseNetBean<DBWorkInfo>; only code 200 leads
                        // to a stored record, and any other code shows the server message.
                        BaseNetBean<DBWorkInfo> workInfoBaseNetBean = GsonUtils.buildGson().fromJson(data, new TypeToken<BaseNetBean<DBWorkInfo>>() {
                        }.getType());
                        if (workInfoBaseNetBean.getCode() == 200) {
                            dismissDialog();
                            showToast("任务创建完成");
                            DBWorkInfo workInfo = workInfoBaseNetBean.getData();
                            // The returned DBWorkInfo is completed with local values before
                            // insertion: the original unencoded text, the user, and the current
                            // anchor id, name and speed.
                            workInfo.txt = text;
                            workInfo.userId = UserProfile.userId;
                            workInfo.anchorId = AnchorManager.getInstance().getCurrentAnchor().getAnchorInfo().getAnchor().getId();
                            workInfo.anchorName = AnchorManager.getInstance().getCurrentAnchor().getAnchorInfo().getAnchor().getName();
                            workInfo.anchorSpeed = AnchorManager.getInstance().getAnchorSpeed() + "";
                            if (CommonSetting.instance().getIsBackgroundMusic()) {
                                String path = CommonSetting.instance().getBackgroundMusicPath();
                                // The stored music path is split on ";" and its second part is
                                // used as the file path. For example, "x;/a.mp3" gives s[1] =
                                // "/a.mp3", which is kept only if FileUtil reports that the file
                                // exists; otherwise no bgm fields are set.
                                String[] s = path.split(";");
                                if (s != null && s.length > 1) {
                                    if (FileUtil.isExist(s[1])) {
                                        workInfo.bgmPath = s[1];
                                        workInfo.bgmVolume = CommonSetting.instance().getBackgroundMusicVolume() + "";
                                    }
                                }
                            }
                            // Uses the same stored ratio position as updateSubtitleLabel to take
                            // the ratio and resolution from DataManager's ratio options.
                            TextBean textBean = DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition());
                            workInfo.videoRatio = textBean.radio;
                            workInfo.resolution = textBean.resolution;
                            // Subtitle font, color and size are stored only when subtitles are on;
                            // the position is always written as an empty string.
                            if (CommonSetting.instance().getIsSrt()) {
                                workInfo.videoSubtitle = FontManager.getInstance().getFontName();
                                workInfo.videoSubtitlePosition = "";
                                workInfo.videoSubtitleColor = CommonSetting.instance().getSrtColor() + "";
                                workInfo.videoSubtitleSize = CommonSetting.instance().getSrtSize() + "";
                            }
                            // Only type 0 carries media. Joined image paths win when present;
                            // otherwise the video or material path is stored, which is set by
                            // whichever launcher called generateVideo(0).
                            if (type == 0) {
                                if (selectedImagePaths != null && selectedImagePaths.length() > 0) {
                                    workInfo.imagesUrl = selectedImagePaths.toString();
                                } else {
                                    workInfo.videoLocal = selectedMediaPath;
                                }
                            }
                            workInfo.type = 6;
                            // The record is inserted before MainActivity opens, and MainActivity
                            // receives index 3 as an extra.
                            DBManager.getInstance().insertWorkInfo(workInfo);
                            Intent intent = new Intent(ExtractInnovationActivity.this, MainActivity.class);
                            intent.putExtra("index", 3);
                            startActivity(intent);
                        } else {
                            dismissDialog();
                            showToast(workInfoBaseNetBean.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows the title of the ratio option at the stored position and "开" or "关" for subtitles.
     */
    private void updateSubtitleLabel() {
        String subtitle = CommonSetting.instance().getIsSrt() ? "开" : "关";
        List<TextBean> ratioList = DataManager.getInstance().getRatioOptions();
        TextBean textBean = ratioList.get(CommonSetting.instance().getVideoRadioPosition());
        audioTV.setText(String.format("%s | 字幕：%s", textBean.title, subtitle));
    }


    private void updateDubbingLabel() {
        AnchorBean anchorBean = AnchorManager.getInstance().getCurrentAnchor();
        // Without a complete current anchor the label keeps its previous text.
        if (anchorBean == null || anchorBean.getAnchorInfo() == null || anchorBean.getAnchorInfo().getAnchor() == null) {
            return;
        }
        String name = anchorBean.getAnchorInfo().getAnchor().getName();
        // The bean is looked up again by name, and the label shows that bean's name and the
        // current anchor speed.
        anchorBean = AnchorManager.getInstance().findAnchorByName(name);
        dubbingTV.setText(String.format("%s | 语速：%s", anchorBean.getAnchorInfo().getAnchor().getName(), AnchorManager.getInstance().getAnchorSpeed()));
    }
}
