/*
 * Fragment base for turning text into a video: it lets the user pick an output ratio and a
 * material source, collects the picked images or video, and starts generation after a sensitivity
 * check. showGenerateModeDialog stores the chosen ratio in selectedTextBean and, by the chosen
 * mode, launches an image picker, a video picker, the local material screen, or direct generation
 * with buildType 1. The three launchers must be created with the register methods before they are
 * used; their results fill selectedImagePaths or localVideoPath and then call the given
 * ResultCallback. checkSensitiveAndGenerate hands the text to SensitivityCheckCallback, and
 * CreateWorkCallback later reads these fields from this fragment.
 */
package com.bl.twd.aiui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;


import com.bl.twd.aiui.activity.LocalMaterialActivity;
import com.bl.twd.aiui.dialog.DialogUtils;
import com.bl.twd.callback.DialogCallback;
import com.bl.twd.callback.IntCallback;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.VideoWorkManager;
import com.bl.twd.network.bean.DBMaterialBean;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.SensitivityCheckUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;
import logging.core.util.Logger;

/**
 * 文案生视频
 */
@Deprecated
public class TextToVideoFragment extends BaseLazyFragment {
    private static final String EVENT_SOURCE = "爆款复刻-输入文案";
    /**
     * Path of the chosen video, set by the video picker or the local material screen; read when
     * buildType is 0 and no images are picked.
     */
    String localVideoPath;
    /**
     * Comma-joined image paths from the image picker; emptied and refilled on each non-empty pick.
     */
    final StringBuilder selectedImagePaths = new StringBuilder();
    private ActivityResultLauncher<Intent> localMaterialLauncher;
    private ActivityResultLauncher<Intent> imagePickerLauncher;
    private ActivityResultLauncher<Intent> videoPickerLauncher;
    /**
     * Chosen output ratio; set to the first ratio when the mode dialog opens and changed as the
     * user picks another.
     */
    TextBean selectedTextBean;
    /**
     * Opens the picker for one video; without storage permission it sends the user to the
     * permission flow and returns without launching.
     */
    private void pickVideoMaterial() {
        //检查存储权限
        if (!PermissionUtils.checkPermission(requireContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> permission = new ArrayList<>();
            permission.add("存储权限用于选择视频素材");
            ArrayList<String> permissionName = new ArrayList<>();
            permissionName.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(requireContext(), permission, permissionName);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(requireContext(), PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        intent.putExtra("max_select_count", 1);
        videoPickerLauncher.launch(intent);
    }

    private void pickImageMaterial() {
        //检查存储权限
        if (!PermissionUtils.checkPermission(requireContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> permission = new ArrayList<>();
            permission.add("存储权限用于选择图片素材");
            ArrayList<String> permissionName = new ArrayList<>();
            permissionName.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(requireContext(), permission, permissionName);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(requireContext(), PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        // Up to 10 images per pick.
        intent.putExtra("max_select_count", 10);
        imagePickerLauncher.launch(intent);
    }

    /**
     * Each register method must run before its launcher is used, since the launcher field is null
     * until then; AndroidX also requires registration early in the fragment's lifecycle.
     */
    protected void registerLocalMaterialResult(ResultCallback callback) {
        localMaterialLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        // The material screen returns the chosen DBMaterialBean under "key"; only
                        // its local path is kept.
                        DBMaterialBean selectMaterial = (DBMaterialBean) data.getSerializableExtra("key");
                        if (selectMaterial != null) {
                            localVideoPath = selectMaterial.getLocalPath();
                            if (callback != null) {
                                callback.onResult();
                            }
                        }
                    }
                }
        );
    }

    protected void registerImagePickResult(ResultCallback callback) {
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Success here is PickerConfig.RESULT_CODE, not RESULT_OK; an empty or missing
                    // selection leaves the previous paths and skips the callback.
                    if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                        Intent data = result.getData();
                        ArrayList<Media> selectMedia = data.getParcelableArrayListExtra("select_result");
                        if (selectMedia != null && !selectMedia.isEmpty()) {
                            // Cleared first so a new pick replaces the old one; e.g. a.jpg and
                            // b.jpg give "a.jpg,b.jpg," and the trailing comma is removed next.
                            selectedImagePaths.setLength(0);
                            for (int i = 0; i < selectMedia.size(); i++) {
                                selectedImagePaths.append(selectMedia.get(i).path).append(",");
                            }
                            //删除最后一个字符
                            selectedImagePaths.deleteCharAt(selectedImagePaths.length() - 1);
                            if (callback != null) {
                                callback.onResult();
                            }
                        }
                    }
                }
        );
    }

    /**
     * Starts generation with createPortion false, after the sensitivity check.
     */
    protected void generateVideo(String fullTxt, int buildType) {
        //生成视频之前检查文案，获取敏感词
        checkSensitiveAndGenerate(fullTxt, buildType, false);
    }

    /**
     * Lets the caller react once a picked image list, video or material path is stored.
     */
    interface ResultCallback {
        void onResult();
    }
    protected void showGenerateModeDialog(String fullTxt) {
        // Defaults to the first ratio so a ratio is set even if the user never changes it.
        selectedTextBean = DataManager.getInstance().getVideoRatios().get(0);
        DialogUtils.showVideoRatioDialog(requireActivity(), true, new IntCallback() {
            @Override
            public void onValue(int value) {
                List<TextBean> videoRatios = DataManager.getInstance().getVideoRatios();
                selectedTextBean = videoRatios.get(value);
            }
        }, new DialogCallback() {
            @Override
            public void onDialogAction(Dialog tdialog, int buttonId) {
                Logger.log("选择模式");
                List<TextBean> albumOptions = DataManager.getInstance().getAlbumOptions();
                // buttonId -1 means no mode is chosen, and the dialog then stays open with a
                // toast. Otherwise buttonId indexes albumOptions and that option's id picks the
                // mode; ids other than 1 to 4 just close the dialog.
                if (buttonId == -1 || albumOptions == null || albumOptions.isEmpty()) {
                    showToast("请选择生成方式");
                } else {
                    tdialog.dismiss();
                    int type = albumOptions.get(buttonId).id;
                    switch (type) {
                        case 1: {
                            //图片转视频
                            pickImageMaterial();
                            break;
                        }
                        case 2: {
                            //视频转视频
                            pickVideoMaterial();
                            break;
                        }
                        case 3: {
                            //从历史素材中获取
                            Intent intent = new Intent();
                            intent.setClass(requireContext(), LocalMaterialActivity.class);
                            localMaterialLauncher.launch(intent);
                            break;
                        }
                        case 4: {
                            // Direct generation needs text; the dialog is already closed when this
                            // toast shows.
                            if (StringUtil.isEmpty(fullTxt)) {
                                showToast("原视频无文案，无法智能绘制素材，请更换其他生成方式");
                                return;
                            }
                            //智能绘制
                            generateVideo(fullTxt, 1);
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * 生成视频
     *
     * @param fullTxt      要处理的文案
     */
    protected void checkSensitiveAndGenerate(String fullTxt, int buildType, boolean createPortion) {
        // Stops early on empty text or while VideoWorkManager reports a running task, before any
        // loading indicator is shown.
        if (StringUtil.isEmpty(fullTxt)) {
            showToast("请输入文本");
            return;
        }
        if (VideoWorkManager.getInstance().isRunning()) {
            Toaster.showShort("已有正在执行的任务");
            return;
        }
        showLoading("正在生成");
        //敏感词检测
        SensitivityCheckUtils.tweetSensitivityCheck(requireActivity(), fullTxt, buildType == 1, new SensitivityCheckCallback(this, buildType, fullTxt, createPortion));
    }

    /**
     * 注册视频选择返回结果
     */
    protected void registerVideoPickResult(ResultCallback callback) {
        videoPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                        Intent data = result.getData();
                        ArrayList<Media> selectMedia = data.getParcelableArrayListExtra("select_result");
                        if (selectMedia != null && !selectMedia.isEmpty()) {
                            // Only the first selected item is used, matching the single-video
                            // limit set on the picker.
                            localVideoPath = selectMedia.get(0).path;
                            if (callback != null) {
                                callback.onResult();
                            }
                        }
                    }
                }
        );
    }
}
