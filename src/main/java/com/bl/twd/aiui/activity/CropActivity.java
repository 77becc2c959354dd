/*
 * Lets the user crop a photo and then turns the cropped area into text. initView reads the
 * "imagePath" extra, and decodeAndScan loads a downsampled bitmap and lets SmartCropper propose
 * corner points. The rotate buttons swap in a rotated copy and rescan it. Confirm crops through
 * CropImageView, writes a JPEG to CommonConfig.getCropPath(), and starts OCR only if that file
 * exists. The joined text is stored in SPUtils under CROP_TXT_KEY, a "refresh" event is posted on
 * RxBus, and the activity finishes. CancelAdapt opts this screen out of AutoSize's density
 * adaptation.
 */
package com.bl.twd.aiui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.R;
import com.bl.twd.aiui.dialog.LoadingDialog;
import com.bl.twd.camera.CameraHelper;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.hwangjr.rxbus.RxBus;
import com.my.ocr.ui.camera.CameraReadyHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.jessyan.autosize.internal.CancelAdapt;
import me.pqpo.smartcropperlib.SmartCropper;
import me.pqpo.smartcropperlib.view.CropImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import logging.core.util.Logger;

public class CropActivity extends BaseActivity implements CancelAdapt {

    /**
     * Key under which recognizeText stores the recognized text in SPUtils; it is public so other
     * classes can read the result back.
     */
    public static final String CROP_TXT_KEY = "crop_txt";

    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_crop_iv)
    CropImageView mCropIv;
    LoadingDialog loadingDialog;
    Unbinder unbinder3;
    Point[] cropPoints;
    Bitmap bitmap;
    String imagePath;
    String recognizedText = "";

    /*
     * 根据图片的实际分辨率计算合适的采样率
     */
    private int calculateSampleSize(BitmapFactory.Options options) {
        // 得到图片的实际高度（分辨率）
        final int originalHeight = options.outHeight;
        // 得到图片的实际宽度（分辨率）
        final int originalWidth = options.outWidth;
        //sampleSize 根据图片实际宽高计算出的适配宽高的采样率
        int sampleSize = 1;
        // Only images over 1000 px on a side are reduced, using the longer side divided by 1000
        // with integer division. For example, 4000x3000 gives 4000/1000 = 4, while 1500x800 gives
        // 1.
        if (originalHeight > 1000 || originalWidth > 1000) {
            // 计算出实际高度和目标高度的比率（或宽度比率）
            final int ratio_bate = originalHeight > originalWidth ?
                    originalHeight / 1000 : originalWidth / 1000;
            sampleSize = ratio_bate;
        }
        return sampleSize >= 1 ? sampleSize : 1;
    }

    private void decodeAndScan() {
        // 调用android的图像处理方法，根据传入的路径字符串来解析成一张图片
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight without allocating pixels, so the
        // sample size is known before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        //计算合适的采样率
        options.inSampleSize = calculateSampleSize(options);
        // Reset calls this method again, which discards any rotation and reloads the image from
        // imagePath.
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        cropPoints = SmartCropper.scan(bitmap);
        mCropIv.setCropPoints(cropPoints);
        mCropIv.setImageToCrop(bitmap);
    }

    private void recognizeText() {
        if (isFinishing()) return;
        loadingDialog.showIfHidden();
        // OCR waits for CameraReadyHelper, then reads the JPEG that the confirm handler has just
        // written to the crop path.
        CameraReadyHelper.runWhenReady(new Runnable() {
            @Override
            public void run() {
                CameraHelper.startOcrCapture(CropActivity.this, CommonConfig.getCropPath(), new CameraHelper.OcrCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            Logger.log(json);
                            UmengUtil.event(CropActivity.this, "UseCameraRead");
                            JSONObject jsonObject = new JSONObject(json);
                            JSONArray jsonArray = jsonObject.getJSONArray("words_result");
                            // The text is reset before joining so a repeated result does not
                            // append to older text. Entries are joined with newlines, so words "A"
                            // and "B" give "A\nB".
                            recognizedText = "";
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                if (StringUtil.isEmpty(recognizedText))
                                    recognizedText += object.getString("words");
                                else
                                    recognizedText += "\n" + object.getString("words");
                            }
                            loadingDialog.dismissIfShowing();
                            // The result leaves this screen through SPUtils and the RxBus event,
                            // not an activity result, and the screen finishes only after parsing
                            // succeeds.
                            RxBus.get().post("refresh", new CouponMp3Holder("camera_sysc"));
                            SPUtils.put(CROP_TXT_KEY, recognizedText);
                            finish();
                        } catch (JSONException e) {
                            // On malformed JSON only the dialog closes, so the user stays here and
                            // can confirm again.
                            loadingDialog.dismissIfShowing();
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void saveBitmap(Bitmap bitmap, File file) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // A partly written file is removed so that the exists() check in onViewClicked reports
            // the failure.
            file.delete();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void initView() {
        Utils.setStatusBar(this, mRootLl);
        imagePath = getIntent().getStringExtra("imagePath");
        mTitleTv.setText("图片裁剪");
        decodeAndScan();
        loadingDialog = new LoadingDialog(this, "正在识别...");
    }

    /**
     * Rotates the bitmap about its center into a new RGB_565 bitmap with width and height swapped,
     * then recycles the old one, so callers must give the new bitmap to mCropIv at once. For
     * 800x600 at 90 degrees: translate by (-400,-300), rotate, then translate by (300,400), the
     * center of the 600x800 canvas. Does nothing when no image is loaded.
     */
    public void rotateImage(int degream) {
        if (bitmap == null) return;
        Matrix matrix = new Matrix();
        // 先将图片位移到中点
        matrix.postTranslate((float) (-bitmap.getWidth() / 2), (float) (-bitmap.getHeight() / 2));
        //将图片旋转一个角度degrees
        matrix.postRotate(degream);
        //将图片移到到目标位置
        matrix.postTranslate((float) (bitmap.getHeight() / 2), (float) (bitmap.getWidth() / 2));
        //创建宽高互换的新图片
        Bitmap bmp1 = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp1);
        canvas.drawBitmap(bitmap, matrix, null);
        bitmap.recycle();
        bitmap = bmp1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crop;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder3 != null) unbinder3.unbind();
        // Closes the loading dialog in case OCR was still running when the screen went away.
        if (loadingDialog != null) loadingDialog.dismissIfShowing();
    }

    @OnClick({R.id.m_back_iv, R.id.m_reset_ll, R.id.m_left_rotate_ll, R.id.m_right_rotate_ll, R.id.m_confirm_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_reset_ll:
                decodeAndScan();
                break;
            case R.id.m_left_rotate_ll:
                // The old corner points no longer fit the rotated image, so it is rescanned.
                // Points and image go back to the view, which still held the recycled bitmap.
                rotateImage(-90);
                cropPoints = SmartCropper.scan(bitmap);
                mCropIv.setCropPoints(cropPoints);
                mCropIv.setImageToCrop(bitmap);
                break;
            case R.id.m_right_rotate_ll:
                rotateImage(90);
                cropPoints = SmartCropper.scan(bitmap);
                mCropIv.setCropPoints(cropPoints);
                mCropIv.setImageToCrop(bitmap);
                break;
            case R.id.m_confirm_iv:
                // This local variable shadows the field, so the crop is saved but the working
                // bitmap is left unchanged.
                Bitmap bitmap = mCropIv.crop();
                if (bitmap != null) {
                    File cropFile = new File(CommonConfig.getCropPath());
                    saveBitmap(bitmap, cropFile);
                    // Saving must come before recognizeText because OCR reads the same crop path.
                    if (cropFile.exists())
                        recognizeText();
                    else
                        ToastUtils.show(this, "裁切失败");
                } else
                    ToastUtils.show(this, "裁切失败");
                break;
        }
    }
}
