/*
 * Screen where the user enters text, either typed directly or rewritten by an AI step on a
 * confirmation screen, and submits it with one visual source to a video-generation request. The
 * source is chosen through tabs: a painting style, a shortlist of common videos, one album video
 * or several album images. Typed text and AI text share one edit box, and the mode switches swap
 * the box content with the inputText and aiText fields. Local album files go to VideoOssUploader
 * first. Their object keys are cached in uploadedVideoUrl and uploadedImageUrls, and generateFilm
 * runs again from the upload callbacks to send them. Settings screens are opened without a result,
 * and they report changes back through RxBus "refresh" events that redraw the summary labels.
 */
package com.bl.twd.aiui.activity.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.bl.twd.aiui.adapter.recyclerview.DurationSelectAdapter;
import com.bl.twd.aiui.adapter.recyclerview.MontageTweetMaterialAdapter;
import com.bl.twd.aiui.dialog.LoadingDialog;
import com.bl.twd.aiui.extract.ExtractCopyActivity;
import com.bl.twd.anchor.AnchorBean;
import com.bl.twd.anchor.AnchorManager;
import com.bl.twd.anchor.TextEncoder;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.callback.ResultCallback;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.FontManager;
import com.bl.twd.data.GrayControl;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import logging.core.util.Logger;

/**
 * Registers itself on RxBus in initView and unregisters in onDestroy, so onRefresh is only
 * delivered between those two calls.
 */
public class GalleryFilmActivity2 extends BaseActivity {


    @BindView(R.id.rl_intput_menu)
    RelativeLayout mInputMenuRl;
    @BindView(R.id.tv_input_text)
    TextView mInputTextTv;
    @BindView(R.id.tv_ai_text)
    TextView mAiTextTv;
    /**
     * Built only after painting styles load successfully; stays null if that load fails, and
     * generateFilm then sends a null style.
     */
    CartoonTweetStyleAdapter styleAdapter;
    /**
     * Backing list is [picked video, select button] once a video is picked, or just [select
     * button] before; the videoPickerLauncher callback keeps it at two entries at most.
     */
    MontageTweetMaterialAdapter videoAdapter;
    @BindView(R.id.dubbing_tv)
    TextView mDubbingTv;
    @BindView(R.id.video_tv)
    TextView mVideoTv;

    @BindView(R.id.pace_tv)
    TextView mPaceTv;

    @BindView(R.id.audio_tv)
    TextView mAudioTv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.et)
    ChineseNumberEditText mInputEt;
    @BindView(R.id.tv_text_num)
    TextView mTextNumTv;
    @BindView(R.id.tv_apply)
    TextView mTvApply;
    @BindView(R.id.tv_one_click)
    TextView mTvOneClick;
    @BindView(R.id.material_tab_rv)
    RecyclerView mMaterialTabRv;
    @BindView(R.id.material_rv)
    RecyclerView mMaterialRv;
    /**
     * Each tab item's id picks the material list in onTabClick (0 styles, 1 common videos, 2 album
     * video, 3 album images) and the request type in generateFilm.
     */
    DurationSelectAdapter tabAdapter;
    /**
     * Shared by every adapter shown in mMaterialRv; the local of the same name in initView belongs
     * to the tab list and does not touch this field.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Null until tab 1 is first opened and setupCommonMaterials runs; afterwards reused so its
     * selection survives tab switches.
     */
    MontageTweetMaterialAdapter commonAdapter;
    /**
     * Picked images come first and the select button stays last, which is why counts elsewhere
     * subtract one.
     */
    MontageTweetMaterialAdapter imageAdapter;
    /**
     * Label attached to every analytics event and log line written by generateFilm.
     */
    private final String eventSource = "图文成片-输入文案";
    /**
     * Holds the typed text while the AI mode owns the edit box; showAiTextMode saves into it and
     * showInputTextMode restores from it.
     */
    private String inputText = "";
    /**
     * Mirror of inputText for the AI mode, swapped the other way by the same two methods.
     */
    private String aiText = "";

    /**
     * Starts at 4500 but initView replaces it with the GrayControl limit before anything reads it
     * for the counter.
     */
    private int maxTextLength = 4500;
    List<TextBean> durationTabs = null;

    /**
     * At most four entries, the last one turned into the "more" button (id -99); persisted as JSON
     * under the shared-preference key so later visits skip loading.
     */
    private final List<DBMaterialBean> commonMaterials = new ArrayList<>();
    private final List<DBMaterialBean> videoMaterials = new ArrayList<>();
    private final List<DBMaterialBean> imageMaterials = new ArrayList<>();

    /**
     * Returns the confirmed AI text, handled by onInputTextResult.
     */
    private ActivityResultLauncher<Intent> confirmationLauncher;
    private ActivityResultLauncher<Intent> localMaterialLauncher;
    private ActivityResultLauncher<Intent> videoPickerLauncher;

    private ActivityResultLauncher<Intent> imagePickerLauncher;

    /**
     * Object key of the uploaded album video; null means the current video still has to be
     * uploaded, and a new pick clears it.
     */
    private String uploadedVideoUrl = null;
    /**
     * Object keys of the uploaded images by list index; null means the whole batch must be
     * uploaded again, and during a batch unfinished slots hold null.
     */
    private List<String> uploadedImageUrls = new ArrayList<>();
    /**
     * Uploads of the current image batch that have not reported success yet; reaching zero
     * triggers generateFilm.
     */
    int pendingUploads = 0;
    /**
     * Created lazily by showUploadProgress for the video upload; the video upload callback also
     * stops early while it is null.
     */
    LoadingDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gallery_film;
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        // Once the activity is finishing or destroyed the upload dialog is left alone here;
        // onDestroy dismisses it itself.
        if (isDestroyedOrFinishing()) {
            return;
        }
        if (progressDialog != null) {
            progressDialog.dismissIfShowing();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        applyImmersionBarWithView(findViewById(R.id.include_title));
        mTitleTv.setText("图文成片");
        // Paired with the unregister in onDestroy; without it onRefresh never fires.
        RxBus.get().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Text handed over under "key" becomes the typed text; showInputTextMode at the end of
            // this method puts it into the edit box.
            inputText = intent.getStringExtra("key");
        }

        // Confirmation returns its edited text here and onInputTextResult switches to typed-text
        // mode with it.
        confirmationLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onInputTextResult
        );
        localMaterialLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // On success the chosen material arrives serialized under "key".
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            DBMaterialBean mDBMaterialBean = (DBMaterialBean) data.getSerializableExtra("key");
                            if (mDBMaterialBean != null) {
                                // Only a return of -1 from selectItem leads to the insert below.
                                // For example, with [a, b, c, more] the count is 4, index 2 (c) is
                                // removed, giving [a, b, more], and the new item goes in front,
                                // giving [new, a, b, more], so the list stays at four with the
                                // button last.
                                int posi = commonAdapter.selectItem(mDBMaterialBean);
                                if (posi == -1) {
                                    if (commonAdapter.getItemCount() > 2) {
                                        commonMaterials.remove(commonAdapter.getItemCount() - 2);
                                    }
                                    commonMaterials.add(0, mDBMaterialBean);
                                    commonAdapter.setSelectedPosition(0);
                                    commonAdapter.notifyDataSetChanged();
                                    // Saved so the next loadCommonVideos call restores this exact
                                    // shortlist instead of reloading it.
                                    SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", GsonUtils.beanToJson(commonMaterials));
                                }
                            }
                        }
                    }
                }
        );

        videoPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {

                        // The picker reports success with PickerConfig.RESULT_CODE, not RESULT_OK,
                        // and puts its selection under "select_result".
                        if (result.getResultCode() == PickerConfig.RESULT_CODE && result.getData()!= null) {
                            ArrayList<Media> selectList = result.getData().getParcelableArrayListExtra("select_result");
                            if (selectList != null) {
                                Logger.d(GsonUtils.beanToJson(selectList));
                                if (!selectList.isEmpty()) {
                                    // Only the first entry is used; requestVideoPicker limits the
                                    // picker to one selection.
                                    Media media = selectList.get(0);
                                    DBMaterialBean dbMaterialBean = new DBMaterialBean();
                                    dbMaterialBean.setVideourl(media.path);
                                    dbMaterialBean.setLocalPath(media.path);
                                    dbMaterialBean.setTitle(media.name);
                                    // a newly picked video has to be uploaded again
                                    uploadedVideoUrl = null;
                                    // A count below two means only the select button is listed, so
                                    // the video goes in front of it; otherwise the earlier video
                                    // at index 0 is replaced.
                                    if (videoAdapter.getItemCount() < 2) {
                                        videoAdapter.addData(0, dbMaterialBean);
                                    } else {
                                        videoAdapter.setData(0, dbMaterialBean);
                                    }
                                }
                            }
                        }
                    }
                }
        );

        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == PickerConfig.RESULT_CODE && result.getData() != null) {
                            ArrayList<Media> selectList = result.getData().getParcelableArrayListExtra("select_result");
                            if (selectList != null) {
                                Logger.d(GsonUtils.beanToJson(selectList));
                                if (!selectList.isEmpty()) {
                                    // Each image is inserted just before the select button at
                                    // count - 1, for example [button] becomes [img1, button], then
                                    // [img1, img2, button].
                                    for (int i = 0; i < selectList.size(); i++) {
                                        Media media = selectList.get(i);
                                        DBMaterialBean dbMaterialBean = new DBMaterialBean();
                                        dbMaterialBean.setCorverurl(media.path);
                                        dbMaterialBean.setLocalPath(media.path);
                                        dbMaterialBean.setTitle(media.name);
                                        imageAdapter.addData(imageAdapter.getItemCount() - 1, dbMaterialBean);
                                        // Clearing the cached keys makes generateFilm upload the
                                        // whole image batch again.
                                        uploadedImageUrls = null;
                                    }
                                }
                            }
                        }
                    }
                }
        );

        mInputEt.setMaxLength(maxTextLength);
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable text) {
                // The counter row is only visible in typed-text mode, so the count is only
                // refreshed there.
                if (mInputMenuRl.getVisibility() == View.VISIBLE) {
                    mTextNumTv.setText(mInputEt.getText().toString().length() + "/" + maxTextLength);
                }
            }
        };
        mInputEt.addTextChangedListener(mTextWatcher);
        mInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (view.getId() == R.id.et) {
                    if (Utils.canVerticalScroll(mInputEt)) {
                        //如果可以竖向滚动，就给父控件取消触摸拦截
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            //松开手的时候父控件重新获取触摸
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false leaves normal EditText handling (cursor, selection, its own
                // scrolling) in place; the listener only changes parent interception.
                return false;
            }
        });
        // The limit from GrayControl replaces the 4500 default, and generateFilm checks content
        // against the same source.
        maxTextLength = GrayControl.getInstance().getMaxTextSize();
        mInputEt.setMaxLength(maxTextLength);
        // One-click shown first; showInputTextMode at the end of initView flips these two buttons
        // again.
        mTvOneClick.setVisibility(View.VISIBLE);
        mTvApply.setVisibility(View.GONE);

        // Tab list from DataManager; its item ids drive onTabClick and generateFilm.
        durationTabs = DataManager.getInstance().getDrawTypes();

        tabAdapter = new DurationSelectAdapter(R.layout.item_video_duration_select2);
        tabAdapter.setNewInstance(durationTabs);
        tabAdapter.setOnItemClickListener(this::onTabClick);
        mMaterialTabRv.setAdapter(tabAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mMaterialTabRv.setLayoutManager(layoutManager);
        // Painting styles are the initial material list, matching the first tab, with style 0
        // selected once loaded.
        loadPaintingStyles();
        updateVoiceInfo();
        updateBgmText();
        updateRatioText();
        // At this point the edit box is empty, so aiText starts empty and the box is filled with
        // inputText.
        showInputTextMode();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so no dialog window stays attached to the activity
        // being destroyed.
        if (progressDialog != null) {
            progressDialog.dismissIfShowing();
        }
        super.onDestroy();
        // Matches the register in initView.
        RxBus.get().unregister(this);
    }


    @Subscribe(
            tags = {@Tag("refresh")},
            thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(CouponMp3Holder holder) {
        String name = holder.name;
        if (name.equals("anchor")) {
            updateVoiceInfo();
        } else if (name.equals("music")) {
            updateBgmText();
        } else if (name.equals("srt")) {
            updateRatioText();
        } else if (name.equals("textChange")) {
            // Replaces only the edit-box content; inputText and aiText pick it up on the next mode
            // switch or button press.
            setInputText(holder.getTag());
        }
    }


    @OnClick({R.id.anchor_ll, R.id.video_ll, R.id.audio_ll, R.id.tv_link_drop, R.id.tv_audio_drop,
            R.id.tv_input_text, R.id.tv_ai_text, R.id.del_tv, R.id.tv_one_click, R.id.tv_apply})
    public void onViewClicked(View view) {
        // Settings screens are started without a result; their changes come back through
        // onRefresh.
        switch (view.getId()) {
            case R.id.anchor_ll:
                startActivity(new Intent(this, SelectDubbingActivity.class));
                break;
            case R.id.video_ll:
                startActivity(new Intent(this, VideoSettingActivity.class));
                break;
            case R.id.audio_ll:
                startActivity(new Intent(this, SelectBgmActivity.class));
                break;
            case R.id.tv_link_drop:
                openExtractCopy(0);
                break;
            case R.id.tv_input_text:
                // Guarded because showInputTextMode first copies the box into aiText; running it
                // while already in typed mode would overwrite aiText with the typed text.
                if (mInputMenuRl.getVisibility() != View.VISIBLE) {
                    showInputTextMode();
                }
                break;
            case R.id.tv_ai_text:
                // Same guard in the other direction: showAiTextMode copies the box into inputText
                // first.
                if (mInputMenuRl.getVisibility() == View.VISIBLE) {
                    showAiTextMode();
                }
                break;
            case R.id.del_tv:
                // Clears the field as well as the box so a later mode switch does not bring the
                // old text back.
                inputText = "";
                mInputEt.setText(inputText);
                break;
            case R.id.tv_apply:
                // Apply is only visible in typed-text mode, so the box holds typed text here.
                inputText = mInputEt.getText().toString();
                if(StringUtil.isEmpty(inputText)){
                    showToast("请输入文本");
                    return;
                }
                generateFilm(inputText);
                break;
            case R.id.tv_audio_drop:
                openExtractCopy(1);
                break;
            case R.id.tv_one_click:
                // One-click is only visible in AI mode; goToConfirmation reads the box again and
                // repeats the empty check.
                aiText = mInputEt.getText().toString();
                if(StringUtil.isEmpty(aiText)){
                    showToast("请输入文本");
                    return;
                }
                goToConfirmation();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateVoiceInfo() {
        AnchorBean anchor = AnchorManager.getInstance().getCurrentAnchor();
        if (anchor != null && anchor.getInfo() != null && anchor.getInfo().getAnchor() != null) {
            String localName = anchor.getInfo().getAnchor().getName();
            AnchorBean anchorByName = AnchorManager.getInstance().findAnchorByName(localName);
            mDubbingTv.setText(anchorByName.getInfo().getAnchor().getName());
            mPaceTv.setText(AnchorManager.getInstance().getAnchorSpeed() + "");
        }
    }

    private void updateBgmText() {
        // Shows the stored music name, or the "无" placeholder when the name is empty or background
        // music is switched off.
        String backgroundMusicName = CommonSetting.instance().getBackgroundMusicName();
        if (StringUtil.isEmpty(backgroundMusicName) || !CommonSetting.instance().getIsBackgroundMusic()) {
            backgroundMusicName = "无";
        }
        mAudioTv.setText(backgroundMusicName);
    }

    private void openExtractCopy(int type) {
        Intent intent = new Intent(this, ExtractCopyActivity.class);
        intent.putExtra("key", type);
        startActivity(intent);
    }

    /**
     * Highlights the typed-text tab, shows the counter row and swaps texts. The box is read into
     * aiText before inputText is loaded, so AI text is kept. The row is made visible before
     * setText, so the text watcher also updates the counter for this new text.
     */
    private void showInputTextMode() {
        mInputTextTv.setBackgroundResource(R.drawable.rect_ffe4eaf8_r10);
        mInputTextTv.setTextColor(getColor(R.color.white));
        mAiTextTv.setBackground(null);
        mAiTextTv.setTextColor(getColor(R.color.title_color));
        mInputMenuRl.setVisibility(View.VISIBLE);
        mInputEt.setHint(getString(R.string.string_input_hint));
        aiText = mInputEt.getText().toString();
        mInputEt.setText(inputText);
        if (StringUtil.isNotEmpty(inputText)) {
            mTextNumTv.setText(inputText.length() + "/" + maxTextLength);
            if (!StringUtil.isEmpty(inputText)){
                // Moves the cursor to the end of the restored text instead of the start.
                mInputEt.setSelection(inputText.length());
            }

        }
        mTvOneClick.setVisibility(View.GONE);
        mTvApply.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of showInputTextMode: saves the box into inputText before loading aiText, and hides
     * the counter row, so the watcher stops updating the count in this mode.
     */
    private void showAiTextMode() {
        mAiTextTv.setBackgroundResource(R.drawable.rect_ffe4eaf8_r10);
        mAiTextTv.setTextColor(getColor(R.color.white));

        mInputTextTv.setBackground(null);
        mInputTextTv.setTextColor(getColor(R.color.title_color));

        mInputMenuRl.setVisibility(View.GONE);
        mInputEt.setHint(getString(R.string.string_ai_hint));
        inputText = mInputEt.getText().toString();
        mInputEt.setText(aiText);
        if(!StringUtil.isEmpty(aiText)){
            mInputEt.setSelection(aiText.length());
        }
        mTvOneClick.setVisibility(View.VISIBLE);
        mTvApply.setVisibility(View.GONE);
    }

    private void loadPaintingStyles() {
        // Each call builds a fresh adapter and layout manager from the loaded data and resets the
        // selection to 0. This runs on every visit to tab 0, so an earlier style choice is not
        // kept. A load error leaves mMaterialRv as it was.
        DataManager.getInstance().loadPaintingStyles(new ResultCallback<List<PaintingStyleBean>>() {
            @Override
            public void onSuccess(List<PaintingStyleBean> data) {
                styleAdapter = new CartoonTweetStyleAdapter();
                styleAdapter.setNewInstance(data);
                mMaterialRv.setAdapter(styleAdapter);
                styleAdapter.setOnItemClickListener((adapter, view, position) -> onStyleClick(adapter, view, position));
                layoutManager = new LinearLayoutManager(GalleryFilmActivity2.this, LinearLayoutManager.HORIZONTAL, false);
                mMaterialRv.setLayoutManager(layoutManager);
                styleAdapter.setSelectedPosition(0);
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    private void loadCommonVideos() {
        // The first visit builds the shortlist from preferences or MaterialCache2. Later visits
        // just reattach the existing adapter, which keeps its selection and its edits.
        if (commonAdapter == null) {
            final List<DBMaterialBean> materialData = new ArrayList<>();
            String commonData = (String) SPUtils.get("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", "");
            // With no saved shortlist the material list is loaded and then reduced by
            // setupCommonMaterials.
            if (StringUtil.isEmpty(commonData)) {
                MaterialCache2.getInstance().loadMaterials(this, new ResultCallback<List<DBMaterialBean>>() {
                    @Override
                    public void onSuccess(List<DBMaterialBean> materials) {
                        materialData.addAll(materials);
                        setupCommonMaterials(materialData);
                    }

                    @Override
                    public void onError(String message) {
                    }
                });
            } else {
                // The saved JSON was written after setupCommonMaterials, so it already contains
                // the "more" entry with id -99.
                List<DBMaterialBean> data = GsonUtils.jsonToList(commonData, DBMaterialBean.class);
                materialData.addAll(data);
                setupCommonMaterials(materialData);
            }
        } else {
            mMaterialRv.setAdapter(commonAdapter);
            if (layoutManager == null) {
                layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            }
            mMaterialRv.setLayoutManager(layoutManager);
        }
    }

    private void setupCommonMaterials(List<DBMaterialBean> materialData) {
        // Keeps up to the first four materials and turns the last one kept into the "more" button
        // by overwriting its id and title. So at least one material is expected. For example, 6
        // loaded items give 3 real videos plus the button, and 2 loaded items give 1 real video
        // plus the button.
        commonMaterials.clear();
        if (materialData.size() < 4) {
            commonMaterials.addAll(materialData);
        } else {
            for (int i = 0; i < 4; i++) {
                commonMaterials.add(materialData.get(i));
            }
        }
        // the last entry becomes the "more videos" button
        DBMaterialBean moreBean = commonMaterials.get(commonMaterials.size() - 1);
        moreBean.setId(-99);
        moreBean.setTitle("更多视频");
        commonAdapter = new MontageTweetMaterialAdapter();
        commonAdapter.setNewInstance(commonMaterials);
        commonAdapter.setOnItemClickListener((adapter, view, position) -> onCommonMaterialClick(adapter, view, position));
        mMaterialRv.setAdapter(commonAdapter);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        }
        mMaterialRv.setLayoutManager(layoutManager);
        // Persisting here means later visits read the shortlist from preferences instead of
        // loading it again.
        SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", GsonUtils.beanToJson(commonMaterials));
    }

    private void onTabClick(BaseQuickAdapter adapter, View view, int position) {
        // The tab selection is set before loading, and generateFilm later reads it through
        // getSelectedItem; ids outside 0 to 3 only change the selection.
        tabAdapter.setSelectedPosition(position);
        TextBean item = tabAdapter.getItem(position);
        switch (item.id) {
            case 0:
                loadPaintingStyles();
                break;
            case 1:
                loadCommonVideos();
                break;
            case 2:
                initVideoMaterials();
                break;
            case 3:
                initImageMaterials();
                break;
        }
    }


    private void onCommonMaterialClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.d("initMontageTweetBeans");
        // The -99 entry is the "more" button and opens LocalMaterialActivity; the
        // localMaterialLauncher callback in initView handles the chosen material.
        if (commonAdapter.getItem(position).getId() == -99) {
            Intent intent = new Intent();
            intent.setClass(this, LocalMaterialActivity.class);
            localMaterialLauncher.launch(intent);
        } else {
            commonAdapter.setSelectedPosition(position);
        }
    }

    private void onStyleClick(BaseQuickAdapter adapter, View view, int position) {
        styleAdapter.setSelectedPosition(position);
    }

    private void onCommonItemRemove(BaseQuickAdapter adapter, View view, int position) {
        // Wired to imageAdapter in initImageMaterials; a child click on R.id.tv removes that image
        // and clears the cached keys so the batch is uploaded again.
        switch (view.getId()) {
            case R.id.tv:
                imageAdapter.removeAt(position);
                uploadedImageUrls = null;
                break;
        }
    }

    private void onVideoItemRemove(BaseQuickAdapter adapter, View view, int position) {
        // Child click on R.id.tv removes that item from the album-video list.
        switch (view.getId()) {
            case R.id.tv:
                videoAdapter.removeAt(position);
                break;
        }
    }

    private void onVideoMaterialClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.d("initMaterial2");
        // Only the select button reacts to a plain click; clicks on the picked video do nothing.
        if (videoAdapter.getItem(position).getId() == -99) {
            requestVideoPicker();
        }
    }

    private void requestVideoPicker() {
        // Without MANAGE_EXTERNAL_STORAGE the user is sent to the permission flow with an
        // explanation message; the picker only opens once the permission is held.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> permissionDeniedMessageList = new ArrayList<>();
            permissionDeniedMessageList.add("存储权限用于选择视频素材");
            ArrayList<String> needPermissionList = new ArrayList<>();
            needPermissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, permissionDeniedMessageList, needPermissionList);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, PickerActivity.class);
            intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
            intent.putExtra("max_select_count", 1);
            videoPickerLauncher.launch(intent);
        }
    }

    private void initVideoMaterials() {
        // The list is built once with only the select button (id -99) and no selection. Later
        // visits reattach it with the picked video still in place.
        if (videoAdapter == null) {
            videoMaterials.clear();
            DBMaterialBean select = new DBMaterialBean();
            select.setId(-99);
            select.setTitle("选择视频");
            videoMaterials.add(select);
            videoAdapter = new MontageTweetMaterialAdapter();
            videoAdapter.setSelectedPosition(-1);
            videoAdapter.setEditMode(1);
            videoAdapter.setNewInstance(videoMaterials);
            videoAdapter.setOnItemChildClickListener((adapter, view, position) -> onVideoItemRemove(adapter, view, position));
            videoAdapter.setOnItemClickListener((adapter, view, position) -> onVideoMaterialClick(adapter, view, position));
        }
        mMaterialRv.setAdapter(videoAdapter);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        }
        mMaterialRv.setLayoutManager(layoutManager);
    }

    private void onImageMaterialClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.d("initMaterial3");
        // As with videos, only the select button opens the picker.
        if (imageAdapter.getItem(position).getId() == -99) {
            requestImagePicker();
        }
    }

    private void requestImagePicker() {
        // The same permission gate as requestVideoPicker, with the image explanation message.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> permissionDeniedMessageList = new ArrayList<>();
            permissionDeniedMessageList.add("存储权限用于选择图片素材");
            ArrayList<String> needPermissionList = new ArrayList<>();
            needPermissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, permissionDeniedMessageList, needPermissionList);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, PickerActivity.class);
            intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
            // The item count includes the button, so one is added back. So if getMaxImageCount
            // returns 9 and 3 images are listed (4 items), the picker allows 6 more.
            intent.putExtra("max_select_count", GrayControl.getInstance().getMaxImageCount() - imageAdapter.getItemCount() + 1);
            imagePickerLauncher.launch(intent);
        }
    }

    private void initImageMaterials() {
        // Built once with the select button as its only entry; later visits reattach it with the
        // picked images kept.
        if (imageAdapter == null) {
            imageMaterials.clear();

            DBMaterialBean select = new DBMaterialBean();
            select.setId(-99);
            select.setTitle("选择图片");
            imageMaterials.add(select);
            imageAdapter = new MontageTweetMaterialAdapter();
            imageAdapter.setSelectedPosition(-1);
            imageAdapter.setEditMode(1);
            imageAdapter.setNewInstance(imageMaterials);
            imageAdapter.setOnItemChildClickListener((adapter, view, position) -> onCommonItemRemove(adapter, view, position));
            imageAdapter.setOnItemClickListener((adapter, view, position) -> onImageMaterialClick(adapter, view, position));
        }
        mMaterialRv.setAdapter(imageAdapter);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        }
        mMaterialRv.setLayoutManager(layoutManager);
    }

    private void setInputText(String text){
        // Only the box changes, not inputText or aiText.
        mInputEt.setText(text);
    }

    private void goToConfirmation() {
        // Local copy shadows the inputText field and leaves it unchanged.
        String inputText = mInputEt.getText().toString();

        if (StringUtil.isEmpty(inputText)) {
            Toaster.showShort("请输入文本");
            return;
        }
        // A task already running in VideoWorkManager blocks starting another one from here.
        if (VideoWorkManager.getInstance().isRunning()) {
            Toaster.showShort("已有正在执行的任务");
            return;
        }


        // Without login the user is sent to the login flow and nothing is launched. The extras and
        // promptId are passed as-is, and the confirmation screen's text comes back through
        // onInputTextResult.
        if (UserProfile.getInstance().isLogin()){
            ParamsInfos paramsInfos = new ParamsInfos();
            paramsInfos.content = inputText;
            paramsInfos.promptId = "31";
            Intent intent = new Intent(this, GalleryFilmConfirmationActivity.class);
            intent.putExtra("key", "1038");
            intent.putExtra("key_type", "图文成片-AI写文案");
            intent.putExtra("key_index", paramsInfos);

            confirmationLauncher.launch(intent);
        }else {
            Utils.goLogin(this);
        }


    }

    private void onInputTextResult(ActivityResult result) {
        // The confirmed text becomes the typed text, and showInputTextMode first saves the current
        // box into aiText, then shows the confirmed text with the apply button.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Intent data = result.getData();
            inputText = data.getStringExtra("key");
            showInputTextMode();
        }
    }


    private void generateFilm(String content) {
        // The checks run in order: length limit, login, material for the selected tab, sensitivity
        // check, then the request. Upload branches start an upload and return, and their callbacks
        // call this method again once the keys are cached.
        if(content.length()>GrayControl.getInstance().getMaxTextSize()){
            showToast("字符超限了");
            return;
        }
        if (!UserProfile.getInstance().isLogin()){
            Utils.goLogin(this);
            return;
        }
        List<String> listUrl = new ArrayList<>();
        // The tab id picks the request type: 1 and 2 send type 2 with a video url, 3 sends type 1
        // with image urls, and 0 keeps type 3 with an empty url list.
        TextBean type = tabAdapter.getSelectedItem();
        int mainType = 3;
        switch (type.id) {
            case 1:
                DBMaterialBean bean = commonAdapter == null ? null : commonAdapter.getSelectedItem();
                if (bean == null) {
                    showToast("请选择视频素材");
                    return;
                }
                listUrl.add(bean.getVideourl());
                mainType = 2;
                break;
            case 2:
                // Item 0 is either the picked video or the select button; the button has no local
                // path, so with nothing picked this check shows the toast.
                DBMaterialBean item = videoAdapter.getItem(0);
                if (item == null || StringUtil.isEmpty(item.getLocalPath())) {
                    showToast("请选择相册视频");
                    return;
                }
                String fileUrl = item.getLocalPath();
                // A cached key skips the upload, so a second tap after a successful upload goes
                // straight to the request.
                if (StringUtil.isEmpty(uploadedVideoUrl)) {
                    showUploadProgress();
                    // A random UUID names the uploaded object, so each upload gets its own key.
                    UUID objectKey = UUID.randomUUID();
                    VideoOssUploader.getInstance().upload(fileUrl, "generate_video", objectKey.toString(), "mp4",
                            null, new UploadCallback() {
                                @Override
                                public void onResult(boolean success, String message, String objectKey) {

                                    // Results arriving after the activity is finishing are
                                    // ignored, and so are results while the progress dialog does
                                    // not exist.
                                    if (isFinishing()) {
                                        return;
                                    }
                                    if (progressDialog == null) {
                                        return;
                                    }
                                    if (!success) {
                                        showToast("上传失败，请重试");
                                        dismissDialog();
                                        return;
                                    }
                                    // The key is cached before the call, so the re-entered
                                    // generateFilm takes the cached path instead of uploading
                                    // again.
                                    uploadedVideoUrl = objectKey;
                                    generateFilm(content);
                                }

                                @Override
                                public void onProgress(float v) {
                                    // The dialog is updated on the UI thread. Progress is a
                                    // fraction, so v = 0.42 shows 42%.
                                    runOnUiThread(new Runnable() {
                                        @SuppressLint("DefaultLocale")
                                        @Override
                                        public void run() {
                                            if (isFinishing()) {
                                                return;
                                            }
                                            if (progressDialog != null) {
                                                progressDialog.showWithMessage("上传中:" + (int) (v * 100) + "%");
                                            }
                                        }
                                    });
                                }
                            });
                    return;
                }
                listUrl.add(uploadedVideoUrl);
                mainType = 2;
                break;
            case 3:
                // Minus one for the select button at the end; [img1, img2, button] gives 2.
                int imageNum = imageAdapter.getItemCount() - 1;
                if (imageNum < 1) {
                    showToast("请选择图片");
                    return;
                }
                // The whole batch is uploaded again when a failure or a change of images cleared
                // the list, or the image count changed since the last batch.
                if (uploadedImageUrls == null || uploadedImageUrls.size() != imageNum) {
                    uploadImagesThenGenerate(content, imageNum);
                    return;
                }
                listUrl.addAll(uploadedImageUrls);
                mainType = 1;
                break;
        }
        // The wait dialog opens before the sensitivity check, and every failure path below closes
        // it through dismissDialog.
        showDialog("请稍后...");
        final int requestType = mainType;
        // The boolean is true only for the painting-style tab (id 0).
        SensitivityCheckUtils.tweetSensitivityCheck(this, content, type.id == 0, new RequestCallback2() {
            @Override
            public void onFailed(String message, List<String> list) {
                dismissDialog();
                // The try block keeps an exception from the highlighting or the analytics call
                // from escaping this callback.
                try {
                    if (list != null && !list.isEmpty()) {
                        showToast("敏感词：" + list.get(0));
                        Utils.illegalMessageCode(list, mInputEt, content);
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, "敏感词" + list.get(0), eventSource);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String result) {
                // The request has the synthesis settings under "synthRequest" with the timing
                // settings nested under "advance", the subtitle font under "fontParam", and source
                // type, urls, style, ratio and subtitle switch at the top level.
                Map<String, Object> paramMap = new HashMap<>();
                Map<String, Object> subParam = new HashMap<>();
                Map<String, Object> advanceMap = new HashMap<>();
                Map<String, Object> param = new HashMap<>();
                // The music path is only sent when background music is switched on; otherwise the
                // key is absent.
                if (CommonSetting.instance().getIsBackgroundMusic()) {
                    subParam.put("bgMusic", CommonSetting.instance().getBackgroundMusicPath2());
                }
                // Reads through the current anchor without the null checks that updateVoiceInfo
                // makes.
                subParam.put("anchor", AnchorManager.getInstance().getCurrentAnchor().getInfo().getAnchor().getId());
                subParam.put("isEmotion", "0");
                subParam.put("degree", "0");
                subParam.put("style", "0");
                subParam.put("speed", AnchorManager.getInstance().getAnchorSpeed() + "");//语速
                subParam.put("isNewText", "1");
                subParam.put("anchorVolume", "50");//音量
                subParam.put("isSrt", "1");
                // Content goes through TextEncoder before being sent.
                subParam.put("text", TextEncoder.encode(content));

                advanceMap.put("textInterval", "3");
                advanceMap.put("musicStartTime", "0");
                advanceMap.put("musicVolumeRatio", CommonSetting.instance().getBackgroundMusicVolumeBackstage());
                advanceMap.put("textVolumeRatio", "1");
                advanceMap.put("musicEndTime", "-1");
                advanceMap.put("afterTextTime", "0");
                advanceMap.put("beforeTextTime", "2");
                advanceMap.put("loopTime", "1");


                param.put("fontSize", CommonSetting.instance().getSrtSize());
                param.put("fontColor", CommonSetting.instance().getSrtColor());
                param.put("fontName", FontManager.getInstance().getFontName());
                param.put("fontPosition", "25");
                param.put("shadow", "false");
                param.put("box", "true");

                subParam.put("advance", advanceMap);
                paramMap.put("synthRequest", subParam);
                paramMap.put("fontParam", param);
                // Null when painting styles never loaded.
                paramMap.put("style", styleAdapter == null ? null : styleAdapter.getSelectedStyle());
                paramMap.put("type", requestType);
                paramMap.put("url", listUrl);
                // Same lookup as updateRatioText: the option at the saved ratio position supplies
                // its id.
                paramMap.put("ratio", DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition()).id);
                paramMap.put("enableSrt", CommonSetting.instance().getIsSrt());//是否加字幕
                paramMap.put("isEffect", true);
                String promptId = "1035";
                // promptId is passed as-is; it differs from the one goToConfirmation sends.
                NetworkRequest.sendTtsWithVipDialog(GalleryFilmActivity2.this, promptId, paramMap, new RequestCallback2() {
                    @Override
                    public void onSuccess(String json) {
                        UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", eventSource);
                        // The reply is parsed as BaseNetBean<DBWorkInfo>; only its code and
                        // message are read here.
                        BaseNetBean baseBean = GsonUtils.buildGson().fromJson(json, new TypeToken<BaseNetBean<DBWorkInfo>>() {
                        }.getType());
                        LogUtils.saveLogFile2(eventSource + " " + promptId + ":: " + json);
                        dismissDialog();
                        // On code 200 the work list is told to refresh over RxBus and MainActivity
                        // opens with index 3; other codes show the server message.
                        if (baseBean.getCode() == 200) {
                            RxBus.get().post("refresh", new CouponMp3Holder("REFRESH_WORK_LIST"));
                            Intent mIntent = new Intent(GalleryFilmActivity2.this, MainActivity.class);
                            mIntent.putExtra("index", 3);
                            startActivity(mIntent);
                            showToast("任务创建完成");
                        } else {
                            dismissDialog();
                            showToast(baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String info) {
                        dismissDialog();
                        showToast(info);
                        LogUtils.saveLogFile2(eventSource + " " + promptId + " onFailed " + "注意敏感词:: " + info);
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, info, eventSource);
                    }

                    @Override
                    public void onFailed(String info, List<String> list) {
                        dismissDialog();
                        showToast("注意敏感词：" + list.get(0));
                        LogUtils.saveLogFile2(eventSource + " " + promptId + " onFailed " + "注意敏感词:: " + list.get(0));
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, "敏感词" + list.get(0), eventSource);
                    }
                });
            }
        });
    }

    private void uploadImagesThenGenerate(String content, int imageNum) {
        // Prepares a batch the size of imageNum and starts one upload per image. The list is
        // pre-filled with nulls so callbacks can store keys by index in any completion order. For
        // example, 3 images give [null, null, null] with 3 pending, and the third success brings
        // the count to 0 and calls generateFilm, whose size check then matches.
        showDialog("请稍后...");
        uploadedImageUrls = new ArrayList<>(Collections.nCopies(imageNum, null));
        pendingUploads = imageNum; // 总上传数
        for (int i = 0; i < imageNum; i++) {
            int index = i;
            // Indexes 0 to imageNum - 1 are the images; the select button at the end is never
            // uploaded.
            DBMaterialBean img = imageAdapter.getItem(i);
            uploadImage(content, img, index);
        }
    }

    private void uploadImage(String content, DBMaterialBean img, int index) {
        // Each image gets its own random object name with the png extension.
        UUID objectKey = UUID.randomUUID();
        VideoOssUploader.getInstance().upload(img.getLocalPath(), "generate_video",
                objectKey.toString(), "png", null, new UploadCallback() {
                    @Override
                    public void onResult(boolean success, String message, String objectKey) {
                        if (isFinishing()) {
                            return;
                        }
                        // The first failure drops the whole list, so the next generateFilm uploads
                        // every image again.
                        if (!success) {
                            showToast("上传失败，请重试");
                            dismissDialog();
                            uploadedImageUrls = null;
                            return;
                        }
                        // another upload of this batch has already failed
                        if (uploadedImageUrls == null) {
                            return;
                        }
                        // Each key is stored at its image's index, so the order of urls sent
                        // matches the order shown, whatever order the uploads finish in.
                        uploadedImageUrls.set(index, objectKey);
                        pendingUploads--;

                        // Only the upload that brings the count to zero calls generateFilm.
                        if (pendingUploads <= 0) {
                            generateFilm(content);
                        }
                    }

                    @Override
                    public void onProgress(float v) {

                    }

                });
    }


    private void showUploadProgress() {
        // Created once and reused for later video uploads; it opens at 0% and onProgress updates
        // the percentage.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.showWithMessage("上传中:0%");
    }

    private void updateRatioText() {
        // The ratio label uses the option at the saved position in DataManager's list, the same
        // option generateFilm sends as "ratio".
        String title = DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition()).title;
        mVideoTv.setText(title);
    }

}
