/*
 * Lets the user pick one image and upload it as their avatar. initView registers pickerLauncher,
 * shows the URL saved under KEY_USER_IMAGE with Glide, and wires the avatar and confirm views.
 * Tapping the avatar checks the storage permission and opens PickerActivity for a single image,
 * and onPickResult keeps the first returned Media and previews it. Confirm uploads that file
 * through VideoOssUploader and, on success, saves the returned URL under KEY_USER_IMAGE and
 * finishes.
 */
package com.bl.twd.aiui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.binding.UploadHeadBinding;
import com.bl.twd.data.GrayControl;
import com.bl.twd.oss.UploadCallback;
import com.bl.twd.oss.VideoOssUploader;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.bumptech.glide.Glide;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;


import java.util.ArrayList;
import java.util.UUID;
import logging.core.util.Logger;

public class UploadHeadActivity extends BaseVBActivity<UploadHeadBinding> {

    private String userImage;
    private Media selectedMedia;

    private ActivityResultLauncher<Intent> pickerLauncher;

    private void launchPicker() {
        // Without the permission, the permission flow opens with a one-line reason and the method
        // returns, so the user must tap the avatar again once it is granted.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> permissionName = new ArrayList<>();
            permissionName.add("存储权限用于选择图片素材");
            ArrayList<String> permissionTypes = new ArrayList<>();
            permissionTypes.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, permissionName, permissionTypes);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        intent.putExtra("max_select_count", 1);
        pickerLauncher.launch(intent);
    }

    @Override
    protected void initView() {
        applyImmersionBarView(getBinding2().toolbarLayout.toolbarView);
        binding.toolbarLayout.titleTv.setText("编辑头像");
        // The ActivityResult API only allows registration before the activity is started, which is
        // why the launcher is created here and not in a click handler.
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPickResult);

        userImage = (String) SPUtils.get("KEY_USER_IMAGE", "");
        Glide.with(this)
                .load(userImage)
                .placeholder(R.mipmap.default_image2)
                .into(binding.avatarImage);
        bindClickListeners();
    }

    private void onConfirmClick(View view) {
        // There are three cases. A picked file that still exists is uploaded. With no new pick but
        // an already saved URL, the screen just finishes. Otherwise the user is asked to choose an
        // image.
        if (selectedMedia != null && FileUtil.isExist(selectedMedia.path)) {
            uploadFile(selectedMedia.path);
        } else if(StringUtil.isNotEmpty(userImage)){
            //头像已设置过且未修改
            showToast("设置成功");
            finish();
        } else {
            showToast("请选择图片");
        }
    }

    private void onPickResult(ActivityResult result) {
        // Only PickerConfig.RESULT_CODE with data counts as a pick, so a cancelled picker leaves
        // the previous selection and preview as they were.
        if (result.getResultCode() == PickerConfig.RESULT_CODE && result.getData() != null) {
            ArrayList<Media> mMedia = result.getData().getParcelableArrayListExtra("select_result");
            if (mMedia == null) {
                return;
            }
            Logger.log(GsonUtils.beanToJson(mMedia));
            if (!mMedia.isEmpty()) {
                selectedMedia = mMedia.get(0);

                Glide.with(this)
                        .load(selectedMedia.path)
                        .placeholder(R.mipmap.default_image2)
                        .into(binding.avatarImage);
            } else {

                // An empty result resets the preview to the placeholder but leaves selectedMedia
                // as it was, so an earlier pick would still be uploaded on confirm.
                Glide.with(this).load(R.mipmap.default_image2).into(binding.avatarImage);
            }
        }
    }

    private void bindClickListeners() {
        binding.avatarImage.setOnClickListener(this::onPickClick);
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void onPickClick(View view) {
        launchPicker();
    }

    public void uploadFile(String filepath) {
        showDialog("请稍后...");
        // Files larger than the limit from GrayControl are rejected before any upload starts. The
        // limit is shown to the user converted to MB.
        long size = FileUtil.getFileSize(this, filepath);
        long limitSize = GrayControl.getInstance().getExtractCopyFileSize();

        if (size > limitSize) {
            dismissDialog();
            showToast("文件不能超过" + com.dmcbig.mediapicker.utils.FileUtils.getSizeInMB(limitSize) + "M");
            return;
        }
        // A random UUID names the uploaded object, so each upload gets a new key and never reuses
        // an earlier one.
        UUID uuid = UUID.randomUUID();
        VideoOssUploader.getInstance().upload(filepath, "video_second_creation", uuid.toString(), "mp4", null, new UploadCallback() {
            @Override
            public void onProgress(float percent) {

            }

            @Override
            public void onResult(boolean success, String objectKey, String url) {
                // The result can arrive after the user has left the screen; in that case
                // dismissing the dialog and showing a toast are skipped.
                if (isDestroyedOrFinishing()) {
                    return;
                }
                dismissDialog();

                if (success) {
                    userImage = url;
                    // Saving the URL means the next initView loads the new avatar from
                    // KEY_USER_IMAGE.
                    SPUtils.put("KEY_USER_IMAGE", url);
                    showToast("设置成功~");
                    finish();
                } else {
                    showToast("上传失败，请重试");
                }
            }
        });
    }
}
