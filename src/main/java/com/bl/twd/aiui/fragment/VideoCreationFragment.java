/*
 * Collects the settings for turning a source video into a new creation: an effect, one or more
 * rhythm options, and an optional opening and closing clip. Each clip can be a server material, a
 * video from the device gallery or, for the ending, a follow card. Effect types and materials load
 * asynchronously when the view is set up and fill shared lists that the adapters display.
 * submitVideoCreation reads the toggles and adapter selections and builds a request map. If a
 * chosen gallery clip has no remote URL yet, it uploads the clip first and then calls itself
 * again, so uploads and the final request happen one after another.
 */
package com.bl.twd.aiui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.MainActivity;
import com.bl.twd.aiui.activity.mine.UploadHeadActivity;
import com.bl.twd.aiui.adapter.recyclerview.TextSelectRVAdapter;
import com.bl.twd.aiui.adapter.recyclerview.VideoEffectSelectAdapter;
import com.bl.twd.aiui.adapter.recyclerview.VideoMaterialAdapter;
import com.bl.twd.aiui.dialog.BottomDialog;
import com.bl.twd.aiui.dialog.VfxInstructionsHolder;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.callback.ResultCallback;
import com.bl.twd.binding.VideoCreationBinding;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.GrayControl;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.network.bean.VideoMaterialBean;
import com.bl.twd.network.bean.VideoMaterialResult;
import com.bl.twd.network.bean.VideoVfxTypeBeans;
import com.bl.twd.oss.UploadCallback;
import com.bl.twd.oss.VideoOssUploader;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import logging.core.util.Logger;


/**
 * Opening and ending clips each get a row of type tabs and one shared RecyclerView whose adapter
 * is swapped when the tab changes, so adapters are kept in fields and reused.
 */
public class VideoCreationFragment extends BaseVBFragment<VideoCreationBinding> {

    @Override
    protected void initView() {
        // All setup runs here, so the binding is ready before any list or listener is attached.
        initData();
    }

    /**
     * Both lists are filled by fetchEffects; effectList backs the single effect row and the effect
     * dialog, regulateList backs the multi-select rhythm row.
     */
    List<VideoVfxTypeBeans.VideoVfxTypeBean> effectList = new ArrayList<>();
    List<VideoVfxTypeBeans.VideoVfxTypeBean> regulateList = new ArrayList<>();
    VideoEffectSelectAdapter effectAdapter;
    VideoEffectSelectAdapter regulateAdapter;
    /**
     * Created on first show and reused afterwards, so it keeps the effect list it was given at
     * creation.
     */
    VfxInstructionsHolder.VfxInstructionsDialog effectDialog;
    /**
     * Tab order matters: submitVideoCreation reads the selected position, and positions 0, 1 and 2
     * must match materials, gallery and follow in that order.
     */
    List<TextBean> endTypeItems = new ArrayList<>();
    TextSelectRVAdapter endTypeAdapter;
    VideoMaterialAdapter endMaterialAdapter;
    List<TextBean> startTypeItems = new ArrayList<>();
    TextSelectRVAdapter startTypeAdapter;
    VideoMaterialAdapter startMaterialAdapter;
    VideoMaterialAdapter attentionAdapter;
    VideoMaterialAdapter endPickAdapter;
    /**
     * Server materials for the ending, the opening and the follow card; each list is cleared and
     * refilled on every successful fetch.
     */
    private final List<VideoMaterialBean> endMaterials = new ArrayList<>();
    private final List<VideoMaterialBean> startMaterials = new ArrayList<>();
    private final List<VideoMaterialBean> attentionMaterials = new ArrayList<>();
    /**
     * Holds the gallery "add" tile with id -99 that the end gallery adapter starts with; a picked
     * video is placed in front of it.
     */
    private final List<VideoMaterialBean> endPlaceholderList = new ArrayList<>();


    private void initData() {
        // Runs first so the tab adapters exist, with their default first tab, before any fetch
        // callback or submit reads them.
        setupTypeLists();

        // Initialize toggles from saved state
        boolean add_video_end = (boolean) SPUtils.get("add_video_end", false);
        boolean add_video_start = (boolean) SPUtils.get("add_video_start", false);
        getBinding().endToggle.setSelected(add_video_end);
        getBinding().startToggle.setSelected(add_video_start);

        // Click listeners
        setupClickListeners();

        // Load lists
        fetchEffects();
        // Both loads are asynchronous and independent, so their callbacks may arrive in either
        // order.
        fetchMaterials();

        // Handles the opening gallery picker; only the first selected Media is used because the
        // picker is opened with a maximum of one.
        startPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == PickerConfig.RESULT_CODE) {

                    Intent data = result.getData();
                    if (data != null) {
                        ArrayList<Media> mediaList = data.getParcelableArrayListExtra("select_result");
                        if (mediaList != null) {
                            Logger.log(GsonUtils.beanToJson(mediaList));
                            if (!mediaList.isEmpty()) {
                                Media media = mediaList.get(0);
                                VideoMaterialBean bean = new VideoMaterialBean();
                                bean.setLocalUrl(media.path);
                                bean.setVideoName(media.name);
                                // The adapter holds at most one picked video in front of the add
                                // tile. With only the tile (count 1) the video is inserted at 0,
                                // giving [video, tile]. With count 2 the video at 0 is replaced.
                                if (startPickAdapter.getItemCount() < 2) {
                                    startPickAdapter.addData(0, bean);
                                } else {
                                    startPickAdapter.setData(0, bean);
                                }
                            }
                        }

                    }
                }
            }
        });
        // Same flow as the opening picker, but it fills the ending gallery adapter.
        endPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                    Intent data = result.getData();
                    if (data != null) {
                        ArrayList<Media> mediaList = data.getParcelableArrayListExtra("select_result");
                        if (mediaList != null) {
                            Logger.log(GsonUtils.beanToJson(mediaList));
                            if (!mediaList.isEmpty()) {
                                Media media = mediaList.get(0);
                                VideoMaterialBean bean = new VideoMaterialBean();
                                bean.setLocalUrl(media.path);
                                bean.setVideoName(media.name);
                                if (endPickAdapter.getItemCount() < 2) {
                                    endPickAdapter.addData(0, bean);
                                } else {
                                    endPickAdapter.setData(0, bean);
                                }
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * Registered in initData and read by launchPicker; type 1 uses the opening launcher and any
     * other type uses the ending one.
     */
    private ActivityResultLauncher<Intent> startPickerLauncher;
    private ActivityResultLauncher<Intent> endPickerLauncher;

    private void fetchEffects() {
        //特效列表，节奏感
        DataManager.getInstance().loadVideoVfxTypes(new ResultCallback<VideoVfxTypeBeans>() {
            @Override
            public void onSuccess(VideoVfxTypeBeans bean) {
                effectList.clear();
                effectList.addAll(bean.getSpecialEffect());
                regulateList.clear();
                regulateList.addAll(bean.getRegulateList());
                // Creates a new adapter on every successful load, so earlier effect selections are
                // dropped.
                setupEffectList();
                //节奏感
                setupRegulateList();
            }

            @Override
            public void onError(String msg) {
                showMessage(msg);
            }
        });
    }

    private void onEffectButtonClick(View view) {
        showEffectDialog();
    }

    /**
     * Switches on the tab's id rather than its position: id 1 shows server materials and id 2
     * shows the gallery list, both in startRecyclerView.
     */
    private void onStartTypeClick(BaseQuickAdapter adapter, View view, int position) {
        startTypeAdapter.setSelectedPosition(position);
        TextBean item = startTypeAdapter.getItem(position);
        switch (item.id) {
            case 1:
                setupStartMaterialList();
                break;
            case 2:
                setupStartPickList();
                break;

        }
    }

    /**
     * Ids 1, 2 and 3 put the materials, gallery or follow adapter into the shared recyclerView;
     * each adapter keeps its own selection while hidden.
     */
    private void onEndTypeClick(BaseQuickAdapter adapter, View view, int position) {
        endTypeAdapter.setSelectedPosition(position);
        TextBean item = endTypeAdapter.getItem(position);
        switch (item.id) {
            case 1:
                // 结尾素材
                setupEndMaterialList();
                break;
            case 2:
                // 结尾相册
                setupEndPickList();
                break;
            case 3:
                // 结尾关注
                setupAttentionList();
                break;
        }
    }

    private void onAttentionItemClick(BaseQuickAdapter adapter, View view, int position) {
        VideoMaterialBean item = attentionAdapter.getItem(position);
        attentionAdapter.setSelectedPosition(position);
    }

    /**
     * Only the add tile (id -99) reacts to a row tap; taps on picked videos do nothing here.
     */
    private void onStartPickItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.log("initStartAlbumVideo");
        VideoMaterialBean item = startPickAdapter.getItem(position);
        if (item.getId() == -99) {
            //添加
            launchPicker(1);
        }
    }

    private void onEndPickItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.log("initStartAlbumVideo");
        VideoMaterialBean item = endPickAdapter.getItem(position);
        if (item.getId() == -99) {
            //添加
            launchPicker(2);
        }
    }

    /**
     * Opens the single-video picker for the opening (type 1) or the ending (any other type).
     */
    private void launchPicker(int type) {
        // Without the storage permission it starts the permission flow and returns without opening
        // the picker, so the user has to tap the add tile again afterwards.
        if (!PermissionUtils.checkPermission(requireContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> messages = new ArrayList<>();
            messages.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(requireActivity(), messages, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(requireActivity(), PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        // The result callbacks read only index 0, which matches this limit of one.
        intent.putExtra("max_select_count", 1);
        if (type == 1) {
            startPickerLauncher.launch(intent);
        } else {
            endPickerLauncher.launch(intent);
        }

    }

    /**
     * A tap on the R.id.tv child removes that row. Any other child opens the picker, but only when
     * the row is the add tile.
     */
    private void onStartPickChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv) {
            startPickAdapter.removeAt(position);
        } else {
            VideoMaterialBean item = startPickAdapter.getItem(position);
            if (item.getId() == -99) {
                //添加
                launchPicker(1);
            }
        }
    }

    private void onEndPickChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv) {
            endPickAdapter.removeAt(position);
        } else {
            VideoMaterialBean item = endPickAdapter.getItem(position);
            if (item.getId() == -99) {
                //添加
                launchPicker(2);
            }
        }
    }

    /**
     * Called from the OK button of the success dialog, which cannot be cancelled, so this is the
     * only way the dialog closes.
     */
    private void onSuccessDialogOk(BottomDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Posts a "refresh" event that carries the REFRESH_WORK_LIST marker for subscribers
        // registered on that tag.
        RxBus.get().post("refresh", new CouponMp3Holder("REFRESH_WORK_LIST"));
        Intent intent = new Intent(requireActivity(), MainActivity.class);
        // Opens MainActivity with an "index" extra of 3.
        intent.putExtra("index", 3);
        startActivity(intent);
    }

    /**
     * Needs the effect types to be loaded first; until fetchEffects succeeds it shows a retry
     * message instead.
     */
    private void showEffectDialog() {
        if (effectList == null || effectList.isEmpty()) {
            showMessage("数据获取失败，请稍后重试");
            return;
        }
        if (effectDialog == null) {
            effectDialog = new VfxInstructionsHolder.VfxInstructionsDialog(requireContext());
            effectDialog.updateList(effectList);
        }
        effectDialog.show();

    }

    private void setupClickListeners() {
        getBinding().effectButton.setOnClickListener(this::onEffectButtonClick);
        getBinding().endToggle.setOnClickListener(this::toggleEndEnabled);
        getBinding().startToggle.setOnClickListener(this::toggleStartEnabled);
    }

    /**
     * Both tab rows start with their first entry (id 1, materials) selected, which matches the
     * material lists that fetchMaterials attaches by default.
     */
    private void setupTypeLists() {
        endTypeAdapter = new TextSelectRVAdapter(R.layout.item_text_select4);
        endTypeItems.add(new TextBean("视频素材", 1, true));
        endTypeItems.add(new TextBean("相册视频", 2, false));
        endTypeItems.add(new TextBean("求关注", 3, false));
        endTypeAdapter.setNewInstance(endTypeItems);
        endTypeAdapter.setOnItemClickListener(this::onEndTypeClick);
        getBinding().endTypeRecyclerView.setAdapter(endTypeAdapter);
        getBinding().endTypeRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));

        startTypeAdapter = new TextSelectRVAdapter(R.layout.item_text_select4);
        startTypeItems.add(new TextBean("视频素材", 1, true));
        startTypeItems.add(new TextBean("相册视频", 2, false));
        startTypeAdapter.setNewInstance(startTypeItems);
        startTypeAdapter.setOnItemClickListener(this::onStartTypeClick);
        getBinding().startTypeRecyclerView.setAdapter(startTypeAdapter);
        getBinding().startTypeRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
    }

    VideoMaterialAdapter startPickAdapter;
    private final List<VideoMaterialBean> startPlaceholderList = new ArrayList<>();

    /**
     * Creates the adapter once over endMaterials and then puts it into the shared ending
     * recyclerView, replacing any gallery or follow adapter shown there.
     */
    private void setupEndMaterialList() {
        if (endMaterialAdapter == null) {
            endMaterialAdapter = new VideoMaterialAdapter();
            endMaterialAdapter.setNewInstance(endMaterials);
            endMaterialAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    VideoMaterialBean item = endMaterialAdapter.getItem(position);
                    endMaterialAdapter.setSelectedPosition(position);
                }
            });
        }
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        getBinding().recyclerView.setAdapter(endMaterialAdapter);
    }

    /**
     * Creates the opening gallery adapter with just the add tile, then shows it in
     * startRecyclerView in place of the materials adapter.
     */
    @SuppressLint("NonConstantResourceId")
    private void setupStartPickList() {
        if (startPickAdapter == null) {
            startPickAdapter = new VideoMaterialAdapter(R.layout.item_video_material2);
            startPickAdapter.setEditMode(2);
            VideoMaterialBean bean = new VideoMaterialBean();
            // The id -99 marks the add tile; the click handlers and the picker callbacks rely on
            // this value.
            bean.setId(-99);
            bean.setVideoName("选择视频");
            startPlaceholderList.add(bean);
            startPickAdapter.setNewInstance(startPlaceholderList);
            startPickAdapter.setOnItemChildClickListener(this::onStartPickChildClick);
            startPickAdapter.setOnItemClickListener(this::onStartPickItemClick);
        }
        getBinding().startRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        getBinding().startRecyclerView.setAdapter(startPickAdapter);

    }

    private void setupStartMaterialList() {
        if (startMaterialAdapter == null) {
            startMaterialAdapter = new VideoMaterialAdapter();
            startMaterialAdapter.setNewInstance(startMaterials);
            startMaterialAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    VideoMaterialBean item = startMaterialAdapter.getItem(position);
                    startMaterialAdapter.setSelectedPosition(position);
                }
            });
        }
        getBinding().startRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        getBinding().startRecyclerView.setAdapter(startMaterialAdapter);
    }

    /**
     * The first effect starts selected, and a tap moves the selection through toggleSelect; submit
     * later reads getSelectedItem.
     */
    private void setupEffectList() {
        effectAdapter = new VideoEffectSelectAdapter();
        effectAdapter.setNewInstance(effectList);
        effectAdapter.toggleSelect(0);
        effectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                effectAdapter.toggleSelect(position);
            }
        });
        getBinding().effectRecyclerView.setAdapter(effectAdapter);
        getBinding().effectRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Expects at least one rhythm option, because the first entry is read without a size check;
     * the row allows several options at once.
     */
    private void setupRegulateList() {
        // The first rhythm option starts selected and is required
        VideoVfxTypeBeans.VideoVfxTypeBean first = regulateList.get(0);
        first.setSelected(true);
        first.setRequired(true);
        regulateAdapter = new VideoEffectSelectAdapter();
        regulateAdapter.setSingleSelect(false);
        regulateAdapter.setNewInstance(regulateList);
        regulateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                regulateAdapter.toggleSelect(position);
            }
        });
        getBinding().rhythmRecyclerView.setAdapter(regulateAdapter);
        getBinding().rhythmRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Mirrors setupStartPickList for the ending, showing the add-tile list in the shared ending
     * recyclerView.
     */
    private void setupEndPickList() {
        if (endPickAdapter == null) {
            endPickAdapter = new VideoMaterialAdapter(R.layout.item_video_material2);
            endPickAdapter.setEditMode(2);
            VideoMaterialBean bean = new VideoMaterialBean();
            bean.setId(-99);
            bean.setVideoName("选择视频");
            endPlaceholderList.add(bean);
            endPickAdapter.setNewInstance(endPlaceholderList);
            endPickAdapter.setOnItemChildClickListener(this::onEndPickChildClick);
            endPickAdapter.setOnItemClickListener(this::onEndPickItemClick);
        }
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        getBinding().recyclerView.setAdapter(endPickAdapter);
    }

    /**
     * Edit mode 1 adapter over attentionMaterials, which fetchMaterials may already have filled
     * before this tab is first opened.
     */
    private void setupAttentionList() {
        if (attentionAdapter == null) {
            attentionAdapter = new VideoMaterialAdapter();
            attentionAdapter.setEditMode(1);
            attentionAdapter.setNewInstance(attentionMaterials);
            attentionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @SuppressLint("NonConstantResourceId")
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    int id = view.getId();
                    // Either the add text or the background select image opens UploadHeadActivity;
                    // other child views are ignored.
                    if (id == R.id.add_tv || id == R.id.bg_select_iv) {
                        startActivity(new Intent(requireContext(), UploadHeadActivity.class));
                    }
                }
            });
            attentionAdapter.setOnItemClickListener(this::onAttentionItemClick);
        }
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        getBinding().recyclerView.setAdapter(attentionAdapter);
    }

    /**
     * Loads the opening, ending and follow materials in one request.
     */
    private void fetchMaterials() {
        NetworkRequest.startChat(requireActivity(), "1093", "", new RequestCallback2() {
            @Override
            public void onFailed(String msg) {
                hideLoading();
                showMessage(msg);
            }

            @Override
            public void onSuccess(String response) {
                BaseNetBean<VideoMaterialResult> bean = GsonUtils.buildGson().fromJson(response,
                        new TypeToken<BaseNetBean<VideoMaterialResult>>() {
                        }.getType());
                // A missing body, missing data or a code other than 200 counts as bad data and
                // changes no list.
                if (bean == null || bean.getData() == null || bean.getCode() != 200) {
                    showMessage("数据异常");
                    return;
                }
                // Each section updates only when present. End and start are attached to their rows
                // at once, while the follow list waits until its tab is chosen.
                if (bean.getData().getEnd() != null) {
                    endMaterials.clear();
                    endMaterials.addAll(bean.getData().getEnd());
                    setupEndMaterialList();
                }
                if (bean.getData().getStart() != null) {
                    startMaterials.clear();
                    startMaterials.addAll(bean.getData().getStart());
                    setupStartMaterialList();
                }
                if (bean.getData().getAttention() != null) {
                    attentionMaterials.clear();
                    attentionMaterials.addAll(bean.getData().getAttention());
                }
            }
        });
    }

    /**
     * Flips the selected state and saves it, so the next visit starts with the same choice.
     */
    private void toggleEndEnabled(View view) {
        boolean newState = !getBinding().endToggle.isSelected();
        getBinding().endToggle.setSelected(newState);
        SPUtils.put("add_video_end", newState);
    }

    private void toggleStartEnabled(View view) {
        boolean newState = !getBinding().startToggle.isSelected();
        getBinding().startToggle.setSelected(newState);
        SPUtils.put("add_video_start", newState);
    }

    /**
     * Builds the request from current selections and may come back here after a gallery upload.
     * Ending uploads run before opening ones, so when both gallery clips are new the order is:
     * upload end, resubmit, upload start, resubmit, send request.
     */
    public void submitVideoCreation(String videoUrl) {
        showLoading("请稍后");
        boolean endEnabled = getBinding().endToggle.isSelected();
        boolean startEnabled = getBinding().startToggle.isSelected();
        Map<String, Object> map = new HashMap<>();
        // Rhythm codes come from regulateAdapter and the effect code from the single selected
        // effect.
        map.put("sn", regulateAdapter.getSelectedCode());
        map.put("specialEffectCode", effectAdapter.getSelectedItem().getCode());
        map.put("videoUrl", videoUrl);
        if (endEnabled) {
            // Positions 0, 1 and 2 follow the tab order from setupTypeLists: materials, gallery,
            // follow.
            int selectedPosition = endTypeAdapter.getSelectedPosition();
            if (selectedPosition == 0) {
                //素材
                map.put("endId", endMaterialAdapter.getSelectedItem().getId());
            } else if (selectedPosition == 1) {
                //相册
                if (endPickAdapter.getItemCount() <= 1) {
                    // A count of 1 means only the add tile is left, so there is no ending video to
                    // send.
                    hideLoading();
                    showMessage("请上传或关闭结尾视频");
                    return;
                }
                VideoMaterialBean vdo = endPickAdapter.getItem(0);
                // A picked clip without a remote URL is uploaded first. Loading stays visible, and
                // the upload callback stores the URL and calls this method again.
                if (StringUtil.isEmpty(vdo.getVideoUrl())) {
                    uploadLocalVideo(vdo, videoUrl);
                    return;
                }
                map.put("endUrl", vdo.getVideoUrl());
            } else if (selectedPosition == 2) {
                //关注
                String url = (String) SPUtils.get("KEY_USER_IMAGE", "");
                // The follow card needs the stored user image URL, which is sent as "cover".
                if (StringUtil.isEmpty(url)) {
                    hideLoading();
                    showMessage("请上传头像");
                    return;
                }
                map.put("cover", url);
                map.put("endId", attentionAdapter.getSelectedItem().getId());
            }
        }
        // Same checks as the ending, but the opening has only the materials and gallery tabs.
        if (startEnabled) {
            int selectedPosition = startTypeAdapter.getSelectedPosition();
            if (selectedPosition == 0) {
                //素材
                map.put("startId", startMaterialAdapter.getSelectedItem().getId());
            } else if (selectedPosition == 1) {
                //相册
                if (startPickAdapter.getItemCount() <= 1) {
                    hideLoading();
                    showMessage("请上传或关闭开头视频");
                    return;
                }
                VideoMaterialBean video = startPickAdapter.getItem(0);
                if (StringUtil.isEmpty(video.getVideoUrl())) {
                    uploadLocalVideo(video, videoUrl);
                    return;
                }
                map.put("startUrl", video.getVideoUrl());
            }
        }
        // Only a response code of 200 counts as success; any other parsed result shows the failure
        // message.
        NetworkRequest.startChat(requireActivity(), "1084", GsonUtils.beanToJson(map), new RequestCallback2() {
            @Override
            public void onFailed(String msg) {
                hideLoading();
                showMessage(msg);
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                BaseNetBean<BaseNetBean<?>> baseNetBean = GsonUtils.buildGson().fromJson(response,
                        new TypeToken<BaseNetBean<BaseNetBean<?>>>() {
                        }.getType());
                if (baseNetBean != null && baseNetBean.getCode() == 200) {
                    showSuccessDialog(null);
                } else {
                    showMessage("创建失败");
                }
            }
        });
    }

    /**
     * Not cancelable and closed only by the OK button. The message text is set only when msg is
     * non-empty, and the only caller passes null.
     */
    private void showSuccessDialog(String msg) {
        BottomDialog.Builder<?> builder = new BottomDialog.Builder<>(requireActivity());
        builder.setLayoutId(R.layout.dialog_ok)
                .setGravity(Gravity.CENTER)
                .setStyle(R.style.ScaleAnimStyle)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setOnClickListener(R.id.ok_tv, this::onSuccessDialogOk);
        if (StringUtil.isNotEmpty(msg)) {
            TextView tvMsg = (TextView) builder.findViewById(R.id.content_tv);
            tvMsg.setText(msg);
        }
        builder.show();
    }

    /**
     * Checks the file size, uploads the local clip, and on success stores the URL on the bean so
     * the next submitVideoCreation pass sends it.
     */
    public void uploadLocalVideo(VideoMaterialBean bean, String videoUrl) {
        Logger.log(Thread.currentThread().getName());
        // Files larger than the configured maximum are rejected before any upload, and the limit
        // is shown in MB in the message.
        long fileSize = FileUtil.getFileSize(requireActivity(), bean.getLocalUrl());
        long maxVideoSize = GrayControl.getInstance().getMaxVideoSize();
        if (fileSize > maxVideoSize) {
            hideLoading();
            showMessage("文件不能超过" + com.dmcbig.mediapicker.utils.FileUtils.getSizeInMB(maxVideoSize) + "M");
            return;
        }
        // A random UUID is the object name inside the "video_second_creation" folder, so repeated
        // uploads of the same file do not share a name.
        UUID uuid = UUID.randomUUID();
        VideoOssUploader.getInstance().upload(bean.getLocalUrl(),
                "video_second_creation",
                uuid.toString(),
                "mp4",
                null, new UploadCallback() {
                    @Override
                    public void onProgress(float progress) {

                    }

                    @Override
                    public void onResult(boolean success, String msg, String url) {
                        // The callback can arrive after the fragment is gone, so it returns before
                        // touching views or submitting again.
                        if (isDestroyedOrDetached()) {
                            return;
                        }
                        hideLoading();
                        if (!success) {
                            showMessage("上传失败，请重试");
                            return;
                        }
                        // Setting the URL before resubmitting is what lets submitVideoCreation go
                        // past the upload branch, instead of uploading the same clip again.
                        bean.setVideoUrl(url);
                        submitVideoCreation(videoUrl);
                    }
                }
        );
    }
}
