/*
 * Lets the user pick one video, preview it in a looping player, and export a re-timed copy through
 * FFmpeg at a speed chosen on a slider. initView registers the picker launcher and opens the
 * picker at once. A non-empty pick replaces selectedMedia and calls initVideo3, and
 * getGSYVideoOptionBuilder reads that media to build the player settings. The slider keeps its raw
 * 0–100 progress in speedProgress, and onExportClick converts it with speedFromProgress only when
 * the conversion starts. Success passes the output to the media store, and both outcomes are
 * reported to analytics.
 */
package com.bl.twd.aiui.activity.tools;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bl.twd.callback.ListCallback;
import com.bl.twd.binding.ActivityVideoVariableSpeedBinding;
import com.bl.twd.aiui.activity.GSYBaseBVActivityDetail;
import com.bl.twd.ffmpeg.FFmpegCommands;
import com.bl.twd.ffmpeg.ProcessCallbacks;
import com.bl.twd.data.UserProfile;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.video.SampleCoverVideo;
import com.bumptech.glide.Glide;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.List;
import logging.core.util.Logger;


/**
 * 视频变速
 */
public class VideoVariableSpeedActivity
        extends GSYBaseBVActivityDetail<SampleCoverVideo, ActivityVideoVariableSpeedBinding> {

    /**
     * Shown as the screen title and passed as the tool label in both analytics events.
     */
    private final String toolName = "视频变速";

    /**
     * Bounds of the speed multiplier: speedFromProgress maps slider progress 0 to SPEED_MIN and
     * 100 to SPEED_MAX.
     */
    private static final double SPEED_MIN = 0.5;
    private static final double SPEED_MAX = 2.0;

    /**
     * Null until the first successful pick. onExportClick checks it, but getGSYVideoOptionBuilder
     * reads it without a check, so a pick must have happened before the builder is requested.
     */
    private Media selectedMedia;

    /**
     * Created in initView before pickVideo first runs, since pickVideo launches it.
     */
    private ActivityResultLauncher<Intent> videoPickerLauncher;

    /**
     * One thumbnail view shared by the player, which gets it in initView, and the option builder,
     * where Glide loads the picked file into it.
     */
    private ImageView imageView;

    @Override
    public SampleCoverVideo getGSYVideoPlayer() {
        return videoPlayer;
    }

    SampleCoverVideo videoPlayer;

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // The local file path of the pick is used directly as the playback URL.
        final String proxyUrl = selectedMedia.path;
        Logger.d("proxyUrl = " + proxyUrl);

        Glide.with(this)
                .load(selectedMedia.path)
                .placeholder(android.R.color.darker_gray)
                .into(imageView);

        //构建 GSYVideoPlayer 设置
        GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(proxyUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(selectedMedia.name)
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedOrientationUtils(false)
                .setLooping(true)
                // 固定比例
                .setSeekRatio(1f);

        return builder;
    }

    OrientationUtils orientationUtils;

    @Override
    protected void initView() {
        applyImmersionBarView(getBinding().includeTitle.backButton);
        setTitleText(toolName);

        RxBus.get().register(this);


        videoPlayer = getBinding().videoPlayer;

        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(imageView);

        videoPlayer.getTitleTextView().setVisibility(View.GONE);

        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);

        videoPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            onPickResult(result);
        });
        // Opens the picker as soon as the screen is set up, so the user starts by choosing a
        // video.
        pickVideo();

        /* 变速滑块 */
        getBinding().speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeps the raw 0–100 progress rather than the multiplier; conversion to a speed
                // happens only at export.
                speedProgress = progress;
                getBinding().tvSpeed.setText("" + speedProgress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Default progress 50 corresponds to 1.25x (50 * 1.5 / 100 + 0.5).
        getBinding().speedSeekBar.setProgress(50);

        getBinding().switchTv.setOnClickListener(v -> onSelectClick(v));

        getBinding().videoTv.setOnClickListener(v -> onExportClick(v));


    }

    private void onPickResult(ActivityResult result) {
        // Any other result code leaves the current media and player untouched.
        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
            List<Media> select = result.getData().getParcelableArrayListExtra("select_result");
            // A null list does nothing, while an empty list closes the activity.
            if (select != null) {
                if (!select.isEmpty()) {
                    // Releases the current player before swapping the media, then initVideo3 sets
                    // up the new pick.
                    videoPlayer.release();
                    selectedMedia = select.get(0);
                    initVideo3();
                } else {
                    finish();
                }
            }
        }
    }

    private void onSelectClick(View v) {
        pickVideo();
    }

    private void pickVideo() {
        // Without the permission it shows the rationale through Utils.goPermission and returns
        // without opening the picker, so the user must tap switchTv again once it is granted.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> permissionName = new ArrayList<>();
            permissionName.add("存储权限用于选择视频素材");
            ArrayList<String> permission = new ArrayList<>();
            permission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, permissionName, permission);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        // Single selection, so onPickResult only uses the first element.
        intent.putExtra("max_select_count", 1);


        videoPickerLauncher.launch(intent);
    }

    private int speedProgress;

    private void onExportClick(View v) {
        if (selectedMedia == null) {
            showToast("请选择视频");
            return;
        }

        // The export itself runs in the onEmpty callback handed to Utils.userTools.
        Utils.userTools(this, new ListCallback() {
            @Override
            public void onEmpty() {
                showDialog("请稍后...");
                String extensionName = FileUtil.getExtensionName(selectedMedia.path);
                // Output name is the works path, the current milliseconds, "VariableSpeed." and
                // the source extension, e.g. clip.mov gives <works><millis>VariableSpeed.mov.
                String savePath = CommonConfig.getWorksPath() + System.currentTimeMillis() + "VariableSpeed" + "." + extensionName;
                // The speed goes to FFmpeg as a decimal string: progress 80 gives 80 * 1.5 / 100 +
                // 0.5 = "1.7".
                ffmpeg = FFmpegCommands.changeSpeed(selectedMedia.path, savePath, "" + speedFromProgress(speedProgress), new ProcessCallbacks.ConvertCallback() {
                    @Override
                    public void onError(int code, String result) {
                        dismissDialog();
                        showToast("视频变速失败");
                        // Error events carry "-1", the user id and the result text from the
                        // conversion.
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, result, toolName);
                    }

                    @Override
                    public void onSuccess(int code, String result) {
                        UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", toolName);
                        dismissDialog();
                        // Passes the output file to FileUtil.saveToMediaStore with MIME type
                        // video/mp4.
                        FileUtil.saveToMediaStore(VideoVariableSpeedActivity.this, savePath, "video/mp4");
                        showToast("视频变速成功-已保存到相册");
                        Utils.toolUsedSuccessfully();
                    }
                });

            }
        });
    }


    /**
     * Clamps progress to 0..100, then interpolates linearly: 0 gives 0.5, 50 gives 1.25, 100 gives
     * 2.0, and an out-of-range 150 is clamped to 100 and gives 2.0.
     */
    public double speedFromProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 100;
        }
        return progress * (SPEED_MAX - SPEED_MIN) / 100.0 + SPEED_MIN;
    }


    /**
     * Left empty, so a fullscreen click adds no behaviour of its own here.
     */
    @Override
    public void onFullscreenClicked() {
    }

    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }


}
