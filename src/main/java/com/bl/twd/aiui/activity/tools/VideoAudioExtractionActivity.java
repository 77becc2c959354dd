/*
 * Lets the user pick one video, preview it in a looping player and extract its audio track to an
 * MP3 file. initView registers the picker launcher and opens the picker right away. A picker
 * result stores the chosen video in selectedMedia, releases the old playback and calls initVideo3,
 * and getGSYVideoOptionBuilder then reads the path and name from selectedMedia. The extract button
 * starts an FFmpeg command through Utils.userTools, and on success adds the output file to the
 * media store. selectedMedia is the state that links picking, preview and extraction.
 */
package com.bl.twd.aiui.activity.tools;

import android.Manifest;
import android.content.Intent;
import android.media.MediaFormat;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bl.baseutils.router.DateUtils;
import com.bl.twd.binding.VideoPlayerBinding;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.aiui.activity.GSYBaseBVActivityDetail;
import com.bl.twd.ffmpeg.FFmpegCommands;
import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;
import com.bl.twd.data.UserProfile;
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

import java.util.ArrayList;
import logging.core.util.Logger;

public class VideoAudioExtractionActivity extends GSYBaseBVActivityDetail<SampleCoverVideo, VideoPlayerBinding> {
    private final String title = "音频提取";
    /**
     * Registered in initView before the first openMediaPicker call, because launch needs a
     * registered launcher and registerForActivityResult must run before the activity is started.
     */
    private ActivityResultLauncher<Intent> pickerLauncher;
    SampleCoverVideo videoPlayer;
    private ImageView thumbImageView;
    /**
     * Stays null until the picker returns a non-empty selection. onExtractClick checks it, but
     * getGSYVideoOptionBuilder dereferences it directly, so the player may only be built after a
     * pick.
     */
    private Media selectedMedia;

    @Override
    protected void initView() {
        applyImmersionBarView(getBinding().title.rlTitle);
        setTitleText(title);
        RxBus.get().register(this);
        videoPlayer = getBinding().videoPlayer;
        thumbImageView = new ImageView(this);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(thumbImageView);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onPickerResult(result));

        // Opening the picker on entry means the screen starts by asking for a video.
        openMediaPicker();

        getBinding().switchText.setOnClickListener(view -> onSelectVideoClick(view));
        getBinding().videoText.setOnClickListener(this::onExtractClick);
    }

    /**
     * 打开媒体文件选择页面
     */
    private void openMediaPicker() {
        // Without the permission, it passes one reason text and one permission name to the
        // permission screen and returns without launching, so the user must tap select again after
        // granting.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> list = new ArrayList<>();
            list.add("存储权限用于选择视频素材");
            ArrayList<String> list1 = new ArrayList<>();
            list1.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, list, list1);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        // Asks for a single video, and onPickerResult reads only the first entry.
        intent.putExtra("max_select_count", 1);
        pickerLauncher.launch(intent);
    }

    private void onSelectVideoClick(View view) {
        openMediaPicker();
    }

    private void onExtractClick(View view) {
        if (selectedMedia == null) {
            showToast("请选择视频");
            return;
        }
        // Extraction is started only from the onEmpty callback of Utils.userTools.
        Utils.userTools(this, new ListCallback() {
            @Override
            public void onEmpty() {
                showDialog("正在转换中...");
                final String fileName = FileUtil.extractFileNameByPath(selectedMedia.path);
                // The output name is the works path, the source file name, a timestamp and ".mp3".
                // For a name "clip" and timestamp 1700000000 it is works path +
                // "clip1700000000.mp3", so repeated extractions of one video get distinct files.
                ffmpeg = FFmpegCommands.extractAudio(selectedMedia.path, CommonConfig.getWorksPath() + fileName + DateUtils.getTimestamp() + ".mp3", new ConvertCallback() {
                    @Override
                    public void onError(int errorCode, String model) {
                        // The progress dialog is dismissed on both failure and success so it never
                        // stays on screen.
                        dismissDialog();
                        showToast("提取失败");
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, model, "音频提取");
                    }

                    @Override
                    public void onSuccess(int taskId, String filePath) {
                        UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", "音频提取");
                        dismissDialog();
                        showToast("提取成功:" + filePath);
                        // Adds the new MP3 to the media store with the audio/mpeg MIME type.
                        FileUtil.saveToMediaStore(VideoAudioExtractionActivity.this, filePath, MediaFormat.MIMETYPE_AUDIO_MPEG);
                        Utils.toolUsedSuccessfully();
                    }
                });
            }
        });

    }

    private void onPickerResult(ActivityResult result) {
        // Only the picker's own result code is handled. Any other code leaves selectedMedia and
        // the player unchanged.
        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
            ArrayList<Media> select = result.getData().getParcelableArrayListExtra("select_result");
            if (select != null) {
                // An empty selection closes the screen, while a null list is ignored.
                if (select.isEmpty()) {
                    finish();
                } else {
                    // Playback is released before selectedMedia is replaced, and initVideo3 runs
                    // only after the new value is set, because the option builder reads it.
                    videoPlayer.release();
                    selectedMedia = select.get(0);
                    initVideo3();
                }
            }
        }
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        String url = selectedMedia.path;
        Logger.log("proxyUrl = " + url);
        //增加封面
        Glide.with(this).load(selectedMedia.path).placeholder(android.R.color.darker_gray).into(thumbImageView);
        // Builds a looping preview that can expand to full screen by video size, with automatic
        // rotation and orientation handling turned off.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(thumbImageView)
                .setUrl(url)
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
        return videoPlayer;
    }

    @Override
    public void onFullscreenClicked() {
    }

    /**
     * Returning false keeps rotation fixed, matching setRotateViewAuto(false) and
     * setNeedOrientationUtils(false) in the builder.
     */
    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }
}
