/*
 * Shows a live back-camera preview with a focus overlay, lets the user take a photo or pick one
 * from the album, and passes the resulting image path on. onResume opens the camera, adds
 * CameraPreview and OverCameraView to the layout and schedules a first focus; onPause removes both
 * views and releases the camera, so every camera call depends on running between the two. A
 * shutter tap keeps the JPEG bytes in pictureData, stops preview and switches the buttons to
 * review mode; cancel restarts preview, and confirm checks the free-use quota before writing the
 * file. When sourceType is "image" the path goes back to the caller with result code 1000;
 * otherwise CropActivity is opened. The confirm path and the album path both raise the same
 * free-use counter in CommonSetting.
 */
package com.bl.twd.aiui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.R;
import com.bl.twd.aiui.dialog.CameraLimitDialog;
import com.bl.twd.camera.CameraPreview;
import com.bl.twd.camera.ImageUtils;
import com.bl.twd.camera.OverCameraView;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.VipManager;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.Utils;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class CameraActivity2 extends BaseActivity {


    @BindView(R.id.camera_preview_layout)
    FrameLayout mPreviewLayout;
    @BindView(R.id.album_button)
    ImageView mAlbumIv;
    @BindView(R.id.take_photo_button)
    ImageView mTakePhotoIv;
    @BindView(R.id.light_button)
    ImageView mLightIv;
    @BindView(R.id.m_cancle_iv)
    ImageView mCancleIv;
    @BindView(R.id.m_sure_iv)
    ImageView mSureIv;
    /**
     * Non-null only between onResume and onPause; onPause releases it and sets it to null, so
     * onDestroy releases it only if it is still set.
     */
    private Camera camera; // 相机对象
    private CameraPreview cameraPreview;
    /**
     * Kept across onPause so that onResume can switch the torch on again on the newly opened
     * camera.
     */
    private boolean isFlashOn; // 闪光灯状态

    // 对焦框视图
    OverCameraView overCameraView;
    Unbinder unbinder2;
    /**
     * The value "image" makes both the capture and the album paths return the path to the caller;
     * other values route the path to CropActivity.
     */
    String sourceType;//来源

    @Override
    protected void initView() {
        sourceType = getIntent().getStringExtra("key");
    }

    /**
     * JPEG bytes of the last shot: set in onPictureTaken, cleared on cancel, written to disk by
     * saveCapturedPhoto.
     */
    private byte[] pictureData; // 缓存图片数据
    /**
     * While true, focusAt starts no focus, so autofocus does not run during a capture; cleared on
     * cancel and in the onEmpty retry callback.
     */
    private boolean isCapturing = false;

    // 用于延迟对焦的 Handler
    private Handler handler = new Handler(new Handler.Callback() {
        // Every message focuses at the same fixed default point whatever its what value, so the
        // 100 sent by onResume and by the retry is never inspected.
        @Override
        public boolean handleMessage(Message msg) {
            // 默认对焦点
            focusAt(528.0F, 1408.0F);

            return false;
        }
    });


    ArrayList<Media> selectedMedia;
    String imagePath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 66 is the one startAlbumPicker uses; results for any other code are
        // ignored.
        switch (requestCode) {
            case 66:
                if (data != null) {
                    if (sourceType.equals("image")) {
                        // Only the first item is used, and the picker is opened with a maximum of
                        // one selection; an empty list leaves the screen open.
                        selectedMedia = data.getParcelableArrayListExtra(
                                "select_result");
                        if (selectedMedia.size() > 0) {
                            imagePath = selectedMedia.get(0).path;
                            Intent intent = new Intent();
                            intent.putExtra("imagePath", imagePath);
                            // Result code 1000 with an "imagePath" extra, the same contract the
                            // capture path uses in saveCapturedPhoto.
                            setResult(1000, intent);
                            finish();
                        }
                    } else {
                        selectedMedia = data.getParcelableArrayListExtra(
                                "select_result");
                        if (selectedMedia.size() > 0) {
                            imagePath = selectedMedia.get(0).path;
                            Intent intent = new Intent();
                            // Any sourceType other than "image" sends the picked file to
                            // CropActivity and closes this screen.
                            intent.setClass(this, CropActivity.class);
                            intent.putExtra("imagePath", imagePath);
                            startActivity(intent);
                            finish();
                        }
                    }
                } else {
                    // A null result, for example when the picker returns without data, only shows
                    // a toast and keeps the camera screen open.
                    ToastUtils.showToast(CameraActivity2.this, "视频文件出错，请重新选择文件！");
                }
                break;


        }

    }

    /**
     * Non-VIP users whose count has reached the free limit from GrayControl see CameraLimitDialog,
     * and the picker opens only from its item click at any position. For example, a count of 3
     * with a limit of 3 shows the dialog, while a count of 2 opens the picker directly.
     */
    private void checkAlbumLimit() {
        boolean isVIP = VipManager.getInstance().isVip();
        int cameraCount = CommonSetting.instance().getCameraFreeNums();
        int freeNums = GrayControl.getInstance().getTakePictureFreeTime();
        if (!isVIP && (cameraCount >= freeNums)) {
            CameraLimitDialog cameraLimitDialog = new CameraLimitDialog(this);
            cameraLimitDialog.setItemClickListener(new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    startAlbumPicker(cameraCount);
                }
            });
            cameraLimitDialog.show();
        } else {
            startAlbumPicker(cameraCount);
        }
    }

    /**
     * 保存图片
     */
    private void saveCapturedPhoto(int cameraCount) {
        // Every capture overwrites the same Camera.jpg in the configured image directory.
        String imagePath = CommonConfig.getImagePath() + "Camera.jpg";
        // The counter is raised before the write, so it advances even when writing fails.
        CommonSetting.instance().setCameraFreeNums(cameraCount + 1);
        File imageFile = new File(imagePath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            fos.write(pictureData);
        } catch (Exception e) {
            // On failure the stream is closed here and set to null, so the finally block skips
            // decoding and navigation.
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
                fos = null;
            }
        } finally {
            // Decoding, re-saving and leaving the screen happen only when the stream was opened
            // and written. If opening or writing failed, the screen stays in review mode.
            if (fos != null) {
                try {
                    fos.close();
                    // The written file is read back as a Bitmap, passed through
                    // ImageUtils.rotateBitmap with 0 as its first argument, and saved again to the
                    // same path.
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    Bitmap bitmap1 = ImageUtils.rotateBitmap(0, bitmap);
                    ImageUtils.saveBitmap(bitmap1, imagePath);
                    // Buttons return to shooting mode before the screen is left.
                    mLightIv.setVisibility(View.VISIBLE);
                    mCancleIv.setVisibility(View.GONE);
                    mAlbumIv.setVisibility(View.VISIBLE);
                    mSureIv.setVisibility(View.GONE);
                    mTakePhotoIv.setClickable(true);
                    // TextUtils.equals also accepts a null sourceType, which takes the
                    // CropActivity branch.
                    if (TextUtils.equals("image", sourceType)) {
                        Intent intent = new Intent();
                        intent.putExtra("imagePath", imagePath);
                        setResult(1000, intent);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(this, CropActivity.class);
                        intent.putExtra("imagePath", imagePath);
                        startActivity(intent);
                    }
                    // Runs for both branches, so the screen closes after either returning the path
                    // or opening CropActivity.
                    finish();

                } catch (IOException e) {
                    // An IOException from closing or from re-saving sets result code 1 and leaves
                    // the screen open in review mode.
                    setResult(1);
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Set by focusAt; cleared by the autofocus callback, onFocusTimeout, the onEmpty retry,
     * onPause and every touch-down.
     */
    private boolean isFocusing = false; // 标记是否正在对焦
    /**
     * Runs when the camera finishes focusing, whether or not focus succeeded; removing
     * focusTimeoutTask here stops the timeout toast from appearing.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera1) {
            isFocusing = false; // 对焦完成，设置为false
            overCameraView.setFoucuing(false);
            overCameraView.hideFocusView();
            handler.removeCallbacks(focusTimeoutTask); // 取消对焦超时处理
        }
    };

    // 对焦超时处理
    private Runnable focusTimeoutTask;

    /**
     * If camera is null or a capture is running, no focus starts, yet the flag stays set and the
     * timeout is still posted, so later calls return early until the timeout fires or a touch
     * clears the flag.
     */
    private void focusAt(final float x, final float y) {
        if (isFocusing) {
            return; // 已经在对焦中，不进行重复对焦
        }
        isFocusing = true; // 设置为正在对焦
        // 尝试进行对焦
        if (camera != null && !isCapturing) {
            // onEmpty clears both flags and, after 500 ms, sends a handler message that focuses
            // again at the default point.
            overCameraView.startFocus(camera, autoFocusCallback, x, y, new ListCallback() {
                @Override
                public void onEmpty() {
                    isFocusing = false;
                    isCapturing = false;
                    // 500毫秒后再次尝试对焦
                    handler.sendEmptyMessageDelayed(100, 500);
                }
            });
        }
        // Each call cancels the previous timeout before replacing focusTimeoutTask.
        handler.removeCallbacks(focusTimeoutTask);
        focusTimeoutTask = () -> onFocusTimeout();
        // If the autofocus callback has not removed it within 3000 ms, onFocusTimeout shows the
        // timeout toast.
        handler.postDelayed(focusTimeoutTask, 3000); // 3秒后触发对焦超时处理
    }

    /**
     * Opens PickerActivity for images with a single selection under request code 66, which
     * onActivityResult handles. The counter is raised as soon as the picker opens, whether or not
     * an image is later chosen.
     */
    private void startAlbumPicker(int cameraCount) {
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        // 单选模式
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        // 最大选择数量
        intent.putExtra("max_select_count", 1);

        startActivityForResult(intent, 66);
        CommonSetting.instance().setCameraFreeNums(cameraCount + 1);
    }

    /**
     * JPEG callback from takePicture: switches to review mode by hiding flash and album, showing
     * cancel and confirm and disabling the shutter. Preview is then stopped on the field camera so
     * the captured frame stays on screen.
     */
    private void onPictureTaken(byte[] data, Camera camera1) {
        mLightIv.setVisibility(View.GONE);
        mCancleIv.setVisibility(View.VISIBLE);
        mAlbumIv.setVisibility(View.GONE);
        mSureIv.setVisibility(View.VISIBLE);
        mTakePhotoIv.setClickable(false);
        // 存储图片数据
        pictureData = data;

        // 停止预览
        camera.stopPreview();
    }

    /**
     * Runs 3 s after the latest focusAt unless the autofocus callback has removed it first.
     */
    private void onFocusTimeout() {
        // 对焦超时，提示用户调整位置
        Toast.makeText(CameraActivity2.this, "自动聚焦超时,请调整合适的位置拍摄！", Toast.LENGTH_SHORT).show();
        isFocusing = false; // 重置为未对焦状态
        overCameraView.setFoucuing(false);
        overCameraView.hideFocusView();
    }


    /**
     * camera is normally already null after onPause, and removeCallbacksAndMessages(null) clears
     * every pending message and runnable on the handler.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放相机资源
        if (camera != null) {
            camera.release();
        }
        // 移除 Handler 和任务队列中的任务
        handler.removeCallbacks(focusTimeoutTask);
        handler.removeCallbacksAndMessages(null);
        if (unbinder2 != null) {
            unbinder2.unbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The back camera is opened again on every resume because onPause releases it.
        camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
        // onPause released the camera, so a torch that was on is switched on again.
        if (isFlashOn) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The views are added here and removed in onPause, so repeated resumes do not stack them
        // in the layout.
        cameraPreview = new CameraPreview(this, camera);
        overCameraView = new OverCameraView(this);
        mPreviewLayout.addView(cameraPreview);
        mPreviewLayout.addView(overCameraView);
        // 延迟触发对焦
        handler.sendEmptyMessageDelayed(100, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending focus messages, retries and the timeout are dropped before release, so none of
        // them run against a released camera.
        handler.removeCallbacksAndMessages(null);
        isFocusing = false;
        mPreviewLayout.removeView(cameraPreview);
        mPreviewLayout.removeView(overCameraView);
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled, and only touches that no child view consumed reach this
        // method.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            // Clearing the flag first lets a tap start a new focus even while one is already
            // running.
            isFocusing = false; // 重置isFocusing为false
            focusAt(x, y); // 重新对焦
        }
        return super.onTouchEvent(event);
    }


    /**
     * 处理按钮点击
     *
     * @param view
     */
    @OnClick({R.id.album_button, R.id.take_photo_button, R.id.light_button, R.id.m_cancle_iv, R.id.m_sure_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.album_button: {
                // Without MANAGE_EXTERNAL_STORAGE, Utils.goPermission is called with an
                // explanation and the picker is not opened.
                if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    ArrayList<String> mToIntentTxt = new ArrayList<>();
                    mToIntentTxt.add("存储权限用于获取图片及存储临时照片等，请同意授予权限!");
                    ArrayList<String> permissionLists = new ArrayList<>();
                    permissionLists.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                    Utils.goPermission(CameraActivity2.this, mToIntentTxt, permissionLists);
                    return;
                }
                checkAlbumLimit();
            }
            break;
            case R.id.take_photo_button: {
                Utils.initSDCard();
                // The flag is set before the double-click check, so a tap rejected by
                // Utils.isFastDoubleClick(1000) still blocks focusing.
                isCapturing = true; //设置isCapturing为true，表示正在拍摄照片
                if (Utils.isFastDoubleClick(1000)) {
                    return;
                }
                // 开始拍照
                camera.takePicture(null, null, null, (data, camera) -> onPictureTaken(data, camera));
            }
            break;
            case R.id.light_button: {
                // The flag and the icon change first; if setting the flash mode throws, a toast is
                // shown and isFlashOn keeps its new value.
                isFlashOn = !isFlashOn;
                // 设置闪光灯状态
                mLightIv.setImageResource(isFlashOn ? R.drawable.bd_ocr_light_on : R.drawable.bd_ocr_light_off);
                try {
                    Camera.Parameters parameters = camera.getParameters();
                    parameters.setFlashMode(isFlashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(parameters);
                } catch (Exception e) {
                    Toast.makeText(CameraActivity2.this, "该设备不支持闪光灯", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            // Cancel restores shooting mode, restarts preview, drops the stored bytes and lets
            // focusAt run again.
            case R.id.m_cancle_iv: {
                mLightIv.setVisibility(View.VISIBLE);
                mCancleIv.setVisibility(View.GONE);
                mAlbumIv.setVisibility(View.VISIBLE);
                mSureIv.setVisibility(View.GONE);
                mTakePhotoIv.setClickable(true);

                // 取消拍照，继续预览
                camera.startPreview();
                pictureData = null;
                isCapturing = false; // 设置isCapturing为false，表示拍摄结束
            }
            break;
            // Uses the same quota check as checkAlbumLimit; the cameraCount read here is passed
            // on, and saveCapturedPhoto stores cameraCount + 1.
            case R.id.m_sure_iv: {
                boolean isVIP = VipManager.getInstance().isVip();
                int cameraCount = CommonSetting.instance().getCameraFreeNums();
                int freeNums = GrayControl.getInstance().getTakePictureFreeTime();
                if (!isVIP && (cameraCount >= freeNums)) {
                    CameraLimitDialog cameraLimitDialog = new CameraLimitDialog(this);
                    cameraLimitDialog.setItemClickListener(new ItemClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            saveCapturedPhoto(cameraCount);
                        }
                    });
                    cameraLimitDialog.show();
                } else {
                    saveCapturedPhoto(cameraCount);
                }
            }
            break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }
}
