/*
 * Lets the user pick one video, previews it in a looping player and runs an FFmpeg reverse job on
 * it. The result is written into the works folder and then registered with the media store.
 * initView registers the picker launcher and opens the picker at once. A non-empty pick stores the
 * first Media in selectedMedia, releases the player and calls initVideo3, whose player options are
 * built from that selectedMedia by getGSYVideoOptionBuilder. The two switches only update boolean
 * fields, which are read when a reverse job starts, so a toggle made after a job has started does
 * not change that job.
 */
package com.bl.twd.aiui.activity.tools;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bl.twd.binding.VideoPlaybackBinding;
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

import java.util.ArrayList;
import logging.core.util.Logger;

public class VideoPlaybackActivity extends GSYBaseBVActivityDetail<SampleCoverVideo, VideoPlaybackBinding> {

    /**
     * Same view as the binding's videoPlayer, handed to the base class through getGSYVideoPlayer.
     */
    SampleCoverVideo player;

    private final String title = "视频倒放";
    private ActivityResultLauncher<Intent> pickerLauncher;
    private ImageView thumbImage;
    /**
     * Stays null until the first non-empty pick; onDownloadClick checks for null, but
     * getGSYVideoOptionBuilder dereferences it directly, so player setup must only happen after a
     * pick.
     */
    private Media selectedMedia;
    /**
     * Both flags are passed unchanged to reverseVideo; defaults are subtitles off and audio on.
     */
    private boolean subtitlesEnabled = false;
    private boolean audioEnabled = true;

    @Override
    protected void initView() {
        RxBus.get().register(this);
        applyImmersionBarView(getBinding2().titleBar.root);
        setTitleText(title);
        player = getBinding2().videoPlayer;
        //创建封面
        thumbImage = new ImageView(this);
        thumbImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //增加覆盖在视频上面的封面
        player.setThumbImageView(thumbImage);
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);

        // 初始化视频选择器(启动选择界面)
        pickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onPickResult
        );
        // Must come after the registration above, because launchPicker calls
        // pickerLauncher.launch.
        launchPicker();

        getBinding2().switchText.setOnClickListener(this::onPickClick);

        getBinding2().videoText.setOnClickListener(this::onDownloadClick);

        // The switch bound as videoSwitch drives audioEnabled, which reverseVideo receives as its
        // last flag.
        getBinding2().videoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                audioEnabled = isChecked;
            }
        });

        // The switch bound as audioSwitch drives subtitlesEnabled, which reverseVideo receives as
        // its third argument.
        getBinding2().audioSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                subtitlesEnabled = isChecked;
            }
        });
    }

    private void launchPicker() {
        // Without the storage permission this goes to the permission screen with one explanation
        // line and returns without launching the picker.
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
        // Limits the picker to videos and to a single selection.
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        intent.putExtra("max_select_count", 1);

        pickerLauncher.launch(intent);
    }

    private void onPickResult(ActivityResult result) {
        // 媒体选择器返回的结果码
        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
            // getData() is assumed non-null whenever the picker's own result code comes back.
            ArrayList<Media> select = result.getData().getParcelableArrayListExtra("select_result");
            if (select == null) return;

            if (!select.isEmpty()) {
                // The old player is released before selectedMedia is replaced, so initVideo3
                // rebuilds from the new path rather than the old one.
                player.release();
                selectedMedia = select.get(0);
                initVideo3();
            } else {
                // An empty selection closes the whole screen, not just the picker.
                finish();
            }
        }
    }

    private void onDownloadClick(View v) {
        if (selectedMedia == null) {
            showToast("请选择视频");
            return;
        }

        // The processing itself runs only when Utils.userTools calls back onEmpty.
        Utils.userTools(this, new ListCallback() {
            @Override
            public void onEmpty() {
                showDialog("请稍后...");
                String extension = FileUtil.getExtensionName(selectedMedia.path);
                // A timestamp keeps each run's name unique, for example source "/v/clip.mov" at
                // time 123456 gives works path + "123456Playback.mov".
                String outputPath = CommonConfig.getWorksPath() + System.currentTimeMillis() + "Playback." + extension;
                // The returned handle is stored in the inherited ffmpeg field.
                ffmpeg = FFmpegCommands.reverseVideo(selectedMedia.path, outputPath, subtitlesEnabled, audioEnabled, new ProcessCallbacks.ConvertCallback() {
                    @Override
                    public void onError(int Code, String message) {
                        dismissDialog();
                        showToast("倒放失败");
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, message, "视频倒放");
                    }

                    @Override
                    public void onSuccess(int Code, String message) {
                        UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", "视频倒放");
                        dismissDialog();
                        // Registered as "video/mp4" whatever the source extension was, and only
                        // after the progress dialog is closed.
                        FileUtil.saveToMediaStore(VideoPlaybackActivity.this, outputPath, "video/mp4");
                        Utils.toolUsedSuccessfully();
                    }
                });
            }
        });
    }

    private void onPickClick(View view) {
        launchPicker();
    }

    @Override
    public SampleCoverVideo getGSYVideoPlayer() {
        return player;
    }

    /**
     * Called during player setup; it loads the cover frame from the video file itself, using a
     * gray placeholder while Glide loads it.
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
    public boolean isAutoRotateEnabled() {
        return false;
    }

    /**
     * Overridden with an empty body, so nothing runs here when fullscreen is clicked.
     */
    @Override
    public void onFullscreenClicked() {
    }

    @Override
    public void initVideo3() {
        super.initVideo3();
        // After the base setup, playback starts at once, so a newly picked video plays without a
        // tap.
        player.startPlayLogic();
    }
}
