/*
 * Lets the user pick one local video, preview it in a looping player with its resolution and size,
 * and compress it with FFmpeg into the works folder, then add the result to the media store. The
 * picker is opened as soon as the screen starts. Its result sets selectedMedia, fills the info
 * text and starts playback. selectedMedia is the shared state: compression and the player options
 * both read it, and without it compression asks the user to pick a video first. Closing the
 * progress dialog also cancels any running FFmpeg session.
 */
package com.bl.twd.aiui.activity.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.bl.twd.aiui.activity.GSYBaseBVActivityDetail;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.binding.VideoCompressionBinding;
import com.bl.twd.data.UserProfile;
import com.bl.twd.ffmpeg.FFmpegCommands;
import com.bl.twd.ffmpeg.ProcessCallbacks;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.video.SampleCoverVideo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.io.File;
import java.util.ArrayList;
import logging.core.util.Logger;

public class VideoCompressionActivity extends GSYBaseBVActivityDetail<SampleCoverVideo, VideoCompressionBinding> {

    SampleCoverVideo videoPlayer;

    /**
     * Registered in initView before launchPicker is first called, since a launcher must be
     * registered before it can be launched.
     */
    private androidx.activity.result.ActivityResultLauncher<Intent> pickerLauncher;
    /**
     * Null until the picker returns a video; onCompressClick checks for it, and
     * getGSYVideoOptionBuilder relies on it being set before initVideo3 runs.
     */
    private Media selectedMedia;

    /**
     * Only a result carrying the picker's own result code is handled; a cancelled picker leaves
     * the screen and any earlier selection unchanged.
     */
    private void onPickResult(ActivityResult result) {
        // result code the media picker returns with a selection
        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
            Intent data = result.getData();
            ArrayList<Media> results = data.getParcelableArrayListExtra("select_result");
            if (results == null) {
                return;
            }
            // An empty selection closes the screen, while a null list is ignored.
            if (results.isEmpty()) {
                finish();
            } else {
                // The current playback is released before the new video is taken, so the player is
                // rebuilt from the new selection in initVideo3.
                videoPlayer.release();
                selectedMedia = results.get(0);
                showVideoInfo(selectedMedia.path);
                initVideo3();

            }
        }
    }

    /**
     * Used as the tool label in the analytics events for success and failure.
     */
    private final String title = "视频压缩";

    private void onPickClick(View view) {
        launchPicker();
    }

    private void launchPicker() {
        // Without the all-files storage permission, the permission flow is started with an
        // explanation and the picker is not opened; the user must tap the switch text again
        // afterwards.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> details = new ArrayList<>();
            details.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, details, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO); //设置选择类型
        // With at most one video selectable, onPickResult only ever needs the first element of the
        // result list.
        intent.putExtra("max_select_count", 1);  //最大选择数量
        pickerLauncher.launch(intent);
    }


    /**
     * Passed unchanged to compressVideo. No shown code ever changes it.
     */
    private String compressPreset = "medium";

    /**
     * Compression starts only inside the onEmpty callback of Utils.userTools, so the work happens
     * after that check passes.
     */
    private void onCompressClick(View view) {
        if (selectedMedia == null) {
            showMessage("请选择视频");
            return;
        }
        Utils.userTools(this, new ListCallback() {
            @Override
            public void onEmpty() {
                showDialog("请稍后...");
                String ext = FileUtil.getExtensionName(selectedMedia.path);
                // The output keeps the source extension and gets a timestamped name, for example
                // 123 ms and "mp4" give works path + "123Playback.mp4".
                String outputPath = CommonConfig.getWorksPath() + System.currentTimeMillis() + "Playback." + ext;
                ffmpeg = FFmpegCommands.compressVideo(selectedMedia.path, outputPath, compressPreset, new ProcessCallbacks.ConvertCallback() {

                    @Override
                    public void onSuccess(int code, String msg) {
                        UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", title);
                        // Dismissing here also calls FFmpegKit.cancel through the override below,
                        // after compression has already finished.
                        dismissDialog();
                        showMessage("视频压缩(已保存到相册)");
                        // The file is registered with the "video/mp4" type whatever the source
                        // extension was.
                        FileUtil.saveToMediaStore(VideoCompressionActivity.this, outputPath, "video/mp4");
                        Utils.toolUsedSuccessfully();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dismissDialog();
                        showMessage("压缩失败");
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, msg, title);
                    }
                });
            }
        });
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        try {
            FFmpegKit.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public void showVideoInfo(String videoPath) {
        File videoFile = new File(videoPath);
        // Size is rounded to tenths: 15,938,355 bytes / 1,048,576 ≈ 15.2, times 10 gives 152,
        // rounded and divided by 10 gives 15.2.
        float fileSizeInMB = Math.round((float) videoFile.length() / (1024 * 1024) * 10) / 10F;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        // release is wrapped so that an exception there does not stop the info text from being
        // set.
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Missing metadata yields the text "null" for a side, because the strings are concatenated
        // directly.
        String info = width + "x" + height;
        getBinding2().videoSizeText.setText("分辨率：" + info + "，大小" + fileSizeInMB + "MB");
    }

    @Override
    protected void initView() {
        RxBus.get().register(this);
        applyImmersionBarView(getBinding2().titleBar.statusBar);
        setTitleText("视频压缩");
        videoPlayer = getBinding2().videoPlayer;
        coverImageView = new ImageView(this);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(coverImageView);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        pickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onPickResult);
        // The picker opens right away, so the screen starts with a selection step.
        launchPicker();
        getBinding2().switchText.setOnClickListener(this::onPickClick);
        getBinding2().videoText.setOnClickListener(this::onCompressClick);
    }

    @Override
    public SampleCoverVideo getGSYVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public void onFullscreenClicked() {

    }

    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

    @Override
    public void initVideo3() {
        super.initVideo3();
        // Playback starts immediately after setup instead of waiting for a tap.
        videoPlayer.startPlayLogic();
    }

    private ImageView coverImageView;

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // The local file path serves both as the play URL and as the Glide source for the cover
        // frame, so it needs selectedMedia to be set.
        String proxyUrl = selectedMedia.path;
        Logger.log("proxyUrl = " + proxyUrl);
        ((RequestBuilder) Glide.with(this).load(selectedMedia.path)
                .placeholder(android.R.color.darker_gray)).into(coverImageView);
        return new GSYVideoOptionBuilder()
                .setThumbImageView(coverImageView)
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
                .setSeekRatio(1);
    }
}
