/*
 * Same pick, preview and process flow as the reverse tool, but the FFmpeg job strips the audio
 * track. initView opens the picker straight away. A non-empty pick replaces selectedMedia and
 * restarts the preview through initVideo3 and getGSYVideoOptionBuilder. The process button checks
 * for a selection and goes through Utils.userTools, then writes the output into the works folder
 * and registers it with the media store. toSeekRatio is a standalone pure mapping that clamps a
 * progress value and scales it.
 */
package com.bl.twd.aiui.activity.tools;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bl.twd.binding.ActivityVideoRemoveAudioBinding;
import com.bl.twd.aiui.activity.GSYBaseBVActivityDetail;
import com.bl.twd.callback.ListCallback;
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
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import logging.core.util.Logger;

public class VideoRemoveAudioActivity extends GSYBaseBVActivityDetail<SampleCoverVideo, ActivityVideoRemoveAudioBinding> {

    OrientationUtils orientationUtils2;
    private ImageView thumbImage;
    SampleCoverVideo player;
    private int mode;
    private final String title = "视频去音频";
    private ActivityResultLauncher<Intent> pickerLauncher;
    /**
     * Null until the first non-empty pick; onProcessClick checks for it, while
     * getGSYVideoOptionBuilder assumes it is set.
     */
    private Media selectedMedia;

    @Override
    protected void initView() {
        applyImmersionBarView(getBinding2().titleBar.root);
        setTitleText(title);
        RxBus.get().register(this);
        player = getBinding2().videoPlayer;

        // 创建封面
        thumbImage = new ImageView(this);
        thumbImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // 设置封面
        player.setThumbImageView(thumbImage);
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);

        // 初始化视频选择器
        pickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onPickResult
        );
        // Runs after the launcher registration above, because launchPicker depends on
        // pickerLauncher.
        launchPicker();

        getBinding2().switchTv.setOnClickListener(this::onSelectClick);
        getBinding2().videoTv.setOnClickListener(this::onProcessClick);
    }

    private void launchPicker() {
        // Without the storage permission the user is sent to the permission screen and no picker
        // opens on this call.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> content = new ArrayList<>();
            content.add("存储权限用于选择视频素材");
            ArrayList<String> permission = new ArrayList<>();
            permission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, content, permission);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        // One video at most is requested from the picker.
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        intent.putExtra("max_select_count", 1);
        pickerLauncher.launch(intent);
    }

    private void onSelectClick(View view) {
        launchPicker();
    }

    private void onProcessClick(View view) {
        if (selectedMedia == null) {
            showToast("请选择视频");
            return;
        }
        // The FFmpeg work starts only from the onEmpty callback of Utils.userTools.
        Utils.userTools(this, new ListCallback() {
            @Override
            public void onEmpty() {
                showDialog("请稍后...");
                String fileName = FileUtil.extractFileNameByPath(selectedMedia.path);
                String extension = FileUtil.getExtensionName(selectedMedia.path);
                // Unlike the reverse tool, no timestamp is added, so running twice on the same
                // source gives the same output name, for example name + "RemoveAudio." + "mp4".
                String outputPath = CommonConfig.getWorksPath() + fileName + "RemoveAudio." + extension;

                // The job handle goes into the inherited ffmpeg field.
                ffmpeg = FFmpegCommands.stripAudio(selectedMedia.path, outputPath, new ProcessCallbacks.ConvertCallback() {
                    @Override
                    public void onError(int Code, String msg) {
                        dismissDialog();
                        showToast("视频去音频失败");
                        // Failure events carry "-1" and the FFmpeg message, while success events
                        // use the three-argument form.
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, msg, "视频去音频");
                    }

                    @Override
                    public void onSuccess(int Code, String msg) {
                        UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", "视频去音频");
                        dismissDialog();
                        // The success toast is shown before the media store call, so it appears
                        // even while the save is still running.
                        showToast("视频去音频成功(已保存到相册)");
                        FileUtil.saveToMediaStore(VideoRemoveAudioActivity.this, outputPath, "video/mp4");
                        Utils.toolUsedSuccessfully();
                    }
                });
            }
        });
    }

    private void onPickResult(ActivityResult result) {
        // 媒体选择器返回的结果码
        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
            ArrayList<Media> select = result.getData().getParcelableArrayListExtra("select_result");
            if (select == null) return;

            if (!select.isEmpty()) {
                // The player is released before the new media is stored, so the next setup uses
                // the new path.
                player.release();
                selectedMedia = select.get(0);
                initVideo3();
            } else {
                // An empty pick closes this screen.
                finish();
            }
        }
    }

    /**
     * Builds the preview options from selectedMedia, including a cover loaded by Glide from the
     * same path, looping playback and seek ratio 1.
     */
    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        String proxyUrl = selectedMedia.path;
        Logger.debug("proxyUrl = " + proxyUrl);

        Glide.with(this)
                .load(selectedMedia.path)
                .placeholder(android.R.color.darker_gray)
                .into(thumbImage);

        return new GSYVideoOptionBuilder()
                .setThumbImageView(thumbImage)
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

    @Override
    public SampleCoverVideo getGSYVideoPlayer() {
        return player;
    }

    /**
     * Auto-rotation is off, consistent with the builder's disabled orientation handling.
     */
    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

    @Override
    public void onFullscreenClicked() {
    }

    // 将 0-100 的进度映射到 0.5-2.0
    public double toSeekRatio(int progress) {
        // Out-of-range values are clamped first: -10 becomes 0 and gives 0.5, and 150 becomes 100
        // and gives 2.0.
        if (progress < 0) progress = 0;
        else if (progress > 100) progress = 100;
        // Worked example: progress 50 gives 0.5 + 1.5 * 50 / 100.0 = 1.25.
        return 0.5 + 1.5 * progress / 100.0d;
    }
}
