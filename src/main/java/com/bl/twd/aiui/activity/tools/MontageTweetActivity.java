/*
 * Runs a screen that turns typed text into a montage video job. The user picks one material source
 * from a row of tabs: saved common materials, one album video, or several album images. Each tab
 * swaps its own adapter onto the same material list, and those adapters, their backing lists and
 * one shared layout manager are created on first use and kept while the screen lives. Submitting
 * validates the text and material, fetches a missing common-material file first, runs a
 * sensitivity check, sends the request, builds a work record from the response and current
 * settings, stores it and opens the main screen. RxBus events refresh the dubbing, music and ratio
 * labels while the screen is registered.
 */
package com.bl.twd.aiui.activity.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.baseutils.image.ImageLoader;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.aiui.activity.LocalMaterialActivity;
import com.bl.twd.aiui.activity.MainActivity;
import com.bl.twd.aiui.adapter.recyclerview.CartoonCopySampleAdapter;
import com.bl.twd.aiui.adapter.recyclerview.DurationSelectAdapter;
import com.bl.twd.aiui.adapter.recyclerview.MontageTweetMaterialAdapter;
import com.bl.twd.anchor.AnchorBean;
import com.bl.twd.anchor.AnchorManager;
import com.bl.twd.anchor.TextEncoder;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.callback.ResultCallback;
import com.bl.twd.binding.MontageTweetBinding;
import com.bl.twd.data.CloudUploader;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.FontManager;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.MaterialCache2;
import com.bl.twd.data.ResourceDownloader;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VideoWorkManager;
import com.bl.twd.db.DBManager;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.DBMaterialBean;
import com.bl.twd.network.bean.DBWorkInfo;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.network.bean.VideoTextExampleBean;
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
import com.bl.twd.utils.VideoSettingDialog;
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

/**
 * 混剪推文页面
 */
@Deprecated
public class MontageTweetActivity extends BaseVBActivity<MontageTweetBinding> {
    public final static String PAGE_TITLE = "混剪推文";

    /**
     * Created lazily by whichever material tab is shown first, then set again on the material list
     * each time another tab's adapter is attached.
     */
    private LinearLayoutManager layoutManager;
    /**
     * The tab adapters below hold a selection and an add tile with id -99; they stay null until
     * their tab is first shown.
     */
    MontageTweetMaterialAdapter videoAdapter;
    MontageTweetMaterialAdapter imageAdapter;
    MontageTweetMaterialAdapter commonlyUsedAdapter;
    CartoonCopySampleAdapter sampleAdapter;
    DurationSelectAdapter modeAdapter;
    /**
     * Each launcher only handles results of the screen it starts; the callbacks run when that
     * screen returns to this one.
     */
    private ActivityResultLauncher<Intent> copyGenerationLauncher;
    private ActivityResultLauncher<Intent> localMaterialLauncher;
    private ActivityResultLauncher<Intent> videoPickerLauncher;
    private ActivityResultLauncher<Intent> imagePickerLauncher;
    /**
     * The value defaults to "0" in initView when the launching intent has no "key" extra, and is
     * then used to load example texts.
     */
    private String sourceKey = null;

    /**
     * Read once when the activity is constructed; it sets both the counter label and the input's
     * maximum length, while submitTweet asks GrayControl again.
     */
    private final int maxTextLength = GrayControl.getInstance().getMaxTextSize();
    /**
     * Tab entries whose id picks the material mode: 1 common materials, 2 album video, 3 album
     * images.
     */
    List<TextBean> modeList = null;
    /**
     * Backs commonlyUsedAdapter and is saved as JSON under the same preferences key whenever it
     * changes, so later visits restore it without reloading.
     */
    private final List<DBMaterialBean> commonlyUsedList = new ArrayList<>();
    /**
     * Holds at most one picked video plus the add tile, because the picker callback replaces
     * position 0 once two items exist.
     */
    private final List<DBMaterialBean> videoList = new ArrayList<>();
    /**
     * Picked images come first and the add tile stays last, since new images are inserted just
     * before it.
     */
    private final List<DBMaterialBean> imageList = new ArrayList<>();
    // The record watched while a common material's file is missing. A repeated submit replaces
    // the earlier watch, so only one observer can resubmit.
    private LiveData<DBMaterialBean> watchedRecord;

    /**
     * Registers result launchers, wires the input, loads example texts and mode tabs, shows common
     * materials as the starting tab, then fills the dubbing, ratio and music labels from current
     * settings.
     */
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    protected void initView() {
        applyImmersionBarView(getBinding().includeTitle.toolbar);

        getBinding().includeTitle.titleTv.setText("超级混剪");

        // Paired with the unregister call in onDestroy; without it onRefresh never receives
        // "refresh" events.
        RxBus.get().register(this);

        // The counter starts at zero and onTextChanged keeps it in step with the input length.
        getBinding().textNumTv.setText("0/" + maxTextLength);
        getBinding().inputEt.setMaxLength(maxTextLength);
        sourceKey = getIntent().getStringExtra("key");
        if (StringUtil.isEmpty(sourceKey)) {
            sourceKey = "0";
        }
        // registerForActivityResult has to be called before the activity reaches STARTED, so all
        // four launchers are registered here during setup.
        copyGenerationLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only RESULT_OK replaces the input text with the returned "key" extra; a
                        // cancelled generation leaves the text as it was.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            String stringExtra = result.getData().getStringExtra("key");
                            getBinding().inputEt.setText(stringExtra);
                        }
                    }
                });
        // Adds a material picked on the local material screen to the front of the common list and
        // selects it.
        localMaterialLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            DBMaterialBean material = (DBMaterialBean) result.getData().getSerializableExtra("key");
                            // The material is added only when the adapter's selectItem returns -1;
                            // any other return leaves the list and the saved JSON untouched.
                            if (material != null && commonlyUsedAdapter.selectItem(material) == -1) {
                                // Keeps the list from growing: with four items, index 2 is removed
                                // before the insert at 0, so the count stays four and the last
                                // entry keeps its place.
                                if (commonlyUsedAdapter.getItemCount() > 2) {
                                    commonlyUsedList.remove(commonlyUsedAdapter.getItemCount() - 2);
                                }
                                commonlyUsedList.add(0, material);
                                commonlyUsedAdapter.setSelectedPosition(0);
                                commonlyUsedAdapter.notifyDataSetChanged();
                                // Saved right away so the next loadCommonlyUsed reads this order
                                // from preferences.
                                SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", GsonUtils.beanToJson(commonlyUsedList));
                            }
                        }
                    }
                });

        // The media picker reports success with PickerConfig.RESULT_CODE, not RESULT_OK, so any
        // other code is ignored.
        videoPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                            if (result.getData() != null) {
                                ArrayList<Media> selectList = result.getData().getParcelableArrayListExtra("select_result");
                                if (selectList != null) {
                                    Logger.d(GsonUtils.beanToJson(selectList));
                                    if (!selectList.isEmpty()) {
                                        // The picker is opened with a maximum of one, so only the
                                        // first entry is used.
                                        Media media = selectList.get(0);
                                        DBMaterialBean material = new DBMaterialBean();
                                        material.setVideourl(media.path);
                                        material.setLocalPath(media.path);
                                        material.setTitle(media.name);
                                        // With only the add tile present (count 1) the video goes
                                        // in front of it; once a video exists (count 2) it is
                                        // replaced, so at most one video is ever kept.
                                        if (videoAdapter.getItemCount() < 2) {
                                            videoAdapter.addData(0, material);
                                        } else {
                                            videoAdapter.setData(0, material);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });

        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                            if (result.getData() != null) {
                                ArrayList<Media> selectList = result.getData().getParcelableArrayListExtra("select_result");
                                if (selectList != null) {
                                    Logger.d(GsonUtils.beanToJson(selectList));
                                    if (!selectList.isEmpty()) {
                                        // Each picked image becomes a material whose cover and
                                        // local path are the file path.
                                        for (int i = 0; i < selectList.size(); i++) {
                                            Media media = selectList.get(i);
                                            DBMaterialBean material = new DBMaterialBean();
                                            material.setCorverurl(media.path);
                                            material.setLocalPath(media.path);
                                            material.setTitle(media.name);
                                            // Inserting at count minus one places each image just
                                            // before the add tile; with one image and the tile
                                            // (count 2), the next image lands at index 1 and the
                                            // tile moves to 2.
                                            imageAdapter.addData(imageAdapter.getItemCount() - 1, material);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });

        getBinding().inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters from the field's current text, so setText calls from examples,
                // generation results or events also update the counter.
                int curNumber = getBinding().inputEt.getText().toString().length();
                getBinding().textNumTv.setText(curNumber + "/" + maxTextLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Returns false from the handler, so the input still handles the touch itself.
        getBinding().inputEt.setOnTouchListener((v, event) -> {
            return onTextTouch(v, event);
        });
        // The example adapter is created only when loading succeeds; on error the example row
        // stays empty.
        DataManager.getInstance().loadVideoTextExamples(sourceKey, new ResultCallback<List<VideoTextExampleBean>>() {
            @Override
            public void onSuccess(List<VideoTextExampleBean> bean) {
                sampleAdapter = new CartoonCopySampleAdapter();
                sampleAdapter.setNewInstance(bean);
                sampleAdapter.setOnItemClickListener((adapter, view, position) -> setExampleText(bean, adapter, view, position));
                getBinding().exampleRv.setAdapter(sampleAdapter);
                getBinding().exampleRv.setLayoutManager(new LinearLayoutManager(MontageTweetActivity.this, RecyclerView.HORIZONTAL, false));
            }

            // The clicked position indexes straight into the loaded example list.
            private void setExampleText(List<VideoTextExampleBean> bean, BaseQuickAdapter<?, ?> adapter, View view, int position) {
                VideoTextExampleBean text = bean.get(position);
                getBinding().inputEt.setText(text.getExample_text());
            }

            @Override
            public void onError(String message) {

            }
        });
        // The mode tabs start with whatever selection the adapter holds; submitTweet reads that
        // selection to decide which material to use.
        modeList = DataManager.getInstance().getAlbumSources();
        modeAdapter = new DurationSelectAdapter();
        modeAdapter.setNewInstance(modeList);
        modeAdapter.setOnItemClickListener((adapter, view, position) -> onModeItemClick(adapter, view, position));
        getBinding().materialTabRv.setAdapter(modeAdapter);
        getBinding().materialTabRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // Shows common materials first, reading them from preferences or the material cache.
        loadCommonlyUsed();

        bindListeners();

        refreshAnchor();
        refreshRatioTitle();
        refreshBgmName();

    }

    /**
     * Switches the shared material list to the adapter for the clicked tab id; ids other than 1, 2
     * and 3 only move the tab selection.
     */
    private void onModeItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        modeAdapter.setSelectedPosition(position);
        TextBean mode = modeAdapter.getItem(position);
        switch (mode.id) {
            case 1:
                loadCommonlyUsed();
                break;
            case 2:
                showVideoMode();
                break;
            case 3:
                showImageMode();
                break;
            default:

                break;
        }
    }

    private void showImageMode() {
        // Created once, so picked images stay in place when the user switches tabs and comes back.
        if (imageAdapter == null) {
            imageList.clear();
            DBMaterialBean imageAdd = new DBMaterialBean();
            // The id -99 marks the add tile; item clicks on it open the picker, and submitTweet
            // leaves it out by counting one less.
            imageAdd.setId(-99);
            imageAdd.setTitle("选择图片");
            imageList.add(imageAdd);

            imageAdapter = new MontageTweetMaterialAdapter();
            // Starts with no selected item; the image list is a set of picks rather than a single
            // choice.
            imageAdapter.setSelectedPosition(-1);
            imageAdapter.setEditMode(1);
            imageAdapter.setNewInstance(imageList);
            imageAdapter.setOnItemChildClickListener((adapter, view, position) -> onImageItemClick(adapter, view, position));
            imageAdapter.setOnItemClickListener((adapter, view, position) -> onImageAdapterClick(adapter, view, position));
        }
        getBinding().materialRv.setAdapter(imageAdapter);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        }
        getBinding().materialRv.setLayoutManager(layoutManager);
    }

    /**
     * Only the add tile reacts to a plain item click; clicks on picked images do nothing here.
     */
    private void onImageAdapterClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Logger.d("initMaterial3");
        DBMaterialBean material = imageAdapter.getItem(position);
        if (material.getId() == -99) {
            pickImages();
        }
    }

    /**
     * Without storage permission the user is sent to the permission screen and the picker is not
     * opened; the user has to tap again once permission is granted.
     */
    private void pickImages() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> noPermisionName = new ArrayList<>();
            noPermisionName.add("存储权限用于选择图片素材");
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, noPermisionName, permissionList);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        // The item count includes the add tile, which is left out. For example, a maximum of 9 with
        // two images chosen (count 3) allows 7 more in the picker.
        intent.putExtra("max_select_count", GrayControl.getInstance().getMaxImageCount() - (imageAdapter.getItemCount() - 1));
        imagePickerLauncher.launch(intent);
    }

    /**
     * Used by the "textChange" event to replace the input text.
     */
    private void setInputText(String key) {
        getBinding().inputEt.setText(key);
    }

    /**
     * Builds the video tab once, starting with the add tile only, so a picked video stays in place
     * across tab switches.
     */
    private void showVideoMode() {
        if (videoAdapter == null) {
            videoList.clear();
            DBMaterialBean videoAdd = new DBMaterialBean();
            videoAdd.setId(-99);
            videoAdd.setTitle("选择视频");
            videoList.add(videoAdd);

            videoAdapter = new MontageTweetMaterialAdapter();
            videoAdapter.setSelectedPosition(-1);
            videoAdapter.setEditMode(1);
            videoAdapter.setNewInstance(videoList);
            videoAdapter.setOnItemChildClickListener((adapter, view, position) -> onVideoItemClick(adapter, view, position));
            videoAdapter.setOnItemClickListener((adapter, view, position) -> onVideoAdapterClick(adapter, view, position));
        }
        getBinding().materialRv.setAdapter(videoAdapter);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        }
        getBinding().materialRv.setLayoutManager(layoutManager);
    }

    /**
     * A child click on the view with id tv removes that item from the video list; any other child
     * view is ignored.
     */
    private void onVideoItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.tv) {
            videoAdapter.removeAt(position);
        }
    }

    /**
     * Same removal rule as the video list: only the child view with id tv removes the item.
     */
    private void onImageItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.tv) {
            imageAdapter.removeAt(position);
        }
    }

    /**
     * Only the add tile (id -99) opens the video picker.
     */
    private void onVideoAdapterClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Logger.d("initMaterial2");
        DBMaterialBean material = videoAdapter.getItem(position);
        if (material.getId() == -99) {
            pickVideo();
        }
    }

    /**
     * The -99 entry opens the local material screen, whose result goes through
     * localMaterialLauncher; any other entry becomes the selected common material.
     */
    private void onCommonItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Logger.d("initMontageTweetBeans");
        if (commonlyUsedAdapter.getItem(position).getId() == -99) {
            Intent intent = new Intent();
            intent.setClass(this, LocalMaterialActivity.class);
            localMaterialLauncher.launch(intent);
        } else {
            commonlyUsedAdapter.setSelectedPosition(position);
        }
    }


    /**
     * Keeps at most the first four entries, so six loaded materials become the first four. It
     * builds a new adapter each call and saves the list JSON.
     */
    private void setCommonlyUsedList(List<DBMaterialBean> data) {
        commonlyUsedList.clear();
        if (data.size() < 4) {
            commonlyUsedList.addAll(data);
        } else {
            for (int i = 0; i < 4; i++) {
                commonlyUsedList.add(data.get(i));
            }
        }
        commonlyUsedAdapter = new MontageTweetMaterialAdapter();
        commonlyUsedAdapter.setNewInstance(commonlyUsedList);
        commonlyUsedAdapter.setOnItemClickListener((adapter, view, position) -> onCommonItemClick(adapter, view, position));
        getBinding().materialRv.setAdapter(commonlyUsedAdapter);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        }
        getBinding().materialRv.setLayoutManager(layoutManager);
        // Saving here means the next first load reads preferences and skips MaterialCache2.
        SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", GsonUtils.beanToJson(commonlyUsedList));
    }

    /**
     * On first use it loads saved JSON if present, otherwise asks MaterialCache2; later calls only
     * reattach the existing adapter and keep its selection.
     */
    private void loadCommonlyUsed() {
        if (commonlyUsedAdapter == null) {
            List<DBMaterialBean> resultList = new ArrayList<>();
            String commonlyUsedVideoMaterials = (String) SPUtils.get("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", "");
            if (StringUtil.isEmpty(commonlyUsedVideoMaterials)) {
                // The cache answers through a callback, so the adapter is attached only after
                // onSuccess; on error the list stays empty and commonlyUsedAdapter stays null.
                MaterialCache2.getInstance().loadMaterials(this, new ResultCallback<List<DBMaterialBean>>() {
                    @Override
                    public void onSuccess(List<DBMaterialBean> bean) {
                        resultList.addAll(bean);
                        setCommonlyUsedList(resultList);
                    }

                    @Override
                    public void onError(String message) {

                    }
                });
            } else {
                // Saved JSON is trusted as the whole list and still goes through the four-item
                // cap.
                resultList.addAll(GsonUtils.jsonToList(commonlyUsedVideoMaterials, DBMaterialBean.class));
                setCommonlyUsedList(resultList);
            }
        } else {
            getBinding().materialRv.setAdapter(commonlyUsedAdapter);
            if (layoutManager == null) {
                layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            }
            getBinding().materialRv.setLayoutManager(layoutManager);
        }
    }

    /**
     * While the input can scroll vertically, the parent is told not to take the gesture until the
     * finger lifts, so dragging scrolls the text instead of the page.
     */
    private boolean onTextTouch(View v, MotionEvent event) {
        if (Utils.canVerticalScroll(getBinding().inputEt)) {
            //解决输入框与父布局的滑动冲突
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    /**
     * Binds the screen's buttons; the dubbing, music and video setting dialogs report changes back
     * through the "refresh" event handled in onRefresh.
     */
    private void bindListeners() {
        getBinding().delTv.setOnClickListener(v -> {
            onClearClick(v);
        });
        getBinding().aiGenerateTv.setOnClickListener(v -> {
            onCopyGenerationClick(v);
        });
        getBinding().tvMore.setOnClickListener(v -> {
            onLocalMaterialClick(v);
        });
        getBinding().selectDubbingLl.setOnClickListener(v -> {
            VideoSettingDialog.showSelectDubbing();
        });
        getBinding().dubbingPaceLl.setOnClickListener(v -> {

        });
        getBinding().audioLl.setOnClickListener(v -> {
            VideoSettingDialog.showBgm();
        });
        getBinding().videoLl.setOnClickListener(v -> {
            VideoSettingDialog.showVideoSetting();
        });

        // Submission starts here and goes through onSubmitClick, which rejects empty text before
        // submitTweet runs.
        getBinding().tvApply.setOnClickListener(v -> {
            onSubmitClick(v);
        });
    }

    /**
     * Opens the same local material screen as the -99 common tile, so both routes add materials
     * through localMaterialLauncher.
     */
    private void onLocalMaterialClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this, LocalMaterialActivity.class);
        localMaterialLauncher.launch(intent);
    }

    private void onClearClick(View v) {
        getBinding().inputEt.setText("");
    }

    /**
     * Updates the dubbing labels only when the current anchor and its nested data are present;
     * otherwise the labels keep their earlier text.
     */
    @SuppressLint("SetTextI18n")
    private void refreshAnchor() {
        AnchorBean anchor = AnchorManager.getInstance().getCurrentAnchor();
        if (anchor != null && anchor.getData() != null && anchor.getData().getAnchor() != null) {
            String anchorName = anchor.getData().getAnchor().getName();
            // The name and icon are read from the entry found by name, not from the current anchor
            // object itself.
            AnchorBean newAnchor = AnchorManager.getInstance().findAnchorByName(anchorName);

            getBinding().dubbingTv.setText(newAnchor.getData().getAnchor().getName());
            // The speed number is shown as plain text by appending an empty string.
            getBinding().paceTv.setText(AnchorManager.getInstance().getAnchorSpeed() + "");

            ImageLoader.with(this).configure().load(newAnchor.getData().getAnchor().getIcon()).into(getBinding().ivIcon);
        }
    }

    /**
     * Rejects empty input with a toast before any other check runs.
     */
    private void onSubmitClick(View v) {

        String content = getBinding().inputEt.getText().toString();
        if (StringUtil.isEmpty(content)) {
            showToast("请输入文案");
            return;
        }
        submitTweet(content);
    }

    /**
     * Checks run in order: length, running job, login, then material for the chosen tab. A common
     * material whose file is missing returns early and re-enters this method once the file exists.
     */
    private void submitTweet(String content) {
        // The limit is read again from GrayControl here instead of using the value cached when the
        // activity was created.
        if (content.length() > GrayControl.getInstance().getMaxTextSize()) {
            showToast("字符超限了");
            return;
        }

        // Only one video job may run at a time; a second submit is refused without any network
        // call.
        if (VideoWorkManager.getInstance().isRunning()) {
            Toaster.showShort("已有正在执行的任务");
            return;
        }
        // A user who is not logged in is sent to login and has to submit again afterwards.
        if (!UserProfile.getInstance().isLogin()) {
            Utils.goLogin(this);
            return;
        }

        StringBuilder imagesUrl = new StringBuilder();
        String videoLocal = null;

        // Tab ids other than 1, 2 and 3 skip material checks, leaving both videoLocal and
        // imagesUrl empty.
        TextBean mode = modeAdapter.getSelectedItem();
        if (mode.id == 1) {
            // The null check covers a common list that never loaded, because the adapter is only
            // built after materials arrive.
            DBMaterialBean material = commonlyUsedAdapter == null ? null : commonlyUsedAdapter.getSelectedItem();
            if (material == null) {
                showToast("请选择视频素材");
                return;
            }
            // A missing path or a missing file both send the material through the record watch
            // below instead of using it directly.
            if (StringUtil.isEmpty(material.getLocalPath()) || !FileUtil.isExist(material.getLocalPath())) {
                // Dropping the earlier observer stops a previous submit from resubmitting as well.
                if (watchedRecord != null) {
                    watchedRecord.removeObservers(this);
                }
                LiveData<DBMaterialBean> recordLive = DBManager.getMaterialDao().getMaterialById(material.getId());
                watchedRecord = recordLive;
                // Bound to this activity's lifecycle, so the observer stops when the screen is
                // destroyed.
                recordLive.observe(this, new Observer<DBMaterialBean>() {
                    @Override
                    public void onChanged(DBMaterialBean recordResult) {
                        Logger.i("recordResult::" + GsonUtils.beanToJson(recordResult));
                        // With no record or no file on disk, the sample is downloaded into the
                        // material folder under the material id as key.
                        if (recordResult == null || StringUtil.isEmpty(recordResult.getLocalPath()) || !FileUtil.isExist(recordResult.getLocalPath())) {
                            showDialog("请稍候");
                            ResourceDownloader.getInstance().download2(material.getSampleurl(), CommonConfig.getMaterialPath(), material.getId() + "", new CloudUploader.UploadCallback() {
                                @Override
                                public void onComplete(String key, String localFile) {
                                    dismissDialog();
                                    Logger.i("下载成功::" + localFile);
                                    material.setLocalPath(localFile);
                                    // Stores the material with its new local path; when this
                                    // changes the watched record, onChanged runs again and reaches
                                    // the resubmit branch.
                                    DBManager.getMaterialDao().insert(material);
                                }

                                @Override
                                public void onError(String error) {
                                    dismissDialog();
                                    Logger.i("下载失败::" + error);
                                    showToast("下载失败");
                                }
                            });
                        } else {
                            // The observer removes itself before resubmitting, so later record
                            // changes cannot start a second submit.
                            recordLive.removeObserver(this);
                            // Setting the path on the selected material means the recursive call
                            // finds an existing file and takes the direct branch.
                            material.setLocalPath(recordResult.getLocalPath());
                            submitTweet(content);
                        }
                    }
                });
                // Stops here; the actual request is sent from the observer's resubmit.
                return;
            } else {
                videoLocal = material.getLocalPath();
            }
        } else if (mode.id == 2) {
            // Position 0 is either the picked video or, when none was picked, the add tile, whose
            // empty local path triggers the toast.
            DBMaterialBean material = videoAdapter.getItem(0);
            if (material == null || StringUtil.isEmpty(material.getLocalPath())) {
                showToast("请选择相册视频");
                return;
            }
            videoLocal = material.getLocalPath();
        } else if (mode.id == 3) {
            // Leaves out the add tile, which always sits last in the image list.
            int size = imageAdapter.getItemCount() - 1; //减去加这一项
            if (size < 1) {
                showToast("请选择图片");
                return;
            }
            // Joins local paths with commas and then drops the trailing comma; two images a and b
            // give "a,b," and then "a,b".
            for (int i = 0; i < size; i++) {
                DBMaterialBean image = imageAdapter.getItem(i);
                imagesUrl.append(image.getLocalPath()).append(",");
            }
            imagesUrl.deleteCharAt(imagesUrl.length() - 1);
        }

        // The dialog stays open through the sensitivity check and the request; each outcome below
        // closes it.
        showDialog("请稍后...");
        String finalVideoLocal = videoLocal;
        // The third argument is true only when the selected tab id is 0.
        SensitivityCheckUtils.tweetSensitivityCheck(this, content, mode.id == 0, new RequestCallback2() {
            @Override
            public void onSuccess(String msg) {
                // The request sends the current anchor id and speed together with the encoded
                // text; advance holds timing and volume settings as strings in a nested map.
                Map<String, Object> param = new HashMap<>();
                Map<String, String> advance = new HashMap<>();
                param.put("anchor", AnchorManager.getInstance().getCurrentAnchor().getData().getAnchor().getId());
                param.put("buildType", 0);
                param.put("isEmotion", "0");
                param.put("degree", "0");
                param.put("style", "0");
                // The text is passed through TextEncoder before sending, while the work record
                // stores the raw content.
                param.put("text", TextEncoder.encode(content));
                param.put("speed", AnchorManager.getInstance().getAnchorSpeed() + "");
                param.put("isNewText", "1");
                param.put("anchorVolume", "50");
                param.put("isSrt", "1");

                advance.put("textInterval", "3");
                advance.put("musicStartTime", "0");
                advance.put("musicVolumeRatio", "1");
                advance.put("textVolumeRatio", "1");
                advance.put("musicEndTime", "-1");
                advance.put("afterTextTime", "0");
                advance.put("beforeTextTime", "2");
                advance.put("loopTime", "1");
                param.put("advance", advance);
                // This request is sent only after the sensitivity check succeeds; its response
                // carries the work data.
                NetworkRequest.sendTtsWithVipDialog(MontageTweetActivity.this, "10361", param, new RequestCallback2() {
                    @Override
                    public void onSuccess(String msg) {
                        UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", "混剪推文");
                        BaseNetBean<DBWorkInfo> result = GsonUtils.buildGson()
                                .fromJson(msg, new TypeToken<BaseNetBean<DBWorkInfo>>() {
                                }.getType());
                        LogUtils.saveLogFile2("1306:: " + msg);
                        // Only response code 200 creates a work record; any other code shows the
                        // server message.
                        if (result.getCode() == 200) {
                            dismissDialog();

                            // The returned work is filled with the text, user, anchor and speed as
                            // they are at response time.
                            DBWorkInfo workInfo = result.getData();
                            workInfo.txt = content;
                            workInfo.userId = UserProfile.userId;
                            workInfo.anchorId = AnchorManager.getInstance().getCurrentAnchor().getData().getAnchor().getId();
                            workInfo.anchorName = AnchorManager.getInstance().getCurrentAnchor().getData().getAnchor().getName();
                            workInfo.anchorSpeed = AnchorManager.getInstance().getAnchorSpeed() + "";

                            // The stored music setting is split on ";" and its second part used as
                            // a file path, so "name;/x.mp3" gives "/x.mp3"; a missing file leaves
                            // the work without music.
                            if (CommonSetting.instance().getIsBackgroundMusic()) {
                                String backgroundMusicPath = CommonSetting.instance().getBackgroundMusicPath();
                                String[] musicInfo = backgroundMusicPath.split(";");
                                if (musicInfo != null && musicInfo.length > 1) {
                                    String url = musicInfo[1];
                                    if (FileUtil.isExist(url)) {
                                        workInfo.bgmPath = url;
                                        workInfo.bgmVolume = CommonSetting.instance().getBackgroundMusicVolume() + "";
                                    }
                                }
                            }

                            // The ratio option is chosen by the saved position index, the same
                            // lookup refreshRatioTitle uses for its label.
                            TextBean videoRatio = DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition());
                            workInfo.videoRatio = videoRatio.radio;
                            workInfo.resolution = videoRatio.resolution;

                            // Subtitle font, color and size are copied only while subtitles are
                            // enabled.
                            if (CommonSetting.instance().getIsSrt()) {
                                workInfo.videoSubtitle = FontManager.getInstance().getFontName();
                                workInfo.videoSubtitlePosition = "";

                                workInfo.videoSubtitleColor = CommonSetting.instance().getSrtColor() + "";
                                workInfo.videoSubtitleSize = CommonSetting.instance().getSrtSize() + "";
                            }

                            // Image paths win when any were joined; otherwise the video path is
                            // stored, which stays null for tab ids other than 1 and 2.
                            if (imagesUrl != null && imagesUrl.length() > 0) {
                                workInfo.imagesUrl = imagesUrl.toString();
                            } else {
                                workInfo.videoLocal = finalVideoLocal;
                            }
                            LogUtils.saveLogFile2("1306 dbWorkInfo:: " + GsonUtils.beanToJson(workInfo));
                            workInfo.type = 1;
                            // The record is stored locally before the main screen opens with index
                            // 3.
                            DBManager.getWorkInfoDao().insert(workInfo);
                            Intent intent = new Intent(MontageTweetActivity.this, MainActivity.class);
                            intent.putExtra("index", 3);
                            startActivity(intent);
                            showToast("任务创建完成");
                        } else {
                            dismissDialog();
                            showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        dismissDialog();
                        showToast(msg);
                        LogUtils.saveLogFile2("1306 onFailed 注意敏感词:: " + msg);
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, msg, "混剪推文");
                    }

                    // Reports the first word of the returned list as the sensitive word in the
                    // toast, log and event.
                    @Override
                    public void onFailed(String code, List<String> content) {
                        dismissDialog();
                        showToast("注意敏感词：" + content.get(0));
                        LogUtils.saveLogFile2("1306 onFailed 注意敏感词:: " + content.get(0));
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, "敏感词" + content.get(0), "混剪推文");
                    }
                });
            }

            @Override
            public void onFailed(String code, List<String> wordList) {
                dismissDialog();
                if (wordList != null && !wordList.isEmpty()) {
                    try {
                        showToast("敏感词：" + wordList.get(0));
                        Utils.illegalMessageCode(wordList, getBinding().inputEt, content);
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, "敏感词" + wordList.get(0), "混剪推文");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Same permission route as pickImages; the picker opens in video mode only when permission is
     * already granted.
     */
    private void pickVideo() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> noPermisionName = new ArrayList<>();
            noPermisionName.add("存储权限用于选择视频素材");
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, noPermisionName, permissionList);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, PickerActivity.class);
            intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
            // One video at most, matching the single video slot kept by the picker callback.
            intent.putExtra("max_select_count", 1);
            videoPickerLauncher.launch(intent);
        }
    }

    /**
     * Unregistering stops RxBus from delivering "refresh" events to a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Any "refresh" event first closes the settings dialog, then refreshes the label named by the
     * event; unknown names only close the dialog.
     */
    @Subscribe(tags = {
            @Tag("refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CouponMp3Holder data) {
        VideoSettingDialog.dismiss();
        String name = data.name;
        if (name.equals("anchor")) {
            refreshAnchor();
        } else if (name.equals("music")) {
            refreshBgmName();
        } else if (name.equals("srt")) {
            refreshRatioTitle();
        } else if (name.equals("textChange")) {
            setInputText(data.getTag());
        }

    }

    /**
     * The saved position indexes into the ratio options, so its title matches the ratio used by
     * submitTweet.
     */
    private void refreshRatioTitle() {
        List<TextBean> ratioOptions = DataManager.getInstance().getRatioOptions();
        TextBean bean = ratioOptions.get(CommonSetting.instance().getVideoRadioPosition());
        String title = bean.title;
        getBinding().videoTv.setText(title);
    }

    /**
     * Shows the "无" label when no music name is saved or music is switched off.
     */
    private void refreshBgmName() {
        String backgroundMusicName = CommonSetting.instance().getBackgroundMusicName();
        if (StringUtil.isEmpty(backgroundMusicName) || !CommonSetting.instance().getIsBackgroundMusic()) {
            backgroundMusicName = "无";
        }
        getBinding().audioTv.setText(backgroundMusicName);
    }

    /**
     * The generated text returns through copyGenerationLauncher, which writes it into the input on
     * RESULT_OK.
     */
    private void onCopyGenerationClick(View v) {
        copyGenerationLauncher.launch(new Intent(this, AICopyGenerationActivity.class));
    }

}
