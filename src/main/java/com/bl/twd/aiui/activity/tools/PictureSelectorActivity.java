/*
 * Runs a bottom-anchored picker for taking a photo or choosing one from the gallery, then crops it
 * with UCrop into a file the caller names. onCreate reads the aspect ratio extras, the output file
 * path and a fixed temporary photo path. A button tap leads to openCamera or openGallery.
 * onActivityResult sends the picked Uri, or the temporary photo file, to startCrop, and the crop
 * outcome then reaches handleCropResult or handleCropError, both of which delete the temporary
 * photo. A refused camera permission is remembered under "refuse_camera" in SPUtils, and after
 * that the permission is not asked for again.
 */
package com.bl.twd.aiui.activity.tools;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bl.twd.R;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.Utils;
import com.yalantis.ucrop.UCrop;


import java.io.File;
import logging.core.util.Logger;

/**
 * 调用照相机/图库界面
 *
 */

public class PictureSelectorActivity extends Activity implements View.OnClickListener {

    /**
     * Serves both as the request code the start helpers use and as the result code sent back on
     * success. A caller therefore sees resultCode REQUEST_CROP instead of RESULT_OK.
     */
    public static final int REQUEST_CROP = 1008;
    private static final int REQUEST_PICK_IMAGE = 0;
    /**
     * Also used as the permission request code, which onRequestPermissionsResult checks.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final String EXTRA_IMAGE_NAME = "image_name";
    private static final String EXTRA_IMAGE_CUT = "image_cut";
    /**
     * Read from the "xaxis"/"yaxis" extras, which default to 1, so the crop is square when they
     * are absent.
     */
    int aspectX, aspectY;
    private boolean cropEnabled;
    /**
     * A single fixed file on external storage. Each camera capture overwrites it.
     */
    private String photoPath;
    /**
     * File Uri of the caller-named image, used as UCrop's destination.
     */
    private Uri outputUri;

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Deleting is skipped when the path is missing or is not a regular file. A failed delete is
     * ignored.
     */
    private void deleteTempPhoto() {
        File file = new File(photoPath);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Success returns no data Intent, so the caller has to read the file it passed as the image
     * name.
     */
    private void handleCropResult(Intent result) {
        deleteTempPhoto();
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            setResult(REQUEST_CROP);
            finish();
        } else {
            showToast("无法剪切选择图片");
        }
    }

    private void openCamera() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)) {
            // After one refusal, tapping the camera button does nothing and shows nothing.
            if (!(boolean) SPUtils.get("refuse_camera", false)) {
                Utils.showRequestCameraPermission(this, new ListCallback() {
                    @Override
                    public void onEmpty() {
                        ActivityCompat.requestPermissions(PictureSelectorActivity.this,
                                new String[]{Manifest.permission.CAMERA},
                                REQUEST_TAKE_PHOTO);
                    }
                });
            }
            // Returns even after asking for permission, so the camera opens only when the user
            // taps again once the permission is granted.
            return;
        }

        File file = new File(photoPath);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * Same as startWithCut but without the cut extra.
     */
    public static void start2(Activity activity, String imageName) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(EXTRA_IMAGE_NAME, imageName);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    private void handleCropError(Intent result) {
        deleteTempPhoto();
        // data can be null when the user backs out of the camera, the gallery or the cropper.
        if (result == null) {
            showToast("无法剪切选择图片");
            return;
        }
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            showToast(cropError.getMessage());
        } else {
            showToast("无法剪切选择图片");
        }
    }

    public static void startWithCut(Activity activity, String imageName, boolean cut) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(EXTRA_IMAGE_NAME, imageName);
        intent.putExtra(EXTRA_IMAGE_CUT, cut);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    protected void showDialog(String title, String message,
                              DialogInterface.OnClickListener onConfirm,
                              String okText,
                              DialogInterface.OnClickListener onCancel,
                              String cancelText) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(okText, onConfirm);
        builder.setNegativeButton(cancelText, onCancel);
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancelled camera or gallery, goes to
        // handleCropError, which deletes the temporary photo and shows a toast.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // UCrop.REQUEST_CROP is the request code that UCrop's start(this) uses.
                case UCrop.REQUEST_CROP:
                    handleCropResult(data);
                    break;
                case UCrop.RESULT_ERROR:
                    handleCropError(data);
                    break;
                case REQUEST_PICK_IMAGE:
                    startCrop(data.getData());
                    break;
                case REQUEST_TAKE_PHOTO:
                    // The camera wrote to photoPath through EXTRA_OUTPUT, so that file is the crop
                    // source. A file Uri is enough here because UCrop runs inside this app.
                    startCrop(Uri.fromFile(new File(photoPath)));
                    break;
                default:
                    break;
            }
        } else {
            handleCropError(data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                finish();
                break;
            case R.id.take_pic:
                openCamera();
                break;
            case R.id.choice_pic:
                openGallery();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);

        // Sets full screen width, content height and bottom gravity so the activity appears as a
        // bottom sheet.
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;   /*高度自适应内容*/
        p.width = d.getWidth();    /*宽度设置为屏幕宽度*/
        Logger.log(p.width + "");
        getWindow().setAttributes(p);     /*设置生效*/
        getWindow().setGravity(Gravity.BOTTOM);  /*设置底部*/

        aspectX = this.getIntent().getIntExtra("xaxis", 1);
        aspectY = this.getIntent().getIntExtra("yaxis", 1);
        // EXTRA_IMAGE_NAME is required: a missing extra gives a null path, and new File(null)
        // throws NullPointerException.
        outputUri = Uri.fromFile(new File(getIntent().getStringExtra(EXTRA_IMAGE_NAME)));
        photoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpeg";

        findViewById(R.id.take_pic).setOnClickListener(this);
        findViewById(R.id.choice_pic).setOnClickListener(this);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only records a refusal. A grant does not open the camera here.
        if (requestCode == REQUEST_TAKE_PHOTO) {
            if (!PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)) {
                SPUtils.put("refuse_camera", true);
            }
        }
    }

    /**
     * Locks the crop to aspectX:aspectY because free-style cropping is turned off. The result is
     * JPEG at quality 100, at most 1080×1440 pixels.
     */
    public void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.black));
        options.setStatusBarColor(getResources().getColor(R.color.black));
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setFreeStyleCropEnabled(false);
        UCrop.of(uri, outputUri)
                .withAspectRatio(aspectX, aspectY)
                .withMaxResultSize(1080, 1440)
                .withOptions(options)
                .start(this);
    }
}
