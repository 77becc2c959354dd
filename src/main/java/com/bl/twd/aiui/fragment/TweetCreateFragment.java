/*
 * Lets the user choose a generation source through tabs (a painting style only, a saved or remote
 * video material, a gallery video, or gallery images), uploads any local media to OSS and then
 * submits a creation request. initView registers the activity-result launchers and fills the tab
 * list, and each tab click swaps which adapter the shared main RecyclerView shows. submitTask
 * reads the selected tab and may run in several passes: when local media has no uploaded key yet,
 * it starts uploads whose callbacks call submitTask again. uploadedVideoUrl and imageUrls carry
 * upload results between passes and are reset to null when the selection changes. After a
 * sensitivity check on the text, the request goes out and MainActivity opens on success.
 */
package com.bl.twd.aiui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.callback.ResultCallback;
import com.bl.twd.binding.TweetCreateBinding;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.LocalMaterialActivity;
import com.bl.twd.aiui.activity.MainActivity;
import com.bl.twd.aiui.adapter.recyclerview.CartoonTweetStyleAdapter;
import com.bl.twd.aiui.adapter.recyclerview.MontageTweetMaterialAdapter;
import com.bl.twd.aiui.adapter.recyclerview.DurationSelectAdapter;
import com.bl.twd.aiui.dialog.LoadingDialog;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.MaterialCache2;
import com.bl.twd.data.UserProfile;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.DBMaterialBean;
import com.bl.twd.network.bean.DBWorkInfo;
import com.bl.twd.network.bean.PaintingStyleBean;
import com.bl.twd.network.bean.RecordData;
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
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import logging.core.util.Logger;


public class TweetCreateFragment extends BaseVBFragment<TweetCreateBinding> {
    /**
     * Backs the image tab. Its last item is the add entry with id -99, so the number of chosen
     * images is getItemCount() - 1.
     */
    MontageTweetMaterialAdapter imageMaterialAdapter;
    /**
     * Built by setupVideoMaterials over videoMaterials. Its last item is relabeled as the "more"
     * entry with id -99, and the selected item is the material submitTask sends.
     */
    MontageTweetMaterialAdapter videoMaterialAdapter;
    /**
     * Reused by every adapter placed on mainRecyclerView. Each tab method creates it only when it
     * is null, but loadPaintingStyles replaces it on every successful load.
     */
    private LinearLayoutManager horizontalLayoutManager;
    /**
     * The selected tab's id picks both the adapter shown in the main list and the request type
     * chosen in submitTask.
     */
    DurationSelectAdapter tabAdapter;
    /**
     * Stays null until the first style load succeeds. submitTask stops with a toast while it is
     * null.
     */
    CartoonTweetStyleAdapter styleAdapter;
    private ActivityResultLauncher<Intent> localMaterialLauncher;
    /**
     * Label attached to analytics events and log lines written during submission.
     */
    private final String featureName = "提取音频二创";
    /**
     * One list view shared by the style, video material, gallery video and image adapters; only
     * one of them is attached at a time.
     */
    RecyclerView mainRecyclerView;
    RecyclerView tabRecyclerView;
    List<TextBean> tabItems = null;
    /**
     * Backing list of videoMaterialAdapter, holding at most four items with the "more" entry last.
     * It is saved as JSON under LIST_OF_COMMONLY_USED_VIDEO_MATERIALS.
     */
    private final List<DBMaterialBean> videoMaterials = new ArrayList<>();
    /**
     * Starts with only the pick entry. A picked video goes in at index 0, so once a video is
     * chosen index 0 is that video and index 1 is the entry.
     */
    private final List<DBMaterialBean> videoSelectList = new ArrayList<>();
    MontageTweetMaterialAdapter videoSelectAdapter;
    private ActivityResultLauncher<Intent> videoPickerLauncher;
    private ActivityResultLauncher<Intent> imagePickerLauncher;
    /**
     * Starts with only the add entry. Picked images are inserted in front of it.
     */
    private final List<DBMaterialBean> imageSelectList = new ArrayList<>();
    /**
     * OSS key of the gallery video after upload. A null or empty value makes submitTask upload the
     * video before sending the request.
     */
    private String uploadedVideoUrl = null;
    /**
     * One key per image, in adapter order. submitTask reuses it only when it holds exactly one
     * entry per current image. Otherwise, including when it is null, a new upload batch starts.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Number of image uploads in the current batch that have not yet succeeded. When it reaches
     * zero, submitTask runs again.
     */
    int pendingUploads = 0;
    /**
     * Created on the first gallery video upload and then reused. hideLoading dismisses it as well
     * as the base loading view.
     */
    LoadingDialog progressDialog;

    @Override
    protected void initView() {
        // All setup lives in initLaunchers, including the activity-result registration that
        // AndroidX requires before the fragment starts.
        initLaunchers();
    }

    /**
     * Registers the three result launchers, builds the tab row and starts the first style load, so
     * the main list shows styles before any tab is tapped.
     */
    private void initLaunchers() {
        mainRecyclerView = getBinding().rvContent;
        tabRecyclerView = getBinding().rvTab;
        // Receives a material chosen in LocalMaterialActivity under the "key" extra. If it is not
        // already listed, it goes to the front, becomes selected and the list is saved.
        localMaterialLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    DBMaterialBean bean = (DBMaterialBean) result.getData().getSerializableExtra("key");
                    if (bean != null) {
                        // A position of -1 means the bean is not in the adapter yet. A material
                        // that is already present leaves the list unchanged.
                        if (videoMaterialAdapter.getItemPosition(bean) == -1) {
                            //添加到素材列表中
                            if (videoMaterialAdapter.getItemCount() > 2) {
                                // Dropping the item just before the trailing "more" entry keeps
                                // the size constant. For example, with 4 items (three materials
                                // plus "more"), index 2 goes, the new bean takes index 0, and
                                // "more" stays last at index 3.
                                videoMaterials.remove(videoMaterialAdapter.getItemCount() - 2);
                            }
                            videoMaterials.add(0, bean);
                            videoMaterialAdapter.setSelectedPosition(0);
                            // videoMaterials is edited directly, so the adapter is told to redraw
                            // everything.
                            videoMaterialAdapter.notifyDataSetChanged();
                            // Saving here means the next cached load in loadVideoMaterials shows
                            // the newly added material.
                            SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", GsonUtils.beanToJson(videoMaterials));
                        }
                    }
                }
            }
        });
        // Handles the gallery video picker. It checks PickerConfig.RESULT_CODE rather than
        // RESULT_OK and keeps only the first returned media item.
        videoPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                    if (result.getData() != null) {
                        ArrayList<Media> list = result.getData().getParcelableArrayListExtra("select_result");
                        if (list != null) {
                            Logger.debug(GsonUtils.beanToJson(list));
                            if (!list.isEmpty()) {
                                Media media = list.get(0);
                                DBMaterialBean materialBean = new DBMaterialBean();
                                materialBean.setVideourl(media.path);
                                materialBean.setLocalPath(media.path);
                                materialBean.setTitle(media.name);
                                // A count below 2 means only the pick entry exists, so the video
                                // is inserted in front of it. Otherwise the earlier video at index
                                // 0 is replaced, which keeps at most one video.
                                if (videoSelectAdapter.getItemCount() < 2) {
                                    videoSelectAdapter.addData(0, materialBean);
                                } else {
                                    videoSelectAdapter.setData(0, materialBean);
                                }
                                // the newly picked video has not been uploaded yet
                                uploadedVideoUrl = null;
                            }
                        }
                    }
                }
            }
        });
        // Handles the image picker. Every returned image is appended just before the trailing add
        // entry, in the order the picker returned them.
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                    if (result.getData() != null) {
                        ArrayList<Media> list = result.getData().getParcelableArrayListExtra("select_result");
                        if (list != null) {
                            Logger.debug(GsonUtils.beanToJson(list));
                            if (!list.isEmpty()) {
                                for (int i = 0; i < list.size(); i++) {
                                    Media media = list.get(i);
                                    DBMaterialBean materialBean = new DBMaterialBean();
                                    materialBean.setCorverurl(media.path);
                                    materialBean.setLocalPath(media.path);
                                    materialBean.setTitle(media.name);
                                    // Inserting at getItemCount() - 1 keeps the add entry last.
                                    // For example, with two images plus the entry (count 3), the
                                    // new image goes to index 2 and the entry moves to 3.
                                    imageMaterialAdapter.addData(imageMaterialAdapter.getItemCount() - 1, materialBean);
                                }
                                // the image selection changed, upload again on next submit
                                imageUrls = null;
                            }
                        }
                    }
                }
            }
        });

        // Tab ids from DataManager drive onTabItemClick and submitTask; ids 1, 2 and 3 have their
        // own branches in both.
        tabItems = DataManager.getInstance().getDrawTypes();
        tabAdapter = new DurationSelectAdapter(R.layout.item_video_duration_select2);
        tabAdapter.setNewInstance(tabItems);
        tabAdapter.setOnItemClickListener((adapter, view, position) -> onTabItemClick(adapter, view, position));
        tabRecyclerView.setAdapter(tabAdapter);
        tabRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        // Loads the painting styles so the main list has content on first display.
        loadPaintingStyles();

        initPlaceholder();
    }

    private void initPlaceholder() {
    }

    /**
     * Passes the entered text straight into submitTask, which checks it and performs every later
     * step.
     */
    private void onTextSubmit(String text) {
        submitTask(text);
    }

    /**
     * Every call fetches the styles again, builds a new adapter and layout manager, and resets the
     * selection to the first style.
     */
    private void loadPaintingStyles() {
        DataManager.getInstance().loadPaintingStyles(new ResultCallback<List<PaintingStyleBean>>() {
            @Override
            public void onSuccess(List<PaintingStyleBean> value) {
                styleAdapter = new CartoonTweetStyleAdapter();
                styleAdapter.setNewInstance(value);
                mainRecyclerView.setAdapter(styleAdapter);
                styleAdapter.setOnItemClickListener((adapter, view, position) -> onStyleItemClick(adapter, view, position));
                horizontalLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
                mainRecyclerView.setLayoutManager(horizontalLayoutManager);
                styleAdapter.setSelectedPosition(0);
            }

            // Only moves the highlight. submitTask later reads the chosen style from styleAdapter.
            private void onStyleItemClick(BaseQuickAdapter adapter, View view, int position) {
                styleAdapter.setSelectedPosition(position);
            }

            // On failure only a toast appears, so styleAdapter keeps its previous value, or null
            // if no load has succeeded yet.
            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }

    /**
     * Marks the tab as selected, then swaps the main list's content by the tab's id. An id outside
     * 0 to 3 changes only the highlight.
     */
    private void onTabItemClick(BaseQuickAdapter adapter, View view, int position) {
        tabAdapter.setSelectedPosition(position);
        TextBean bean = tabAdapter.getItem(position);
        switch (bean.id) {
            case 0:
                loadPaintingStyles();
                break;
            case 1:
                loadVideoMaterials();
                break;
            case 2:
                initVideoSelectList();
                break;
            case 3:
                initImageSelectList();
                break;
        }
    }

    /**
     * The first call builds the adapter from the saved JSON if there is any, and otherwise from
     * MaterialCache2. Later calls only reattach the existing adapter. An empty remote result or an
     * error leaves the adapter null, so the next tap tries again.
     */
    private void loadVideoMaterials() {
        if (videoMaterialAdapter == null) {
            List<DBMaterialBean> materials = new ArrayList<>();
            // Empty when nothing has been saved yet, which is the case that falls back to the
            // remote load.
            String cachedMaterials = (String) SPUtils.get("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", "");
            if (StringUtil.isEmpty(cachedMaterials)) {
                //加载接口
                MaterialCache2.getInstance().loadMaterials(requireActivity(), new ResultCallback<List<DBMaterialBean>>() {
                    @Override
                    public void onSuccess(List<DBMaterialBean> value) {
                        if (value.isEmpty()) {
                            return;
                        }
                        materials.addAll(value);
                        setupVideoMaterials(materials);
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
            } else {
                // The saved list already has its last item relabeled as the "more" entry, and
                // setupVideoMaterials relabels the same item again.
                List<DBMaterialBean> cachedList = GsonUtils.jsonToList(cachedMaterials, DBMaterialBean.class);
                materials.addAll(cachedList);
                setupVideoMaterials(materials);
            }
        } else {
            mainRecyclerView.setAdapter(videoMaterialAdapter);
            if (horizontalLayoutManager == null) {
                horizontalLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
            }
            mainRecyclerView.setLayoutManager(horizontalLayoutManager);
        }
    }

    /**
     * Keeps at most the first four materials and turns the last one kept into the "more" entry (id
     * -99). For example, 6 materials keep indices 0 to 3, index 3 becomes "more", and three remain
     * selectable.
     */
    private void setupVideoMaterials(List<DBMaterialBean> materials) {
        videoMaterials.clear();
        if (materials.size() < 4) {
            videoMaterials.addAll(materials);
        } else {
            for (int i = 0; i < 4; i++) {
                videoMaterials.add(materials.get(i));
            }
        }
        DBMaterialBean learnMoreItem = videoMaterials.get(videoMaterials.size() - 1);
        // The kept bean object itself is changed, so its original id and title are lost in both
        // the list and the saved JSON.
        learnMoreItem.setId(-99);
        learnMoreItem.setTitle("更多视频");
        videoMaterialAdapter = new MontageTweetMaterialAdapter();
        videoMaterialAdapter.setNewInstance(videoMaterials);
        videoMaterialAdapter.setOnItemClickListener((adapter, view, position) -> onVideoMaterialItemClick(adapter, view, position));
        mainRecyclerView.setAdapter(videoMaterialAdapter);
        if (horizontalLayoutManager == null) {
            horizontalLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        }
        mainRecyclerView.setLayoutManager(horizontalLayoutManager);

        // Saves the trimmed list, "more" entry included, which is what the cached path in
        // loadVideoMaterials reads back.
        SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", GsonUtils.beanToJson(videoMaterials));
    }

    /**
     * The "more" entry opens LocalMaterialActivity, whose result localMaterialLauncher handles.
     * Any other item becomes the selection that submitTask sends.
     */
    private void onVideoMaterialItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.debug("initMontageTweetBeans");
        DBMaterialBean bean = videoMaterialAdapter.getItem(position);
        if (bean.getId() == -99) {
            Intent intent = new Intent();
            intent.setClass(requireActivity(), LocalMaterialActivity.class);
            localMaterialLauncher.launch(intent);
        } else {
            videoMaterialAdapter.setSelectedPosition(position);
        }
    }

    /**
     * Built once, holding only the pick entry. Selection -1 leaves nothing highlighted, and child
     * clicks are routed to the removal handler.
     */
    private void initVideoSelectList() {
        if (videoSelectAdapter == null) {
            videoSelectList.clear();
            DBMaterialBean materialBean = new DBMaterialBean();
            materialBean.setId(-99);
            materialBean.setTitle("选择视频");
            videoSelectList.add(materialBean);
            videoSelectAdapter = new MontageTweetMaterialAdapter();
            videoSelectAdapter.setSelectedPosition(-1);
            videoSelectAdapter.setEditMode(1);
            videoSelectAdapter.setNewInstance(videoSelectList);
            videoSelectAdapter.setOnItemChildClickListener((adapter, view, position) -> onVideoRemoveClick(adapter, view, position));
            videoSelectAdapter.setOnItemClickListener((adapter, view, position) -> onVideoSelectItemClick(adapter, view, position));
        }
        mainRecyclerView.setAdapter(videoSelectAdapter);
        if (horizontalLayoutManager == null) {
            horizontalLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        }
        mainRecyclerView.setLayoutManager(horizontalLayoutManager);
    }

    /**
     * Same construction as the gallery video list, but for images and with an add entry that
     * starts the image picker.
     */
    private void initImageSelectList() {
        if (imageMaterialAdapter == null) {
            imageSelectList.clear();
            DBMaterialBean materialBean = new DBMaterialBean();
            materialBean.setId(-99);
            materialBean.setTitle("选择图片");
            imageSelectList.add(materialBean);
            imageMaterialAdapter = new MontageTweetMaterialAdapter();
            imageMaterialAdapter.setSelectedPosition(-1);
            imageMaterialAdapter.setEditMode(1);
            imageMaterialAdapter.setNewInstance(imageSelectList);
            imageMaterialAdapter.setOnItemChildClickListener((adapter, view, position) -> onImageRemoveClick(adapter, view, position));
            imageMaterialAdapter.setOnItemClickListener((adapter, view, position) -> onImageItemClick(adapter, view, position));
        }
        mainRecyclerView.setAdapter(imageMaterialAdapter);
        if (horizontalLayoutManager == null) {
            horizontalLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        }
        mainRecyclerView.setLayoutManager(horizontalLayoutManager);
    }

    /**
     * Only a click on the child view R.id.tv removes the item at that position.
     */
    private void onVideoRemoveClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv) {
            videoSelectAdapter.removeAt(position);
        }
    }

    /**
     * Removing an image changes the adapter count, and clearing imageUrls makes submitTask upload
     * the remaining images again.
     */
    private void onImageRemoveClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv) {
            imageMaterialAdapter.removeAt(position);
            // the image selection changed, upload again on next submit
            imageUrls = null;
        }
    }

    /**
     * Only the pick entry starts the video picker. Tapping an already chosen video does nothing.
     */
    private void onVideoSelectItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.debug("initMaterial2");
        DBMaterialBean bean = videoSelectAdapter.getItem(position);
        if (bean.getId() == -99) {
            //选择视频
            pickVideo();
        }
    }

    /**
     * Only the add entry (id -99) opens the image picker.
     */
    private void onImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.debug("initMaterial3");
        DBMaterialBean bean = imageMaterialAdapter.getItem(position);
        if (bean.getId() == -99) {
            pickImages();
        }
    }

    private void pickImages() {
        // Without MANAGE_EXTERNAL_STORAGE, Utils.goPermission gets one explanation message paired
        // with that permission, and the picker does not open on this tap.
        if (!PermissionUtils.checkPermission(requireActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> messages = new ArrayList<>();
            messages.add("存储权限用于选择图片素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(requireActivity(), messages, permissions);
        } else {
            Intent intent = new Intent();
            intent.setClass(requireActivity(), PickerActivity.class);
            intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
            // The remaining quota subtracts the image count, which is the adapter count without
            // the add entry. For example, a limit of 9 with 3 images plus the entry (count 4)
            // allows 6 more.
            intent.putExtra("max_select_count", GrayControl.getInstance().getMaxImageCount() - (imageMaterialAdapter.getItemCount() - 1));
            imagePickerLauncher.launch(intent);
        }
    }

    /**
     * Same permission gate as pickImages, but the picker runs in video mode and allows a single
     * selection.
     */
    private void pickVideo() {
        if (!PermissionUtils.checkPermission(requireContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> messages = new ArrayList<>();
            messages.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(requireActivity(), messages, permissions);
        } else {
            Intent intent = new Intent();
            intent.setClass(requireActivity(), PickerActivity.class);
            intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
            intent.putExtra("max_select_count", 1);
            videoPickerLauncher.launch(intent);
        }
    }

    /**
     * Rejects a file larger than the GrayControl limit (a file exactly at the limit passes), then
     * uploads it with a random UUID name. On success the returned key is written into the bean's
     * video URL.
     */
    public void uploadVideoForMaterial(VideoMaterialBean bean, String text) {
        Logger.debug(Thread.currentThread().getName());
        long size = FileUtil.getFileSize(requireActivity(), bean.getLocalUrl());
        long extractCopyFileSize = GrayControl.getInstance().getExtractCopyFileSize();
        if (size > extractCopyFileSize) {
            showToast("文件不能超过" + com.dmcbig.mediapicker.utils.FileUtils.getSizeInMB(extractCopyFileSize) + "M");
            return;
        }
        UUID uuid = UUID.randomUUID();
        VideoOssUploader.getInstance().upload(bean.getLocalUrl(), "video_second_creation", uuid.toString(), "mp4", null,
                new UploadCallback() {
                    @Override
                    public void onResult(boolean success, String msg, String key) {
                        // Upload callbacks can arrive after the view is gone. Returning here
                        // avoids touching dialogs or toasts on a destroyed view.
                        if (TweetCreateFragment.this.isViewDestroyed()) {
                            return;
                        }
                        hideLoading();
                        if (!success) {
                            showToast("上传失败，请重试");
                            return;
                        }
                        bean.setVideoUrl(key);
                    }

                    @Override
                    public void onProgress(float v) {

                    }
                });
    }

    /**
     * Sends the video URL to endpoint "1057" and hands the returned task id to submitTask. That id
     * then fills the text argument and is sent as audioId. The loading view stays up until
     * submitTask's path hides it.
     */
    public void createRecordTask(String videoUrl) {
        showLoading("请稍后");
        Map<String, Object> params = new HashMap<>();
        params.put("videoUrl", videoUrl);
        NetworkRequest.startChatBean(requireContext(), "1057", params, new RequestCallback2() {
            @Override
            public void onFailed(String message) {
                hideLoading();
                showToast(message);
            }

            @Override
            public void onSuccess(String response) {
                BaseNetBean<RecordData> result = GsonUtils.buildGson().fromJson(response, new TypeToken<BaseNetBean<RecordData>>() {
                }.getType());
                submitTask(result.getData().getTaskId());
            }
        });
    }

    /**
     * Starts one upload per image. The list of i nulls gives each callback its own slot by index,
     * whatever order uploads finish in. For example, with 3 images the list is [null, null, null]
     * and pendingUploads is 3; the third success brings the count to 0 and calls submitTask.
     */
    private void uploadImagesThenSubmit(String text, int i) {
        showLoading("请稍后...");
        imageUrls = new ArrayList<>(Collections.nCopies(i, null)); // 初始化占位
        pendingUploads = i;
        for (int j = 0; j < i; j++) {
            // j stays below the image count, so the trailing add entry is never uploaded.
            DBMaterialBean dbMaterialBean = imageMaterialAdapter.getItem(j);
            uploadMaterialImage(text, dbMaterialBean, j);
        }
    }

    /**
     * Uploads one image as png under "generate_video" and records its key at index j.
     */
    private void uploadMaterialImage(String text, DBMaterialBean dbMaterialBean, int j) {
        UUID uuid = UUID.randomUUID();
        VideoOssUploader.getInstance().upload(dbMaterialBean.getLocalPath(), "generate_video", uuid.toString(), "png", null,
                new UploadCallback() {
                    @Override
                    public void onResult(boolean success, String msg, String key) {
                        if (TweetCreateFragment.this.isViewDestroyed()) {
                            return;
                        }
                        // One failure clears imageUrls for the whole batch, so the next submit
                        // starts a fresh batch.
                        if (!success) {
                            showToast("上传失败，请重试");
                            hideLoading();
                            imageUrls = null;
                            return;
                        }
                        // another upload of this batch already failed
                        if (imageUrls == null) {
                            return;
                        }
                        imageUrls.set(j, key);
                        pendingUploads -= 1;
                        if (pendingUploads <= 0) {
                            submitTask(text);
                        }

                    }

                    @Override
                    public void onProgress(float v) {

                    }
                });
    }

    /**
     * Checks the text, login and style, then maps the tab id to a type: 1 and 2 give 2, 3 gives 1,
     * and any other id gives 3 with no media. Branches that still need uploads return early, and
     * their callbacks call this method again.
     */
    private void submitTask(String text) {
        if (StringUtil.isEmpty(text)) {
            showToast("字符超限了");
            return;
        }
        if (!UserProfile.getInstance().isLogin()) {
            Utils.goLogin(requireActivity());
        } else {
            if (styleAdapter == null) {
                showToast("画风加载失败，请重试");
                return;
            }
            int type;
            List<String> videoUrls = new ArrayList<>();
            TextBean tabBean = tabAdapter.getSelectedItem();
            switch (tabBean.id) {
                case 1:
                    type = 2;
                    // A null adapter, or one with no selected item, means no material was chosen.
                    DBMaterialBean materialBean = videoMaterialAdapter == null ? null : videoMaterialAdapter.getSelectedItem();
                    if (materialBean == null) {
                        showToast("请选择视频素材");
                        return;
                    } else {
                        videoUrls.add(materialBean.getVideourl());
                    }
                    break;
                case 2:
                    type = 2;
                    // Until a video is picked, index 0 is the pick entry, which has no local path.
                    // The empty-path check therefore catches that case.
                    DBMaterialBean dbMaterialBean = videoSelectAdapter.getItem(0);
                    if (dbMaterialBean == null || StringUtil.isEmpty(dbMaterialBean.getLocalPath())) {
                        showToast("请选择相册视频");
                        return;
                    }
                    String localPath = dbMaterialBean.getLocalPath();
                    if (StringUtil.isEmpty(uploadedVideoUrl)) {//没有上传过视频，或者更改了视频
                        showUploadProgress();
                        UUID uuid = UUID.randomUUID();
                        VideoOssUploader.getInstance().upload(localPath, "generate_video", uuid.toString(), "mp4", null,
                                new UploadCallback() {
                                    @Override
                                    public void onResult(boolean success, String msg, String key) {
                                        if (TweetCreateFragment.this.isViewDestroyed()) {
                                            return;
                                        }
                                        // The dialog always exists after showUploadProgress, so
                                        // this check only matters if it was never created.
                                        if (progressDialog == null) {
                                            return;
                                        }
                                        if (!success) {
                                            showToast("上传失败，请重试");
                                            hideLoading();
                                            return;
                                        }
                                        // Storing the key before calling submitTask again makes
                                        // the second pass take the else branch and send the
                                        // uploaded URL.
                                        uploadedVideoUrl = key;
                                        submitTask(text);

                                    }

                                    @Override
                                    public void onProgress(float v) {
                                        //onProgress是在子线程回调的
                                        post(() -> showProgress(v));
                                    }

                                    private void showProgress(float v) {
                                        if (isViewDestroyed()) {
                                            return;
                                        }
                                        if (progressDialog != null) {
                                            // The (int) cast truncates, so v = 0.999 shows 99% and
                                            // v = 0.37 shows 37%.
                                            progressDialog.showWithMessage("上传中:" + (int) (v * 100) + "%");
                                        }
                                    }
                                });
                        return;
                    } else {
                        videoUrls.add(uploadedVideoUrl);
                    }
                    break;
                case 3:
                    type = 1;
                    // The image count leaves out the trailing add entry. With only the entry
                    // present, the count is 0 and the request stops.
                    int count = imageMaterialAdapter.getItemCount() - 1;
                    if (count < 1) {
                        showToast("请选择图片");
                        return;
                    }
                    if (imageUrls == null || imageUrls.size() != count) {
                        uploadImagesThenSubmit(text, count);
                        return;
                    } else {
                        videoUrls.addAll(imageUrls);
                        break;
                    }
                // Any other tab id, including 0, sends only the style and text with an empty URL
                // list.
                default:
                    type = 3;
                    break;
            }
            // All earlier branches that return have already shown or hidden their own loading
            // views. From here the request path shows loading again until a callback hides it.
            showLoading("请稍后...");
            int finalType = type;
            // finalType holds a copy of type because the anonymous callback can only use
            // effectively final locals. The third argument is true only for type 3.
            SensitivityCheckUtils.tweetSensitivityCheck(requireContext(), text, type == 3, new RequestCallback2() {
                @Override
                public void onFailed(String value, List<String> sensitivities) {
                    hideLoading();
                    try {
                        if (sensitivities != null && !sensitivities.isEmpty()) {
                            showToast("敏感词：" + sensitivities.get(0));
                            UmengUtil.useEventMapUserUse("-1"
                                    , UserProfile.userId
                                    , "敏感词" + sensitivities.get(0)
                                    , featureName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onSuccess(String response) {
                    // The request carries the selected style, the type, the media keys (image keys
                    // for type 1, video URLs for type 2), the ratio id from the saved ratio
                    // position, and the text as audioId.
                    Map<String, Object> params = new HashMap<>();
                    params.put("style", styleAdapter.getSelectedStyle());
                    params.put("type", finalType);
                    params.put("videoUrl", videoUrls);
                    params.put("ratio", DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition()).id);
                    params.put("audioId", text);
                    // Sends to endpoint "1060" through sendTtsWithVipDialog. Its callbacks hide
                    // loading on every outcome.
                    NetworkRequest.sendTtsWithVipDialog(requireActivity(), "1060", params, new RequestCallback2() {
                        @Override
                        public void onFailed(String value, List<String> sensitivities) {
                            hideLoading();
                            showToast("注意敏感词：" + sensitivities.get(0));
                            LogUtils.saveLogFile2(featureName + " 1035 onFailed 注意敏感词:: " + sensitivities.get(0));
                            UmengUtil.useEventMapUserUse("-1"
                                    , UserProfile.userId
                                    , "敏感词" + sensitivities.get(0)
                                    , featureName);
                        }

                        @Override
                        public void onSuccess(String response) {
                            UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", featureName);
                            BaseNetBean<DBWorkInfo> baseBean = GsonUtils.buildGson().fromJson(response, new TypeToken<BaseNetBean<DBWorkInfo>>() {
                            }.getType());
                            LogUtils.saveLogFile2(featureName + " 1035:: " + response);
                            hideLoading();
                            // On code 200, a REFRESH_WORK_LIST event is posted on the "refresh"
                            // tag and MainActivity opens with index 3. Any other code shows the
                            // server message instead.
                            if (baseBean.getCode() == 200) {
                                RxBus.get().post("refresh", new CouponMp3Holder("REFRESH_WORK_LIST"));
                                Intent intent = new Intent(requireActivity(), MainActivity.class);
                                intent.putExtra("index", 3);
                                startActivity(intent);
                                showToast("任务创建完成");
                            } else {
                                hideLoading();
                                showToast(baseBean.getMessage());
                            }
                        }

                        @Override
                        public void onFailed(String message) {
                            hideLoading();
                            showToast(message);
                            LogUtils.saveLogFile2(featureName + " 1035 onFailed 注意敏感词:: " + message);

                            UmengUtil.useEventMapUserUse("-1"
                                    , UserProfile.userId
                                    , message
                                    , featureName);
                        }

                    });
                }
            });
        }
    }

    /**
     * Creates the dialog only once and resets its message to 0%. showProgress then updates the
     * same dialog during the upload.
     */
    private void showUploadProgress() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(requireContext());
        }
        progressDialog.showWithMessage("上传中:" + 0 + "%");
    }

    /**
     * Extends the base version so the upload dialog is dismissed too. That step is skipped once
     * the view is destroyed.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (!isViewDestroyed()) {
            if (progressDialog != null) {
                progressDialog.dismissIfShowing();
            }
        }
    }

    /**
     * Listens on the "refresh" tag on the main thread. None of the matched names does anything,
     * and REFRESH_WORK_LIST, which this fragment posts itself, matches no case.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CouponMp3Holder event) {
        switch (event.name) {
            case "anchor":
                break;
            case "music":
                break;
            case "srt":
                break;
            case "textChange":
                break;
        }
    }
}
